/*
 * Process-wide singleton that owns the Context, callback and listener shared by the upload,
 * size-control and delete jobs, which reach them through its static accessors. uploadRecord and
 * uploadStat first check the online stat switch, which is on by default, and then submit insert
 * jobs to DbJobManager. saveTimestamp stores the current time in the "push_stat_sp" preferences,
 * which the scheduled jobs use to mark when they last ran.
 */
package com.xiaomi.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.xiaomi.push.service.OnlineConfig;
import com.xiaomi.push.service.StatTypeFilter;

/**
 * 单例类 管理统计数据的记录任务和回调接口
 *
 */
public class StatManager {

    public volatile static StatManager instance = null;

    //上下文
    public Context context;

    public String clientId;

    public String appId;

    // 回调
    public JobCallback callback;
    public StatListener listener;

    public String getClientId() {
		return clientId;
	}

	public String getAppId() {
		return appId;
	}

	public StatManager(Context context) {
        new UploadJob(this);
        new DbSizeControlJob(this);
        new DeleteJob(this);
        this.context = context;

    }

    public static Context getContext(StatManager statManager) {
        return statManager.context;
    }

    /**
     * Double-checked locking means only the first Context passed is used; later ones are ignored.
     */
    public static StatManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatManager.class) {
                if (instance == null) {
                    instance = new StatManager(context);
                }
            }
        }
        return instance;
    }

    public static JobCallback getCallback(StatManager statManager) {
        return statManager.callback;
    }

    public static String getDatabasePath(StatManager statManager) {
        return statManager.getDbFilePath();
    }

    public static void saveTimestampFrom(StatManager statManager, String key) {
        statManager.saveTimestamp(key);
    }

    public final String getDbFilePath() {
        // Resolves DB_NAME inside the app's database directory to an absolute path; the file need
        // not exist yet.
        return this.context.getDatabasePath(DbConstants.DB_NAME).getAbsolutePath();
    }
    
    public void submitJob(DbJobManager.EventReporter reporter) {
    	DbJobManager.getInstance(context).submit(reporter);
    }
    /**
     * 统计开关打开且该记录的类型允许统计时，提交记录任务
     *
     * @param item
     */
    public void uploadRecord(StatItem item) {
    	// Both checks run before the path is built, so a disabled switch or a filtered type
    	// submits nothing.
    	if (!isStatEnabled()) {
    		return;
    	}
    	if (!StatTypeFilter.isAllowed(item.getType())) {
    		return;
    	}
    	String dbFilePath = getDbFilePath();
        submitJob(StatItemInsertJob.create(context, dbFilePath, item));
    }
    /**
     * 统计开关打开且内容不为空时，提交记录任务
     *
     * @param url
     */
    public void uploadStat(String url) {
    	if (!isStatEnabled()) {
    		return;
    	}
    	if (TextUtils.isEmpty(url)) {
    		return;
    	}
        submitJob(StatStringInsertJob.create(context, url));
    }
    public final boolean isStatEnabled() {
    	// A missing config entry defaults to true, so stats stay on unless the online config turns
    	// them off.
    	return OnlineConfig.getInstance(context).getBooleanValue(ConfigKey.StatDataSwitch.getValue(),true);
    }

    public void dispatchStat(String name,String param,Boolean addOrRemove) {
        if(listener != null) {
            // addOrRemove is unboxed here, so null throws NullPointerException when a listener is
            // set. The arguments are passed as (param, name), so the listener receives param as
            // stat and name as organizationId.
            if(addOrRemove) {
                listener.onStatAdded(context,param,name);
            } else {
                listener.onStatRemoved(context,param,name);
            }
        }
    }
    
    /**
     * 以当前时间记录指定key的时间戳
     */
    public final void saveTimestamp(String key) {
        // Writes to a MODE_PRIVATE file separate from SharedPrefsHelper's files; the stored value
        // is milliseconds since the epoch.
        SharedPreferences sp = context.getSharedPreferences("push_stat_sp", context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putLong(key, System.currentTimeMillis());
        EditorCompat.apply(editor);
    }

}
