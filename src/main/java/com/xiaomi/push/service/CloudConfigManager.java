/*
 * Keeps one cloud configuration for the whole process and passes server heartbeats on to
 * registered listeners. The configuration is loaded lazily from a private file. When a heartbeat's
 * count is above the current config version, a background FetchConfigTask is submitted, which
 * later calls setConfig, triggerSaveConfig and setFetchTask(null). The listener list is guarded by
 * this object's lock and copied before callbacks, so listeners run outside the lock.
 */
package com.xiaomi.push.service;

import android.content.SharedPreferences;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.BackgroundTasks;
import com.xiaomi.push.CloudConfigProto;
import com.xiaomi.push.CodedInputStream2;
import com.xiaomi.push.CodedOutputStream2;
import com.xiaomi.push.ContextHolder;
import com.xiaomi.push.GiftResource;
import com.xiaomi.push.IOUtils;
import com.xiaomi.push.Heartbeat;
import com.xiaomi.push.MessageProcessor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 云端配置：本地缓存的读写、按需拉取新配置并通知监听者
 */
public class CloudConfigManager {
  private static CloudConfigManager INSTANCE = new CloudConfigManager();

  public abstract static class ConfigListener {
    /**
     * 远程配置发生了变化,有新的配置了
     */
    public void onConfigChanged(CloudConfigProto.Config config) {
    }

    /**
     * 服务端发来的心跳包
     */
    public void onPushEvent(Heartbeat heartbeat) {
    }
  }

  private CloudConfigProto.Config config;
  private static String deviceUuid = null;
  private List<ConfigListener> listeners = new ArrayList<ConfigListener>();

  private MessageProcessor.ProcessorTask fetchTask;

  public static CloudConfigManager getInstance() {
    return INSTANCE;
  }

  public static String getDeviceUuid() {
    synchronized (CloudConfigManager.class) {
      if (deviceUuid == null) {
        SharedPreferences prefs = ContextHolder.getContext().getSharedPreferences("XMPushServiceConfig",
            0);
        deviceUuid = prefs.getString("DeviceUUID", null);
        // A stored value wins; a null device id is not persisted, so the lookup is tried again on
        // the next call.
        if (deviceUuid == null) {
          deviceUuid = GiftResource.getDeviceId(ContextHolder.getContext(), false);
          if (deviceUuid != null) {
            prefs.edit().putString("DeviceUUID", deviceUuid).commit();
          }
        }
      }
      return deviceUuid;
    }
  }

  public int getConfigVersion() {
    // loadFromFile always leaves config non-null, so a missing or unreadable file yields the
    // default Config's version.
    ensureLoaded();
    if (config != null) {
      return config.getVersion();
    }
    return 0;
  }

  public CloudConfigProto.Config loadAndGetConfig() {
    ensureLoaded();
    return config;
  }

  public void clearListeners() {
    synchronized (this) {
      listeners.clear();
    }
  }

  /**
   * 收到了服务器推送消息
   */
  public void handleConfigChange(Heartbeat heartbeat) {
    // 检查配置是否需要更新
    if (heartbeat.hasCount() && heartbeat.getCount() > getConfigVersion()) {
      // Example: with stored version 3, a heartbeat count of 5 starts a fetch, while a count of 3
      // or no count does not; listeners are notified either way.
      startFetch();
    }

    // 通知监听者
    ConfigListener[] result;
    synchronized (this) {
      // The snapshot lets callbacks run without holding the lock and keeps concurrent adds from
      // breaking the iteration.
      result = (ConfigListener[]) listeners.toArray(new ConfigListener[listeners.size()]);
    }

    for (ConfigListener l : result) {
      l.onPushEvent(heartbeat);
    }
  }

  public void addListener(ConfigListener listener) {
    synchronized (this) {
      listeners.add(listener);
    }
  }

  private void ensureLoaded() {
    if (config == null) {
      loadFromFile();
    }
  }

  private void startFetch() {
    // 不要重复启动
    if (fetchTask != null) {
      return;
    }

    // The field stays set until FetchConfigTask.onFinish clears it, so heartbeats arriving
    // meanwhile submit nothing.
    fetchTask = new FetchConfigTask(CloudConfigManager.this);
    BackgroundTasks.submit(fetchTask);
  }

  private void loadFromFile() {
    InputStream stream = null;
    try {
      stream = new BufferedInputStream(ContextHolder.getContext().openFileInput("XMCloudCfg"));
      CodedInputStream2 cis = CodedInputStream2.newInstance(stream);
      config = CloudConfigProto.Config.readFrom(cis);
      stream.close();
    } catch (Exception e) {
      Logger.debug("load config failure: " + e.getMessage());
    } finally {
      IOUtils.closeQuietly(stream);
    }

    // A missing or corrupt file falls back to an empty Config, so later ensureLoaded calls do not
    // read the file again.
    if (config == null) {
      config = new CloudConfigProto.Config();
    }
  }

  private void saveToFile() {
    OutputStream out = null;
    try {
      if (config == null) {
        return;
      }

      // Mode 0 replaces any earlier file; failures are only logged and the in-memory config is
      // kept.
      out = new BufferedOutputStream(ContextHolder.getContext().openFileOutput("XMCloudCfg", 0));
      CodedOutputStream2 cos = CodedOutputStream2.newInstance(out);
      config.writeTo(cos);
      cos.flush();
      out.close();
    } catch (Exception e) {
      Logger.debug("save config failure: " + e.getMessage());
    }
  }

  void setFetchTask(MessageProcessor.ProcessorTask task) {
    fetchTask = task;
  }

  void setConfig(CloudConfigProto.Config config2) {
    config = config2;
  }

  void triggerSaveConfig() {
    saveToFile();
  }

  public CloudConfigProto.Config getConfig() {
    return config;
  }

  /**
   * This returns the live list, so callers must hold this manager's lock while reading it, as
   * FetchConfigTask.onFinish does.
   */
  public List<ConfigListener> getListeners() {
    return listeners;
  }
}
