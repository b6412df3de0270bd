/*
 * Chooses the next ad to show from a rotating group. It indexes the group's ads by id, reads the
 * last shown position from the data source, and walks the show queue once, starting at the slot
 * after that position. A blank id yields a fresh blank ad and a known id yields that ad, each
 * stamped with the queue key and the chosen position; if every slot names an unknown ad, it
 * returns null.
 */
package app.advert.convert;

import app.ad.log.AppLogger;
import app.splash.ad.Converter;
import splash.model.SplashAdsGroup;
import app.splash.resources.SplashAdsDataSource;
import com.lorvodex.advert.intersitial.bean.BlankSplashAd;
import com.lorvodex.advert.intersitial.bean.SplashAd;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * 套播的轮播广告转换器
 */
public final class GroupAdConverter implements Converter<SplashAdsGroup, SplashAd> {
    public final String logTag = "GroupToAdConverter";
    public final SplashAdsDataSource resource;

    public GroupAdConverter(SplashAdsDataSource mResource) {
        Intrinsics.checkParameterIsNotNull(mResource, "mResource");
        this.resource = mResource;
    }

    public SplashAd convert(SplashAdsGroup input) {
        Intrinsics.checkParameterIsNotNull(input, "input");
        // When two ads share an id, the later one overwrites the earlier one in the map.
        HashMap<String,SplashAd> adsMap = new HashMap<>();
        for (SplashAd ad : input.getAds()) {
            adsMap.put(ad.getId(),ad);
        }

        List<String> showQueue = input.getShowQueue();

        int lastPositon = resource.getGroupShowCount(input);

        // The position wraps past the end: with 3 slots and a last position of 2, the next is 0;
        // an empty queue makes this modulo throw.
        int nextPosition = (lastPositon + 1) % showQueue.size();

        AppLogger.debugTagged(logTag,"last position = " + lastPositon + " next position = " + nextPosition);

        String nextAdId = showQueue.get(nextPosition);
        int maxTryIndex = showQueue.size();
        int curTryIndex = 0;
        SplashAd nextAd = null;
        boolean isBlank = false;
        // Walk the queue at most once, starting after the last shown position
        while (curTryIndex < maxTryIndex) {
            if (BlankSplashAd.Companion.isBlankId(nextAdId)) {
                isBlank = true;
                break;
            } else {
                nextAd = adsMap.get(nextAdId);
                if (nextAd != null) {
                    break;
                } else {
                    nextPosition = (nextPosition + 1) % showQueue.size();
                    nextAdId = showQueue.get(nextPosition);
                }
            }
            curTryIndex++;
        }

        if (nextAd != null) {
            // The returned ad is the same object taken from the list that getAds returned, so
            // these setters change it in place.
            nextAd.setQueueKey(input.getQueueKey());
            nextAd.setQueuePosition(nextPosition);
            return nextAd;
        } else if (isBlank) {
            AppLogger.debugTagged(logTag,"[convert] blankAd");
            SplashAd blankAd = BlankSplashAd.Companion.create();
            blankAd.setQueueKey(input.getQueueKey());
            blankAd.setQueuePosition(nextPosition);
            return blankAd;
        } else {
            AppLogger.debugTagged(logTag,"[convert] return null");
            return null;
        }

    }
}
