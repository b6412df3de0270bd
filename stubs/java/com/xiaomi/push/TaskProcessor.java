package com.xiaomi.push;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * REPLACEMENT for the push SDK's background task runner: own code written from its callers
 * (CloudConfigManager, FetchConfigTask). Each task runs execute() on one background thread, then
 * onFinish() on the main thread.
 */
public final class TaskProcessor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void submit(final ProcessorTask task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.execute();
                } finally {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            task.onFinish();
                        }
                    });
                }
            }
        });
    }

    public abstract static class ProcessorTask {
        /** Runs on the background thread. */
        public abstract void execute();

        /** Runs on the main thread once execute has returned. */
        public void onFinish() {
        }
    }
}
