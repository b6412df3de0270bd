/*
 * Runs registered periodic sync jobs, each keyed by name and rate-limited by a timestamp stored in
 * shared preferences. A new job is scheduled once, with an initial delay of 10 to 39. After that,
 * onTrigger schedules SyncRunnable to run every job at most once an hour, and the scheduled flag
 * stops overlapping runs until SyncRunnable clears it. Jobs read the singleton, so they do nothing
 * before getInstance has been called.
 */
package com.xiaomi.push.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.push.EditorCompat;
import com.xiaomi.push.HexUtils;
import com.xiaomi.push.NetworkStatus;
import com.xiaomi.push.ScheduledJobManager;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 同步管理器
 * 
 */
public final class SyncManager implements PeriodicTrigger {

  private Context context;
  private long lastSyncTime;
  private volatile boolean scheduled = false;
  private static volatile SyncManager instance = null;
  private SharedPreferences prefs;
  private ConcurrentHashMap<String, SyncJob> jobs = new ConcurrentHashMap<String, SyncJob>();

  private SyncManager(Context context) {
    this.context = context.getApplicationContext();
    prefs = context.getSharedPreferences("sync", Context.MODE_PRIVATE);
  }

  public static SyncManager peekInstance() {
    return instance;
  }

  /**
   * Double-checked locking on the volatile field; only the first caller's context is kept.
   */
  public static SyncManager getInstance(Context context) {
    if (instance == null) {
      synchronized (SyncManager.class) {
        if (instance == null) {
          instance = new SyncManager(context);
        }

      }
    }
    return instance;
  }

  protected SharedPreferences getPrefs() {
    return prefs;
  }

  ConcurrentHashMap<String, SyncJob> getJobs() {
    return jobs;
  }

  static void setScheduled(SyncManager manager, boolean value) {
    manager.scheduled = value;
  }

  public String getStoredValue(String key, String defaultValue) {
    return prefs.getString(key + ":" + defaultValue, "");
  }

  public void putStoredValue(String key, String value, String value2) {
    EditorCompat.apply(instance.getPrefs().edit().putString((key + ":" + value), value2));
  }

  @Override
  public void onTrigger() {
    if (scheduled) {
      return;
    }

    long now = System.currentTimeMillis();

    // Example: a trigger 30 minutes after the last scheduled sync returns without work, while one
    // after 60 minutes schedules a run. lastSyncTime starts at 0, so the first trigger always
    // passes.
    if (now - lastSyncTime < 3600000) {
      return;
    }

    lastSyncTime = now;

    scheduled = true;
    int initialDelay = (int) (Math.random() * 10);
    ScheduledJobManager.getInstance(context).schedule(new SyncRunnable(SyncManager.this),
        initialDelay);
  }

  /**
   * 注册一个同步任务（如果这个任务已经被注册了，本次注册将不生效）
   */
  public void registerJob(SyncJob job) {
    // putIfAbsent makes registration atomic, so a duplicate key keeps the first job and schedules
    // nothing.
    if (jobs.putIfAbsent(job.jobKey, job) == null) {
      // 首次注册成功了，就延迟运行
      int initialDelay = (int) (Math.random() * 30);

      ScheduledJobManager.getInstance(context).schedule(job, initialDelay + 10);
    }
  }

  /**
   * 需要进行同步的任务
   */
  public abstract static class SyncJob implements Runnable {

    private String jobKey;
    private long intervalMillis;

    public SyncJob(String key, long interval) {
      jobKey = key;
      intervalMillis = interval;
    }

    @Override
    public void run() {
      if (instance != null) {
        Context context = instance.context;
        // 要求必须联网
        if (!NetworkStatus.isConnected(context)) {
          return;
        }

        long now = System.currentTimeMillis();
        // 间隔时间要大于要求
        // intervalMillis
        // 如果是开发模式则忽略 间隔时间的要求
        if (now - instance.getPrefs().getLong(":ts-" + jobKey, 0) > intervalMillis
            || HexUtils.isDebugMode(context)) {
          EditorCompat.apply(instance.getPrefs().edit().putLong(":ts-" + jobKey, System.currentTimeMillis()));
          execute(instance);
        }
      }

    }

    public abstract void execute(SyncManager manager);
  }

}
