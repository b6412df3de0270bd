/*
 * Job adapts Runnable: run just calls execute, so any scheduler can run it; name and priority are
 * fixed at construction.
 */
package app.core.platform.thread.task.job;

import app.core.platform.thread.task.Priority;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** A named piece of background work that SchedulerProvider runs; subclasses do it in execute(). */
public abstract class Job implements Runnable {
    private final String name;
    private final Priority priority;

    public Job(String name, Priority priority) {
        // The name is stored as given, null included.
        this.name = name;
        // A null priority becomes NORMAL, so getPriority never returns null.
        this.priority = priority == null ? Priority.NORMAL : priority;
    }

    public Job(String name) {
        this(name, Priority.NORMAL);
    }

    /** The Kotlin default-argument form: bit 2 of the mask means "no priority given". */
    public Job(String name, Priority priority, int mask, DefaultConstructorMarker marker) {
        // Bit 2 stands for the second parameter; trace: mask 2 with HIGH still gives NORMAL.
        this(name, (mask & 2) != 0 ? Priority.NORMAL : priority);
    }

    public String getName() {
        return name;
    }

    public Priority getPriority() {
        return priority;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
