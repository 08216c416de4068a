package app.pool;

/**
 * Tracing hooks; every call is a no-op in this build.
 */
public final class TraceLog{
    public static void log(String s) {
    }

    /**
     * Always returns -1 whatever tag is given; the other methods ignore their arguments.
     */
    public static int getLevel(String s) {
        return -1;
    }
    public static void logPair(String s, Object o1, Object o2) {
    }
    public static void logInt(String s, int i) {
    }
    public static void logTriple(String s, Object o1, Object o2, Object o3) {
    }

    public static void flush() {
    }
}
