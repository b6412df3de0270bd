/*
 * A screen's contract with the float window: which manager to use, the state to start in, and how
 * to mute. DefaultImpls holds default bodies that implementers call explicitly.
 */
package lib.common.floatwindow.api;

import alpha.floatwindow.FloatWindowManager;

/** A screen that says how the floating window behaves over it. */
public interface FloatWindowAware {

    TrackHelper getFloatWindowManager();

    FloatWindowState initState(TrackHelper manager);

    void mute();

    /** The default bodies, as Java classes call Kotlin interface defaults. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static TrackHelper getFloatWindowManager(FloatWindowAware aware) {
            // The shared FloatWindowManager instance is the default manager.
            return FloatWindowManager.INSTANCE;
        }

        public static void mute(FloatWindowAware aware) {
            // Mutes through whatever getFloatWindowManager returns for this screen, an overridden
            // manager included.
            aware.getFloatWindowManager().mute();
        }
    }
}
