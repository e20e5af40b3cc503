package com.karumi.dexter.a.a;

import com.karumi.dexter.a.e;
import com.karumi.dexter.o;
import com.karumi.dexter.q;

import java.util.List;

/**
 * Two overloads named a, told apart only by their parameter types.
 */
public interface b_2 {
  void a(List<e> requests, q requestToken);

  void a(o token);
}
