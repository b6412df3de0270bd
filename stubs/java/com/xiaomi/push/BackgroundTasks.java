package com.xiaomi.push;

/**
 * REPLACEMENT for the push SDK's shared background queue: own code written from its caller
 * (CloudConfigManager.startFetch). All tasks go through one TaskProcessor.
 */
public final class BackgroundTasks {

    private static TaskProcessor processor;

    private BackgroundTasks() {
    }

    public static synchronized void submit(TaskProcessor.ProcessorTask task) {
        if (processor == null) {
            processor = new TaskProcessor();
        }
        processor.submit(task);
    }
}
