/*
 * Reports the splash-ad lifecycle to the tracking pipeline: config fetch and save, request
 * control, per-ad download and abort, display timing, page exposure and login state. Each public
 * report method checks its required arguments on the caller's thread, wraps them in a private
 * Function0 report object and passes that to runInBackground, which runs it on the I/O scheduler
 * and returns at once. Each report's run creates a fresh TrackEventBuilder, passes it small
 * Function1 fillers for the page, event target, click source, params, resource flags, ad detail or
 * extra info, and ends with track(). Fillers that need no arguments are shared singletons, while
 * fillers that read a report's captured arguments are inner classes created per call.
 * SplashJudgeReport also reads and writes a timestamp in the default key-value store, and the two
 * static overloads that take a mask set null defaults before delegating.
 */
package ad.splash.util;

import com.google.gson.GsonBuilder;
import com.lorvodex.advert.intersitial.bean.SplashAd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.platform.thread.SchedulerProvider;
import app.share.common.rx.BaseObserver;
import app.util.io.HashUtil;
import splash.model.SplashAdsConfig;
import splash.model.SplashAdsGroup;
import app.core.storage.kv.KeyValueStore;
import app.track.event.model.TrackEventBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import app.track.event.model.ActionType;
import app.track.event.model.AdDetailBuilder;
import app.track.event.model.AdEndType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.AdsType;
import app.track.event.model.ClickSourceBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.EmptyBuilder;
import app.track.event.model.ExtraInfoBuilder;
import app.track.event.model.ListParamBuilder;
import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;
import app.track.event.model.ParamBuilder;
import app.track.event.model.ResourceBuilder;
import app.track.event.model.TargetType;

/**
 * 跟踪事件上报
 */
public final class AdTrackReporter {
    /**
     * Single shared instance. The nested fillers reach toAdsType and joinWithComma through it, and
     * the class declares no instance fields, so sharing it across I/O threads carries no state
     * from one report to the next.
     */
    public static final AdTrackReporter INSTANCE = new AdTrackReporter();

    /**
     * 拉取开屏广告配置
     */
    public final void reportConfigFetch(final boolean responded, final boolean succeeded, final String errorDesc, final SplashAdsConfig config) {
        // Neither config nor errorDesc is checked, and both may be null; the report handles each
        // case itself. The call returns as soon as the work is scheduled, so the caller never
        // waits for serialisation or tracking.
        runInBackground(new ConfigFetchReport(config, responded, succeeded, errorDesc));
    }

    /**
     * 开屏广告配置拉取结果
     */
    private static final class ConfigFetchReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * These four values are captured when the report is created and read later on an I/O
         * thread by FetchExtra and run, which is why FetchExtra is an inner class rather than a
         * static one.
         */
        final SplashAdsConfig config;
        final boolean responded;
        final boolean succeeded;
        final String errorDesc;

        public ConfigFetchReport(SplashAdsConfig config, boolean responded, boolean succeeded, String errorDesc) {
            // Arity 0 matches Function0, since runInBackground calls invoke() with no arguments.
            super(0);
            this.config = config;
            this.responded = responded;
            this.succeeded = succeeded;
            this.errorDesc = errorDesc;
        }

