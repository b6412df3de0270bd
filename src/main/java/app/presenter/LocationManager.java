/*
 * Runs location requests on a dedicated background thread and keeps one request alive at a time.
 * startLocating first tears down the previous request, starts a fresh HandlerThread and posts a
 * LocationTask to it. The task asks TrackHelper for updates and records the returned id in mode so
 * that stopLocating can cancel it. On success the result goes to onLocationUpdate, the caller's
 * onSuccess and LocationStore; on failure it goes to onFail and the log. The handler, thread and
 * mode fields are static and shared by every caller.
 */
package app.presenter;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import app.data.store.LocationStore;
import app.share.lbs.LocationCallback;
import app.share.lbs.TrackHelper;
import app.share.lbs.data.LocationError;
import app.share.lbs.data.LocationInfo;
import app.core.platform.thread.SchedulerProvider;
import app.alpha.utils.AlphaLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationManager {
    public static Handler handler;
    /**
     * Id returned by the last requestLocation call; -1 means no request has been made yet, and
     * stopLocating only cancels when mode differs from -1.
     */
    public static int mode = -1;
    public static HandlerThread handlerThread;
    public static final LocationManager INSTANCE = new LocationManager();

    /**
     * Runnable posted to the location thread; requestLocation and its callback registration both
     * happen on that thread.
     */
    public static final class LocationTask implements Runnable {
        public final Application application;
        public final long interval;
        public final Function1 onFail;
        public final Function1 onSuccess;

        public LocationTask(Application application, long interval, Function1 onFail, Function1 onSuccess) {
            this.application = application;
            this.interval = interval;
            this.onFail = onFail;
            this.onSuccess = onSuccess;
        }

        @Override
        public final void run() {
            // Stores the request id in the shared mode field, replacing any earlier id.
            LocationManager.mode = TrackHelper.Companion.getInstance(this.application).requestLocation(0, this.interval, new LocationCallback() {
                public void onLocationFail(LocationError locationError) {
                    Intrinsics.checkParameterIsNotNull(locationError, "error");
                    Function1 onFail = LocationTask.this.onFail;
                    if (onFail != null) {
                        onFail.invoke(locationError);
                    }
                    AlphaLogger logger = AlphaLogger.INSTANCE;
                    StringBuilder sb = new StringBuilder();
                    sb.append("onLocationFail -- ");
                    sb.append(locationError.getReason());
                    logger.log("AlphaLbsManager", null, sb.toString());
                }

                public void onLocationSuccess(LocationInfo locationInfo) {
                    Intrinsics.checkParameterIsNotNull(locationInfo, "location");
                    LocationManager.INSTANCE.onLocationUpdate(locationInfo);
                    Function1 onSuccess = LocationTask.this.onSuccess;
                    if (onSuccess != null) {
                        onSuccess.invoke(locationInfo);
                    }
                    // Saves longitude, then latitude, after the update hook and onSuccess have
                    // run.
                    LocationStore.INSTANCE.saveLocation(locationInfo.getLongtitude(), locationInfo.getLatitude());
                }
            }, 3);
        }
    }

    /**
     * Fills in omitted arguments by bit: bit 2 gives interval 300000, bit 4 drops onSuccess and
     * bit 8 drops onFail; other bits are ignored. For mask 6, interval becomes 300000 and
     * onSuccess becomes null, while onFail passes through unchanged.
     */
    public static void startLocating$default(LocationManager locationManager, Application application, long interval, Function1 onSuccess, Function1 onFail, int mask, Object marker) {
        if ((mask & 2) != 0) {
            interval = 300000;
        }
        long actualInterval = interval;
        if ((mask & 4) != 0) {
            onSuccess = null;
        }
        if ((mask & 8) != 0) {
            onFail = null;
        }
        locationManager.startLocating(application, actualInterval, onSuccess, onFail);
    }

    /**
     * Cancels any running request and releases the location thread; it starts no request.
     */
    public final void init(Application application) {
        Intrinsics.checkParameterIsNotNull(application, "app");
        stopLocating(application);
    }

    public final void startLocating(Application application, long interval, Function1<? super LocationInfo, Unit> onSuccess, Function1<? super LocationError, Unit> onFail) {
        Intrinsics.checkParameterIsNotNull(application, "app");
        // Stopping first cancels the previous request and quits its thread, so after two calls in
        // a row only the second request is running.
        stopLocating(application);
        // stopLocating has just set handlerThread to null, so this branch creates and starts a new
        // thread named alpha_lbs.
        if (handlerThread == null || !(handlerThread == null || handlerThread.isAlive())) {
            handlerThread = SchedulerProvider.createHandlerThread("alpha_lbs", 0, 2, null);
            HandlerThread handlerThread2 = handlerThread;
            if (handlerThread2 != null) {
                handlerThread2.start();
            }
        }
        // If thread creation returned null, nothing is posted and no callback fires.
        if (handlerThread == null) {
            return;
        }
        if (handlerThread != null) {
            // The handler uses the new thread's looper, so LocationTask.run executes on that
            // thread.
            handler = new Handler(handlerThread.getLooper());
            Handler handler2 = handler;
            if (handler2 != null) {
                handler2.post(new LocationTask(application, interval, onFail, onSuccess));
            } else {
                // onFail receives null here rather than a LocationError.
                if (onFail != null) {
                    onFail.invoke(null);
                }
                INSTANCE.stopLocating(application);
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final void onLocationUpdate(LocationInfo locationInfo) {
    }

    /**
     * Cancels the recorded request, drops pending posts and quits the looper with quitSafely. mode
     * is not reset, so it keeps the last id.
     */
    public final void stopLocating(Application application) {
        if (mode != -1) {
            TrackHelper.Companion.getInstance(application).cancelLocation(mode);
        }
        Handler handler2 = handler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        HandlerThread handlerThread2 = handlerThread;
        if (handlerThread2 != null) {
            handlerThread2.quitSafely();
        }
        handlerThread = null;
        handler = null;
    }
}
