/*
 * A singleton holding one PageTimer under a fixed name; callers drive the timing through
 * getPageTimer.
 */
package lib.common.live.track;

import alpha.apm.track.PageTimer;

/**
 * Times the launch of the live end screen, from its start() to the screen's creation.
 */
public final class LaunchTracker {
    public static final LaunchTracker INSTANCE = new LaunchTracker();

    private final PageTimer pageTimer = new PageTimer("alpha_telrorio_end_launch");

    private LaunchTracker() {
    }

    public final PageTimer getPageTimer() {
        return pageTimer;
    }
}
