// Stand-in for the count-down timer library (not served): told each tick's remaining millis, the finish, and a stop.
package tick.timer.core;

public interface TickTimerListener {
    void onTick(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
