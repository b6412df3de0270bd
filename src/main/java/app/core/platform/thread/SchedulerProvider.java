/*
 * All scheduler getters except createHighScheduler and main return the same Schedulers.io pool, so
 * their names are aliases. A Job's scheduler follows its priority; the Runnable reaches execute
 * through Job.run, and the Disposable returned can stop a job that has not started yet. enqueue
 * uses Rx's single shared thread, so such jobs run in submission order.
 */
package app.core.platform.thread;

import android.os.HandlerThread;
import android.os.Process;

import java.util.concurrent.TimeUnit;

import app.core.platform.thread.task.Priority;
import app.core.platform.thread.task.job.Job;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The app's threads: the Rx schedulers for background and main-thread work under the names the
 * callers use, and the job queue. Jobs run on the background pool (a HIGH job on a fresh thread);
 * enqueued jobs run one after another on a single thread.
 */
public final class SchedulerProvider {
    private SchedulerProvider() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler ioScheduler() {
        return io();
    }

    public static Scheduler background() {
        return io();
    }

    public static Scheduler backgroundScheduler() {
        return io();
    }

    public static Scheduler getBackgroundScheduler() {
        return io();
    }

    public static Scheduler workScheduler() {
        return io();
    }

    public static Scheduler executor() {
        return io();
    }

    public static Scheduler network() {
        return io();
    }

    public static Scheduler requestScheduler() {
        return io();
    }

    public static Scheduler createScheduler() {
        return io();
    }

    public static Scheduler createHighScheduler() {
        return Schedulers.newThread();
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    private static Scheduler schedulerFor(Job job) {
        // A Job's priority is never null, since its constructor turns null into NORMAL, so
        // anything but HIGH goes to the io pool.
        return job.getPriority() == Priority.HIGH ? Schedulers.newThread() : io();
    }

    public static Disposable submit(Job job) {
        return schedulerFor(job).scheduleDirect(job);
    }

    public static Disposable submitImmediately(Job job) {
        return submit(job);
    }

    public static Disposable schedule(Job job) {
        return submit(job);
    }

    public static Disposable schedule(Job job, long delayMillis) {
        return submitDelayed(job, delayMillis);
    }

    /**
     * The delay is in milliseconds and counts from this call; a HIGH job waits on its own new
     * thread.
     */
    public static Disposable submitDelayed(Job job, long delayMillis) {
        return schedulerFor(job).scheduleDirect(job, delayMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Schedulers.single is one thread shared by all Rx code in the process, so a long job here
     * delays every other task on it; the job's priority is not read.
     */
    public static Disposable enqueue(Job job) {
        return Schedulers.single().scheduleDirect(job);
    }

    /** A handler thread with the given process priority, not yet started. */
    public static HandlerThread createHandlerThread(String name, int priority) {
        // The caller must start the thread before asking for its looper.
        return new HandlerThread(name, priority);
    }

    /** The Kotlin default-argument form: bit 2 of the mask means the default priority. */
    public static HandlerThread createHandlerThread(String name, int priority, int mask, DefaultConstructorMarker marker) {
        // Bit 2 flags the second parameter; trace: mask 2 with priority -8 still creates the
        // thread at THREAD_PRIORITY_DEFAULT, 0.
        return createHandlerThread(name, (mask & 2) != 0 ? Process.THREAD_PRIORITY_DEFAULT : priority);
    }
}
