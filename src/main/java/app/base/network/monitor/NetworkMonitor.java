/*
 * A single shared monitor. The first register call records the current active network and
 * registers one connectivity receiver on the application context. Each connectivity broadcast then
 * goes to onChanged, which replaces the stored network and calls every listener with the old and
 * new values. Listeners live in a copy-on-write list, so register and unregister can run while a
 * dispatch is under way.
 */
package app.base.network.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorvodex.utils.XYUtilsCenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Tells each registered listener the previous and the new active network when connectivity changes. */
public final class NetworkMonitor {

    public static final NetworkMonitor INSTANCE = new NetworkMonitor();

    /**
     * Copy-on-write: a listener removed during a dispatch does not break the loop, which iterates
     * over a snapshot.
     */
    private final List<Function2<NetworkInfo, NetworkInfo, Unit>> listeners = new CopyOnWriteArrayList<>();
    /**
     * The last network handed to listeners; null when no network is active.
     */
    private NetworkInfo current;
    /**
     * Set once by the first register and never reset here, so the receiver stays registered even
     * after every listener has left.
     */
    private boolean receiving;

    private NetworkMonitor() {
    }

    public synchronized void register(Function2<NetworkInfo, NetworkInfo, Unit> listener) {
        // A listener registered twice is still called only once per change.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        if (!receiving) {
            receiving = true;
            Context context = XYUtilsCenter.getApp();
            // Taken before the receiver exists, so the first broadcast already has an old value to
            // report.
            current = activeNetwork(context);
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    onChanged(activeNetwork(c));
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregister(Function2<NetworkInfo, NetworkInfo, Unit> listener) {
        listeners.remove(listener);
    }

    private void onChanged(NetworkInfo newInfo) {
        // Listeners are called on every broadcast, even when the old and new values describe the
        // same network.
        NetworkInfo oldInfo = current;
        current = newInfo;
        for (Function2<NetworkInfo, NetworkInfo, Unit> listener : listeners) {
            listener.invoke(oldInfo, newInfo);
        }
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // null when the service is missing or no network is active.
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}
