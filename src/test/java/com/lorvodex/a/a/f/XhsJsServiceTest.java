/*
 * Exercises both ways the script host starts: as a started service and as a scheduled job. In each
 * case a JavaScript-enabled WebView exists after start, and a local broadcast with the STOP action
 * ends it. The service then stops itself, and the job clears the controller's running flag. Each
 * broadcast is followed by idling the main looper, because local broadcasts are delivered through
 * it.
 */
package com.lorvodex.a.a.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.web.js.service.JsJobController;

@RunWith(RobolectricTestRunner.class)
public class XhsJsServiceTest {

    /**
     * The action both services listen for on the local broadcast bus.
     */
    private static final String STOP = "com.lorvodex.xhs.XhsJsService.stop_myself";

    @Test
    public void startedServiceHostsAScriptPageUntilThePageSaysStop() {
        // startCommand(0, 1) passes no flags and a start id of 1.
        XhsJsService service = Robolectric.buildService(XhsJsService.class).create().startCommand(0, 1).get();

        assertNotNull(XhsJsService.getWebView(service));
        assertTrue(XhsJsService.getWebView(service).getSettings().getJavaScriptEnabled());
        assertFalse(shadowOf(service).isStoppedBySelf());

        LocalBroadcastManager.getInstance(service).sendBroadcast(new Intent(STOP));
        // Local broadcasts are delivered by a main-looper handler, so the stop takes effect only
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void scheduledJobRunsUntilThePageSaysStop() {
        Context app = RuntimeEnvironment.getApplication();
        JsJobController controller = JsJobController.getInstance(app);
        // schedule() returns true, and the pending job under JOB_ID names XhsJsJobService as its
        // service.
        assertTrue(controller.schedule());
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(XhsJsJobService.class.getName(),
                scheduler.getPendingJob(JsJobController.JOB_ID).getService().getClassName());

        XhsJsJobService job = Robolectric.buildService(XhsJsJobService.class).create().get();
        // onStartJob returns true, meaning the job is still running after the call; the null
        // argument shows that the job parameters are not needed to start it.
        assertTrue(job.onStartJob(null));
        assertNotNull(XhsJsJobService.getWebView(job));
        assertTrue(controller.isRunning());

        LocalBroadcastManager.getInstance(job).sendBroadcast(new Intent(STOP));
        shadowOf(Looper.getMainLooper()).idle();
        // The stop broadcast ends the job, so the controller no longer reports it as running.
        assertFalse(controller.isRunning());
    }
}
