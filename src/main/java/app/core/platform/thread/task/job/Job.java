package app.core.platform.thread.task.job;

import app.core.platform.thread.task.Priority2;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** A named piece of background work that SchedulerProvider runs; subclasses do it in execute(). */
public abstract class Job implements Runnable {
    private final String name;
    private final Priority2 priority;

    public Job(String name, Priority2 priority) {
        this.name = name;
        this.priority = priority == null ? Priority2.NORMAL : priority;
    }

    public Job(String name) {
        this(name, Priority2.NORMAL);
    }

    /** The Kotlin default-argument form: bit 2 of the mask means "no priority given". */
    public Job(String name, Priority2 priority, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? Priority2.NORMAL : priority);
    }

    public String getName() {
        return name;
    }

    public Priority2 getPriority() {
        return priority;
    }

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
