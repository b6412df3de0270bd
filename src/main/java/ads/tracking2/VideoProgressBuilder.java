package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.AdDetailBuilder;

public final class VideoProgressBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final java.lang.String $adId;
    public final java.lang.String $trackId;
    public final long $time;
    
    public VideoProgressBuilder(java.lang.String adId, java.lang.String trackId, long time) {
        super(1);
        $adId = adId;
        $trackId = trackId;
        $time = time;
    }
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object p1) {
        invoke((AdDetailBuilder) p1);
        return Unit.INSTANCE;
    }
    
    /**
     * Sends ad id, track id and play time but no media type. Play time is the decimal string of
     * the long, so 30000 becomes "30000".
     */
    public final void invoke(AdDetailBuilder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setAdsId($adId);
        $receiver.setTrackId($trackId);
        $receiver.setPlayTime(String.valueOf($time));
    }
}