        /**
         * Adapts run to the Function0 contract; runInBackground ignores the Unit that is returned.
         */
        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }

        /**
         * Builds and sends one config-fetch event. The config is serialised with a default Gson
         * and encoded with HashUtil.encode, and the result goes into the param section alongside
         * the page, target, click source and extra sections.
         */
        final void run() {
            String urlSafeBase64Res = null;

            // A null config skips serialisation entirely, and a null result from encode is also
            // replaced by the empty string, so setConfig always receives a non-null string.
            if (config != null) {
                urlSafeBase64Res = HashUtil.encode(new GsonBuilder().create().toJson(config));
            }
            if (urlSafeBase64Res == null) {
                urlSafeBase64Res = "";
            }

            // A new builder is created for every report and never escapes run, so sections set for
            // one event cannot appear in another.
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withPage(FullScreenNonuiTarget.INSTANCE);
            builder.withEvent(ConfigTargetFetch.INSTANCE);
            builder.withParam(new ConfigJsonParam(urlSafeBase64Res));
            builder.withClickSource(PreloadTarget.INSTANCE);
            builder.withExtra(new FetchExtra());
            // Sending comes last, after every section for this event has been set on the builder.
            builder.track();
        }

        /**
         * Fills the page section. Every report in this class except PageAdsReport uses an
         * identical filler that marks the event as belonging to the full-screen ads non-UI page.
         */
        static final class FullScreenNonuiTarget extends Lambda implements Function1 {
            static final FullScreenNonuiTarget INSTANCE = new FullScreenNonuiTarget();

            FullScreenNonuiTarget() {
                super(1);
            }

            /**
             * Untyped bridge method: it casts the argument to PageEventBuilder, so any other
             * builder type passed in fails with ClassCastException before the typed overload runs.
             */
            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                // Fails fast on a null builder instead of writing to it; every typed filler in
                // this class begins with the same check.
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_nonui);
            }
        }

        /**
         * The event target is the ads config target, and the action marks this as a fetch.
         */
        static final class ConfigTargetFetch extends Lambda implements Function1 {
            static final ConfigTargetFetch INSTANCE = new ConfigTargetFetch();

            ConfigTargetFetch() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setTargetType(TargetType.ads_config_target);
                receiver.setAction(ActionType.target_fetch);
            }
        }

        /**
         * Carries the encoded config into the param section. It is created per report because the
         * string differs on each call.
         */
        static final class ConfigJsonParam extends Lambda implements Function1 {
            final String encodedConfig;

            ConfigJsonParam(String encodedConfig) {
                super(1);
                this.encodedConfig = encodedConfig;
            }

            public Object invoke(Object arg) {
                invoke((ParamBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ParamBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setConfig(encodedConfig);
            }
        }

        /**
         * Click source "preload". The download report in SplashAdReport uses the same value.
         */
        static final class PreloadTarget extends Lambda implements Function1 {
            static final PreloadTarget INSTANCE = new PreloadTarget();

            PreloadTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ClickSourceBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ClickSourceBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setSource("preload");
            }
        }

        /**
         * Inner class so it can read responded, succeeded and errorDesc from the enclosing report.
         */
        final class FetchExtra extends Lambda implements Function1 {

            FetchExtra() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ExtraInfoBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ExtraInfoBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                JSONObject extraJson = new JSONObject();
                // 1 成功，0 失败，-1 未响应
                int isSuccess;
                // responded is checked before succeeded. responded=true with succeeded=false gives
                // 0, responded=true with succeeded=true gives 1, and responded=false gives -1
                // whatever succeeded holds.
                if (responded) {
                    isSuccess = succeeded ? 1 : 0;
                } else {
                    isSuccess = -1;
                }

                try {
                    extraJson.put("is_success", isSuccess);
                    // With org.json, putting a null value removes the key, so a null errorDesc
                    // leaves error_desc out of the JSON instead of writing a null.
                    extraJson.put("error_desc", errorDesc);
                } catch (JSONException e) {
                    // The checked JSONException is rethrown unchecked. Inside runInBackground it
                    // becomes an error delivered to the observer, not an exception on the caller's
                    // thread.
                    throw new RuntimeException(e);
                }
                // Extra info is the JSON text. For example, no response and a null errorDesc give
                // {"is_success":-1}.
                receiver.setInfo(extraJson.toString());
            }
        }
    }

    /**
     * 开屏广告配置保存成功
     */
    public final void reportConfigSave(final SplashAdsConfig config) {
        // Unlike reportConfigFetch, a null config is rejected here on the caller's thread, because
        // ConfigSaveReport.run dereferences it to read the ads groups.
        Intrinsics.checkParameterIsNotNull(config, "config");
        runInBackground(new ConfigSaveReport(config));
    }

    /**
     * 开屏广告配置保存成功
     */
    private static final class ConfigSaveReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Held by reference and read on the I/O thread, so changes made to the config before the
         * report runs are what gets serialised.
         */
        final SplashAdsConfig config;

        public ConfigSaveReport(SplashAdsConfig config) {
            super(0);
            this.config = config;
        }

        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }


        /**
         * Collects ad ids group by group, taking each group's show queue first and then its
         * identifier if it is not null.
         */
        final void run() {
            ArrayList ids = new ArrayList();
            // A null group list leaves ids empty. Groups A{queue [a1,a2], id g1} and B{queue [b1],
            // id null} give [a1,a2,g1,b1]; duplicates across groups are kept.
            Iterable<SplashAdsGroup> adsGroups = config.getAdsGroups();
            if (adsGroups != null) {
                for (SplashAdsGroup group : adsGroups) {
                    ids.addAll(group.getShowQueue());
                    String identifier = group.getIdentifier();
                    if (identifier != null) {
                        ids.add(identifier);
                    }
                }
            }

            // The whole config is serialised and encoded, not just the ids, and the encoded text
            // is sent with the id list in the same param section.
            String json = new GsonBuilder().create().toJson(config);
            String urlSafeBase64Res = HashUtil.encode(json);
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withPage(FullScreenNonuiTarget.INSTANCE);
            builder.withEvent(ConfigTargetSaveSuccess.INSTANCE);
            builder.withParam(new ConfigSaveParam(urlSafeBase64Res, ids));
            builder.withClickSource(TechTarget.INSTANCE);
            builder.track();
        }

        /**
         * Same non-UI page filler as in the other reports, declared again for this report.
         */
        static final class FullScreenNonuiTarget extends Lambda implements Function1 {
            static final FullScreenNonuiTarget INSTANCE = new FullScreenNonuiTarget();

            FullScreenNonuiTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_nonui);
            }
        }

        /**
         * The event target is the config target with the save-success action. SaveFailReport sends
         * the matching save-fail action.
         */
        static final class ConfigTargetSaveSuccess extends Lambda implements Function1 {
            static final ConfigTargetSaveSuccess INSTANCE = new ConfigTargetSaveSuccess();

            ConfigTargetSaveSuccess() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setTargetType(TargetType.ads_config_target);
                receiver.setAction(ActionType.target_save_success);
            }
        }

        /**
         * Holds both the encoded config and the id list collected in run, so the param section
         * gets both in one filler.
         */
        static final class ConfigSaveParam extends Lambda implements Function1 {
            final String encodedConfig;
            final ArrayList ids;

            ConfigSaveParam(String encodedConfig, ArrayList ids) {
                super(1);
                this.encodedConfig = encodedConfig;
                this.ids = ids;
            }

            public Object invoke(Object arg) {
                invoke((ParamBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ParamBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setConfig(encodedConfig);
                // The status is fixed at "1" for this event, because save failures are reported
                // separately through SaveFailReport.
                receiver.setStatus("1");
                receiver.addAllAdsIds(ids);
            }
        }

        /**
         * Click source "tech". The config-save, judge, page-name, group-validity, save-fail,
         * ads-id and login reports use the same value.
         */
        static final class TechTarget extends Lambda implements Function1 {
            static final TechTarget INSTANCE = new TechTarget();

            TechTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ClickSourceBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ClickSourceBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setSource("tech");
            }
        }
    }

    /**
     * 请求开屏广告数据成功
     */
    public final void reportRequestSuccess(final boolean isSuccess, final int count, final List<String> localAdsIds, final List<String> showAdsIds) {
        // Null lists are rejected on the caller's thread before anything is scheduled. An empty
        // list is allowed and is sent as the single placeholder "none".
        Intrinsics.checkParameterIsNotNull(localAdsIds, "localAdsIds");
        Intrinsics.checkParameterIsNotNull(showAdsIds, "showAdsIds");
        // Arguments are passed in the constructor's order (isSuccess, showAdsIds, localAdsIds,
        // count), which is not the order of this method's parameters.
        runInBackground(new RequestSuccessReport(isSuccess, showAdsIds, localAdsIds, count));
    }

    /**
     * 上报广告组是否有效
     */
    public final void reportValidAdsGroup(List<String> adsIds, boolean validAdsGroup, String notValidReason) {
        // Nothing is checked here. A null or empty adsIds becomes the single id "none", and a null
        // notValidReason becomes "" in the extra JSON.
        runInBackground(new AdsGroupValidReport(adsIds, validAdsGroup, notValidReason));
    }

    /**
     * 控制请求开始
     */
    public final void reportDefault() {
        // The report takes no arguments, so the same INSTANCE is scheduled on every call.
        runInBackground(RequestControlReport.INSTANCE);
    }

    /**
     * 开屏时长进行判断
     */
    public final void reportSplashJudge(final boolean hot, final long presetInterval) {
        // hot decides what is reported: presetInterval as given, or the time since the last stored
        // cold-start timestamp, which SplashJudgeReport reads and then overwrites.
        runInBackground(new SplashJudgeReport(hot, presetInterval));
    }

    /**
     * 发送页面名称给埋点（上报 全屏广告页面）
     */
    public final void reportPageName(final String pageName) {
        // The page name is sent as the raw extra-info string, not wrapped in JSON like the other
        // extras.
        Intrinsics.checkParameterIsNotNull(pageName, "pageName");
        runInBackground(new PageNameReport(pageName));
    }

    /**
     * 请求开屏广告数据失败
     */
    public final void reportRequestFail(final int errorCode, final List<String> localAdsIds, final String errorMsg) {
        Intrinsics.checkParameterIsNotNull(localAdsIds, "localAdsIds");
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        // The constructor takes errorCode, errorMsg, localAdsIds in that order. Both object
        // arguments were checked just above.
        runInBackground(new RequestFailReport(errorCode, errorMsg, localAdsIds));
    }

    /**
     * 广告请求中止
     */
    public final void reportSplashAd(final SplashAd ad) {
        // Only the ad's image type is read later, mapped through toAdsType; id and track id are
        // not sent for this event.
        Intrinsics.checkParameterIsNotNull(ad, "ad");
        runInBackground(new SplashAdRequestReport(ad));
    }

    /**
     * 开屏广告下载
     */
    public final void reportSplashAdOutcome(final SplashAd ad, final boolean success, final boolean fromCache, final String errorMsg) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
        // errorMsg must be non-null even when success is true, so success cases still pass a
        // string, and error_desc is always present in the JSON.
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        // The constructor order is ad, success, errorMsg, fromCache, which differs from this
        // method's parameter order.
        runInBackground(new SplashAdReport(ad, success, errorMsg, fromCache));
    }

    /**
     * 资源可展示时间
     */
    public final void reportResourceDisplay(final boolean firstFlag, final boolean secondFlag, final boolean thirdFlag, final boolean fourthFlag, final long hotStartInterval, final int adsTotalDisplayTime, final long splashInterval, final List<String> overDisplayAds, final String maxDisplayTime) {
        // Only maxDisplayTime is checked. overDisplayAds may be null and is then sent as the empty
        // string through joinWithComma.
        Intrinsics.checkParameterIsNotNull(maxDisplayTime, "resMaxDisplayTimeValue");
        // maxDisplayTime moves to fifth position in the constructor, ahead of the interval and
        // count values.
        runInBackground(new ResourceDisplayReport(firstFlag, secondFlag, thirdFlag, fourthFlag, maxDisplayTime, hotStartInterval, adsTotalDisplayTime, overDisplayAds, splashInterval));
    }

    /**
     * 全屏广告页曝光
     */
    public final void reportPageAds() {
        // Page-exposure event. It is the only report here that uses the full-screen ads page type
        // instead of the non-UI one.
        runInBackground(PageAdsReport.INSTANCE);
    }

    /**
     * 上报需要请求的广告Id
     */
    public final void reportAdsIdRequest(final List<String> adsIds) {
        // A null list is rejected here. An empty list is passed through as is, with no "none"
        // placeholder, unlike reportValidAdsGroup.
        Intrinsics.checkParameterIsNotNull(adsIds, "adsId");
        runInBackground(new AdsIdReport(adsIds));
    }

    /**
     * 保存失败
     */
    public final void reportSaveFail() {
        // Argument-free report. The config-save failure carries no payload besides an empty value.
        runInBackground(SaveFailReport.INSTANCE);
    }

    /**
     * 请求取消
     */
    public final void reportRequestAbort() {
        // Argument-free report, sent with the control click source and the abort action.
        runInBackground(RequestAbortReport.INSTANCE);
    }

    /**
     * 登录状态
     */
    public final void reportLoginStatus() {
        // Argument-free report. The "not_login" marker is fixed inside LoginStatusReport.
        runInBackground(LoginStatusReport.INSTANCE);
    }

    /**
     * 请求开屏广告数据成功
     */
    private static final class RequestSuccessReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Read later by the inner SuccessParams on an I/O thread. The lists are held by reference,
         * not copied, so they should not be changed after the report is created.
         */
        final boolean isSuccess;
        final List showAdsIds;
        final List localAdsIds;
        final int count;

        public RequestSuccessReport(boolean isSuccess, List showAdsIds, List localAdsIds, int count) {
            super(0);
            this.isSuccess = isSuccess;
            this.showAdsIds = showAdsIds;
            this.localAdsIds = localAdsIds;
            this.count = count;
        }

        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }


        /**
         * Uses the list-param section rather than the plain param section and sets no extra info;
         * click source and page match the fail report.
         */
        final void run() {
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withPage(FullScreenNonuiTarget.INSTANCE);
            builder.withEvent(ControlTargetSuccess.INSTANCE);
            builder.withClickSource(ControlTarget.INSTANCE);
            builder.withListParam(new SuccessParams());
            builder.track();
        }

        /**
         * Same non-UI page filler as in the other reports.
         */
        static final class FullScreenNonuiTarget extends Lambda implements Function1 {
            static final FullScreenNonuiTarget INSTANCE = new FullScreenNonuiTarget();

            FullScreenNonuiTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_nonui);
            }
        }

        /**
         * Control target with the request-success action. The fail and abort reports use the same
         * target type with their own actions.
         */
        static final class ControlTargetSuccess extends Lambda implements Function1 {
            static final ControlTargetSuccess INSTANCE = new ControlTargetSuccess();

            ControlTargetSuccess() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setTargetType(TargetType.ads_control_target);
                receiver.setAction(ActionType.target_request_success);
            }
        }

        /**
         * Click source "control", shared by the request-success, request-fail, request-start and
         * abort reports.
         */
        static final class ControlTarget extends Lambda implements Function1 {
            static final ControlTarget INSTANCE = new ControlTarget();

            ControlTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ClickSourceBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ClickSourceBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setSource("control");
            }
        }

        /**
         * Inner class so it can read all four captured values of the enclosing report.
         */
        final class SuccessParams extends Lambda implements Function1 {

            SuccessParams() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ListParamBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ListParamBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // The success flag is set first, then the show ids. A null or empty showAdsIds
                // adds one "none": [] gives ["none"], and [a,b] gives [a,b].
                receiver.setSuccess(isSuccess);
                Collection ids = showAdsIds;
                boolean isEmpty;

                if (ids != null) {
                    if (ids.isEmpty()) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }

                    if (!isEmpty) {
                        receiver.addAllShowAdsIds(showAdsIds);
                    } else {
                        receiver.addShowAdsId("none");
                    }
                } else {
                    receiver.addShowAdsId("none");
                }
                // The same null-or-empty rule is applied to the local ids, reusing the ids and
                // isEmpty locals.
                ids = localAdsIds;
                if (ids != null) {
                    if (ids.isEmpty()) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }

                    if (!isEmpty) {
                        receiver.addAllLocalAdsIds(localAdsIds);
                    } else {
                        receiver.addLocalAdsId("none");
                    }
                } else {
                    receiver.addLocalAdsId("none");
                }

                // count goes into the code field. The fail report puts its error code in the same
                // field.
                receiver.setCode(count);
            }
        }
    }

    /**
     * 请求开屏广告数据失败
     */
    private static final class RequestFailReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Captured for the inner ErrorParams. The constructor takes errorMsg before localAdsIds,
         * the reverse of the field order.
         */
        final int errorCode;
        final List localAdsIds;
        final String errorMsg;

        public RequestFailReport(int errorCode, String errorMsg, List localAdsIds) {
            super(0);
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
            this.localAdsIds = localAdsIds;
        }

        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }


        /**
         * Same page, click source and list-param section as the success report, but with the fail
         * action and an error message.
         */
        final void run() {
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withPage(FullScreenNonuiTarget.INSTANCE);
            builder.withEvent(ControlTargetFail.INSTANCE);
            builder.withListParam(new ErrorParams());
            builder.withClickSource(ControlTarget.INSTANCE);
            builder.track();
        }

        /**
         * Same non-UI page filler as in the other reports.
         */
        static final class FullScreenNonuiTarget extends Lambda implements Function1 {
            static final FullScreenNonuiTarget INSTANCE = new FullScreenNonuiTarget();

            FullScreenNonuiTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_nonui);
            }
        }

        /**
         * Control target with the request-fail action.
         */
        static final class ControlTargetFail extends Lambda implements Function1 {
            static final ControlTargetFail INSTANCE = new ControlTargetFail();

            ControlTargetFail() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setTargetType(TargetType.ads_control_target);
                receiver.setAction(ActionType.target_request_fail);
            }
        }

        /**
         * Click source "control", the same as the success report.
         */
        static final class ControlTarget extends Lambda implements Function1 {
            static final ControlTarget INSTANCE = new ControlTarget();

            ControlTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ClickSourceBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ClickSourceBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setSource("control");
            }
        }

        /**
         * Inner class reading errorCode, errorMsg and localAdsIds from the enclosing report.
         */
        final class ErrorParams extends Lambda implements Function1 {

            ErrorParams() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ListParamBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ListParamBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // The error code shares the code field that the success report fills with its
                // count.
                receiver.setCode(errorCode);
                receiver.setErrorMsg(errorMsg);
                // Clearing first makes the local id list hold exactly the ids passed in. An empty
                // list gets no "none" placeholder here, unlike the success report.
                receiver.clearLocalAdsIds();
                receiver.addAllLocalAdsIds(localAdsIds);
            }
        }
    }

    /**
     * 开屏时长进行判断
     */
    private static final class SplashJudgeReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Chooses between the preset interval and a measured one, and is also sent as open_mode
         * "hot" or "cold".
         */
        final boolean hot;
        final long presetInterval;

        public SplashJudgeReport(boolean hot, long presetInterval) {
            super(0);
            this.hot = hot;
            this.presetInterval = presetInterval;
        }

        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }


        /**
         * Works out the interval, then sends a request-start event whose extra carries the open
         * mode and interval.
         */
        final void run() {
            long timeInterval;
            if (hot) {
                // A hot start reports presetInterval unchanged and leaves the stored timestamp
                // untouched, so only cold starts move it.
                timeInterval = presetInterval;
            } else {
                // 冷启动：与上次记录的时间求差，并记录本次时间
                long currentTime = System.currentTimeMillis();
                // Defaults to 0 on the first cold start, so that interval equals the current epoch
                // millis. With a stored value of 1000 and now at 61000, the interval is 60000.
                long lastTimestamp = KeyValueStore.getDefault().getLong("last_begin_splash_judge_time", 0L);
                // The new time is stored before the event is built, so the next cold start
                // measures from this one even if building or sending this event fails.
                KeyValueStore.getDefault().putLong("last_begin_splash_judge_time", currentTime);
                timeInterval = currentTime - lastTimestamp;
            }

            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withPage(FullScreenNonuiTarget.INSTANCE);
            builder.withEvent(TargetStartTarget.INSTANCE);
            builder.withClickSource(TechTarget.INSTANCE);
            builder.withExtra(new JudgeExtra(timeInterval));
            builder.track();
        }

        /**
         * Same non-UI page filler as in the other reports.
         */
        static final class FullScreenNonuiTarget extends Lambda implements Function1 {
            static final FullScreenNonuiTarget INSTANCE = new FullScreenNonuiTarget();

            FullScreenNonuiTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_nonui);
            }
        }

        /**
         * No target type is set, only the request-start action and the action_to_multi_target end
         * type.
         */
        static final class TargetStartTarget extends Lambda implements Function1 {
            static final TargetStartTarget INSTANCE = new TargetStartTarget();

            TargetStartTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setAction(ActionType.target_request_start);
                receiver.setEndType(AdEndType.action_to_multi_target);
            }
        }

        /**
         * Click source "tech".
         */
        static final class TechTarget extends Lambda implements Function1 {
            static final TechTarget INSTANCE = new TechTarget();

            TechTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ClickSourceBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ClickSourceBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setSource("tech");
            }
        }

        /**
         * Inner class so it can read hot from the report, while the interval is passed in from
         * run.
         */
        final class JudgeExtra extends Lambda implements Function1 {
            final long timeInterval;

            JudgeExtra(long timeInterval) {
                super(1);
                this.timeInterval = timeInterval;
            }

            public Object invoke(Object arg) {
                invoke((ExtraInfoBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ExtraInfoBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                JSONObject extraJson = new JSONObject();

                String openMode;
                if (hot) {
                    openMode = "hot";
                } else {
                    openMode = "cold";
                }

                try {
                    extraJson.put("open_mode", openMode);
                    // A cold value is in milliseconds from System.currentTimeMillis, while a hot
                    // value is in whatever unit presetInterval carries.
                    extraJson.put("time_interval", timeInterval);
                    // test_control is always 1 for this event.
                    extraJson.put("test_control", 1);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                receiver.setInfo(extraJson.toString());
            }
        }
    }

    /**
     * 发送页面名称给埋点（上报 全屏广告页面）
     */
    private static final class PageNameReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Sent verbatim as extra info. reportPageName has already rejected null.
         */
        final String pageName;

        public PageNameReport(String pageName) {
            super(0);
            this.pageName = pageName;
        }

        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }


        /**
         * Request-start event with the launch_app_with_url end type and the page name as extra; it
         * has the same target shape as LoginStatusReport.
         */
        final void run() {
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withPage(FullScreenNonuiTarget.INSTANCE);
            builder.withEvent(LaunchAppTarget.INSTANCE);
            builder.withClickSource(TechTarget.INSTANCE);
            builder.withExtra(new PageNameExtra());
            builder.track();
        }

        /**
         * Same non-UI page filler as in the other reports.
         */
        static final class FullScreenNonuiTarget extends Lambda implements Function1 {
            static final FullScreenNonuiTarget INSTANCE = new FullScreenNonuiTarget();

            FullScreenNonuiTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_nonui);
            }
        }

        /**
         * Request-start action with end type launch_app_with_url and no target type.
         * LoginStatusReport sends the same target.
         */
        static final class LaunchAppTarget extends Lambda implements Function1 {
            static final LaunchAppTarget INSTANCE = new LaunchAppTarget();

            LaunchAppTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setAction(ActionType.target_request_start);
                receiver.setEndType(AdEndType.launch_app_with_url);
            }
        }

        /**
         * Click source "tech".
         */
        static final class TechTarget extends Lambda implements Function1 {
            static final TechTarget INSTANCE = new TechTarget();

            TechTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ClickSourceBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ClickSourceBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setSource("tech");
            }
        }

        /**
         * Inner class reading pageName from the enclosing report.
         */
        final class PageNameExtra extends Lambda implements Function1 {

            PageNameExtra() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ExtraInfoBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ExtraInfoBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setInfo(pageName);
            }
        }
    }

    /**
     * 广告请求中止
     */
    private static final class SplashAdRequestReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Only getImageType is read from the ad, on the I/O thread when the report runs.
         */
        final SplashAd ad;

        public SplashAdRequestReport(SplashAd ad) {
            super(0);
            this.ad = ad;
        }

        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }


        /**
         * Ad detail, page and target only; this event sets no click source and no extra.
         */
        final void run() {
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withAdDetail(new DetailParams());
            builder.withPage(FullScreenNonuiTarget.INSTANCE);
            builder.withEvent(AdsTargetAbort.INSTANCE);
            builder.track();
        }

        /**
         * Same non-UI page filler as in the other reports.
         */
        static final class FullScreenNonuiTarget extends Lambda implements Function1 {
            static final FullScreenNonuiTarget INSTANCE = new FullScreenNonuiTarget();

            FullScreenNonuiTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_nonui);
            }
        }

        /**
         * Ads target with the request-abort action. RequestAbortReport sends the same action on
         * the control target instead.
         */
        static final class AdsTargetAbort extends Lambda implements Function1 {
            static final AdsTargetAbort INSTANCE = new AdsTargetAbort();

            AdsTargetAbort() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setTargetType(TargetType.ads_target);
                receiver.setAction(ActionType.target_request_abort);
            }
        }

        final class DetailParams extends Lambda implements Function1 {

            DetailParams() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdDetailBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdDetailBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // The image type is mapped through toAdsType, so imageType 2 is sent as
                // ADS_TYPE_VIDEO, and 3 or any unmapped value as ADS_TYPE_PIC.
                receiver.setAdsType(AdTrackReporter.INSTANCE.toAdsType(ad.getImageType()));
            }
        }
    }

    /**
     * 开屏广告下载
     */
    private static final class SplashAdReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Captured for the inner DetailParams and DownloadExtra, which run on the I/O thread.
         */
        final SplashAd ad;
        final boolean success;
        final String errorMsg;
        final boolean fromCache;

        public SplashAdReport(SplashAd ad, boolean success, String errorMsg, boolean fromCache) {
            super(0);
            this.ad = ad;
            this.success = success;
            this.errorMsg = errorMsg;
            this.fromCache = fromCache;
        }

        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }


        /**
         * Download-outcome event: the ad's id, track id and type go into the ad detail, and
         * success, cache use and error text go into the extra.
         */
        final void run() {
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withPage(FullScreenNonuiTarget.INSTANCE);
            builder.withEvent(AdsTargetDownload.INSTANCE);
            builder.withAdDetail(new DetailParams());
            builder.withClickSource(PreloadTarget.INSTANCE);
            builder.withExtra(new DownloadExtra());
            builder.track();
        }

        /**
         * Same non-UI page filler as in the other reports.
         */
        static final class FullScreenNonuiTarget extends Lambda implements Function1 {
            static final FullScreenNonuiTarget INSTANCE = new FullScreenNonuiTarget();

            FullScreenNonuiTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_nonui);
            }
        }

        /**
         * Ads target with the download action.
         */
        static final class AdsTargetDownload extends Lambda implements Function1 {
            static final AdsTargetDownload INSTANCE = new AdsTargetDownload();

            AdsTargetDownload() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setTargetType(TargetType.ads_target);
                receiver.setAction(ActionType.target_download);
            }
        }

        /**
         * Click source "preload", the same as the config-fetch report.
         */
        static final class PreloadTarget extends Lambda implements Function1 {
            static final PreloadTarget INSTANCE = new PreloadTarget();

            PreloadTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ClickSourceBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ClickSourceBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setSource("preload");
            }
        }

        /**
         * Inner class reading ad from the enclosing report. Unlike the abort report it sends id
         * and track id as well as type.
         */
        final class DetailParams extends Lambda implements Function1 {

            DetailParams() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdDetailBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdDetailBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setAdsId(ad.getId());
                receiver.setTrackId(ad.getTrackId());
                receiver.setAdsType(AdTrackReporter.INSTANCE.toAdsType(ad.getImageType()));
            }
        }

        /**
         * Inner class reading success, fromCache and errorMsg.
         */
        final class DownloadExtra extends Lambda implements Function1 {

            DownloadExtra() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ExtraInfoBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ExtraInfoBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                JSONObject extraJson = new JSONObject();
                try {
                    // Both flags are written as JSON booleans (true/false), unlike the config
                    // fetch report, which encodes its outcome as 1, 0 or -1.
                    extraJson.put("is_success", success);
                    extraJson.put("from_cache", fromCache);
                    extraJson.put("error_desc", errorMsg);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                receiver.setInfo(extraJson.toString());
            }
        }
    }

    /**
     * 广告组有效性
     */
    private static final class AdsGroupValidReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * A null adsIds is allowed here and is sent as "none".
         */
        final List adsIds;
        final boolean validAdsGroup;
        final String notValidReason;

        public AdsGroupValidReport(List adsIds, boolean validAdsGroup, String notValidReason) {
            super(0);
            this.adsIds = adsIds;
            this.validAdsGroup = validAdsGroup;
            this.notValidReason = notValidReason;
        }

        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }


        /**
         * Sends the ids in the param section and the validity verdict with its reason in the extra
         * section.
         */
        final void run() {
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withPage(FullScreenNonuiTarget.INSTANCE);
            builder.withEvent(ConfigTargetSuccess.INSTANCE);
            builder.withParam(new GroupParams());
            builder.withClickSource(TechTarget.INSTANCE);
            builder.withExtra(new GroupExtra());
            builder.track();
        }

        /**
         * Same non-UI page filler as in the other reports.
         */
        static final class FullScreenNonuiTarget extends Lambda implements Function1 {
            static final FullScreenNonuiTarget INSTANCE = new FullScreenNonuiTarget();

            FullScreenNonuiTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_nonui);
            }
        }

        /**
         * Config target with the request-success action, sent whether or not the group is valid;
         * validity is carried only in the extra JSON.
         */
        static final class ConfigTargetSuccess extends Lambda implements Function1 {
            static final ConfigTargetSuccess INSTANCE = new ConfigTargetSuccess();

            ConfigTargetSuccess() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setTargetType(TargetType.ads_config_target);
                receiver.setAction(ActionType.target_request_success);
            }
        }

        /**
         * Click source "tech".
         */
        static final class TechTarget extends Lambda implements Function1 {
            static final TechTarget INSTANCE = new TechTarget();

            TechTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ClickSourceBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ClickSourceBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setSource("tech");
            }
        }

        /**
         * Inner class reading adsIds.
         */
        final class GroupParams extends Lambda implements Function1 {

            GroupParams() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ParamBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ParamBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                Collection ids = adsIds;
                boolean isEmpty;
                // A non-empty list is added as is and the method returns. Null and empty both fall
                // through to the single placeholder "none".
                if (ids != null) {
                    if (ids.isEmpty()) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }

                    if (!isEmpty) {
                        receiver.addAllAdsIds(adsIds);
                        return;
                    }
                }

                receiver.addAdsId("none");
            }
        }

        /**
         * Inner class reading validAdsGroup and notValidReason.
         */
        final class GroupExtra extends Lambda implements Function1 {

            GroupExtra() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ExtraInfoBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ExtraInfoBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                JSONObject extraJson = new JSONObject();
                String reason;

                // A null reason becomes "", so not_valid_reason is always present in the JSON,
                // unlike error_desc in the fetch report.
                if (notValidReason != null) {
                    reason = notValidReason;
                } else {
                    reason = "";
                }

                try {
                    // For example, a valid group with no reason gives
                    // {"valid_ads_group":true,"not_valid_reason":""}.
                    extraJson.put("valid_ads_group", validAdsGroup);
                    extraJson.put("not_valid_reason", reason);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                receiver.setInfo(extraJson.toString());
            }
        }
    }

    /**
     * 控制请求开始
     */
    private static final class RequestControlReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Shared singleton, since the report captures nothing.
         */
        static final RequestControlReport INSTANCE = new RequestControlReport();

        RequestControlReport() {
            super(0);
        }

        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }


        /**
         * Control target start event with only page, target and click source.
         */
        final void run() {
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withPage(FullScreenNonuiTarget.INSTANCE);
            builder.withEvent(ControlTargetTarget.INSTANCE);
            builder.withClickSource(ControlTechTarget.INSTANCE);
            builder.track();
        }

        /**
         * Same non-UI page filler as in the other reports.
         */
        static final class FullScreenNonuiTarget extends Lambda implements Function1 {
            static final FullScreenNonuiTarget INSTANCE = new FullScreenNonuiTarget();

            FullScreenNonuiTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_nonui);
            }
        }

        /**
         * Control target with the request-start action.
         */
        static final class ControlTargetTarget extends Lambda implements Function1 {
            static final ControlTargetTarget INSTANCE = new ControlTargetTarget();

            ControlTargetTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setTargetType(TargetType.ads_control_target);
                receiver.setAction(ActionType.target_request_start);
            }
        }

        /**
         * Click source "control", despite the class name.
         */
        static final class ControlTechTarget extends Lambda implements Function1 {
            static final ControlTechTarget INSTANCE = new ControlTechTarget();

            ControlTechTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ClickSourceBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ClickSourceBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setSource("control");
            }
        }
    }

    /**
     * 资源可展示时间
     */
    private static final class ResourceDisplayReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * The four flags are copied into the resource section. The intervals, the total time, the
         * over-time ad list and maxDisplayTime go into the extra JSON.
         */
        final boolean firstFlag;
        final boolean secondFlag;
        final boolean thirdFlag;
        final boolean fourthFlag;
        final long hotStartInterval;
        final int adsTotalDisplayTime;
        final List overDisplayAds;
        final long splashInterval;
        final String maxDisplayTime;

        public ResourceDisplayReport(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, String maxDisplayTime, long hotStartInterval, int adsTotalDisplayTime, List overDisplayAds, long splashInterval) {
            super(0);
            this.firstFlag = firstFlag;
            this.secondFlag = secondFlag;
            this.thirdFlag = thirdFlag;
            this.fourthFlag = fourthFlag;
            this.maxDisplayTime = maxDisplayTime;
            this.hotStartInterval = hotStartInterval;
            this.adsTotalDisplayTime = adsTotalDisplayTime;
            this.overDisplayAds = overDisplayAds;
            this.splashInterval = splashInterval;
        }

        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }


        /**
         * Product target start event with resource flags and timing extra, sent with the "product"
         * click source.
         */
        final void run() {
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withPage(FullScreenNonuiTarget.INSTANCE);
            builder.withEvent(ProductTargetStart.INSTANCE);
            builder.withClickSource(ProductTarget.INSTANCE);
            builder.withResource(new ResourceFlags());
            builder.withExtra(new ResourceExtra());
            builder.track();
        }

        /**
         * Same non-UI page filler as in the other reports.
         */
        static final class FullScreenNonuiTarget extends Lambda implements Function1 {
            static final FullScreenNonuiTarget INSTANCE = new FullScreenNonuiTarget();

            FullScreenNonuiTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_nonui);
            }
        }

        /**
         * Product target with the request-start action.
         */
        static final class ProductTargetStart extends Lambda implements Function1 {
            static final ProductTargetStart INSTANCE = new ProductTargetStart();

            ProductTargetStart() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setTargetType(TargetType.ads_product_target);
                receiver.setAction(ActionType.target_request_start);
            }
        }

        /**
         * Click source "product"; this is the only report using it.
         */
        static final class ProductTarget extends Lambda implements Function1 {
            static final ProductTarget INSTANCE = new ProductTarget();

            ProductTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ClickSourceBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ClickSourceBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setSource("product");
            }
        }

        /**
         * Inner class reading the four flag fields.
         */
        final class ResourceFlags extends Lambda implements Function1 {

            ResourceFlags() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ResourceBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ResourceBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // The fifth and sixth flags are fixed at false and true for every report; only the
                // first four come from the caller.
                receiver.setFifthFlag(false);
                receiver.setSixthFlag(true);
                receiver.setFirstFlag(firstFlag);
                receiver.setSecondFlag(secondFlag);
                receiver.setThirdFlag(thirdFlag);
                receiver.setFourthFlag(fourthFlag);
            }
        }

        /**
         * Inner class reading the timing fields and the over-display list.
         */
        final class ResourceExtra extends Lambda implements Function1 {

            ResourceExtra() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ExtraInfoBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ExtraInfoBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                JSONObject extraJson = new JSONObject();
                try {
                    // maxDisplayTime is sent as the string the caller passed, not parsed into a
                    // number.
                    extraJson.put("max_display_time_per_resource", maxDisplayTime);
                    extraJson.put("hot_start_interval", hotStartInterval);
                    extraJson.put("ads_total_display_time", adsTotalDisplayTime);
                    // The list is flattened to one comma-separated string, so [a,b] becomes "a,b"
                    // and a null or empty list becomes "".
                    extraJson.put("over_display_time_ads", AdTrackReporter.INSTANCE.joinWithComma(overDisplayAds));
                    extraJson.put("splash_interval", splashInterval);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                receiver.setInfo(extraJson.toString());
            }
        }
    }

    /**
     * 以逗号拼接列表元素，列表为空或 null 时返回空串
     */
    public final <T> String joinWithComma(List<? extends T> list) {
        // Builds the result as each element followed by a comma, then trims the single trailing
        // comma.
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                // append(Object) uses String.valueOf, so a null element is written as "null" and
                // others by their toString.
                builder.append(item);
                builder.append(',');
            }
        }

        // Removes only the trailing comma. [1,2,3] builds "1,2,3," and returns "1,2,3"; a null or
        // empty list builds nothing and is left untouched; [""] builds "," and returns "".
        if (builder.length() > 0) {
            builder.deleteCharAt(StringsKt.getLastIndex(builder));
        }

        String result = builder.toString();
        Intrinsics.checkExpressionValueIsNotNull(result, "builder.toString()");
        return result;
    }

    /**
     * 请求取消
     */
    private static final class RequestAbortReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Shared singleton, since the report captures nothing.
         */
        static final RequestAbortReport INSTANCE = new RequestAbortReport();

        RequestAbortReport() {
            super(0);
        }

        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }


        /**
         * Control target abort event with only page, target and click source.
         */
        final void run() {
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withPage(FullScreenNonuiTarget.INSTANCE);
            builder.withEvent(ControlTargetAbort.INSTANCE);
            builder.withClickSource(ControlTarget.INSTANCE);
            builder.track();
        }

        /**
         * Same non-UI page filler as in the other reports.
         */
        static final class FullScreenNonuiTarget extends Lambda implements Function1 {
            static final FullScreenNonuiTarget INSTANCE = new FullScreenNonuiTarget();

            FullScreenNonuiTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_nonui);
            }
        }

        /**
         * Control target with the request-abort action.
         */
        static final class ControlTargetAbort extends Lambda implements Function1 {
            static final ControlTargetAbort INSTANCE = new ControlTargetAbort();

            ControlTargetAbort() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setTargetType(TargetType.ads_control_target);
                receiver.setAction(ActionType.target_request_abort);
            }
        }

        /**
         * Click source "control".
         */
        static final class ControlTarget extends Lambda implements Function1 {
            static final ControlTarget INSTANCE = new ControlTarget();

            ControlTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ClickSourceBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ClickSourceBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setSource("control");
            }
        }
    }

    /**
     * 保存失败
     */
    private static final class SaveFailReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Shared singleton, since the report captures nothing.
         */
        static final SaveFailReport INSTANCE = new SaveFailReport();

        SaveFailReport() {
            super(0);
        }

        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }


        /**
         * Save-fail event. It is the only report that fills the empty section.
         */
        final void run() {
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withPage(FullScreenNonuiTarget.INSTANCE);
            builder.withEvent(ConfigTargetSaveFail.INSTANCE);
            builder.withEmpty(EmptyParam.INSTANCE);
            builder.withClickSource(TechTarget.INSTANCE);
            builder.track();
        }

        /**
         * Same non-UI page filler as in the other reports.
         */
        static final class FullScreenNonuiTarget extends Lambda implements Function1 {
            static final FullScreenNonuiTarget INSTANCE = new FullScreenNonuiTarget();

            FullScreenNonuiTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_nonui);
            }
        }

        /**
         * Config target with the save-fail action, paired with the save-success action of
         * ConfigSaveReport.
         */
        static final class ConfigTargetSaveFail extends Lambda implements Function1 {
            static final ConfigTargetSaveFail INSTANCE = new ConfigTargetSaveFail();

            ConfigTargetSaveFail() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setTargetType(TargetType.ads_config_target);
                receiver.setAction(ActionType.target_save_fail);
            }
        }

        /**
         * Fills the empty section with an empty string value.
         */
        static final class EmptyParam extends Lambda implements Function1 {
            static final EmptyParam INSTANCE = new EmptyParam();

            EmptyParam() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((EmptyBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(EmptyBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setValue("");
            }
        }

        /**
         * Click source "tech".
         */
        static final class TechTarget extends Lambda implements Function1 {
            static final TechTarget INSTANCE = new TechTarget();

            TechTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ClickSourceBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ClickSourceBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setSource("tech");
            }
        }
    }

    /**
     * 上报需要请求的广告Id
     */
    private static final class AdsIdReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Held by reference and already checked for null by reportAdsIdRequest.
         */
        final List adsIds;

        public AdsIdReport(List adsIds) {
            super(0);
            this.adsIds = adsIds;
        }

        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }


        /**
         * Ads target success event carrying the ids to request in the param section.
         */
        final void run() {
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withPage(FullScreenNonuiTarget.INSTANCE);
            builder.withEvent(AdsTargetSuccess.INSTANCE);
            builder.withParam(new AdsIdParams());
            builder.withClickSource(TechTarget.INSTANCE);
            builder.track();
        }

        /**
         * Same non-UI page filler as in the other reports.
         */
        static final class FullScreenNonuiTarget extends Lambda implements Function1 {
            static final FullScreenNonuiTarget INSTANCE = new FullScreenNonuiTarget();

            FullScreenNonuiTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_nonui);
            }
        }

        /**
         * Ads target with the request-success action. The group-validity report uses the same
         * action on the config target.
         */
        static final class AdsTargetSuccess extends Lambda implements Function1 {
            static final AdsTargetSuccess INSTANCE = new AdsTargetSuccess();

            AdsTargetSuccess() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setTargetType(TargetType.ads_target);
                receiver.setAction(ActionType.target_request_success);
            }
        }

        /**
         * Click source "tech".
         */
        static final class TechTarget extends Lambda implements Function1 {
            static final TechTarget INSTANCE = new TechTarget();

            TechTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ClickSourceBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ClickSourceBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setSource("tech");
            }
        }

        /**
         * Inner class reading adsIds.
         */
        final class AdsIdParams extends Lambda implements Function1 {

            AdsIdParams() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ParamBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ParamBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // The list is added as given, with no "none" substitution for an empty list.
                receiver.addAllAdsIds(adsIds);
            }
        }
    }

    /**
     * 全屏广告页曝光
     */
    private static final class PageAdsReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Shared singleton, since the report captures nothing.
         */
        static final PageAdsReport INSTANCE = new PageAdsReport();

        PageAdsReport() {
            super(0);
        }

        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }

        /**
         * Only page and target are set; this event has no click source, param or extra.
         */
        final void run() {
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withPage(FullScreenPageTarget.INSTANCE);
            builder.withEvent(AdsTargetImpression.INSTANCE);
            builder.track();
        }

        /**
         * The only filler in this class that uses the full-screen ads page type rather than the
         * non-UI one.
         */
        static final class FullScreenPageTarget extends Lambda implements Function1 {
            static final FullScreenPageTarget INSTANCE = new FullScreenPageTarget();

            FullScreenPageTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_page);
            }
        }

        /**
         * Ads target with the impression action.
         */
        static final class AdsTargetImpression extends Lambda implements Function1 {
            static final AdsTargetImpression INSTANCE = new AdsTargetImpression();

            AdsTargetImpression() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setTargetType(TargetType.ads_target);
                receiver.setAction(ActionType.impression);
                // The blank_space display style is set only on this impression event.
                receiver.setDisplayStyle(DisplayStyle.blank_space);
            }
        }
    }

    /**
     * 登录状态
     */
    private static final class LoginStatusReport extends Lambda<Unit> implements Function0<Unit> {
        /**
         * Shared singleton, since the report captures nothing.
         */
        static final LoginStatusReport INSTANCE = new LoginStatusReport();

        LoginStatusReport() {
            super(0);
        }

        public Unit invoke() {
            run();
            return Unit.INSTANCE;
        }

        /**
         * Sections are set in a different order from the other reports (extra first), and the
         * builder receives all four before track().
         */
        final void run() {
            TrackEventBuilder builder = new TrackEventBuilder();
            builder.withExtra(NotLoginExtra.INSTANCE);
            builder.withClickSource(TechTarget.INSTANCE);
            builder.withPage(FullScreenNonuiTarget.INSTANCE);
            builder.withEvent(LaunchAppTarget.INSTANCE);
            builder.track();
        }

        /**
         * Fixed marker, so it is a shared singleton.
         */
        static final class NotLoginExtra extends Lambda implements Function1 {
            static final NotLoginExtra INSTANCE = new NotLoginExtra();

            NotLoginExtra() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ExtraInfoBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ExtraInfoBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // Plain text "not_login", not JSON, like the page-name report.
                receiver.setInfo("not_login");
            }
        }

        /**
         * Click source "tech".
         */
        static final class TechTarget extends Lambda implements Function1 {
            static final TechTarget INSTANCE = new TechTarget();

            TechTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((ClickSourceBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(ClickSourceBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setSource("tech");
            }
        }

        /**
         * Same non-UI page filler as in the other reports.
         */
        static final class FullScreenNonuiTarget extends Lambda implements Function1 {
            static final FullScreenNonuiTarget INSTANCE = new FullScreenNonuiTarget();

            FullScreenNonuiTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((PageEventBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(PageEventBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setPageType(PageType.full_screen_ads_nonui);
            }
        }

        /**
         * Same request-start action and launch_app_with_url end type as
         * PageNameReport.LaunchAppTarget, with no target type.
         */
        static final class LaunchAppTarget extends Lambda implements Function1 {
            static final LaunchAppTarget INSTANCE = new LaunchAppTarget();

            LaunchAppTarget() {
                super(1);
            }

            public Object invoke(Object arg) {
                invoke((AdTargetBuilder) arg);
                return Unit.INSTANCE;
            }

            public final void invoke(AdTargetBuilder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                receiver.setAction(ActionType.target_request_start);
                receiver.setEndType(AdEndType.launch_app_with_url);
            }
        }
    }

    /**
     * 素材类型转换为广告类型，未知类型按图片处理
     */
    public final AdsType toAdsType(int imageType) {
        // Maps 0, 1 and 2 to picture, GIF and video. 4 and 5 map to RN. 3, negatives and any other
        // value fall back to picture, so imageType 7 gives ADS_TYPE_PIC.
        switch (imageType) {
            case 0:
                return AdsType.ADS_TYPE_PIC;
            case 1:
                return AdsType.ADS_TYPE_GIF;
            case 2:
                return AdsType.ADS_TYPE_VIDEO;
            default:
                AdsType adsType;
                // The second switch handles only 4 and 5; every other value reaching it gets the
                // picture type.
                switch (imageType) {
                    case 4:
                    case 5:
                        adsType = AdsType.ADS_TYPE_RN;
                        break;
                    default:
                        adsType = AdsType.ADS_TYPE_PIC;
                }

                return adsType;
        }
    }

    /**
     * 在后台调度器上执行上报
     */
    public static final void runInBackground(final Function0<Unit> action) {
        // Fails fast on a null action on the caller's thread, before anything is scheduled.
        Intrinsics.checkParameterIsNotNull(action, "action");
        // Each call creates its own Observable subscribed on the I/O scheduler, so the action runs
        // off the caller's thread and the call returns at once. Separate calls are not ordered
        // relative to each other by this code.
        Observable.create(new ObservableOnSubscribe() {
            @Override
            public final void subscribe(ObservableEmitter it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // With RxJava 2's create, an exception thrown here is caught and delivered to the
                // BaseObserver's onError instead of reaching the caller.
                action.invoke();
            }
        }).subscribeOn(SchedulerProvider.ioScheduler()).subscribe((Observer) new BaseObserver());
    }

    /**
     * 带默认参数的调用入口：未传入的错误描述与配置为 null
     */
    public static void reportConfigFetch(AdTrackReporter reporter, boolean responded, boolean succeeded, String errorDesc, SplashAdsConfig config, int mask, Object marker) {
        // Bit 4 stands for the third value parameter, errorDesc, and bit 8 for the fourth, config;
        // other bits are ignored. A mask of 12 sends both as null, and a mask of 0 keeps both as
        // passed.
        if ((mask & 4) != 0) {
            errorDesc = null;
        }

        if ((mask & 8) != 0) {
            config = null;
        }

        reporter.reportConfigFetch(responded, succeeded, errorDesc, config);
    }

    /**
     * 带默认参数的调用入口：未传入的原因为 null
     */
    public static void reportValidAdsGroup(AdTrackReporter reporter, List adsIds, boolean validAdsGroup, String notValidReason, int mask, Object marker) {
        // Bit 4 stands for the third value parameter, notValidReason; it then becomes null and is
        // sent as "" by GroupExtra.
        if ((mask & 4) != 0) {
            notValidReason = null;
        }

        reporter.reportValidAdsGroup(adsIds, validAdsGroup, notValidReason);
    }
}
