/*
 * One shared instance holding the window's state, SHOW at first, and a muted flag, off at first.
 */
package lib.common.floatwindow.api;

/**
 * The app's floating window: whether it shows, and whether its sound is muted. The live float
 * window's manager (alpha.floatwindow.FloatWindowManager) is the one in use.
 */
public class TrackHelper {

    public static final TrackHelper INSTANCE = new TrackHelper();

    private FloatWindowState state = FloatWindowState.SHOW;
    private boolean muted;

    /**
     * Protected, so subclasses can be made while other code uses INSTANCE.
     */
    protected TrackHelper() {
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

    /** Lets the window's sound play again. */
    protected void unmute() {
        muted = false;
    }
}
