/*
 * Every static method forwards its arguments unchanged to the method of the same name in h_2 of
 * this package and returns that method's result, so the class keeps no state of its own.
 */
package n.a;

public final class g_2 {
   public static final <T> v0<T> a(n0 scope, m.x.g_2 context, p0 start, m.a0.c.p_2<? super n0, ? super m.x.d_2<? super T>, ? extends Object> block) {
      return h_2.a(scope, context, start, block);
   }

   /**
    * The mask and marker arguments of b are handed to h_2.b exactly as given and are not read
    * here.
    */
   public static v0 b(n0 scope, m.x.g_2 context, p0 start, m.a0.c.p_2 block, int mask, Object marker) {
      return h_2.b(scope, context, start, block, mask, marker);
   }

   public static final t1 c(n0 scope, m.x.g_2 context, p0 start, m.a0.c.p_2<? super n0, ? super m.x.d_2<? super m.t_2>, ? extends Object> block) {
      return h_2.c(scope, context, start, block);
   }

   /**
    * d passes mask and marker through in the same way as b.
    */
   public static t1 d(n0 scope, m.x.g_2 context, p0 start, m.a0.c.p_2 block, int mask, Object marker) {
      return h_2.d(scope, context, start, block, mask, marker);
   }

   public static final <T> Object e(m.x.g_2 context, m.a0.c.p_2<? super n0, ? super m.x.d_2<? super T>, ? extends Object> block, m.x.d_2<? super T> continuation) {
      return h_2.e(context, block, continuation);
   }
}
