/*
 * SchedulerProvider sends HIGH jobs to a new thread and NORMAL ones to the io pool.
 */
package app.core.platform.thread.task;

/** How urgent a background job is; a high job runs on its own thread instead of waiting. */
public enum Priority {
    HIGH,
    NORMAL
}
