package lib.common.floatwindow.api;

/** The app's floating window: whether it shows, and whether its sound is muted. */
public final class TrackHelper {

    public static final TrackHelper INSTANCE = new TrackHelper();

    private FloatWindowState state = FloatWindowState.SHOW;
    private boolean muted;

    private TrackHelper() {
    }

    public FloatWindowState getState() {
        return state;
    }

    public void setState(FloatWindowState state) {
        this.state = state;
    }

    public boolean isMuted() {
        return muted;
    }

    public void mute() {
        muted = true;
    }
}
