package com.xiaomi.push;

/**
 * REPLACEMENT for the push SDK's shared background queue: own code written from its caller
 * (CloudConfigManager.startFetch). All tasks go, in order, through one of the tree's
 * MessageProcessor (execute on its worker thread, onStart / onFinish on the main thread).
 */
public final class BackgroundTasks {

    private static MessageProcessor processor;

    private BackgroundTasks() {
    }

    public static synchronized void submit(MessageProcessor.ProcessorTask task) {
        if (processor == null) {
            processor = new MessageProcessor(true);
        }
        processor.enqueue(task);
    }
}
