/*
 * Sends one ad click tracking event by combining four builder lambdas, one each for page, extra
 * info, target and ad detail.
 */
package ads.tracking2;

import app.track.event.model.TrackEventBuilder;

public final class AdEventTracker {
    public static final ads.tracking2.AdEventTracker INSTANCE = new ads.tracking2.AdEventTracker();

    public final void trackClick(long time, java.lang.String targetId, java.lang.String trackId) {
        // The ad detail's track id is filled from targetId, while trackId goes into the extra info
        // part.
        new TrackEventBuilder().withPage(new ClickTimeConfigurer(time)).withExtraInfo(new TrackIdConfigurer(trackId)).withTarget(PageEndConfigurer.INSTANCE).withAdDetail(new TargetIdConfigurer(targetId)).track();
    }

    public AdEventTracker() {
        super();
    }
}
