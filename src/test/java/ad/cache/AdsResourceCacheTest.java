/*
 * Covers the ad resource cache from start to finish against the local API server: downloading
 * resources, recording them through the Room DAO, expiring them, and not fetching files that are
 * already cached. Downloads and recording happen asynchronously, so the tests poll with short
 * sleeps. All DAO queries go through a single-thread executor, because Room refuses queries on the
 * main thread by default. Each test waits up to 100 polls of 100 ms, about 10 seconds, before
 * asserting.
 */
package ad.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubs.server.ApiServer.o;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvodex.advert.intersitial.dao.AdvertDatabase;
import com.app.storage.db.DatabaseProvider;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.share.video.precache.AdsCacheRequest;
import stubs.server.ApiServerRule;

/**
 * A fetched creative's resource is downloaded into the ads cache and recorded through the Room DAO;
 * a resource that can't be downloaded is not recorded; once the end time is a day past,
 * DeleteAdsFileTask removes the file and the row. A file already cached is neither fetched nor
 * recorded again.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsResourceCacheTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();
    /**
     * A single background thread for DAO queries and the delete task; it is shut down after each
     * test.
     */
    private final ExecutorService db = Executors.newSingleThreadExecutor();

    @After
    public void stop() {
        db.shutdownNow();
    }

    @Test
    public void downloadedResourceIsRecordedAndExpiredOneDeleted() throws Exception {
        long day = 24L * 60 * 60 * 1000;
        long now = System.currentTimeMillis();
        String url = server.url() + "api/sns/v1/ads/resource";
        String missing = server.url() + "no/such/video.mp4";
        // The creative's window ran from three days ago to two days ago, so its end is more than a
        // day past, which DeleteAdsFileTask needs. One resource URL is served and the other is
        // not.
        String json = "[{\"id\":\"c1\",\"start_time\":" + (now - 3 * day) + ",\"end_time\":" + (now - 2 * day)
                + ",\"resources\":[{\"type\":\"video\",\"url\":\"" + url + "\"},"
                + "{\"type\":\"video\",\"url\":\"" + missing + "\"}]}]";
        List<AdCreativeResource> fetched = new Gson().fromJson(json, new TypeToken<List<AdCreativeResource>>() { }.getType());

        // Feeding the parsed list in directly skips the network fetch and starts the downloads.
        new FetchResultObserver().onNext(fetched);

        final AdvertResourceDao dao = DatabaseProvider.get(AdvertDatabase.class).resourceDao();
        String name = AdsResourceManager.CacheKeys.keyGenerator.toCacheFileName(url);
        File file = new File(AdsCacheRequest.Companion.getDirectory(), name);
        List<AdvertResourceEntity> rows = null;
        // Polls until the served resource's row appears.
        for (int i = 0; i < 100 && (rows == null || rows.isEmpty()); i++) {
            Thread.sleep(100);
            rows = db.submit((Callable<List<AdvertResourceEntity>>) () -> dao.queryByAdsIdAndName("c1", name)).get();
        }
        assertEquals(1, rows.size());
        assertEquals(url, rows.get(0).getUrl());
        assertTrue(file.exists());
        assertTrue(AdsResourceManager.INSTANCE.isResourceCached(url));
        String missingName = AdsResourceManager.CacheKeys.keyGenerator.toCacheFileName(missing);
        // The unserved resource gets no row and is not reported as cached.
        assertTrue(db.submit((Callable<List<AdvertResourceEntity>>) () -> dao.queryByAdsIdAndName("c1", missingName)).get().isEmpty());
        assertFalse(AdsResourceManager.INSTANCE.isResourceCached(missing));

        // Runs the delete task on the database thread and waits for it to finish.
        db.submit(() -> new DeleteAdsFileTask("DelAdsFile").execute()).get();

        assertFalse(file.exists());
        assertTrue(db.submit((Callable<List<AdvertResourceEntity>>) () -> dao.queryByAdsIdAndName("c1", name)).get().isEmpty());
    }

    @Test
    public void cachedFilesAreNotFetchedOrRecordedAgain() throws Exception {
        // Reset so this test counts only its own fetches.
        AdsResourceManager.fetchCount = 0;
        long now = System.currentTimeMillis(), day = 24L * 60 * 60 * 1000;
        for (String id : new String[] {"r1", "r2", "r3"}) server.store().files.put(id, new byte[] {1, 2, 3});
        // r1 and r2 are valid from yesterday to tomorrow, so they are not expired; r3 is stored on
        // the server but not yet advertised.
        for (String id : new String[] {"r1", "r2"}) server.store().creative(id, now - day, now + day, o("type", "video", "url", server.url() + "ads/files/" + id));

        AdsResourceManager.INSTANCE.preFetchResources();
        for (int i = 0; i < 100 && (rows("r1") == 0 || rows("r2") == 0); i++) Thread.sleep(100);
        // The second prefetch sees r1 and r2 already cached; waiting on fetchCount ensures it has
        // run.
        AdsResourceManager.INSTANCE.preFetchResources();
        for (int i = 0; i < 100 && AdsResourceManager.fetchCount < 2; i++) Thread.sleep(100);
        // The third fetch brings a new creative too, queued after the cached ones; once it is recorded, all have run.
        server.store().creative("r3", now, now + day, o("type", "video", "url", server.url() + "ads/files/r3"));
        AdsResourceManager.INSTANCE.preFetchResources();
        for (int i = 0; i < 100 && rows("r3") == 0; i++) Thread.sleep(100);

        for (String id : new String[] {"r1", "r2", "r3"}) {
            assertEquals(1, rows(id));
            // Each file was downloaded exactly once across the three prefetches.
            assertEquals(Integer.valueOf(1), server.store().fetches.get(id));
        }
    }

    /**
     * Counts the rows recorded for creative id under the cache file name of its served URL.
     */
    private int rows(String id) throws Exception {
        String name = AdsResourceManager.CacheKeys.keyGenerator.toCacheFileName(server.url() + "ads/files/" + id);
        return db.submit(() -> DatabaseProvider.get(AdvertDatabase.class).resourceDao().queryByAdsIdAndName(id, name).size()).get();
    }
}
