/*
 * Holds one shared AlphaTrackInfo in the ALPHA group with content "live_square". It is created
 * when the class initialises and is returned by the getter.
 */
package alpha.apm.track;

import platform.monitor.core.page.info.PageInfo;

public final class LiveSquareConfig {
    public static final LiveSquareConfig INSTANCE = new LiveSquareConfig();
    public static final AlphaTrackInfo liveSquareInfo = new AlphaTrackInfo(PageInfo.Group.ALPHA, "live_square");

    public final AlphaTrackInfo getLiveSquareInfo() {
        return liveSquareInfo;
    }
}
