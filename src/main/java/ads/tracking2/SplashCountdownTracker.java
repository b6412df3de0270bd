/*
 * Sends a custom APM trace named splash_ad_countdown, recording how far a splash ad's countdown
 * had run along with its total duration.
 */
package ads.tracking2;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.core.apm.track.TrackEvent.ApmEventParams;
import app.core.apm.track.ApmEventType;
import app.core.apm.track.TrackEvent;

public final class SplashCountdownTracker {
    public static final ads.tracking2.SplashCountdownTracker INSTANCE = new ads.tracking2.SplashCountdownTracker();

    public final void trackCountdown(int remainingTime, int duration) {
        TrackEvent event = new TrackEvent();
        event.setType(ApmEventType.CUSTOM_EVENT_TRACE);
        ApmEventParams params = new ApmEventParams();
        params.setName("splash_ad_countdown");
        // clickTime is the elapsed part, duration minus remainingTime: with duration 5 and
        // remainingTime 2 it is 3, and a remainingTime above duration gives a negative value.
        params.setData(MapsKt.mapOf(new Pair[]{TuplesKt.to("clickTime", Integer.valueOf(duration - remainingTime)), TuplesKt.to("duration", Integer.valueOf(duration))}));
        event.setParams(params);
        event.send();
    }

    public SplashCountdownTracker() {
        super();
    }
}
