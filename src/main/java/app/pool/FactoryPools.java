package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides factory methods for creating {@link androidx.core.util.Pools.Pool}s, optionally
 * thread-safe, and for making them implement {@link FactoryPools.Poolable} so that their
 * released state is tracked.
 */
public final class FactoryPools {
        /**
         * Number of idle lists createDefaultListPool keeps. A pool size must be positive, since
         * the androidx pools reject zero or less.
         */
        private static final int DEFAULT_POOL_SIZE = 20;

        /**
         * Responsible for resetting the internal state of objects when they are returned to the pool.
         */
        public interface Resetter<T> {
            /**
             * Called on every release before the wrapped pool sees the instance. It still runs
             * when the pool is full and the instance is dropped.
             */
            void reset(T object);
        }

        /**
         * Only Poolable types qualify, so acquire and release can flip their guard. Released
         * objects are not reset.
         */
        public static <T extends FactoryPools.Poolable> Pools.Pool<T> createPool(
                Pools.Pool<T> pool, FactoryPools.Factory<T> factory) {
            return createPool(pool, factory, FactoryPools.<T>noOpResetter());
        }

        /**
         * Wraps the given pool so that new instances come from {@code factory} and released
         * instances are passed to {@code noOpResetter} before going back into the pool.
         *
         * @param pool The pool to wrap
         * @param factory The factory to use to create new instances if the pool is empty.
         * @param noOpResetter The resetter to use to reset objects when they are released to the pool.
         * @param <T> The type of pooled objects.
         */
        public static <T> Pools.Pool<T> createPool(
                Pools.Pool<T> pool, FactoryPools.Factory<T> factory,
                FactoryPools.Resetter<T> noOpResetter) {
            // Any resetter is accepted here, not only a no-op one. It runs before every return to
            // the pool.
            return new FactoryPools.FactoryPool<T>(pool, factory,
                    noOpResetter);
        }

        // Public API.
        @SuppressWarnings("unchecked")
        public static <T> FactoryPools.Resetter<T> noOpResetter() {
            // The unchecked cast holds because NO_OP never reads its argument, so one shared
            // instance serves every T.
            return (FactoryPools.Resetter<T>) NO_OP;
        }


        /**
         * Returns a thread safe pool of the given size that leaves released objects as they are.
         *
         * @param factory The factory to use to create new instances if the pool is empty.
         * @param <T> The type of pooled objects.
         */
        public static <T extends FactoryPools.Poolable> Pools.Pool<T> createSynchronizedPool(int size,
                FactoryPools.Factory<T> factory) {
            // size caps how many idle instances are kept. acquire on an empty pool never blocks;
            // it asks the factory for a new one.
            return createPool(new Pools.SynchronizedPool<T>(size), factory);
        }


        /**
         * Returns a thread safe pool of lists with a size of {@value #DEFAULT_POOL_SIZE}.
         *
         * @param <T> The type of the list elements.
         */
        public static <T> Pools.Pool<List<T>> createDefaultListPool() {
            return createListPool(DEFAULT_POOL_SIZE);
        }


        /**
         * Returns a thread safe pool of lists of the given size; lists are cleared when they are
         * returned to the pool.
         *
         * @param <T> The type of the list elements.
         */
        public static <T> Pools.Pool<List<T>> createListPool(int size) {
            // Clearing on release means an acquired list is always empty: new ones come from the
            // factory, reused ones were cleared. It also stops idle lists from keeping their
            // elements reachable. List elements are not Poolable, so no guard is involved.
            return createPool(new Pools.SynchronizedPool<List<T>>(size),
                    new Factory<List<T>>() {
                        @Override
                        public List<T> create() {
                            return new ArrayList<>();
                        }
                    },
                    new Resetter<List<T>>() {
                        @Override
                        public void reset(List<T> object) {
                            object.clear();
                        }
                    });
        }

        /**
         * Implement this interface to have the released state tracked when using factory methods
         * in this class to create your {@link androidx.core.util.Pools.Pool}.
         */
        public interface Poolable {
            /**
             * Returns the guard that records whether this instance has been released to the pool.
             */
            ReleaseGuard getPoolState();
        }

        // Public API.
        public interface Factory<T> {
            T create();
        }

        // Concurrency and nullability are dependent on those of the wrapped pool.
        public static final class FactoryPool<T> implements Pools.Pool<T> {
            /**
             * Set once in the constructor. The wrapped pool alone decides capacity and thread
             * safety.
             */
            public final Pools.Pool<T> pool;
            public final FactoryPools.Factory<T> factory;
            public final FactoryPools.Resetter<T> resetter;

            public FactoryPool(
                    Pools.Pool<T> pool, FactoryPools.Factory<T> factory,
                    FactoryPools.Resetter<T> resetter) {
                this.pool = pool;
                this.factory = factory;
                this.resetter = resetter;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T acquire() {
                // A null from the wrapped pool means it is empty, so the factory supplies the
                // instance. The factory must not return null, or callers get null.
                T result = pool.acquire();
                if (result == null) {
                    result = factory.create();
                    if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {// 检查是否有当前 Tag 的 记录等级（日志等级）
                        String s = "Created new " + result.getClass();
                    }
                }
                // The guard is cleared for reused and new instances alike, so checkReleased passes
                // until the next release.
                if (result instanceof FactoryPools.Poolable) {
                    ((FactoryPools.Poolable) result).getPoolState().setReleased(false /*released*/);
                }
                return result;
            }

            @SuppressWarnings({"unchecked", "SuspiciousMethodCalls"})
            @Override
            public boolean release(T instance) {
                // Guard and reset happen before the pool takes the instance. If the pool is full
                // and returns false, the object stays marked released and reset anyway. If the
                // androidx pool throws because the instance is already in it, both steps have
                // still run.
                if (instance instanceof FactoryPools.Poolable) {
                    ((FactoryPools.Poolable) instance).getPoolState().setReleased(true /*released*/);
                }
                resetter.reset(instance);
                return pool.release(instance);
            }
        }

        /**
         * One shared instance backs every noOpResetter call.
         */
        public static final FactoryPools.Resetter<Object> NO_OP =
                new FactoryPools.Resetter<Object>() {
                    @Override
                    public void reset(Object object) {
                        // Do nothing.
                    }
                };
    }
