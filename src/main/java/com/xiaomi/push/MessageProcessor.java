/*
 * Runs queued tasks one at a time on a background thread started on demand, and posts each task's
 * onStart and onFinish to a handler on the main looper. enqueue starts a new thread whenever
 * worker is null. stop clears worker and sets stopped so the running loop exits. With a positive
 * idle timeout, the thread stops itself after a poll finds no task, and the next enqueue starts a
 * fresh thread.
 */
package com.xiaomi.push;

import android.os.Handler;
import android.os.Looper;

import com.xiaomi.channel.commonutils.logger.Logger;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 在后台线程依次执行任务，并在主线程回调任务的开始与结束
 */
public class MessageProcessor {

    public volatile boolean stopped = false;
    public final boolean daemon;
    public ProcessingThread worker;
    public int idleTimeoutSeconds = 0;
    public Handler handler = null;


    /**
     * Set to the last polled task, or to null after a poll times out.
     */
    public volatile ProcessorTask currentTask;

    public MessageProcessor(boolean daemon) {
        this(daemon, 0);
    }

    public MessageProcessor(boolean daemon, int idleTimeoutSeconds) {
        this.handler = new MainThreadHandler(this, Looper.getMainLooper());
        this.daemon = daemon;
        this.idleTimeoutSeconds = idleTimeoutSeconds;
    }

    public final void stop() {
        synchronized (this) {
            // Clearing worker makes the next enqueue create a new thread instead of feeding one
            // whose loop is ending.
            this.worker = null;
            this.stopped = true;
        }
    }

    public void enqueue(ProcessorTask task) {
        synchronized (this) {
            if (this.worker == null) {
                this.worker = new ProcessingThread();
                this.worker.setDaemon(daemon);
                // Reset before start so that an earlier stop does not end the new thread's loop.
                this.stopped = false;
                this.worker.start();
            }

            this.worker.enqueue(task);
        }
    }

    public void enqueueDelayed(ProcessorTask task, long delay) {
        // The delay is in milliseconds; the task reaches the queue only when the main looper runs
        // the posted runnable.
        handler.postDelayed(new EnqueueRunnable(this, task), delay);
    }

    public class ProcessingThread extends Thread {

        public final LinkedBlockingQueue<ProcessorTask> queue = new LinkedBlockingQueue<ProcessorTask>();

        public ProcessingThread() {
            super("PackageProcessor");
        }

        public void enqueue(ProcessorTask task) {
            try {
                queue.add(task);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            // This value is passed to poll in seconds. With no positive timeout it stays
            // Long.MAX_VALUE, so the poll blocks until a task arrives.
            long idleTimoutMillis = Long.MAX_VALUE;

            if (getIdleTimeoutSeconds(MessageProcessor.this) > 0) {
                idleTimoutMillis = getIdleTimeoutSeconds(MessageProcessor.this);
            }
            while (!isStopped(MessageProcessor.this)) {
                try {
                    ProcessorTask task= queue.poll(idleTimoutMillis, TimeUnit.SECONDS);
                    setCurrentTask(MessageProcessor.this, task);

                    if (task == null) {
                        if(getIdleTimeoutSeconds(MessageProcessor.this) > 0) {
                            // A timed-out poll stops the processor, which ends this loop at its
                            // next check.
                            onIdle(MessageProcessor.this);
                        }
                        continue;
                    }

                    // onStart is only posted, so it may run on the main thread after execute has
                    // begun.
                    dispatchToHandler(0, task);

                    task.execute();

                    dispatchToHandler(1, task);

                } catch (Exception e) {
                    // A task that throws is logged and its onFinish is never posted; the loop
                    // moves on to the next task.
                    Logger.logException(e);
                }
            }
        }

        public final void dispatchToHandler(int msgID, ProcessorTask task) {
            try {
                getHandler(MessageProcessor.this).sendMessage(getHandler(MessageProcessor.this).obtainMessage(msgID, task));
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

    }

    public static abstract class ProcessorTask {

        public void onStart() {
        }

        public abstract void execute();

        public void onFinish() {
        }
    }

    public static int getIdleTimeoutSeconds(MessageProcessor processor) {
        return processor.idleTimeoutSeconds;
    }

    public static Handler getHandler(MessageProcessor processor) {
        return processor.handler;
    }

    public static ProcessorTask setCurrentTask(MessageProcessor processor, ProcessorTask task) {
        processor.currentTask = task;
        return task;
    }

    public static void onIdle(MessageProcessor processor) {
        processor.stop();
    }

    public static boolean isStopped(MessageProcessor processor) {
        return processor.stopped;
    }


}
