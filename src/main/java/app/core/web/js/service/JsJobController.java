/*
 * Keeps one process-wide controller, built from the first context given. It schedules
 * XhsJsJobService under a fixed id and holds a running flag that onJobStarted sets and
 * onJobFinished clears.
 */
package app.core.web.js.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import com.lorvodex.a.a.f.XhsJsJobService;

/**
 * Schedules the JS job (XhsJsJobService) and keeps whether it is running.
 */
public final class JsJobController {

    /**
     * Scheduling again under the same id replaces any pending job with that id rather than adding
     * a second one.
     */
    public static final int JOB_ID = 20190918;

    private static JsJobController instance;

    private final Context context;
    private boolean running;

    private JsJobController(Context context) {
        // The application context is kept when there is one, so a shorter-lived context passed in
        // is not held.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized JsJobController getInstance(Context context) {
        if (instance == null) {
            instance = new JsJobController(context);
        }
        return instance;
    }

    /** Asks the system to run the JS job once a network is there; false if it refused. */
    public boolean schedule() {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(context, XhsJsJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .build();
        // False both when the system has no scheduler and when it rejects the job; the running
        // flag is left untouched either way.
        return scheduler != null && scheduler.schedule(job) == JobScheduler.RESULT_SUCCESS;
    }

    public synchronized void onJobStarted() {
        running = true;
    }

    public synchronized void onJobFinished() {
        running = false;
    }

    public synchronized boolean isRunning() {
        return running;
    }
}
