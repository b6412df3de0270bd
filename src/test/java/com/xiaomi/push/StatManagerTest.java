/*
 * StatManager writes its records as jobs on DbJobManager's thread. drain queues a latch-counting
 * runnable behind those jobs and waits for it, so jobs submitted earlier have run if the queue
 * runs in order. The test changes the static DbConstants.MAX_DB_SIZE and the singleton
 * StatManager.instance, and restore puts both back after each test.
 */
package com.xiaomi.push;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.xiaomi.push.service.OnlineConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StatManagerTest {

    /**
     * Captured when the test instance is built, before the test changes it, so restore can write
     * the original value back.
     */
    private final long maxSize = DbConstants.MAX_DB_SIZE;

    @After
    public void restore() {
        DbConstants.MAX_DB_SIZE = maxSize;
        // Clearing the singleton makes the next getInstance build a fresh manager, with no links
        // to this test's database.
        StatManager.instance = null;
    }

    @Test
    public void recordsAreStoredWhileStatsAreOnAndAnOversizedDatabaseIsTrimmed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        StatManager stats = StatManager.getInstance(app);

        stats.uploadRecord(new StatItem(3, "push_open"));
        stats.uploadStat("https://example.invalid/stat?a=1");
        // With the stat switch off, the "dropped" record is not stored; the 2 rows counted below
        // are "push_open" and the stat URL.
        OnlineConfig.getInstance(app).setBooleanValue(ConfigKey.StatDataSwitch.getValue(), false);
        stats.uploadRecord(new StatItem(3, "dropped"));
        OnlineConfig.getInstance(app).setBooleanValue(ConfigKey.StatDataSwitch.getValue(), true);
        drain(app);
        assertEquals(2, rows(stats.getDbFilePath()));

        // A limit of 1 means any non-empty database is over size, so the size job must trim.
        DbConstants.MAX_DB_SIZE = 1;
        new DbSizeControlJob(stats).run();
        drain(app);
        // Draining a second time lets any job the trim itself queued on the same thread finish as
        // well.
        drain(app);
        assertEquals(0, rows(stats.getDbFilePath()));
    }

    /**
     * The result of await is ignored, so a timeout does not fail here; it shows up later as a
     * wrong row count.
     */
    private static void drain(Context app) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        DbJobManager.getInstance(app).submit((Runnable) done::countDown);
        done.await(10, TimeUnit.SECONDS);
    }

    /**
     * Opens the file read-only and counts the rows of DbJobManager.TABLE, closing the cursor first
     * and then the database.
     */
    private static int rows(String path) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT count(*) FROM " + DbJobManager.TABLE, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            db.close();
        }
    }
}
