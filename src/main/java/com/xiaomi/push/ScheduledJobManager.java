/*
 * Runs jobs on a single executor thread, so jobs never overlap, and tracks each scheduled job's
 * future by the job's integer key. A key already in the map blocks scheduling it again until
 * cancelJob removes it, or, for one-shot jobs, until the RemoveJobTask wrapper clears it after the
 * run. Repeating jobs store their last run time in the mipush_extra preferences through
 * PersistJobTask. That time is read back to shorten the first delay when the job ran recently.
 */
package com.xiaomi.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.xiaomi.channel.commonutils.logger.Logger;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ScheduledJobManager {
    public static volatile ScheduledJobManager INSTANCE = null;
    public ScheduledThreadPoolExecutor executor;
    public SparseArray<ScheduledFuture> futures = new SparseArray();
    public Object lock = new Object();
    public SharedPreferences preferences;

    public ScheduledJobManager(Context context) {
        executor = new ScheduledThreadPoolExecutor(1);
        preferences = context.getSharedPreferences("mipush_extra", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(ScheduledJobManager manager) {
        return manager.preferences;
    }

    public static SparseArray getFutures(ScheduledJobManager manager) {
        return manager.futures;
    }

    public static Object getLock(ScheduledJobManager manager) {
        return manager.lock;
    }

    /**
     * Double-checked creation on the volatile field; only the first caller's context is used and
     * later contexts are ignored.
     */
    public static ScheduledJobManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (ScheduledJobManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ScheduledJobManager(context);
                }
            }
        }
        return INSTANCE;
    }

    public abstract static class JobTask implements Runnable {
        public abstract int getKey();
    }

    public static class TaskDelegate implements Runnable {
        public JobTask task;

        public TaskDelegate(JobTask task) {
            this.task = task;
        }

        public void beforeRun() {
        }

        public void afterRun() {
            // PersistJobTask and RemoveJobTask override this; the base version throws a
            // NullPointerException if reached.
            throw null;
        }

        @Override
        public void run() {
            this.beforeRun();
            // If the job throws, afterRun is skipped; under scheduleAtFixedRate that exception
            // also cancels all later runs.
            task.run();
            this.afterRun();
        }
    }

    public final ScheduledFuture getFuture(JobTask task) {
        synchronized (this.lock) {
            ScheduledFuture future = this.futures.get(task.getKey());
            return future;
        }
    }

    public static String getJobTimeKey(int jobId) {
        return "last_job_time" + jobId;
    }

    public void schedule(Runnable runnable) {
        this.schedule(runnable, 0);
    }

    public void schedule(Runnable runnable, int delaySeconds) {
        // These runs are not tracked in futures, so cancelJob cannot cancel them and they block no
        // key.
        executor.schedule(runnable, delaySeconds, TimeUnit.SECONDS);
    }

    public boolean cancelJob(int key) {
        ScheduledFuture scheduledfuture;
        synchronized (lock) {
            scheduledfuture = futures.get(key);
            if (scheduledfuture == null) {
                return false;
            }
            // The entry is removed under the lock but cancelled outside it; cancel(false) lets a
            // run already in progress finish.
            futures.remove(key);
        }
        return scheduledfuture.cancel(false);
    }

    /**
     *
     * @param task 任务
     * @return 是否处理成功
     */
    public boolean scheduleJob(JobTask task, int periodInSeconds) {
        return this.scheduleRepeatingJob(task, periodInSeconds, 0);
    }

    /**
     * @param task 重复的命令
     * @param periodInSeconds 重复的周期
     * @param initialDelayInSeconds 延时多长时间
     */
    public boolean scheduleRepeatingJob(JobTask task, int periodInSeconds, int initialDelayInSeconds) {
        if (task != null && this.getFuture(task) == null) {
            String key = getJobTimeKey(task.getKey());
            PersistJobTask persistJobTask = new PersistJobTask(ScheduledJobManager.this, task, key);

            long lastScheduledTime = preferences.getLong(key, 0);
            // abs keeps a stored time that is ahead of the clock from giving a negative age. A job
            // that never ran reads 0 and so looks very old.
            long timeInSeconds = Math.abs(System.currentTimeMillis() - lastScheduledTime) / 1000;
            int amount = initialDelayInSeconds;
            int periodForJob = periodInSeconds - initialDelayInSeconds;

            // 距上次执行未满一个周期时，等到满周期再执行
            if (timeInSeconds < (long) periodForJob) {
                amount = (int) (((long) periodInSeconds) - timeInSeconds);
            }
            try{
                // Each later run follows at periodInSeconds; the future stays in the map until
                // cancelJob removes it.
                ScheduledFuture scheduledFuture = executor.scheduleAtFixedRate(persistJobTask, amount, periodInSeconds, TimeUnit.SECONDS);
                synchronized (lock) {
                    this.futures.put(task.getKey(), scheduledFuture);
                }
            }catch (Exception e){
                Logger.logException(e);
            }
            return true;
        } else {
            return false;
        }
    }

    public boolean scheduleOneShot(JobTask task, int delayInSeconds) {
        // A null task, or a key that already has a future, is refused with false.
        if (task != null && this.getFuture(task) == null) {
            RemoveJobTask removejobtask = new RemoveJobTask(this, task);
            ScheduledFuture future = executor.schedule(removejobtask, (long) delayInSeconds, TimeUnit.SECONDS);
            synchronized (lock) {
                futures.put(task.getKey(), future);
            }
            return true;
        } else {
            return false;
        }
    }
}
