package ad.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * DeleteAdsFileTask removes the file and the row.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsResourceCacheTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();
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
        String json = "[{\"id\":\"c1\",\"start_time\":" + (now - 3 * day) + ",\"end_time\":" + (now - 2 * day)
                + ",\"resources\":[{\"type\":\"video\",\"url\":\"" + url + "\"},"
                + "{\"type\":\"video\",\"url\":\"" + missing + "\"}]}]";
        List<AdCreativeResource> fetched = new Gson().fromJson(json, new TypeToken<List<AdCreativeResource>>() { }.getType());

        new FetchResultObserver().onNext(fetched);

        final AdvertResourceDao dao = DatabaseProvider.get(AdvertDatabase.class).resourceDao();
        String name = AdsResourceManager.CacheKeys.keyGenerator.toCacheFileName(url);
        File file = new File(AdsCacheRequest.Companion.getDirectory(), name);
        List<AdvertResourceEntity> rows = null;
        for (int i = 0; i < 100 && (rows == null || rows.isEmpty()); i++) {
            Thread.sleep(100);
            rows = db.submit((Callable<List<AdvertResourceEntity>>) () -> dao.queryByAdsIdAndName("c1", name)).get();
        }
        assertEquals(1, rows.size());
        assertEquals(url, rows.get(0).getUrl());
        assertTrue(file.exists());
        assertTrue(AdsResourceManager.INSTANCE.isResourceCached(url));
        String missingName = AdsResourceManager.CacheKeys.keyGenerator.toCacheFileName(missing);
        assertTrue(db.submit((Callable<List<AdvertResourceEntity>>) () -> dao.queryByAdsIdAndName("c1", missingName)).get().isEmpty());
        assertFalse(AdsResourceManager.INSTANCE.isResourceCached(missing));

        db.submit(() -> new DeleteAdsFileTask("DelAdsFile").execute()).get();

        assertFalse(file.exists());
        assertTrue(db.submit((Callable<List<AdvertResourceEntity>>) () -> dao.queryByAdsIdAndName("c1", name)).get().isEmpty());
    }
}
