/*
 * Works on the EventReporter singleton, whose uploaded() list records each upload it sends.
 * Because the singleton may already hold entries, counts are taken relative to the list's size at
 * the start. An event reported while the upload switch is closed must stay pending until the
 * switch opens, and then go out in one upload.
 */
package com.xiaomi.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.xiaomi.clientreport.data.ReportItem;
import com.xiaomi.clientreport.manager.EventReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventUploadTaskTest {

    @Test
    public void uploadsTheReportedEventsOnlyWhileTheSwitchIsOpen() {
        Context app = RuntimeEnvironment.getApplication();
        EventReporter reporter = EventReporter.getInstance(app);
        int before = reporter.uploaded().size();
        // A newly built task is enough to look up the upload job that startup already scheduled.
        assertTrue(ScheduledJobManager.getInstance(app).getFuture(new EventUploadTask(app)) != null);

        reporter.getConfig().setEventUploadSwitchOpen(false);
        reporter.reportEvent(new ReportItem("push_click", "msg-1"));
        // With the switch closed, running the task sends nothing and the reported event stays
        // pending.
        new EventUploadTask(app).run();
        assertEquals(before, reporter.uploaded().size());

        reporter.getConfig().setEventUploadSwitchOpen(true);
        new EventUploadTask(app).run();
        // Opening the switch lets the same pending event out, in exactly one new upload.
        assertEquals(before + 1, reporter.uploaded().size());
        String sent = reporter.uploaded().get(before);
        assertTrue(sent, sent.contains("\"push_click\"") && sent.contains("msg-1"));
        // After the upload, no report files remain under "event_data_upload".
        assertEquals(0, ReportFileUtils.listReportFiles(app, "event_data_upload").length);
    }
}
