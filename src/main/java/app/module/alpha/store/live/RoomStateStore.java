/*
 * Holds one process-wide LiveData for the room's active flag; observers receive its latest value.
 */
package app.module.alpha.store.live;

import androidx.lifecycle.MutableLiveData;

/**
 * Process-wide state of the live room: whether a room is active now. Leaving a room posts false.
 */
public final class RoomStateStore {
    /**
     * Starts false, so observers that attach before any room see it as inactive.
     */
    private static final MutableLiveData<Boolean> activeState = new MutableLiveData<>(false);

    private RoomStateStore() {
    }

    public static MutableLiveData<Boolean> getActiveState() {
        return activeState;
    }
}
