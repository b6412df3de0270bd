/*
 * Stand-in for the MMA (third-party ad monitoring) tracking SDK, which is not served by any
 * package registry: it keeps the calls the app makes (init, onExpose, onClick, terminateSDK) and
 * does their plain work, pinging each monitoring URL once with a GET on a background thread.
 * It does not fetch the SDK's remote configuration nor measure viewability.
 */
package cn.com.mma.mobile.tracking.api;

import android.content.Context;
import android.view.View;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Countly {

    private static final Countly INSTANCE = new Countly();

    private ExecutorService sender;
    private Context context;
    private String configUrl;

    private Countly() {
    }

    public static Countly sharedInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String configUrl) {
        this.context = context.getApplicationContext();
        this.configUrl = configUrl;
        if (sender == null) {
            sender = Executors.newSingleThreadExecutor();
        }
    }

    /** Reports that an ad's view was shown. */
    public void onExpose(String url, View adView) {
        ping(url);
    }

    public void onClick(String url) {
        ping(url);
    }

    public synchronized void terminateSDK() {
        if (sender != null) {
            sender.shutdown();
            sender = null;
        }
    }

    private synchronized void ping(final String url) {
        if (sender == null) {
            throw new IllegalStateException("Countly.init was not called");
        }
        sender.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.getResponseCode();
                } catch (IOException e) {
                    // A failed ping is dropped, as the SDK does once its retries are spent.
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
