/*
 * Records ad click and impression reports for a monitoring endpoint, and fetches external-app link
 * data from the same endpoint. Each report is built on a background job into an AdBean whose body
 * is Gson JSON of device identifiers, user agent, track id, action and event. The bean is inserted
 * into the AdDataBase and then handed to an AdMonitorReporter built over that database's DAO;
 * scheduleCheck later asks the same store to flush. The single AdReporter is created lazily under
 * synchronization, and its constructor initialises the DatabaseProvider before reading the
 * database from it. fetchExtAppInfo makes a blocking OkHttp call that observeExtAppInfo moves to a
 * background scheduler, and failures throughout are sent as APM trace events rather than thrown.
 */
package ad.monitor;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;

import com.google.gson.Gson;
import com.lorvodex.advert.report.AdBean;
import com.lorvodex.advert.report.AdBodyBean;
import com.lorvodex.advert.report.AdDBConfig;
import com.lorvodex.advert.report.AdDataBase;
import com.lorvodex.advert.report.AdServerResponseBean;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.xhsstorage.XhsDatabase;

import java.util.ArrayList;

import account.AccountManager;
import app.ad.log.AppLogger;
import app.advert.service.Services;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import app.core.apm.track.ApmEventType;
import app.core.apm.track.TrackEvent;
import app.core.platform.thread.SchedulerProvider;
import app.core.platform.thread.task.job.Job;
import com.app.base.utils.DeviceUtil;
import com.app.base.utils.DeviceUtils;
import app.core.utils.common.FeatureToggle;
import com.app.storage.db.DatabaseProvider;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

/**
 * Holds the application, the ad database and the cache store for one reporter; every reporting
 * entry point lives on Companion and reaches the instance through getReporter.
 */
public final class AdReporter {
    public static final Companion Companion = new Companion(null);

    public final Application application;
    public final AdDataBase database;
    /**
     * Receives each bean through addMonitor right after its insert; it is built on the same
     * database's catch DAO, so it is only valid once the database has been obtained in the
     * constructor.
     */
    public final AdMonitorReporter cacheStore;

