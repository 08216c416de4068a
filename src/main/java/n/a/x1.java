/*
 * Every method delegates to the method of the same name in y1, passing its arguments through and
 * returning any result unchanged.
 */
package n.a;

import java.util.concurrent.CancellationException;

public final class x1 {
   public static final w_2 a(t1 job) {
      return y1.a(job);
   }

   /**
    * The mask and marker arguments go to y1.b as given.
    */
   public static w_2 b(t1 job, int mask, Object marker) {
      return y1.b(job, mask, marker);
   }

   public static final void d(m.x.g_2 context) {
      y1.d(context);
   }

   public static final void e(t1 job) {
      y1.e(job);
   }

   public static final void c(m.x.g_2 context, CancellationException cause) {
      y1.c(context, cause);
   }

   public static final t1 f(m.x.g_2 context) {
      return y1.f(context);
   }
}
