/*
 * Forwards each lookup to f0 or g0 and returns that method's result unchanged. d and a call f0,
 * while the int, long and boolean variants call g0 under different letters: b calls a, f calls d,
 * c calls b, g calls e, and e calls c.
 */
package n.a.y2;

public final class e0 {
   public static final String d(String propertyName) {
      return f0.b(propertyName);
   }

   /**
    * The defaultValue, min and max values are handed to g0.a as given; this class does no range
    * checking.
    */
   public static final int b(String propertyName, int defaultValue, int min, int max) {
      return g0.a(propertyName, defaultValue, min, max);
   }

   /**
    * f and g add the mask and marker arguments, which reach g0 untouched.
    */
   public static int f(String propertyName, int defaultValue, int min, int max, int mask, Object marker) {
      return g0.d(propertyName, defaultValue, min, max, mask, marker);
   }

   public static final long c(String propertyName, long defaultValue, long min, long max) {
      return g0.b(propertyName, defaultValue, min, max);
   }

   public static long g(String propertyName, long defaultValue, long min, long max, int mask, Object marker) {
      return g0.e(propertyName, defaultValue, min, max, mask, marker);
   }

   public static final boolean e(String propertyName, boolean defaultValue) {
      return g0.c(propertyName, defaultValue);
   }

   public static final int a() {
      return f0.a();
   }
}
