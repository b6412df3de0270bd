/*
 * Base for trackers that tag every event with the device level. packType is read once per instance
 * from DeviceLevelUtil and added to the caller's map as "pack_type". The map is then handed to
 * ApmTracker. PlayerTracker and PusherTracker call executeApmTrack or its $default helper.
 */
package alpha.apm.track;

import com.app.base.device.level.DeviceLevelUtil;
import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseApmTrack {

    public final String packType = String.valueOf(DeviceLevelUtil.getDeviceLevel());

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Only bit 4 of mask is read, and it replaces costTime with 0. A non-null handler throws
     * UnsupportedOperationException and nothing is tracked.
     */
    public static void executeApmTrack$default(BaseApmTrack baseApmTrack, String customName, HashMap hashMap, long costTime, int mask, Object handler) {
        if (handler == null) {
            if ((mask & 4) != 0) {
                costTime = 0L;
            }
            baseApmTrack.executeApmTrack(customName, hashMap, costTime);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: executeApmTrack");
    }

    /**
     * Changes the caller's map in place and overwrites any "pack_type" entry already in it.
     */
    public final void addPackType(HashMap<String, String> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        params.put("pack_type", this.packType);
    }

    public final void executeApmTrack(String customName, HashMap<String, String> params, long costTime) {
        Intrinsics.checkParameterIsNotNull(customName, "customName");
        Intrinsics.checkParameterIsNotNull(params, "params");
        // The tag is added before forwarding, so the map ApmTracker receives always contains
        // "pack_type".
        addPackType(params);
        ApmTracker.INSTANCE.trackCustomEvent(customName, params, costTime);
    }

    static {
        new Companion(null);
    }
}
