/*
 * Hooks that the scheduled upload and delete jobs call, each given StatManager's Context.
 */
package com.xiaomi.push;

import android.content.Context;

public interface JobCallback {

    /** 上传回调接口 */
    void onUpload(Context context);
    /** 删除回调接口 */
    void onDelete(Context context);

}
