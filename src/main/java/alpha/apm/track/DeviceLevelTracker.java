/*
 * Reports device-level status by forwarding the caller's parameters and cost time to ApmTracker
 * under the fixed event name "alpha_device_level_status".
 */
package alpha.apm.track;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceLevelTracker {
    public static final DeviceLevelTracker INSTANCE = new DeviceLevelTracker();

    public final void trackDeviceLevelStatus(HashMap<String, String> params, long costTime) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        ApmTracker.INSTANCE.trackCustomEvent("alpha_device_level_status", params, costTime);
    }
}
