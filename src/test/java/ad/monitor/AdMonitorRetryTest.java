/*
 * Fires one click report, then polls the ad cache's database until the stored click shows a
 * counted attempt and a status report sits beside it. It then checks the stored record's target
 * URL, its attempt count and its JSON body. All database reads go through one worker thread, and
 * get() blocks for each result.
 */
package ad.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvodex.advert.report.AdBean;
import com.lorvodex.advert.report.AdBodyBean;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A click report whose monitor request fails (the ad server can't be reached) stays stored with its
 * attempt counted, to be sent again later; its status report waits beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdMonitorRetryTest {

    @Test
    public void failedClickReportIsKeptForRetry() throws Exception {
        // Reporting returns at once, while storing, sending and counting happen later; that is why
        // the loop below polls.
        AdReporter.Companion.reportClick("track-1", "explore", new ArrayList<>());

        ExecutorService db = Executors.newSingleThreadExecutor();
        List<AdBean> kept = new ArrayList<>();
        List<AdBean> reports = new ArrayList<>();
        try {
            // Runs up to 100 rounds of 100 ms, about ten seconds. The loop ends early once the
            // click is stored with a non-zero count and a status report exists; if time runs out,
            // the asserts below fail.
            for (int i = 0; i < 100 && (kept.isEmpty() || kept.get(0).getCount() == 0 || reports.isEmpty()); i++) {
                Thread.sleep(100);
                kept = db.submit((Callable<List<AdBean>>) () -> AdReporter.getDatabase(AdReporter.Companion.getReporter())
                        .getAdCatchDao().getAllAds(System.currentTimeMillis(), AdMonitorReporter.MONITOR_URL_REPORT_STATE)).get();
                reports = db.submit((Callable<List<AdBean>>) () -> AdReporter.getDatabase(AdReporter.Companion.getReporter())
                        .getAdCatchDao().getReoprts(AdMonitorReporter.MONITOR_URL_REPORT_STATE)).get();
            }
        } finally {
            // shutdownNow sits in finally so the worker thread stops even when a read throws.
            db.shutdownNow();
        }

        assertEquals(1, kept.size());
        AdBean click = kept.get(0);
        assertEquals(AdMonitorReporter.MONITOR_URL_3RDPARTY, click.getBaseUrl());
        assertTrue(click.getCount() > 0);
        // A count that is above zero but below its maximum means the record has been tried and is
        // still kept for another attempt.
        assertTrue(click.getCount() < click.getMaxCount());
        // The body is stored as JSON text, and Gson parses it back to read the action and track
        // id.
        AdBodyBean body = new Gson().fromJson(click.getBody(), AdBodyBean.class);
        assertEquals("click", body.getAction());
        assertEquals("track-1", body.getTrackId());
        assertEquals(1, reports.size());
    }
}
