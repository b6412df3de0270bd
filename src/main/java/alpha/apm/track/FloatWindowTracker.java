/*
 * Reports whether the floating-window permission is granted. It sends "1" for true and "2" for
 * false under "has_float_permission", with a cost time of 0.
 */
package alpha.apm.track;

import java.util.HashMap;

public final class FloatWindowTracker {
    public static final FloatWindowTracker INSTANCE = new FloatWindowTracker();

    public final void trackFloatWindowPermission(boolean hasPermission) {
        HashMap hashMap = new HashMap();
        hashMap.put("has_float_permission", hasPermission ? "1" : "2");
        ApmTracker.INSTANCE.trackCustomEvent("alpha_rn_float_window_permission", hashMap, 0);
    }
}
