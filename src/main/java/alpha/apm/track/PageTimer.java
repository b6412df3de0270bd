/*
 * Times one page. start() records elapsed realtime, and end() reports the time since then, using
 * the page name as the event name and the device level as "packType". The device level is read
 * once per instance at construction. end() does not reset startTime, so each later end() also
 * measures from the same start.
 */
package alpha.apm.track;

import android.os.SystemClock;
import com.app.base.device.level.DeviceLevelUtil;
import com.app.performance.page.timing.PageTimeTracked;
import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PageTimer implements PageTimeTracked {

    public final String pageName;

    /**
     * Stays at -1 until start() runs.
     */
    public long startTime = -1;

    public final int packType = DeviceLevelUtil.getDeviceLevel();

    public PageTimer(String name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.pageName = name;
    }

    @Override
    public void end() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long start = this.startTime;
        HashMap hashMap = new HashMap();
        hashMap.put("packType", String.valueOf(this.packType));
        ApmTracker.INSTANCE.trackCustomEvent(this.pageName, hashMap, elapsedRealtime - start);
    }

    @Override
    public void start() {
        this.startTime = SystemClock.elapsedRealtime();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        new Companion(null);
    }
}
