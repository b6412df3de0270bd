/*
 * Turns a user's live state into a yes or no answer.
 */
package app.core.live;

import com.lorvodex.entities.UserLiveState;

/**
 * Reads a user's live state.
 */
public final class LiveUtils {
    /** The liveState of a user who is live now. */
    public static final int LIVE_STATE_LIVE = 1;

    private LiveUtils() {
    }

    public static boolean isLive(UserLiveState live) {
        // Null, or any state but 1 (say 0), gives false.
        return live != null && live.getLiveState() == LIVE_STATE_LIVE;
    }
}
