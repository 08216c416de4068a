// Stand-in for the count-down timer library (not served): counts down millisInFuture on the main thread, ticking every countDownInterval.
package tick.timer.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class TickTimer {
    private final long mMillisInFuture;
    private final long mCountDownInterval;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private TickTimerListener mListener;
    private long mStopTime;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) return;
            long left = mStopTime - SystemClock.elapsedRealtime();
            if (left <= 0) {
                mRunning = false;
                if (mListener != null) mListener.onFinish();
                return;
            }
            if (mListener != null) mListener.onTick(left);
            mHandler.postDelayed(this, Math.min(left, mCountDownInterval));
        }
    };

    public TickTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
    }

    public void setOnCountDownTimerListener(TickTimerListener listener) {
        mListener = listener;
    }

    public void start() {
        mHandler.removeCallbacks(mTick);
        mStopTime = SystemClock.elapsedRealtime() + mMillisInFuture;
        mRunning = true;
        mHandler.post(mTick);
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
        if (mRunning) {
            mRunning = false;
            if (mListener != null) mListener.onCancel();
        }
    }
}
