/*
 * Runs the splash decision chain on a config. It picks the live group with AdGroupSelector,
 * validates it with a fresh AdValidator and chooses an ad with GroupAdConverter, then passes the
 * selected group through SplashControlConverter. Any step that yields nothing stops the chain,
 * calls the matching callback method if a callback is set, and returns null. A blank ad is
 * returned as it is after onBlank.
 */
package app.advert.convert;

import com.lorvodex.advert.intersitial.bean.BlankSplashAd;
import com.lorvodex.advert.intersitial.bean.SplashAd;

import java.util.List;

import app.ad.log.AppLogger;
import app.splash.ad.CallbackConverter;
import splash.model.SplashAdsConfig;
import splash.model.SplashAdsGroup;
import app.splash.resources.SplashAdsDataSource;
import ad.splash.util.AdTrackReporter;
import ad.splash.util.StartupTimer;

/**
 * Picks the splash ad to show from a splash config and reports each outcome to the callback.
 */
public final class SplashAdConverter implements CallbackConverter<SplashAdsConfig, SplashAd> {
    public final int mode;
    public final long delay;
    public final SplashAdsDataSource resource;
    public final String tag;

    @Override
    public SplashAd convert(SplashAdsConfig config) {
        if (config != null) {
            List<SplashAdsGroup> groups = config.getAdsGroups();
            if (groups != null && !groups.isEmpty()) {
                AdTrackReporter.INSTANCE.reportConfigSave(config);
                SplashAdsGroup adsGroup = new AdGroupSelector().selectGroup(config);
                if (adsGroup == null) {
                    AdTrackReporter.reportValidAdsGroup(AdTrackReporter.INSTANCE, null, false, null, 4, null);
                    CallbackConverter.Callback callback = this.callback;
                    if (callback != null) {
                        callback.onNoValidGroup();
                    }
                    AppLogger.debugTagged(this.tag, "[convert] adsGroup is null");
                    return null;
                }

                AdTrackReporter.reportValidAdsGroup(AdTrackReporter.INSTANCE, adsGroup.getShowQueue(), true, null, 4, null);
                // The validator takes this converter's mode as its flag, the config's daily
                // maximum as its limit and the hot launch interval as its minimum duration; delay
                // becomes its last checked time for the stay-time check.
                AdValidator limiter = new AdValidator(this.resource, this.mode, config.getMaxShowPerDay(), config.getHotLaunchInterval());
                limiter.setLastCheckedTime(this.delay);
                SplashAdsGroup validAdsGroup = limiter.validate(adsGroup);
                if (validAdsGroup == null) {
                    CallbackConverter.Callback callback = this.callback;
                    if (callback != null) {
                        callback.onNoValidGroup();
                    }
                    AppLogger.debugTagged(this.tag, "[convert] validAdsGroup is null");
                    return null;
                }

                SplashAd splashAd = new GroupAdConverter(this.resource).convert(validAdsGroup);
                if (splashAd == null) {
                    CallbackConverter.Callback callback = this.callback;
                    if (callback != null) {
                        callback.onNoResource();
                    }
                    AppLogger.debugTagged(this.tag, "[convert] splashAd is null");
                    return null;
                }

                // A blank ad skips the control step and is returned instead of null, so the caller
                // can still act on it.
                if (BlankSplashAd.Companion.isBlankId(splashAd.getId())) {
                    CallbackConverter.Callback callback = this.callback;
                    if (callback != null) {
                        callback.onBlank();
                    }
                    AppLogger.debugTagged(this.tag, "[convert] blank id");
                    return splashAd;
                }

                StartupTimer.INSTANCE.addSplit("brake_control");
                SplashControlConverter controlConverter = new SplashControlConverter(this.resource, this.mode, splashAd);
                // The control converter gets the group as AdGroupSelector chose it, not the
                // validated copy, together with the chosen ad.
                SplashAd splashAdAfterControl = controlConverter.convert(adsGroup);
                if (splashAdAfterControl != null && !BlankSplashAd.Companion.isBlankId(splashAd.getId())) {
                    AppLogger.debugTagged(this.tag, "[convert] return control " + splashAdAfterControl);
                    return splashAdAfterControl;
                }

                // Since splashAd is already known not to be blank, reaching here means the control
                // converter returned null, so onBrakeSuccess fires and null is returned.
                CallbackConverter.Callback callback = this.callback;
                if (callback != null) {
                    callback.onBrakeSuccess();
                }
                AppLogger.debugTagged(this.tag, "[convert] splashAdAfterControl is null");
                return splashAdAfterControl;
            }
        }

        // Reached for a null config or one with no groups.
        AdTrackReporter.INSTANCE.reportSaveFail();
        CallbackConverter.Callback callback = this.callback;
        if (callback != null) {
            callback.onNoConfig();
        }
        AppLogger.debugTagged(this.tag, "[convert] input is null");
        return null;
    }

    /**
     * Optional: each outcome checks it for null, and it is read during convert, so it must be set
     * before convert to receive anything.
     */
    public CallbackConverter.Callback callback;

    @Override
    public void setCallback(CallbackConverter.Callback callback) {
        this.callback = callback;
    }

    public SplashAdConverter(SplashAdsDataSource mResource, int mode, long delay) {
        this.resource = mResource;
        this.mode = mode;
        this.delay = delay;
        this.tag = "AdvertClientV2";
    }
}
