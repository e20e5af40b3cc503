// Stand-in for the country picker library listener (not served by any registry).
package com.a.a;

public interface h {
   void a(String code);
}
