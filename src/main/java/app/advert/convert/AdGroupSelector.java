/*
 * Picks, from a splash config, the first ad group in list order whose start and end times strictly
 * enclose the current clock time. It returns null when there are no groups or none is live, and
 * convert just delegates to selectGroup.
 */
package app.advert.convert;

import java.util.List;

import app.splash.ad.Converter;
import splash.model.SplashAdsConfig;
import splash.model.SplashAdsGroup;

/**
 * Selects the first ad group whose time window contains the current time.
 */
public final class AdGroupSelector implements Converter<SplashAdsConfig, SplashAdsGroup> {
    public SplashAdsGroup selectGroup(SplashAdsConfig input) {
        List<SplashAdsGroup> groups = input.getAdsGroups();
        if (groups == null || groups.isEmpty()) {
            return null;
        }
        long current = System.currentTimeMillis();
        List<SplashAdsGroup> ads = input.getAdsGroups();
        if (ads != null) {
            for (SplashAdsGroup group : ads) {
                // Both bounds are exclusive, so a group whose start time equals now is skipped.
                if (group.getEndTime() > current && group.getStartTime() < current) {
                    return group;
                }
            }
        }
        return null;
    }

    @Override
    public SplashAdsGroup convert(SplashAdsConfig source) {
        return this.selectGroup(source);
    }
}
