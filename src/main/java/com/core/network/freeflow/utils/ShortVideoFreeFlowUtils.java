/*
 * Asks ConnectivityManager about the active network on each call. No service or no active network
 * counts as not free; otherwise the result is the inverse of the metered flag.
 */
package com.core.network.freeflow.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lorvodex.utils.XYUtilsCenter;

/** Whether videos cost the user no mobile data right now: the active network is not metered. */
public final class ShortVideoFreeFlowUtils {

    private ShortVideoFreeFlowUtils() {
    }

    public static boolean isFreeFlow() {
        ConnectivityManager manager = (ConnectivityManager) XYUtilsCenter.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null && manager.getActiveNetworkInfo() != null && !manager.isActiveNetworkMetered();
    }
}
