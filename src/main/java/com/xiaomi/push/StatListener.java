/*
 * Callbacks that StatManager.dispatchStat fires when a stat is added or removed.
 */
package com.xiaomi.push;

import android.content.Context;

public interface StatListener {

    /** 移除回调 */
    void onStatRemoved(Context context,String stat,String organizationId);
    /** 添加回调 */
    void onStatAdded(Context context,String stat,String organizationId);
}
