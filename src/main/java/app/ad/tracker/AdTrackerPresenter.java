/*
 * Sends impression and click tracking events for one ad banner shown in a view. Callers set the
 * banner and a TrackerBuilderFactory. Each track call asks the factory for a TrackEventBuilder for
 * the view, attaches the shared impression or click event config, then adds an ad-detail block
 * that copies the ads type and the banner's track id, link and id, and fires the event.
 * Impressions are deduplicated by banner id for the presenter's lifetime; clicks are not.
 */
package app.ad.tracker;

import android.view.View;

import java.util.HashSet;

import app.ad.bean.AdBannerBean;
import app.track.event.model.TrackEventBuilder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.AdDetail;
import app.track.event.model.AdsType;

public final class AdTrackerPresenter {
    private AdBannerBean advertBean;
    private final View mView;
    private TrackerBuilderFactory trackerBuilderFactory;
    /**
     * Banner ids that have already had an impression; only non-null ids are added, and nothing
     * removes them.
     */
    private final HashSet<String> trackedIds = new HashSet<>();
    /**
     * Ads type reported in every event from this presenter.
     */
    private final AdsType viewAdsType;

    public AdTrackerPresenter(View view, AdsType adsType) {
        Intrinsics.checkParameterIsNotNull(view, "mView");
        Intrinsics.checkParameterIsNotNull(adsType, "viewAdsType");
        this.mView = view;
        this.viewAdsType = adsType;
    }

    public final void setAdvertBean(AdBannerBean adBannerBean) {
        Intrinsics.checkParameterIsNotNull(adBannerBean, "advertBannerBean");
        this.advertBean = adBannerBean;
    }

    /**
     * Without a factory, the track calls send nothing.
     */
    public final void setTrackerBuilderFactory(TrackerBuilderFactory trackerBuilderFactory2) {
        Intrinsics.checkParameterIsNotNull(trackerBuilderFactory2, "advertTrackerBuilderFactory");
        this.trackerBuilderFactory = trackerBuilderFactory2;
    }

    /**
     * Tracks an impression once per banner id; returns false when the id was already tracked.
     */
    public final boolean trackImpression() {
        HashSet<String> hashSet = this.trackedIds;
        AdBannerBean adBannerBean = this.advertBean;
        // With no banner bound, the lookup uses null, which the set never holds, so the call goes
        // on and sends detail fields of null.
        if (CollectionsKt.contains(hashSet, adBannerBean != null ? adBannerBean.getId() : null)) {
            return false;
        }
        final AdBannerBean adBannerBean2 = this.advertBean;
        // The id is recorded before the factory check, so a call made with no factory still marks
        // the id as seen, and later calls return false for it.
        if (!(adBannerBean2 == null || adBannerBean2.getId() == null)) {
            this.trackedIds.add(adBannerBean2.getId());
        }
        TrackerBuilderFactory factory = this.trackerBuilderFactory;
        if (factory != null) {
            TrackEventBuilder trackEventBuilder = factory.buildTracker(this.mView);
            trackEventBuilder.withEvent(ImpressionTrackConfig.INSTANCE);
            // Reads advertBean and viewAdsType from the presenter when the builder invokes it, not
            // when it is created.
            final class ImpressionTrackConfigurator extends Lambda<Unit> implements Function1<AdDetail.Builder, Unit> {
                public ImpressionTrackConfigurator() {
                    super(1);
                }

                @Override
                public Unit invoke(AdDetail.Builder adDetailBuilder) {
                    Intrinsics.checkParameterIsNotNull(adDetailBuilder, "$receiver");
                    adDetailBuilder.setAdsType(viewAdsType);
                    AdBannerBean adBannerBean = advertBean;
                    adDetailBuilder.setTrackId(adBannerBean != null ? adBannerBean.getAdsTrackId() : null);
                    AdBannerBean adBannerBean2 = advertBean;
                    adDetailBuilder.setLink(adBannerBean2 != null ? adBannerBean2.getLink() : null);
                    AdBannerBean adBannerBean3 = advertBean;
                    adDetailBuilder.setId(adBannerBean3 != null ? adBannerBean3.getId() : null);
                    return Unit.INSTANCE;
                }
            }
            trackEventBuilder.withAdDetail(new ImpressionTrackConfigurator());
            trackEventBuilder.track();
        }
        return true;
    }

    /**
     * Unlike trackImpression, this sends on every call with no id check and records nothing in
     * trackedIds.
     */
    public final void trackClick() {
        TrackerBuilderFactory factory = this.trackerBuilderFactory;
        if (factory != null) {
            TrackEventBuilder trackEventBuilder = factory.buildTracker(this.mView);
            trackEventBuilder.withEvent(ClickTrackConfig.INSTANCE);
            // Fills the same detail fields as the impression block; only the event config differs.
            final class ClickTrackConfigurator extends Lambda<Unit> implements Function1<AdDetail.Builder, Unit> {
                public ClickTrackConfigurator() {
                    super(1);
                }

                @Override
                public Unit invoke(AdDetail.Builder adDetailBuilder) {
                    Intrinsics.checkParameterIsNotNull(adDetailBuilder, "$receiver");
                    adDetailBuilder.setAdsType(viewAdsType);
                    AdBannerBean adBannerBean = advertBean;
                    adDetailBuilder.setTrackId(adBannerBean != null ? adBannerBean.getAdsTrackId() : null);
                    AdBannerBean adBannerBean2 = advertBean;
                    adDetailBuilder.setLink(adBannerBean2 != null ? adBannerBean2.getLink() : null);
                    AdBannerBean adBannerBean3 = advertBean;
                    adDetailBuilder.setId(adBannerBean3 != null ? adBannerBean3.getId() : null);
                    return Unit.INSTANCE;
                }
            }
            trackEventBuilder.withAdDetail(new ClickTrackConfigurator());
            trackEventBuilder.track();
        }
    }
}
