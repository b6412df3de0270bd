/*
 * Keeps the on-device state for splash ads: per-ad exposure records that feed show counts, and
 * downloaded creatives stored under filesDir/splashAds, each named by the MD5 of its URL.
 * updateConfig prefetches every ad of each group whose end time is still ahead through
 * loadAdResource, which picks one of two downloaders. Both downloaders finish by reporting the
 * outcome and starting an MD5 trace of the file; for download type 5 they also unzip the package
 * and record its inner files in resourceDao. saveConfig does the reverse on a background
 * scheduler: it first deletes files that no active group uses, then deletes exposure records older
 * than fourteen days. Background work is subscribed with an unbound scope, so it is never disposed
 * automatically.
 */
package app.splash.resources;

import android.app.Application;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.SingleSubscribeProxy;
import com.lorvodex.advert.intersitial.bean.BlankSplashAd;
import com.lorvodex.advert.intersitial.bean.SplashAd;
import com.lorvodex.advert.intersitial.dao.AdvertDatabase;
import com.lorvodex.utils.XYUtilsCenter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ad.cache.AdvertResourceDao;
import ad.cache.AdvertResourceEntity;
import app.ad.log.AppLogger;
import app.advert.config.SplashAdConfig;
import app.advert.storage.AdvertExposureDao;
import app.core.apm.track.ApmEventType;
import app.core.apm.track.TrackEvent;
import app.comment.controller.CommentController;
import com.app.storage.db.DatabaseProvider;
import app.download.callback.DownloadCallback;
import app.download.callback.DownloadCallbackDefaults;
import app.download.callback.impl.DownloadHelper;
import app.share.download.core.DownloadListener;
import app.share.download.core.request.DownloadRequest;
import utils.net.NetworkUtils;
import app.core.platform.thread.SchedulerProvider;
import splash.model.AdvertExposureEntity;
import splash.model.DownloadResult;
import splash.model.SplashAdsConfig;
import splash.model.SplashAdsGroup;
import app.util.io.HashUtil;
import app.util.io.PageDelegate;
import ad.splash.util.AdTrackReporter;
import ad.splash.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;

public final class SplashResourcesImpl implements SplashAdsDataSource {

    /**
     * Exposure rows are looked up by ad id and group id. They hold the show count, last timestamp
     * and queue position that the counting queries below read.
     */
    public final AdvertExposureDao adDao = DatabaseProvider.get(AdvertDatabase.class).exposureDao();
    /**
     * Receives one row for each entry of an unzipped type-5 package's map.json, plus one row for
     * its content.json.
     */
    public final AdvertResourceDao resourceDao = DatabaseProvider.get(AdvertDatabase.class).resourceDao();

    static {
        // Companion has no members; building it here has no effect beyond the allocation.
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    // 1. 广告展示次数是否已达上限
    @Override
    public boolean isAdShowable(SplashAd ad) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");

        int maxShowPerDay = ad.getMaxShowPerDay();
        int showCount = getAdShowCount(ad);

        // The sum from getAdShowCount covers every group and all stored days, not just today; only
        // clearExpiredRecords bounds it, to roughly two weeks. Example: a limit of 3 with stored
        // counts 2 and 1 in two groups gives 3 >= 3, so the result is true.
        return showCount >= maxShowPerDay;
    }