    /**
     * SYNCHRONIZED mode means concurrent first calls from background jobs construct only one
     * AdReporter, so DatabaseProvider.init runs once.
     */
    public static final Lazy instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);

    /**
     * One client shared by every fetchExtAppInfo call, created when the class is initialised
     * rather than per request.
     */
    public static final OkHttpClient httpClient = Services.INSTANCE.getHttpClientFactory().createHttpClient();
    /**
     * Cache for buildUserAgent: an empty value means the agent has not been built yet, and once
     * set it is reused until setUserAgent replaces it.
     */
    public static String userAgent = "";

    /**
     * 延迟创建单例
     */
    public static final class InstanceFactory extends Lambda<AdReporter> implements Function0<AdReporter> {
        /**
         * The single factory instance handed to the lazy delegate above.
         */
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        public InstanceFactory() {
            // Arity 0, matching Function0.
            super(0);
        }

        @Override
        public final AdReporter invoke() {
            // The reporter is built from the global Application, and the check throws if it is
            // null; clickable entry points test for a null app before submitting jobs that reach
            // this factory.
            Application application = XYUtilsCenter.getApp();
            Intrinsics.checkExpressionValueIsNotNull(application, "XYUtilsCenter.getApp()");
            return new AdReporter(application, null);
        }
    }

    public AdReporter(Application application) {
        this.application = application;
        // The provider must be initialised with the ad config before get can return the
        // AdDataBase; reversing these two steps would run the lookup before init.
        DatabaseProvider.init(this.application, new AdDBConfig());
        XhsDatabase xhsDatabase = DatabaseProvider.get(AdDataBase.class);
        Intrinsics.checkExpressionValueIsNotNull(xhsDatabase, "XhsDatabaseHolder.getIns…e(AdDataBase::class.java)");
        // The provider returns the base database type, so it is cast to the ad database that
        // exposes getAdCatchDao.
        this.database = (AdDataBase) xhsDatabase;
        // Built last because it needs the DAO of the database fetched just above.
        this.cacheStore = new AdMonitorReporter(this.database.getAdCatchDao());
    }

    public AdReporter(Application application, DefaultConstructorMarker defaultConstructorMarker) {
        // Only delegates; the marker argument is ignored.
        this(application);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AdReporter getReporter() {
            // Every call goes through the lazy, so the first caller constructs the reporter and
            // opens the database on its own thread; the report jobs make that call on background
            // threads.
            Lazy lazy = AdReporter.getInstanceLazy();
            return (AdReporter) lazy.getValue();
        }

        /**
         * 按位掩码补全默认参数后上报点击
         */
        public static void reportClick$default(Companion companion, String id, String event, ArrayList sdkUrl, int mask, Object marker) {
            // Bit 2 replaces event with "explore" and bit 4 replaces sdkUrl with a new empty list;
            // id is always passed through and marker is unused. For mask 6 both defaults apply,
            // for mask 2 only the event default does.
            if ((mask & 2) != 0) {
                event = "explore";
            }
            if ((mask & 4) != 0) {
                sdkUrl = new ArrayList();
            }
            companion.reportClick(id, event, sdkUrl);
        }

        /**
         * 按位掩码补全默认参数后上报展示
         */
        public static void reportImpression$default(Companion companion, String id, String event, ArrayList sdkUrl, int mask, Object marker) {
            // Same mask rules as reportClick$default, ending in reportImpression instead.
            if ((mask & 2) != 0) {
                event = "explore";
            }
            if ((mask & 4) != 0) {
                sdkUrl = new ArrayList();
            }
            companion.reportImpression(id, event, sdkUrl);
        }

        public final DeepLink fetchExtAppInfo(String id, String event) {
            // Blocking network call, so it must run off the main thread, as observeExtAppInfo
            // arranges. It returns the extapp DeepLink or null, and every null path first sends a
            // failure event through reportLinkFailure.
            try {
                Gson gson = new Gson();
                AdBodyBean adBodyBean = new AdBodyBean();
                String deviceId = DeviceUtils.getDeviceId();
                Intrinsics.checkExpressionValueIsNotNull(deviceId, "DeviceUtils.getDeviceId()");
                adBodyBean.setDeviceId(deviceId);
                String androidId = DeviceUtils.getAndroidId(XYUtilsCenter.getApp());
                Intrinsics.checkExpressionValueIsNotNull(androidId, "DeviceUtils.getAndroidId(XYUtilsCenter.getApp())");
                adBodyBean.setAndroidId(androidId);
                String secureIMEI = DeviceUtils.getSecureIMEI(XYUtilsCenter.getApp());
                Intrinsics.checkExpressionValueIsNotNull(secureIMEI, "DeviceUtils.getSecureIMEI(XYUtilsCenter.getApp())");
                adBodyBean.setImei(secureIMEI);
                adBodyBean.setTrackId(id);
                adBodyBean.setOaid(AccountManager.INSTANCE.getOaid());
                adBodyBean.setUseragent(buildUserAgent());
                // Action "extapp" distinguishes this request from the "click" and "impression"
                // bodies built for the same URL.
                adBodyBean.setAction("extapp");
                adBodyBean.setEvent(event);
                String json = gson.toJson(adBodyBean);
                Request.Builder requestBuilder = new Request.Builder().url(AdMonitorReporter.MONITOR_URL_3RDPARTY);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                // Removes any User-Agent already on the builder so the header carries the same
                // cached agent as the body's useragent field.
                requestBuilder.removeHeader("User-Agent");
                requestBuilder.addHeader("User-Agent", buildUserAgent());
                requestBuilder.post(requestBody);
                // Synchronous execute; exceptions from here on, including JSON parsing, fall into
                // the catch below and are reported with code -1.
                Response response = getHttpClient().newCall(requestBuilder.build()).execute();
                ResponseBody responseBody = response.body();
                String responseText = responseBody != null ? responseBody.string() : null;
                // A missing or empty body is reported as "no response" together with the HTTP
                // status code.
                if (!(responseText == null || responseText.length() == 0)) {
                    DeepLink deepLink = ((AdServerResponseBean) new Gson().fromJson(responseText, AdServerResponseBean.class)).getExtapp();
                    // Any type other than 1 is rejected; for example type 2 is reported as
                    // "invalid type: 2" and null is returned.
                    if (deepLink.getType() != 1) {
                        reportLinkFailure(id, event, response.code(), "invalid type: " + deepLink.getType());
                        return null;
                    }
                    CharSequence deeplink = deepLink.getDeeplink();
                    // A non-empty deeplink is enough to return; otherwise a non-empty fallback is
                    // accepted, and only when both are null or empty is it reported as a failure.
                    if (!(deeplink == null || deeplink.length() == 0)) {
                        return deepLink;
                    }
                    CharSequence fallback = deepLink.getFallback();
                    if (!(fallback == null || fallback.length() == 0)) {
                        return deepLink;
                    }
                    reportLinkFailure(id, event, response.code(), "deeplink and fallback is empty");
                    return null;
                }
                reportLinkFailure(id, event, response.code(), "no response");
                return null;
            } catch (Exception e) {
                // Code -1 marks failures thrown during the request or parsing, separate from HTTP
                // status codes and from the -2 used by observeExtAppInfo.
                reportLinkFailure(id, event, -1, e.getMessage());
                return null;
            }
        }

        public final void reportLinkFailure(String id, String event, int code, String reason) {
            // Sends one APM custom trace event for a failed link fetch, carrying id, event, code
            // and reason; code is the HTTP status, -1 for exceptions inside fetchExtAppInfo or -2
            // for errors seen by the observeExtAppInfo subscriber.
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
            TrackEvent.ApmEventParams apmEventParams = new TrackEvent.ApmEventParams();
            apmEventParams.setEventName("android_advert_extapp_get_link_fail");
            apmEventParams.setParams(MapsKt.mapOf(
                    TuplesKt.to("id", id),
                    TuplesKt.to("event", event),
                    TuplesKt.to("code", Integer.valueOf(code)),
                    TuplesKt.to("reason", reason)));
            trackEvent.setParams(apmEventParams);
            trackEvent.track();
        }

        public final void reportException(String type, String url, String message) {
            // Reports init and database errors from the click and impression paths; all three
            // arguments must be non-null, and those callers pass an empty url.
            Intrinsics.checkParameterIsNotNull(type, "type");
            Intrinsics.checkParameterIsNotNull(url, "url");
            Intrinsics.checkParameterIsNotNull(message, "message");
            TrackEvent trackEvent = new TrackEvent();
            trackEvent.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
            TrackEvent.ApmEventParams apmEventParams = new TrackEvent.ApmEventParams();
            apmEventParams.setEventName("Android_ad_report");
            apmEventParams.setParams(MapsKt.mapOf(
                    TuplesKt.to("url", url),
                    TuplesKt.to("exception", message),
                    TuplesKt.to("type", type)));
            trackEvent.setParams(apmEventParams);
            trackEvent.track();
        }


        /**
         * 上报点击
         */
        public final void reportClick(final String id, final String event, final ArrayList<String> sdkUrl) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intrinsics.checkParameterIsNotNull(event, "event");
            Intrinsics.checkParameterIsNotNull(sdkUrl, "sdkUrl");
            // Without an Application the reporter cannot be constructed, so the call is logged and
            // turned into an "init" exception event instead of a submitted job.
            if (XYUtilsCenter.getApp() == null) {
                String message = "please use it after commonUtils init";
                AppLogger.error("AdReportManager", message);
                reportException("init", "", "application is null for " + id);
                return;
            }
            // The job runs on the scheduler, so this method returns before anything is built or
            // stored; id, event and sdkUrl are captured by the job.
            SchedulerProvider.submit(new Job("AdReport", null, 2, null) {
                public void execute() {
                    AdReporter instance = AdReporter.Companion.getReporter();
                    AdBean adBean = new AdBean();
                    // The same timestamp is stored on the bean and as the body's createTime, so
                    // both records carry one time.
                    adBean.setTimestamp(System.currentTimeMillis());
                    adBean.setMethod(1);
                    adBean.setCount(0);
                    adBean.setMaxCount(10);
                    // Targets the third-party monitor URL, the same one fetchExtAppInfo posts to.
                    adBean.setBaseUrl(AdMonitorReporter.MONITOR_URL_3RDPARTY);
                    Gson gson = new Gson();
                    AdBodyBean adBodyBean = new AdBodyBean();
                    String deviceId = DeviceUtils.getDeviceId();
                    Intrinsics.checkExpressionValueIsNotNull(deviceId, "DeviceUtils.getDeviceId()");
                    adBodyBean.setDeviceId(deviceId);
                    String androidId = DeviceUtils.getAndroidId(XYUtilsCenter.getApp());
                    Intrinsics.checkExpressionValueIsNotNull(androidId, "DeviceUtils.getAndroidId(XYUtilsCenter.getApp())");
                    adBodyBean.setAndroidId(androidId);
                    String secureIMEI = DeviceUtils.getSecureIMEI(XYUtilsCenter.getApp());
                    Intrinsics.checkExpressionValueIsNotNull(secureIMEI, "DeviceUtils.getSecureIMEI(XYUtilsCenter.getApp())");
                    adBodyBean.setImei(secureIMEI);
                    adBodyBean.setOaid(AccountManager.INSTANCE.getOaid());
                    adBodyBean.setTrackId(id);
                    adBodyBean.setUseragent(AdReporter.Companion.buildUserAgent());
                    // Apart from the order of its setters, this body differs from
                    // reportImpression's only in its action value.
                    adBodyBean.setAction("click");
                    adBodyBean.setCreateTime(adBean.getTimestamp());
                    adBodyBean.setEvent(event);
                    adBodyBean.setSdkUrl(sdkUrl);
                    String json = gson.toJson(adBodyBean);
                    Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(AdBodyBean…                       })");
                    adBean.setBody(json);
                    // A failed insert is reported as "dbError" but does not stop the report; the
                    // bean is still passed to addMonitor afterwards.
                    try {
                        AdReporter.getDatabase(instance).getAdCatchDao().insert(adBean);
                    } catch (Throwable error) {
                        AdReporter.Companion.reportException("dbError", "", "insert " + id + " failed: " + error);
                    }
                    // Runs after the insert attempt, so the cache store sees a bean that has
                    // already been written when the insert succeeded.
                    AdReporter.getCacheStore(instance).addMonitor(adBean);
                }
            });
        }

        /**
         * 上报展示
         */
        public final void reportImpression(final String id, final String event, final ArrayList<String> sdkUrl) {
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intrinsics.checkParameterIsNotNull(event, "event");
            Intrinsics.checkParameterIsNotNull(sdkUrl, "sdkUrl");
            // Same init guard as reportClick: no Application means a logged error and an "init"
            // event, with no job submitted.
            if (XYUtilsCenter.getApp() == null) {
                String message = "please use it after commonUtils init";
                AppLogger.error("AdReportManager", message);
                reportException("init", "", "application is null for " + id);
                return;
            }
            // Mirrors reportClick's job step for step; a change to the body or storage rules here
            // likely belongs there too.
            SchedulerProvider.submit(new Job("AdReport", null, 2, null) {
                public void execute() {
                    AdReporter instance = AdReporter.Companion.getReporter();
                    AdBean adBean = new AdBean();
                    adBean.setTimestamp(System.currentTimeMillis());
                    adBean.setMethod(1);
                    adBean.setCount(0);
                    adBean.setMaxCount(10);
                    adBean.setBaseUrl(AdMonitorReporter.MONITOR_URL_3RDPARTY);
                    Gson gson = new Gson();
                    AdBodyBean adBodyBean = new AdBodyBean();
                    String deviceId = DeviceUtils.getDeviceId();
                    Intrinsics.checkExpressionValueIsNotNull(deviceId, "DeviceUtils.getDeviceId()");
                    adBodyBean.setDeviceId(deviceId);
                    String androidId = DeviceUtils.getAndroidId(XYUtilsCenter.getApp());
                    Intrinsics.checkExpressionValueIsNotNull(androidId, "DeviceUtils.getAndroidId(XYUtilsCenter.getApp())");
                    adBodyBean.setAndroidId(androidId);
                    String secureIMEI = DeviceUtils.getSecureIMEI(XYUtilsCenter.getApp());
                    Intrinsics.checkExpressionValueIsNotNull(secureIMEI, "DeviceUtils.getSecureIMEI(XYUtilsCenter.getApp())");
                    adBodyBean.setImei(secureIMEI);
                    adBodyBean.setTrackId(id);
                    adBodyBean.setOaid(AccountManager.INSTANCE.getOaid());
                    adBodyBean.setUseragent(AdReporter.Companion.buildUserAgent());
                    // Action "impression"; every other field is filled exactly as in the click
                    // body.
                    adBodyBean.setAction("impression");
                    adBodyBean.setCreateTime(adBean.getTimestamp());
                    adBodyBean.setEvent(event);
                    adBodyBean.setSdkUrl(sdkUrl);
                    String json = gson.toJson(adBodyBean);
                    Intrinsics.checkExpressionValueIsNotNull(json, "Gson().toJson(AdBodyBean…                       })");
                    adBean.setBody(json);
                    // Same rule as for clicks: an insert failure is reported and the bean still
                    // reaches addMonitor.
                    try {
                        AdReporter.getDatabase(instance).getAdCatchDao().insert(adBean);
                    } catch (Throwable error) {
                        AdReporter.Companion.reportException("dbError", "", "insert " + id + " failed: " + error);
                    }
                    AdReporter.getCacheStore(instance).addMonitor(adBean);
                }
            });
        }


        public final void scheduleCheck() {
            // Flushes the cache store on a background job; any Exception from the flush is
            // swallowed, so it is neither rethrown nor sent as an event.
            SchedulerProvider.submit(new Job("AdRepCheck", null, 2, null) {
                public void execute() {
                    try {
                        AdReporter.getCacheStore(AdReporter.Companion.getReporter()).flush();
                    } catch (Exception ignored) {
                    }
                }
            });
        }

        /**
         * 获取外链信息并回调
         */
        public final void observeExtAppInfo(final String id, final String event, final Function1<? super DeepLink, Unit> action) {
            // Runs fetchExtAppInfo on the background scheduler and invokes action on the main
            // thread with a non-null DeepLink; a null result becomes an error that the second
            // consumer reports with code -2.
            Intrinsics.checkParameterIsNotNull(id, "id");
            Intrinsics.checkParameterIsNotNull(event, "event");
            Intrinsics.checkParameterIsNotNull(action, "action");
            Observable observable = Observable.create(new ObservableOnSubscribe<DeepLink>() {
                @Override
                public void subscribe(ObservableEmitter<DeepLink> emitter) {
                    Intrinsics.checkParameterIsNotNull(emitter, "it");
                    DeepLink deepLink = AdReporter.Companion.fetchExtAppInfo(id, event);
                    if (deepLink != null) {
                        emitter.onNext(deepLink);
                    } else {
                        // The message "Ext data is null" becomes the reason in the -2 failure
                        // event.
                        emitter.onError(new Throwable("Ext data is null"));
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(SchedulerProvider.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create(\n     …dSchedulers.mainThread())");
            // The UNBOUND scope ties the subscription to no lifecycle, so it is not disposed early
            // and runs until the observable ends.
            ScopeProvider unbound = ScopeProvider.UNBOUND;
            Intrinsics.checkExpressionValueIsNotNull(unbound, "ScopeProvider.UNBOUND");
            Object proxy = observable.as(AutoDispose.autoDisposable(unbound));
            Intrinsics.checkExpressionValueIsNotNull(proxy, "this.`as`(AutoDispose.autoDisposable(provider))");
            ((ObservableSubscribeProxy<DeepLink>) proxy).subscribe(new Consumer<DeepLink>() {
                @Override
                public void accept(DeepLink deepLink) {
                    action.invoke(deepLink);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) {
                    // Errors reach this consumer on the main thread, after fetchExtAppInfo has
                    // already sent its own failure event for a null result.
                    AdReporter.Companion.reportLinkFailure(id, event, -2, error.getMessage());
                }
            });
        }

        @SuppressLint({"AppUtilsSuggestion"})
        public final String buildUserAgent() {
            // Built once and cached in the static userAgent. The result is the system http.agent
            // value and a space, then Device/(manufacturer;model), the app version name, the build
            // code and the network type, each followed by a space, ending in Optimize/true.
            if (AdReporter.getUserAgent().length() == 0) {
                Application application = XYUtilsCenter.getApp();
                String httpAgent = System.getProperty("http.agent");
                StringBuilder builder = new StringBuilder(httpAgent + ' ');
                builder.append("Device/(" + Build.MANUFACTURER + ';' + Build.MODEL + ") ");
                builder.append("Nova/" + FeatureToggle.getVersionName(application) + ' ');
                builder.append("NOVABUILD/" + FeatureToggle.getBuildCode(application) + ' ');
                // The network type is captured at the first build and stays in the cache even if
                // the connection changes later.
                builder.append("NetType/" + DeviceUtil.getNetType(application) + ' ');
                builder.append("Optimize/true");
                String built = builder.toString();
                Intrinsics.checkExpressionValueIsNotNull(built, "StringBuilder(\"${System.…ptimize/true\").toString()");
                AdReporter.setUserAgent(built);
            }
            String cachedUserAgent = AdReporter.getUserAgent();
            return cachedUserAgent;
        }
    }

    /**
     * Returns the shared client used by fetchExtAppInfo.
     */
    public static final OkHttpClient getHttpClient() {
        return httpClient;
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public static final String getUserAgent() {
        return userAgent;
    }

    /**
     * Static accessor through which the Companion's jobs read the instance's database.
     */
    public static final AdDataBase getDatabase(AdReporter adReporter) {
        return adReporter.database;
    }

    /**
     * Static accessor through which the report and check jobs reach the instance's cache store.
     */
    public static final AdMonitorReporter getCacheStore(AdReporter adReporter) {
        return adReporter.cacheStore;
    }

    /**
     * Overwrites the cached agent; setting it to an empty string makes the next buildUserAgent
     * call rebuild it.
     */
    public static final void setUserAgent(String value) {
        userAgent = value;
    }
}
