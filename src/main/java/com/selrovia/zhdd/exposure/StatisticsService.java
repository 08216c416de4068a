/*
 * On each start command, uploads queued exposure reports on a background thread. It then arms a
 * one-shot alarm that broadcasts to StatisticsAlarmReceiver about six seconds later. The service
 * cannot be bound, since onBind returns null.
 */
package com.selrovia.zhdd.exposure;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import app.exposure.ExposureReporter;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class StatisticsService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A new single-thread pool is built per start. Its queue of 10 is never filled, because
        // only one task is submitted to it.
        ThreadPoolExecutor schemaExecutor = new ThreadPoolExecutor(1, 1, 100L,
                TimeUnit.SECONDS, new LinkedBlockingDeque<>(10), new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        return new Thread(r, "schema_task_pool_" + r.hashCode());
                    }
                });
        schemaExecutor.execute(ExposureReporter.INSTANCE::uploadQueued);
        // shutdown lets the submitted upload finish but accepts no further work. The worker thread
        // then ends, so pools from repeated starts do not linger.
        schemaExecutor.shutdown();

        // 1000 * 6 is 6000 ms on the elapsed-realtime clock, which keeps counting during deep
        // sleep. The WAKEUP type wakes the device to deliver the alarm.
        long triggerAtMillis = SystemClock.elapsedRealtime() + 1000 * 6;
        Intent localIntent = new Intent(StatisticsService.this, StatisticsAlarmReceiver.class);
        AlarmManager man = (AlarmManager) getSystemService(ALARM_SERVICE);
        man.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtMillis,
                PendingIntent.getBroadcast(StatisticsService.this, 0, localIntent, PendingIntent.FLAG_IMMUTABLE));
        return super.onStartCommand(intent, flags, startId);
    }
}
