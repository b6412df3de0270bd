/*
 * getInstance builds the one instance lazily under the class lock, and only when FeatureToggle
 * reports a debuggable build, so callers must check for null. The dialog list and the switch are
 * plain fields with no locking. register and unregister match dialogs by equals, and register
 * skips a dialog that is already listed.
 */
package app.core.theme;

import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

import app.core.utils.common.FeatureToggle;

/**
 * Debug-build helper (null in release builds): keeps the dialogs on screen so that flush() can
 * close them all, and a switch that toggle() flips for the debug tools.
 */
public final class DebugHelper {
    private static DebugHelper instance;

    private final List<Dialog> dialogs = new ArrayList<>();
    private boolean enabled;

    private DebugHelper() {
    }

    public static synchronized DebugHelper getInstance() {
        if (!FeatureToggle.isDebugEnabled()) {
            return null;
        }
        if (instance == null) {
            instance = new DebugHelper();
        }
        return instance;
    }

    public void register(Dialog dialog) {
        if (!dialogs.contains(dialog)) {
            dialogs.add(dialog);
        }
    }

    public void unregister(Dialog dialog) {
        dialogs.remove(dialog);
    }

    public void toggle() {
        enabled = !enabled;
    }

    /** Opens the debug tools (turns the switch on). */
    public void open() {
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Dismisses every registered dialog. */
    public void flush() {
        // Iterates over a copy, so a dismiss listener that calls unregister cannot break the loop
        // with a concurrent modification.
        for (Dialog dialog : new ArrayList<>(dialogs)) {
            dialog.dismiss();
        }
        // Cleared afterwards, so the dialogs dismissed here need no unregister call.
        dialogs.clear();
    }
}
