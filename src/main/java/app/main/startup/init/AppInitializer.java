/*
 * Exposes one entry point through a static Companion instance, which hands the application to
 * XYUtilsCenter once, and only from the main process.
 */
package app.main.startup.init;

import android.app.Application;

import com.lorvodex.utils.XYUtilsCenter;

/** Sets up the app-wide utilities that the live plug-in's code reads its context from. */
public final class AppInitializer {
    public static final Companion Companion = new Companion();

    private AppInitializer() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Hands the application to XYUtilsCenter, unless it already holds one (the app's own
         * start may have done it). Only the main process (mainProcess) sets it up.
         */
        public void initialize(Application application, boolean mainProcess) {
            // Other processes return here and never touch XYUtilsCenter.
            if (!mainProcess) {
                return;
            }
            try {
                // Used as a probe: an IllegalStateException here is taken to mean nothing was set
                // up yet, and only then is init called.
                XYUtilsCenter.getApp();
            } catch (IllegalStateException notYet) {
                XYUtilsCenter.init(application);
            }
        }

        /** Mask bit 2 defaults mainProcess to true. */
        public static void initialize$default(Companion companion, Application application, boolean mainProcess, int mask, Object marker) {
            // Example: mask 2 with false still runs as the main process; mask 0 keeps the value
            // that was passed.
            if ((mask & 2) != 0) {
                mainProcess = true;
            }
            companion.initialize(application, mainProcess);
        }
    }
}
