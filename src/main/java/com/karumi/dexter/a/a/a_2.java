package com.karumi.dexter.a.a;

import com.karumi.dexter.a.e;
import com.karumi.dexter.o;
import com.karumi.dexter.q;

import java.util.List;

/**
 * Ignores the request list and only calls a() on the token; the other overload does nothing.
 */
public final class a_2
        implements b_2 {
    @Override
    public final void a(List<e> requests, q requestToken) {
        requestToken.a();
    }

    @Override
    public final void a(o token) {
    }
}
