/*
 * Forwards each call to a different class in this package: d goes to e_2.a, a to h_2.a, c to g_2.a
 * and b to f_2.a. Arguments and results pass through unchanged.
 */
package n.a.x2;

import m.t_2;

public final class d_2 {
   public static final <T> b_2<T> d(m.a0.c.p_2<? super c<? super T>, ? super m.x.d_2<? super t_2>, ? extends Object> block) {
      return e_2.a(block);
   }

   public static final <T> b_2<T> a(b_2<? extends T> flow, m.a0.c.p_2<? super T, ? super m.x.d_2<? super Boolean>, ? extends Object> predicate) {
      return h_2.a(flow, predicate);
   }

   public static final void c(c<?> collector) {
      g_2.a(collector);
   }

   public static final <T> Object b(c<? super T> collector, b_2<? extends T> src, m.x.d_2<? super t_2> continuation) {
      return f_2.a(collector, src, continuation);
   }
}
