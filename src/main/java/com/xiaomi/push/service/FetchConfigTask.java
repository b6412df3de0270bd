/*
 * Downloads a configuration in the background, replaces the manager's config and saves it, then
 * notifies listeners once the task finishes.
 */
package com.xiaomi.push.service;

import android.util.Base64;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.CloudConfigProto;
import com.xiaomi.push.ContextHolder;
import com.xiaomi.push.HttpUtils;
import com.xiaomi.push.MessageProcessor;

class FetchConfigTask extends MessageProcessor.ProcessorTask {
  private boolean fetched = false;
  private final CloudConfigManager owner;
  public FetchConfigTask(CloudConfigManager owner){
    this.owner = owner;
  }
  @Override
  public void execute() {
    try {
      // The body must be URL-safe Base64 without line wrapping; any decode or parse error is only
      // logged and the current config stays.
      String server = HttpUtils.get(ContextHolder.getContext(),
          "http://resolver.msg.xiaomi.net/psc/?t=a", null);

      byte[] bytes = Base64.decode(server, Base64.URL_SAFE | Base64.NO_WRAP);
      CloudConfigProto.Config config = CloudConfigProto.Config.parseFrom(bytes);

      if (config == null) {
        return;
      }
      owner.setConfig(config);
      // This is set before saving, and saveToFile logs its own errors, so listeners are told even
      // if writing the file fails.
      fetched = true;
      owner.triggerSaveConfig();
    } catch (Exception e) {
      Logger.debug("fetch config failure: " + e.getMessage());
    }
  }

  @Override
  public void onFinish() {
    // The task reference is cleared even after a failed fetch, so a later heartbeat can start a
    // new one.
    owner.setFetchTask(null);
    // 通知监听者
    if (fetched == true) {
      CloudConfigManager.ConfigListener[] listeners;
      synchronized (owner) {
        listeners = owner.getListeners().toArray(
            new CloudConfigManager.ConfigListener[owner.getListeners().size()]);
      }

      for (CloudConfigManager.ConfigListener l : listeners) {
        l.onConfigChanged(owner.getConfig());
      }
    }
  }
}
