/*
 * Keeps ad creative files downloaded ahead of playback in local storage and tracks them in a
 * database table. preFetchResources pulls creative lists from a remote service.
 * FetchResultObserver turns each list into cache requests for cacheManager. Each finished download
 * comes back through CacheResultListener to cacheResource, which records a row via advertDao. Each
 * fetch attempt under the limit first queues cleanExpired, which drops rows whose end time passed
 * more than a day ago along with their files. fetchCount, shared with FetchResultObserver, caps
 * successful fetches at fetchUpperLimit.
 */
package ad.cache;

import android.annotation.SuppressLint;

import com.google.gson.reflect.TypeToken;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.advert.cache.AdsPreCacheService;
import com.lorvodex.advert.intersitial.dao.AdvertDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ad.log.AppLogger;
import splash.config.RetryWithDelay;
import app.core.platform.thread.SchedulerProvider;
import app.util.io.HashUtil;
import app.share.config.ConfigManager;
import com.app.storage.db.DatabaseProvider;
import utils.net.NetworkUtils;
import app.share.provider.lookup.ServiceLocator;
import app.share.video.precache.AdsCacheRequest;
import app.share.video.precache.CacheRequest;
import app.share.video.precache.CacheTask;
import app.share.video.precache.executor.DefaultCacheTask;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class AdsResourceManager {

    /** 预取资源的延迟时间 */
    public static final long fetchDelayTime;

    /** 预取资源的次数上限 */
    public static final int fetchUpperLimit;

    public static final AdsResourceManager INSTANCE = new AdsResourceManager();

    // 读取远程配置，取不到时使用默认值
    static {
        Integer upperLimit = ConfigManager.getConfig().getValue("all_ads_fetch_resource_upper_limit", new TypeToken<Integer>() {
        }.getType(), 3);
        // When the config returns null, both keys fall back to defaults: at most 3 successful
        // fetches, with a default delay of 3000 ms.
        fetchUpperLimit = upperLimit != null ? upperLimit : 3;
        Long delayTime = ConfigManager.getConfig().getValue("all_ads_fetch_resource_delay_time", new TypeToken<Long>() {
        }.getType(), 3000L);
        fetchDelayTime = delayTime != null ? delayTime : 3000L;
    }

    // 缓存任务工厂
    public static AdvertResourceFetcher cacheExecutorFactory = new AdvertResourceFetcher() {
        @Override
        public CacheTask fetch(CacheRequest videoCacheRequest) {
            // Since isCacheDisabled returns false, each request gets a DefaultCacheTask;
            // VideoPreCacheExecutor is handed out only when that method returns true.
            return INSTANCE.isCacheDisabled() ? new VideoPreCacheExecutor()
                    : new DefaultCacheTask();
        }
    };

    // 数据库api实例
    public static final AdvertResourceDao advertDao =
        DatabaseProvider.get(AdvertDatabase.class).resourceDao();

    // 缓存下载调度实例
    public static final AdPreCacheStrategy cacheManager;

    static {
        // This is built after cacheExecutorFactory is assigned, because static initializers run in
        // text order and the strategy receives the factory reference held at that moment. The
        // listener routes every download result to cacheResource.
        AdPreCacheStrategy strategy = new AdPreCacheStrategy(cacheExecutorFactory);
        strategy.setAscending(true);
        strategy.setListener(CacheResultListener.INSTANCE);
        cacheManager = strategy;
    }

    /**
     * Counts successful fetches. FetchResultObserver increments it and preFetchResources compares
     * it against fetchUpperLimit.
     */
    public static int fetchCount = 0;

    /**
     * Resolved once at class load. isResourceCached and cleanExpired ask AdsCacheRequest for the
     * directory again instead of reading this field.
     */
    public static final String cacheDir = AdsCacheRequest.Companion.getDirectory();

    public final String getCacheDir() {
        return cacheDir;
    }

    public final String resolveUrl(String url) {
        if (!isResourceCached(url)) {
            return url;
        }
        if (isCacheDisabled()) {
            return "file://" + new File(cacheDir, CacheKeys.keyGenerator.toCacheFileName(url)).getAbsolutePath();
        }
        return url;
    }

    /**
     * Flattens creatives into one request per resource, each carrying its creative's id and time
     * window. For example, two creatives with three and one resources give four requests, and an
     * empty list gives an empty list. The creative start time fills both the third and fifth
     * constructor arguments.
     */
    public final List<CacheRequest> toCacheRequests(List<AdCreativeResource> posResourceList) {
        List<CacheRequest> requests = new ArrayList<>();
        for (AdCreativeResource pos : posResourceList) {
            for (AdResource res : pos.getResources()) {
                long startTime = pos.getStartTime();
                requests.add(new AdsCacheRequest(res.getUrl(), CacheKeys.keyGenerator.toCacheFileName(res.getUrl()),
                    startTime, pos.getCreativeId(), pos.getStartTime(), pos.getEndTime()));
            }
        }
        return requests;
    }


    public final boolean isCacheDisabled() {
        return false;
    }

    public final void deleteAdsFile() {
        SchedulerProvider.submit(new DeleteAdsFileTask("DelAdsFile"));
    }

    @SuppressLint("CheckResult")
    public final void scheduleFetch(long delayTime) {
        SchedulerProvider.submitDelayed(new FetchResourceTask("adsFetRes"), delayTime);
    }

    /**
     * Default-argument bridge. When bit 0 of mask is set the caller left out delayTime, so
     * fetchDelayTime is used: mask 1 with delay 0 schedules after fetchDelayTime, 3000 ms by
     * default. marker is ignored.
     */
    public static void scheduleFetch$default(AdsResourceManager manager, long delayTime, int mask, Object marker) {
        if ((mask & 1) != 0) {
            delayTime = fetchDelayTime;
        }
        manager.scheduleFetch(delayTime);
    }

    /**
     * Download-result callback from cacheManager. Failures and requests that are not
     * AdsCacheRequest are dropped. A success is submitted as a CacheAdResourceTask, which inserts
     * the database row.
     */
    public final void cacheResource(boolean success, CacheRequest cacheRequest) {
        if (!success) {
            return;
        }

        if (cacheRequest instanceof AdsCacheRequest) {
            AppLogger.info("Cache ads resource " + cacheRequest.getName() + ": " + cacheRequest.getUrl());
            SchedulerProvider.submitImmediately(
                new CacheAdResourceTask(cacheRequest, "adResCaRes"));
        }
    }

    public final void cleanExpired() {
        // The cutoff is now minus 86,400,000 ms (24 hours). With a lower bound of 0, the query
        // matches rows whose end_time is at or before that cutoff.
        long expiredTime = System.currentTimeMillis() - 1000 * 60 * 60 * 24;
        List<AdvertResourceEntity> adsList;
        if (advertDao != null) {
            // Rows are read before deleteBetween so their names are still known for the file
            // cleanup below.
            adsList = advertDao.queryBetween(0L, expiredTime);
        } else {
            adsList = null;
        }
        if (advertDao != null) {
            advertDao.deleteBetween(0L, expiredTime);
        }
        // Maps the file names found in the cache directory and one level of subdirectories to
        // their File. When a name appears more than once, the entry seen last wins.
        Map<String, File> fileMap = new HashMap<>();
        File[] files = new File(AdsCacheRequest.Companion.getDirectory()).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    fileMap.put(file.getName(), file);
                } else if (file.isDirectory()) {
                    for (File child : file.listFiles()) {
                        fileMap.put(child.getName(), child);
                    }
                }
            }
        }

        if (adsList != null) {
            for (AdvertResourceEntity ads : adsList) {
                if (fileMap.containsKey(ads.getName())) {
                    File del = fileMap.get(ads.getName());
                    if (del != null) {
                        if (del.exists()) {
                            del.delete();
                        }
                        // A cached file may have a companion file with a -map suffix; if it
                        // exists, it is removed too.
                        File delMap = new File(del.getAbsolutePath() + "-map");
                        if (delMap.exists()) {
                            delMap.delete();
                        }
                        AppLogger.info("Delete ads resource " + ads.getName() + ": " + ads.getUrl());
                    }
                }
            }
        }
    }


    /**
     * Blank names count as not cached. Otherwise, unless isCacheDisabled picks the direct lookup,
     * a top-level entry of the cache directory matches if it is the file itself or a directory
     * holding it. So dir/abc and dir/sub/abc both count, but deeper nesting does not.
     */
    public final boolean isResourceCached(String url) {
        String filename = CacheKeys.keyGenerator.toCacheFileName(url);
        boolean exist = false;
        if (StringsKt.isBlank(filename)) {
            return false;
        } else if (isCacheDisabled()) {
            File file = new File(cacheDir, filename);
            return file.exists();
        }

        File dir = new File(AdsCacheRequest.Companion.getDirectory());
        File[] files = dir.listFiles();
        if (files != null) {
            for (File it : files) {
                if (it.getName().equals(filename) || new File(it, filename).exists()) {
                    exist = true;
                    break;
                }
            }
        }
        return exist;
    }

    /**
     * Stops once fetchCount reaches fetchUpperLimit; a failed fetch does not raise the count, so
     * only successful fetches use up the budget. Expired-file cleanup is queued before the network
     * check, so it still runs while offline.
     */
    public final void preFetchResources() {
        AppLogger.info("start to pre fetch resource, current count:" + fetchCount);
        if (fetchCount >= fetchUpperLimit) {
            return;
        }

        deleteAdsFile();

        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }

        // Subscribes on the io scheduler and, on error, resubscribes under RetryWithDelay(2, 3000)
        // before FetchResultObserver sees the failure.
        Observable<List<AdCreativeResource>> observable = AdsPreCacheService.DefaultImpls.fetchResourcesWithDefaults(
            ServiceLocator.get(AdsPreCacheService.class), null, null, 3,
            null)
            .subscribeOn(SchedulerProvider.io())
            .retryWhen(new RetryWithDelay(2, 3000));
        // Bound to ScopeProvider.UNBOUND, so the subscription is tied to no lifecycle and lasts
        // until the stream ends.
        observable.as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND)).subscribe(new FetchResultObserver());
    }

    public static final class CacheKeys {
        public static final CacheKeyGenerator keyGenerator = new CacheKeyGenerator(null);

        public static final class CacheKeyGenerator {

            public CacheKeyGenerator() {
            }

            /**
             * Used by keyGenerator; it only delegates to the no-argument constructor.
             */
            public CacheKeyGenerator(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Names the cache file for a url: its MD5 hash when isCacheDisabled is true, otherwise
             * the name DefaultCacheTask derives. resolveUrl, isResourceCached, toCacheRequests and
             * cleanExpired all rely on this to agree on names.
             */
            public final String toCacheFileName(String url) {
                if (INSTANCE.isCacheDisabled()) {
                    return HashUtil.md5(url);
                }
                return DefaultCacheTask.Companion.toFileName(url);
            }
        }
    }
}
