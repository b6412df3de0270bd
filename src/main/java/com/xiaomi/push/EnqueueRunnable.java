/*
 * Wraps a processor and a task as a Runnable so a Handler can post it; running it enqueues the
 * task on that processor, on whatever thread runs it.
 */
package com.xiaomi.push;

public   class EnqueueRunnable implements Runnable {

    public final MessageProcessor processor;
    public final MessageProcessor.ProcessorTask task;

    public EnqueueRunnable(MessageProcessor processor, MessageProcessor.ProcessorTask task) {
        this.processor = processor;
        this.task = task;
    }

    @Override
    public void run() {
        processor.enqueue(task);
    }
}
