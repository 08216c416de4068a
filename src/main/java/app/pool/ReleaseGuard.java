package app.pool;

/**
 * Tracks whether a pooled object has been released and throws if the object is used in an
 * invalid state.
 */
public abstract class ReleaseGuard {
    public ReleaseGuard() { }

    /**
     * Creates a new ReleaseGuard.
     */
    public static ReleaseGuard create() {
        // Always a Released guard. Its flag starts false, so a new object passes checkReleased.
        return new Released();
    }

    /**
     * Updates the released state.
     */
    public abstract void setReleased(boolean released);

    /**
     * Throws if the object has been released.
     *
     * @throws IllegalStateException Released state inconsistency.
     */
    public abstract void checkReleased();

  public static class Released extends ReleaseGuard{
    /**
     * volatile makes a flag written on one thread visible to checkReleased on another. It does not
     * make check-then-use atomic.
     */
    public volatile boolean released;

    @Override public void setReleased(boolean isRecycled) {
      this.released = isRecycled;
    }

    @Override public void checkReleased() {
      if (released) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
