/*
 * One ApmEventParams is registered in the constructor and then filled in place by withName and
 * withPayload, which both return this for chaining.
 */
package app.share.apm.tracker;


import apm.client.tracker.proto.SnsRequestResult;
import app.core.apm.track.TrackEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The APM event of an API request's result: its name, and the payload that the caller fills in on
 * a SnsRequestResult builder. track() sends it like every APM event.
 */
public class SnsRequestEvent extends TrackEvent {
    private final TrackEvent.ApmEventParams params = new TrackEvent.ApmEventParams();

    public SnsRequestEvent() {
        setParams(params);
    }

    public SnsRequestEvent withName(String name) {
        params.withName(name);
        return this;
    }

    public SnsRequestEvent withPayload(Function1<? super SnsRequestResult.Builder, Unit> fill) {
        // Each call uses a fresh builder: the caller's function sets its fields, and its map form
        // becomes the event's params.
        SnsRequestResult.Builder builder = new SnsRequestResult.Builder();
        fill.invoke(builder);
        params.setParams(builder.build().toMap());
        return this;
    }
}