    // 2. 清理过期数据
    public final void clearExpiredRecords() {
        Calendar calendar = Calendar.getInstance();
        // Midnight fourteen days back. Calendar is lenient, so a negative day rolls into the
        // earlier month: day 3 of March minus 14 gives 17 February in a non-leap year.
        calendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH) - 14, 0, 0, 0);
        AdvertExposureDao adDb = adDao;
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        // Removes exposure rows stamped before the cutoff, which also bounds the sums that
        // isAdShowable and getMaxShowPerDay see.
        adDb.deleteOlderThan(calendar.getTimeInMillis());
    }

    // 3. 记录广告展示
    @Override
    public void cacheAdResource(SplashAd ad) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");

        // The emitter never emits; the work is the database side effect. An exception thrown
        // inside the lambda is routed by Observable.create to LogErrorConsumer.
        Observable subscribeOn = Observable.create((ObservableEmitter<Object> it) -> {
            Intrinsics.checkParameterIsNotNull(it, "it");

            // A blank-ad placeholder resets its record to zero shows instead of counting, so blank
            // slots do not add to the per-ad or daily sums.
            if (BlankSplashAd.Companion.isBlankId(ad.getAdsId())) {
                resetAdRecord(ad);
            } else {
                incrementAdRecord(ad);
            }
            return;
        }).subscribeOn(SchedulerProvider.createScheduler());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "Observable.create<Any> {\u2026ecutor.createScheduler())");
        // With the UNBOUND scope nothing disposes the subscription, so the write finishes even if
        // the caller goes away.
        Object as = subscribeOn.as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(NoopObjectConsumer.INSTANCE, LogErrorConsumer.INSTANCE);
    }

    /**
     * Looks up the row by ad id and group id, or builds one with zero shows if none exists. It
     * writes the row back with count 0, a fresh timestamp and the ad's current queue position.
     */
    public final void resetAdRecord(SplashAd ad) {
        AdvertExposureEntity entity = adDao.findExposure(ad.getAdsId(), ad.getGroupId());
        if (entity == null) {
            entity = new AdvertExposureEntity(
                    ad.getAdsId(),
                    System.currentTimeMillis(),
                    0,
                    ad.getGroupId(),
                    ad.getQueuePosition());
        }
        entity.setShowCount(0);
        entity.setTimestamp(System.currentTimeMillis());
        entity.setQueuePosition(ad.getQueuePosition());
        adDao.insertExposure(entity);
    }

    /**
     * Same lookup as resetAdRecord, but adds one to the stored count. A missing row starts at 0,
     * so an ad's first show in a group is stored as 1.
     */
    public final void incrementAdRecord(SplashAd ad) {
        AdvertExposureEntity entity = adDao.findExposure(ad.getAdsId(), ad.getGroupId());
        if (entity == null) {
            entity = new AdvertExposureEntity(
                    ad.getAdsId(),
                    System.currentTimeMillis(),
                    0,
                    ad.getGroupId(),
                    ad.getQueuePosition());
        }
        entity.setShowCount(entity.getShowCount() + 1);
        entity.setTimestamp(System.currentTimeMillis());
        // The queue position stored here is what getGroupShowCount returns when this is the
        // group's latest row.
        entity.setQueuePosition(ad.getQueuePosition());
        adDao.insertExposure(entity);
    }

    // 4. 获取广告显示次数
    public int getAdShowCount(SplashAd ad) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
        // Sums the show counts of every row with this ad id, whatever its group or day.
        int sumShowCount = adDao.sumShowCountForAd(ad.getAdsId());
        return sumShowCount;
    }

    // 5. 获取今日显示次数
    @Override
    public int getMaxShowPerDay() {
        long todayStartMillis = getTodayStartMillis();
        long todayEndMillis = getTodayEndMillis();
        // Each row is counted when its timestamp, which is the time of its last update, falls
        // between today's 00:00:00 and 23:59:59 in the device's time zone.
        int i = adDao.sumShowCountBetween(todayStartMillis, todayEndMillis);
        return i;
    }

    public final long getTodayEndMillis() {
        // Keeps today's date and sets 23:59:59. Calendar.set leaves the millisecond field as
        // getInstance filled it.
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(calendar2.get(Calendar.YEAR),
                calendar2.get(Calendar.MONTH),
                calendar2.get(Calendar.DAY_OF_MONTH),
                23, 59, 59);
        Intrinsics.checkExpressionValueIsNotNull(calendar2, "calendar");
        return calendar2.getTimeInMillis();
    }

    public final long getTodayStartMillis() {
        // Start of the current local day at 00:00:00, used as the lower bound of the daily sum.
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
                0, 0, 0);
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        return calendar.getTimeInMillis();
    }

    // 6. 获取广告分组最近一条记录的位置
    @Override
    public int getGroupShowCount(SplashAdsGroup adsGroup) {
        Intrinsics.checkParameterIsNotNull(adsGroup, "adsGroup");
        String queueKey = adsGroup.getQueueKey();
        // Rows are matched by the group's queue key; only the newest one is used.
        AdvertExposureEntity latestOpt = adDao.findLatestInGroup(queueKey);
        // -1 signals that the group has no exposure row yet.
        if (latestOpt == null) return -1;
        return latestOpt.getQueuePosition();
    }

    // 7. 获取最后显示时间
    @Override
    public long getLastShowTime() {
        AdvertExposureDao adDb = adDao;
        // Newest timestamp over all exposure rows. A blank-ad reset also refreshes its row's
        // timestamp, so blank shows move this value too.
        long latestTimestamp = adDb.latestTimestamp();
        return latestTimestamp;
    }

    // 8. 检查广告资源是否已下载
    @Override
    public boolean isAdReady(SplashAd ad) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
        String resourceUrl = ad.getResourceUrl();
        // An ad is ready only when it has a resource URL and its MD5-named file, or unzipped
        // directory, exists under the splashAds directory.
        String cachedPath = resourceUrl == null ? null : getCachedPath(resourceUrl);
        boolean z = false;
        if (cachedPath != null) {
            z = new File(cachedPath).exists();
        }
        return z;
    }

    // 9. 获取广告资源 URL
    @Override
    public String getAdResourceUrl(SplashAd ad) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
        String resourceUrl = ad.getResourceUrl();
        String cachedPath = resourceUrl == null ? null : getCachedPath(resourceUrl);
        if (cachedPath == null || StringsKt.isBlank(cachedPath)) return null;
        return "file://" + cachedPath;
    }

    // 10. 下载有效分组的广告资源
    @Override
    public void updateConfig(SplashAdsConfig splashAdsConfigBean) {
        Intrinsics.checkParameterIsNotNull(splashAdsConfigBean, "splashAdsConfigBean");
        StringBuilder sb = new StringBuilder();
        sb.append("[downloadResources] splashAdsConfigBean = ");
        sb.append(splashAdsConfigBean);
        AppLogger.debugTagged("SplashAdsManager", sb.toString());
        ArrayList<SplashAdsGroup> groups = splashAdsConfigBean.getAdsGroups();
        if (groups != null) {
            for (SplashAdsGroup adsGroup : groups) {
                Intrinsics.checkExpressionValueIsNotNull(adsGroup, "adsGroup");
                // Only the end time is checked, so groups that have not started yet are prefetched
                // too.
                boolean activeGroup = isGroupActive(adsGroup);
                if (!activeGroup) continue;
                List<SplashAd> downloadQueue = adsGroup.getAds();
                // Groups with no ads are skipped before an iterator is created.
                if (downloadQueue.isEmpty()) continue;
                Iterator<SplashAd> ads = downloadQueue.iterator();
                while (ads.hasNext()) {
                    SplashAd it = (SplashAd) ads.next();

                    // Results are discarded through NoopCallback; resources already on disk return
                    // at once inside loadAdResource without a download.
                    loadAdResource(it, NoopCallback.INSTANCE);
                }
            }
        }
    }

    // 11. 清理过期资源和记录
    @Override
    public void saveConfig(SplashAdsConfig splashAdsConfigBean) {
        Intrinsics.checkParameterIsNotNull(splashAdsConfigBean, "splashAdsConfigBean");
        // Resources are cleared before records. An exception in clearExpiredResources skips
        // clearExpiredRecords and is passed to ClearErrorConsumer.
        Single task = Single.create((SingleEmitter<Integer> emitter) -> {
            Intrinsics.checkParameterIsNotNull(emitter, "emitter");

            try {
                clearExpiredResources(splashAdsConfigBean);
                clearExpiredRecords();
                // ClearSuccessConsumer ignores the emitted 0; success only means both steps
                // returned.
                emitter.onSuccess(0);
            } catch (Exception e) {
                emitter.onError(e);
            }
            return;
        });
        Intrinsics.checkExpressionValueIsNotNull(task, "Single.create<Int> { emi\u2026)\n            }\n        }");
        // Runs on a scheduler from SchedulerProvider rather than the caller's thread, and nothing
        // disposes it.
        Object as = task.subscribeOn(SchedulerProvider.createScheduler()).as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((SingleSubscribeProxy) as).subscribe(ClearSuccessConsumer.INSTANCE, ClearErrorConsumer.INSTANCE);
    }

    @Override
    public String getCachedPath(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // getCurrentAdId returns the splashAds directory path, not an ad id. If that directory has
        // never been created, nothing counts as cached.
        File dir = new File(getCurrentAdId());
        if (!dir.exists()) return null;
        // The cache name depends only on the URL, so several ads with the same URL share one file.
        File file = new File(dir, getResourcePath(url));
        if (file.exists()) {
            return file.getAbsolutePath();
        }

        return null;
    }

    @Override
    public String getResourcePath(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        // The MD5 of the URL string, with no extension, is the on-disk name; both downloaders save
        // under it and the unzip step reuses it as a directory name.
        String md5 = HashUtil.md5(url);
        Intrinsics.checkExpressionValueIsNotNull(md5, "MD5Util.md5(url)");
        return md5;
    }

    @Override
    public String getCurrentAdId() {
        StringBuilder sb = new StringBuilder();
        // App-private files directory; every cached resource and unzipped package sits directly
        // under filesDir/splashAds.
        Application app = XYUtilsCenter.getApp();
        Intrinsics.checkExpressionValueIsNotNull(app, "XYUtilsCenter.getApp()");
        File filesDir = app.getFilesDir();
        Intrinsics.checkExpressionValueIsNotNull(filesDir, "XYUtilsCenter.getApp().filesDir");
        sb.append(filesDir.getAbsolutePath());
        sb.append(File.separator);
        sb.append("splashAds");
        return sb.toString();
    }

    /**
     * A group counts as active only when its end time is strictly later than now, so an end time
     * equal to the current millisecond is already inactive. The start time plays no part.
     */
    public final boolean isGroupActive(SplashAdsGroup adsGroup) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adsGroup.getEndTime() > currentTimeMillis)
            return true;
        return false;
    }

    /**
     * First pass: files of active groups are recorded as kept, and files of inactive groups are
     * deleted. Second pass: everything else in the directory is removed. A null group list deletes
     * nothing. An empty list keeps nothing, apart from names StringsKt.endsWith matches with ".temp".
     */
    public final void clearExpiredResources(SplashAdsConfig splashAdsConfigBean) {
        StringBuilder sb = new StringBuilder();
        sb.append("[clearExpiredResourcesUnsafe] config = ");
        sb.append(splashAdsConfigBean);
        AppLogger.debugTagged("SplashResourcesImpl", sb.toString());
        ArrayList<SplashAdsGroup> groups = splashAdsConfigBean.getAdsGroups();
        if (groups != null) {
            // Names, not full paths, are collected, because the second pass compares them with the
            // entry names in the same directory.
            HashSet validFileSet = new HashSet();
            for (SplashAdsGroup adsGroup : groups) {
                Intrinsics.checkExpressionValueIsNotNull(adsGroup, "adsGroup");
                boolean active = isGroupActive(adsGroup);
                List<SplashAd> downloadQueue = adsGroup.getAds();
                if (downloadQueue.isEmpty()) continue;
                for (SplashAd it : downloadQueue) {

                    // getCachedPath returns null when nothing is on disk, so only resources that
                    // actually exist are kept or deleted here.
                    String cachedPath = it.getResourceUrl() == null ? null : getCachedPath(it.getResourceUrl());
                    if (cachedPath == null) continue;
                    File file = new File(cachedPath);
                    if (active) {
                        validFileSet.add(file.getName());
                    } else if (file.exists()) {
                        // File.delete removes only files and empty directories. An unzipped
                        // package of an inactive group survives this pass, and the second pass
                        // removes it unless an active ad uses the same name.
                        if (file.delete()) {
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("delete file ");
                            sb2.append(it.getAdsId());
                            AppLogger.info(sb2.toString());
                        }
                    }
                }
            }
            // Second pass over the splashAds directory itself.
            File file = new File(getCurrentAdId());
            if (file.exists() && file.isDirectory()) {
                // listFiles returns null on an I/O error, and in that case nothing more is
                // removed.
                File[] files = file.listFiles();
                if (files != null) {
                    for (File file2 : files) {
                        Intrinsics.checkExpressionValueIsNotNull(file2, "file");

                        // Anything whose name no active ad produced is removed, including files
                        // left from earlier configs.
                        if (!validFileSet.contains(file2.getName())) {
                            if (file2.isDirectory()) {
                                StringBuilder sb3 = new StringBuilder();
                                sb3.append("[clearExpiredResourcesUnsafe] validFileSet delete dir ");
                                sb3.append(file2.getName());
                                AppLogger.debugTagged("SplashResourcesImpl", sb3.toString());
                                // Directories, such as unzipped type-5 packages, are removed
                                // recursively through PageDelegate.
                                PageDelegate.deleteDirectory(file2);
                            } else {
                                StringBuilder sb4 = new StringBuilder();
                                sb4.append("[clearExpiredResourcesUnsafe] validFileSet delete file ");
                                sb4.append(file2.getName());
                                AppLogger.debugTagged("SplashResourcesImpl", sb4.toString());
                                String name = file2.getName();
                                Intrinsics.checkExpressionValueIsNotNull(name, "file.name");
                                // The match is case-sensitive (ignoreCase false), so a name ending
                                // in .TEMP is deleted.
                                if (StringsKt.endsWith(name, ".temp", false)) {
                                    StringBuilder sb5 = new StringBuilder();
                                    sb5.append("[clearExpiredResourcesUnsafe] skip temp file ");
                                    sb5.append(file2.getName());
                                    AppLogger.debugTagged("SplashResourcesImpl", sb5.toString());
                                } else {
                                    file2.delete();
                                }
                            }
                        }
                    }
                }
                return;
            } else {
                // Without the directory nothing has been downloaded, so there is nothing to sweep.
                AppLogger.debugTagged("SplashResourcesImpl", "[clearExpiredResourcesUnsafe] return");
                return;
            }
        }
    }

    // download resource
    @Override
    public void loadAdResource(SplashAd ad, Function1<? super DownloadResult, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(ad, "ad");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        StringBuilder sb = new StringBuilder();
        sb.append("[downloadAdResource] ad = ");
        sb.append(ad.getResourceUrl());
        AppLogger.debugTagged("SplashResourcesImpl", sb.toString());
        String url = ad.getResourceUrl();
        CharSequence charSequence = url;
        boolean z = true;
        // Null and empty URLs both fail here; a URL made only of spaces passes this check.
        if (charSequence == null || charSequence.length() == 0) {
            z = false;
        }
        if (!z) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(ad.getAdsId());
            sb2.append(" url is empty");
            AppLogger.info(sb2.toString());
            callback.invoke(new DownloadResult(false, "Empty Url"));
            return;
        }
        // A file or unzipped directory already in the cache ends with success and no network use.
        if (isAdReady(ad)) {
            callback.invoke(new DownloadResult(true, "Already downloaded"));
            return;
        }
        // Wi-Fi state is read once and passed on, so outcome reports describe the network at
        // request time.
        boolean isWifi = NetworkUtils.isWifi();
        // Download type 2 is fetched only on Wi-Fi. On other networks the ad is reported through
        // reportSplashAd and the caller gets a "Not Wifi" failure.
        if (ad.getDownloadType() == 2 && !isWifi) {

            AdTrackReporter.INSTANCE.reportSplashAd(ad);
            callback.invoke(new DownloadResult(false, "Not Wifi"));
            return;
        }
        // When isUpgradeDownloaderOff returns true, the DownloadHelper path (V2) is used;
        // otherwise the DownloadRequest path (V1) is used. Both save to the same directory and
        // name.
        if (SplashAdConfig.INSTANCE.isUpgradeDownloaderOff()) {
            AppLogger.debugTagged("SplashResourcesImpl", "[downloadAdResource] use Downloader v2.");
            downloadResourceV2(ad, url, isWifi, callback);
            return;
        }
        AppLogger.debugTagged("SplashResourcesImpl", "[downloadAdResource] use Downloader v1.");
        downloadResourceV1(ad, url, isWifi, callback);
    }

    public final void downloadResourceV2(SplashAd ad, String url, boolean isWifi, Function1<? super DownloadResult,
            Unit> callback) {
        // Target directory and MD5 name are the same pair getCachedPath looks up, so isAdReady
        // finds the file once it is finished.
        String currentAdId = getCurrentAdId();
        String resourcePath = getResourcePath(url);
        StringBuilder sb = new StringBuilder();
        sb.append(currentAdId);
        sb.append(File.separator);
        // Full target path, passed to DownloadHelper.download as the argument after the callback.
        sb.append(resourcePath);
        // mask 32: the last argument takes its default value
        DownloadHelper.download(CommentController.downloader, url, "", currentAdId, new DownloadCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onError(String msg) {
                // The outcome report uses "default error" when msg is null, but the caller's text
                // is built from msg directly and reads "download failed: null".
                StringBuilder sb = new StringBuilder();
                sb.append("download resource error url=");
                sb.append(url);
                AppLogger.error("SplashAdsManager", sb.toString());
                AdTrackReporter.INSTANCE
                        .reportSplashAdOutcome(ad, false, isWifi, msg != null ? msg : "default error");
                Function1 function1 = callback;
                StringBuilder sb2 = new StringBuilder();
                sb2.append("download failed: ");
                sb2.append(msg);
                function1.invoke(new DownloadResult(false, sb2.toString()));
            }

            @Override
            public void onFinished(String path) {
                StringBuilder sb = new StringBuilder();
                sb.append("download resource success url=");
                sb.append(url);
                AppLogger.debugTagged("SplashAdsManager", sb.toString());
                AdTrackReporter.INSTANCE
                        .reportSplashAdOutcome(ad, true, isWifi, "success");

                // Starts the asynchronous MD5 trace for the saved file; it runs on its own
                // scheduler, independently of the steps that follow.
                reportResDownload(url);
                // Type 5 marks a zip package. Success reaches the caller only after the unzip and
                // both database writes in processInteractAd.
                if (ad.getDownloadType() == 5) {
                    processInteractAd(ad, currentAdId, resourcePath, callback);
                } else {
                    callback.invoke(new DownloadResult(true, "success"));
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onProgress(long current, long total) {
                DownloadCallbackDefaults.onProgress(this, current, total);
            }

            @Override
            public void onStart() {

            }
        }, sb.toString(), null, 32, null);
    }

    public final void downloadResourceV1(SplashAd ad, String url, boolean isWifi, Function1<? super DownloadResult,
            Unit> callback) {
        String currentAdId = getCurrentAdId();
        // url2 holds the MD5 file name, not a URL; the builder receives the URL, the directory and
        // this name.
        String url2 = getResourcePath(url);
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onSuccess(DownloadRequest request) {
                Intrinsics.checkParameterIsNotNull(request, "request");

                // The base listener's handling runs before this path's logging and reporting.
                super.onSuccess(request);
                StringBuilder sb = new StringBuilder();
                sb.append("download resource success url=");
                sb.append(url);
                AppLogger.debugTagged("SplashAdsManager", sb.toString());

                AdTrackReporter.INSTANCE
                        .reportSplashAdOutcome(ad, true, isWifi, "success");

                reportResDownload(url);

                if (ad.getDownloadType() == 5) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("download resource success url=");
                    sb2.append(url);
                    sb2.append(". is ZIP. url = ");
                    sb2.append(ad.getResourceUrl());
                    AppLogger.debugTagged("SplashAdsManager", sb2.toString());


                    // The file name here is the MD5 name, the same value V2 passes as
                    // resourcePath.
                    processInteractAd(ad, currentAdId, url2, callback);
                } else {
                    callback.invoke(new DownloadResult(true, "success"));
                }

            }

            @Override
            public void onFailure(DownloadRequest request) {
                Intrinsics.checkParameterIsNotNull(request, "request");

                super.onFailure(request);
                // Error code 1000 skips both the failure report and the callback; for that code
                // only the log line below is written.
                if (request.getErrorCode() != 1000) {

                    AdTrackReporter.INSTANCE
                            .reportSplashAdOutcome(ad, false, isWifi, request.getErrorMessage());
                    Function1 function1 = callback;
                    StringBuilder sb = new StringBuilder();
                    sb.append("Download failed: ");
                    sb.append(request.getErrorMessage());
                    function1.invoke(new DownloadResult(false, sb.toString()));
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append("download resource fail url_");
                sb2.append(url);
                sb2.append(' ');
                sb2.append(request.getErrorCode());
                AppLogger.error("SplashAdsManager", sb2.toString());
            }
        };
        StringBuilder sb = new StringBuilder();
        sb.append("download resource ");
        sb.append(ad.getAdsId());
        sb.append(' ');
        sb.append(url);
        AppLogger.info(sb.toString());
        // Saved as currentAdId/url2, which matches the path getCachedPath checks.
        DownloadRequest.DownloadRequestBuilder build = new DownloadRequest.DownloadRequestBuilder(url, currentAdId, url2);
        build.setPriority(3);
        build.build().start(listener);
    }

    public final void processInteractAd(SplashAd ad, String dir, String fileName, Function1<? super DownloadResult,
            Unit> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append("[processInteractAd] ad = ");
        sb.append(ad);
        sb.append(", dir = ");
        sb.append(dir);
        sb.append(", fileName = ");
        sb.append(fileName);
        AppLogger.debugTagged("SplashResourcesImpl", sb.toString());
        // Runs on SchedulerProvider.io(). The callback is invoked on that background thread while
        // the lock below is held.
        Observable subscribeOn = Observable.fromCallable(() -> {
            // Locking on this instance serializes unzipping and database writes across concurrent
            // downloads handled by the same object.
            synchronized (this) {
                String unzipInteractAdsZipFile = unzipInteractAdsZipFile(ad, dir, fileName);
                // Steps run in order and the first failure decides the message. For example, a
                // missing map.json yields "addResourcePathToDB failed", and content.json is then
                // never recorded.
                if (unzipInteractAdsZipFile == null) {
                    callback.invoke(new DownloadResult(false, "Unzip failed"));
                } else if (!addResourcePathToDb(ad, unzipInteractAdsZipFile))
                    callback.invoke(new DownloadResult(false, "addResourcePathToDB failed"));
                else if (!addRnContentToDb(ad, unzipInteractAdsZipFile))
                    callback.invoke(new DownloadResult(false, "addRNContentToDB failed"));
                else
                    callback.invoke(new DownloadResult(true, "success"));
            }
            return Unit.INSTANCE;
        }).subscribeOn(SchedulerProvider.io());
        Intrinsics.checkExpressionValueIsNotNull(subscribeOn, "Observable.fromCallable \u2026ibeOn(LightExecutor.io())");
        Object as = subscribeOn.as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(NoopUnitConsumer.INSTANCE, NoopErrorConsumer.INSTANCE);
    }

    /**
     * Gated on StringsKt.endsWith with the resource URL and "zip". A path that is already a directory returns
     * null, which the caller reports as an unzip failure.
     */
    public final String unzipInteractAdsZipFile(SplashAd ad, String dir, String fileName) {
        // ignoreCase is false, so a URL ending in "ZIP" is refused, while any URL whose last three
        // characters are "zip" passes.
        if (!StringsKt.endsWith(ad.getResourceUrl(), "zip", false)) {

            AppLogger.error("SplashResourcesImpl", "[unzipInteractAdsZipFile] not zip file");
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(dir);
        sb.append(File.separator);
        sb.append(fileName);
        String zipFilePath = sb.toString();
        File file = new File(zipFilePath);
        // The download must already be at dir/fileName, where both downloaders place it.
        if (!file.exists()) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("[unzipInteractAdsZipFile] file not exist. zip filePath = ");
            sb2.append(zipFilePath);
            AppLogger.error("SplashResourcesImpl", sb2.toString());
            return null;
        }
        if (!file.isDirectory()) {
            try {
                StringBuilder sb3 = new StringBuilder();
                sb3.append('_');
                sb3.append(fileName);
                String zipFileName = sb3.toString();
                StringBuilder sb4 = new StringBuilder();
                sb4.append(dir);
                sb4.append(File.separator);
                sb4.append(zipFileName);
                String zipDirPath = sb4.toString();
                // The archive is renamed to _name in the same directory, unzipFile receives the
                // renamed path and the original path, and the renamed path is then removed. The
                // returned original path must now be a directory, because the next steps read
                // map.json and content.json inside it.
                PageDelegate.renameFile(zipFilePath, zipFileName);
                PageDelegate.unzipFile(zipDirPath, zipFilePath);
                PageDelegate.deleteDir(zipDirPath);
                return zipFilePath;
            } catch (IOException e) {
                StringBuilder sb5 = new StringBuilder();
                sb5.append("[unzipInteractAdsZipFile] exception = ");
                sb5.append(e);
                AppLogger.error("SplashResourcesImpl", sb5.toString());
                return null;
            }
        } else {
            StringBuilder sb6 = new StringBuilder();
            sb6.append("[unzipInteractAdsZipFile] path is Directory = ");
            sb6.append(zipFilePath);
            sb6.append(". return");
            AppLogger.debugTagged("SplashResourcesImpl", sb6.toString());
            return null;
        }
    }

    /**
     * Adds one resourceDao row per map.json entry. The key is stored where the error log says
     * "url", and the local path is path/value; for example, path /f/splashAds/h with entry
     * "k":"img/a.png" gives /f/splashAds/h/img/a.png.
     */
    public final boolean addResourcePathToDb(SplashAd ad, String path) throws JSONException {
        StringBuilder sb = new StringBuilder();
        sb.append("[addResourcePathToDB] ad = ");
        sb.append(ad);
        sb.append(", path = ");
        sb.append(path);
        AppLogger.debugTagged("SplashResourcesImpl", sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(path);
        sb2.append(File.separator);
        sb2.append("map.json");
        File file = new File(sb2.toString());
        // A missing map.json fails before any row is written.
        if (!file.exists()) {
            AppLogger.error("SplashResourcesImpl", "[addResourcePathToDB] file not exits");
            return false;
        }
        String readText2 = FileUtils.INSTANCE.readText(file);
        // Malformed JSON throws JSONException out of this method instead of returning false.
        JSONObject jsonObject = new JSONObject(readText2);
        Iterator it = jsonObject.keys();
        Intrinsics.checkExpressionValueIsNotNull(it, "jsonObject.keys()");
        while (it.hasNext()) {
            String nextKey = (String) it.next();
            StringBuilder sb3 = new StringBuilder();
            sb3.append(path);
            sb3.append(File.separator);
            // jsonObject.get may return a value that is not a string; appending uses its string
            // form.
            sb3.append(jsonObject.get(nextKey));
            String resourcePath = sb3.toString();
            try {
                AdvertResourceDao advertResourceDao = resourceDao;
                String adsId = ad.getAdsId();
                long startTime = ad.getStartTime();
                long endTime = ad.getEndTime();
                // All rows share the ad's id, start and end times, the name "map.json" and the
                // type "rn-zip"; only the key and path differ.
                Intrinsics.checkExpressionValueIsNotNull(nextKey, "it");
                advertResourceDao.insert(
                        new AdvertResourceEntity(0L, adsId,
                                startTime, endTime,
                                nextKey, "map.json",
                                resourcePath, "rn-zip"));
            } catch (Exception e) {
                StringBuilder sb4 = new StringBuilder();
                sb4.append("[addResourcePathToDB] id = ");
                sb4.append(ad.getAdsId());
                sb4.append(", url = ");
                sb4.append(nextKey);
                sb4.append(", name = map.json, path = ");
                sb4.append(resourcePath);
                sb4.append(", type = rn-zip. e = ");
                sb4.append(e);
                AppLogger.error("SplashResourcesImpl", sb4.toString());
                // Stops at the first failed insert; rows already inserted for earlier keys stay in
                // the table.
                return false;
            }
        }
        // An empty JSON object inserts nothing and still returns true.
        return true;
    }

    public final boolean addRnContentToDb(SplashAd ad, String path) {
        StringBuilder sb = new StringBuilder();
        sb.append("[addRNContentToDB] ad = ");
        sb.append(ad);
        sb.append(", path = ");
        sb.append(path);
        AppLogger.debugTagged("SplashResourcesImpl", sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append(path);
        sb2.append(File.separator);
        sb2.append("content.json");
        // Only the path is recorded; this method does not check whether content.json exists.
        String contentPath = sb2.toString();
        try {
            // The url field is empty for this row; the name content.json sets it apart from the
            // map.json rows of the same ad.
            resourceDao.insert(
                    new AdvertResourceEntity(0L, ad.getAdsId(),
                            ad.getStartTime(), ad.getEndTime(),
                            "", "content.json",
                            contentPath, "rn-zip"));
        } catch (Exception e) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append("[addRNContentToDB] id = ");
            sb3.append(ad.getAdsId());
            sb3.append(", url = , name = content.json, path = ");
            sb3.append(contentPath);
            sb3.append(", type = rn-zip. e = ");
            sb3.append(e);
            AppLogger.error("SplashResourcesImpl", sb3.toString());
            return false;
        }
        return true;
    }

    public final void reportResDownload(String url) {
        Single task = Single.create((SingleEmitter<Object> it) -> {
            Intrinsics.checkParameterIsNotNull(it, "it");

            // When no cached file is found, the Single never signals, so neither consumer runs and
            // nothing is reported.
            String cachedPath = getCachedPath(url);
            if (cachedPath != null) {
                try {
                    File file = new File(cachedPath);
                    // Hashes the file contents, unlike getResourcePath, which hashes the URL. The
                    // trace carries the URL, this hash and the byte length.
                    String md5 = HashUtil.fileMd5(file);
                    new TrackEvent().setEventType(ApmEventType.CUSTOM_EVENT_TRACE)
                            .setEventParams(new TrackEvent.ApmEventParams()
                                    .setEventName("android_advert_splash_res_md5")
                                    .setParams(MapsKt.mapOf(new Pair[]{
                                            TuplesKt.to("url", url),
                                            TuplesKt.to("md5", md5),
                                            TuplesKt.to("file_length", file.length())
                                    }))).report();
                    // The hash is emitted so that ReportMd5SuccessConsumer logs it.
                    it.onSuccess(md5);
                } catch (Exception e) {
                    // A failure in hashing or reporting goes to ReportErrorConsumer.
                    it.onError(e);
                }
            }
            return;
        });
        Intrinsics.checkExpressionValueIsNotNull(task, "Single.create<Any> {\n   \u2026ecutor.createScheduler())");
        // Runs on a scheduler from SchedulerProvider, and nothing disposes it.
        Object as = task.subscribeOn(SchedulerProvider.createScheduler()).as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((SingleSubscribeProxy) as).subscribe(ReportMd5SuccessConsumer.INSTANCE, ReportErrorConsumer.INSTANCE);
    }
}
