/*
 * Decides whether a selected ad group may be shown now and, if so, rebuilds it with only the
 * usable ads. validate narrows the ads to those that are queued and ready, then to those inside
 * their own time range. It then applies the daily count limit, the minimum interval since the last
 * show and, when flag is nonzero, a stay-time check, and reports these results before deciding.
 * The mutable fields carry values from validate into that report, so an instance keeps state from
 * its last call.
 */
package app.advert.convert;

import android.net.Uri;

import app.splash.ad.Converter;
import splash.model.SplashAdsGroup;
import app.splash.resources.SplashAdsDataSource;
import ad.splash.util.AdTrackReporter;
import app.core.comm.event.EventBus;
import com.lorvodex.advert.intersitial.bean.SplashAd;
import deeplink.router.core.api.matcher.UriMatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdValidator implements Converter<SplashAdsGroup, SplashAdsGroup> {
    public final SplashAdsDataSource resource;
    public final int flag;
    public final int limit;
    public final long minDuration;
    /**
     * Set through setLastCheckedTime before validate, and compared with minDuration in the
     * stay-time check.
     */
    public long lastCheckedTime;
    public long elapsed;
    public int count;
    public final UriMatcher uriMatcher;

    public final List<SplashAd> removeBlocked(List<? extends SplashAd> ads) {
        List<SplashAd> result = new ArrayList<>();
        for (SplashAd ad : ads) {
            if (!this.resource.isAdShowable(ad)) {
                result.add(ad);
            }
        }
        return result;
    }

    public final void setLastCheckedTime(long time) {
        this.lastCheckedTime = time;
    }

    /**
     * Stores what the data source's getMaxShowPerDay returns in count, so that value is what gets
     * reported; e.g. count 3 with limit 5 gives true.
     */
    public final boolean isUnderLimit() {
        this.count = this.resource.getMaxShowPerDay();
        return this.count < this.limit;
    }

    /**
     * True when more than minInterval milliseconds have passed since the data source's last show
     * time; e.g. an interval of 30000 with the last show 10000 ms ago gives false. A negative
     * difference, meaning the last show time lies ahead of now, also gives true, and elapsed keeps
     * the difference for reporting.
     */
    public final boolean isOutOfWindow(SplashAdsGroup group) {
        long minInterval = group.getMinInterval();
        this.elapsed = System.currentTimeMillis() - this.resource.getLastShowTime();
        long timeDiff = this.elapsed;
        if (timeDiff < 0L) {
            return true;
        }
        return timeDiff > minInterval;
    }

    public final List<SplashAd> filterActive(List<? extends SplashAd> ads) {
        long time = System.currentTimeMillis();
        List<SplashAd> result = new ArrayList<>();
        for (SplashAd ad : ads) {
            // an ad without a start or end time is always active
            boolean active = true;
            // The range is checked only when both times are nonzero, and both ends are inclusive.
            if (ad.getStartTime() != 0L && ad.getEndTime() != 0L) {
                active = ad.getStartTime() <= time && time <= ad.getEndTime();
            }
            if (active) {
                result.add(ad);
            }
        }
        return result;
    }

    public SplashAdsGroup validate(SplashAdsGroup input) {
        List<SplashAd> matchedAds = this.filterMatched(input);
        List<String> ids = new ArrayList<>(matchedAds.size());
        for (SplashAd ad : matchedAds) {
            ids.add(ad.getId());
        }
        AdTrackReporter.INSTANCE.reportAdsIdRequest(ids);
        // "-1" in the show queue is a placeholder entry
        boolean placeHolder = input.getShowQueue().contains("-1");
        // With a placeholder in the queue, an empty match list does not end validation here.
        if (matchedAds.isEmpty() && !placeHolder) {
            return null;
        }
        List<SplashAd> validAds = this.removeBlocked(this.filterActive(matchedAds));
        boolean noValidAd = !this.isUnderLimit();
        boolean driveOut = this.isOutOfWindow(input);
        boolean stayTime = true;
        // E.g. flag 1, lastCheckedTime 2000 and minDuration 5000 make stayTime false, so validate
        // later returns null.
        if (this.flag != 0 && this.lastCheckedTime < this.minDuration) {
            stayTime = false;
        }
        AdTrackReporter.INSTANCE.reportResourceDisplay(noValidAd, stayTime, validAds.isEmpty(), driveOut, this.lastCheckedTime, this.count, this.elapsed, Collections.emptyList(), "");
        if (validAds.isEmpty() && !placeHolder) {
            return null;
        }
        // A group comes back only when the interval has passed, the count is under the limit and
        // stayTime holds. The copy keeps every field of the input but swaps in validAds, which may
        // be empty when a placeholder is queued.
        if (driveOut && !noValidAd) {
            if (!stayTime) {
                return null;
            }
            return new SplashAdsGroup(input.getStartTime(), input.getEndTime(), input.getMinInterval(), input.getShowQueue(), validAds, input.getQueueKey(), input.getIdentifier(), input.getAdName(), input.getBusinessType());
        }
        return null;
    }

    public final List<SplashAd> filterMatched(SplashAdsGroup group) {
        List<SplashAd> ads = group.getAds();
        if (ads == null || ads.isEmpty()) {
            return Collections.emptyList();
        }
        // An ad survives only if its id appears in the show queue; the order of the ads list is
        // kept, not the queue's order.
        List<SplashAd> queuedAds = new ArrayList<>();
        for (SplashAd ad : group.getAds()) {
            if (group.getShowQueue().contains(ad.getId())) {
                queuedAds.add(ad);
            }
        }
        List<SplashAd> result = new ArrayList<>();
        for (SplashAd ad : queuedAds) {
            boolean ready;
            if (ad.getType() != 4 && ad.getType() != 5) {
                ready = this.resource.isAdReady(ad);
            } else {
                // types 4 and 5 are ready when their target url can be handled
                UriMatcher matcher = this.uriMatcher;
                if (matcher != null) {
                    Uri uri = Uri.parse(ad.getTargetUrl());
                    ready = matcher.matches(uri);
                } else {
                    ready = false;
                }
            }
            if (ready) {
                result.add(ad);
            }
        }
        return result;
    }

    @Override
    public SplashAdsGroup convert(SplashAdsGroup source) {
        return this.validate(source);
    }

    public AdValidator(SplashAdsDataSource mResource, int flag, int limit, long minDuration) {
        this.resource = mResource;
        this.flag = flag;
        this.limit = limit;
        this.minDuration = minDuration;
        // Looked up once here; when it is null, ads of types 4 and 5 never count as ready.
        this.uriMatcher = (UriMatcher) EventBus.get(UriMatcher.class);
    }
}
