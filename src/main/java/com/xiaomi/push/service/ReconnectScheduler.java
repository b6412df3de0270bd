/*
 * Decides when XMPushService tries to connect again, using a failure count, the time of the last
 * successful connect and a growing fast-retry delay. scheduleReconnect either runs a connect job
 * at once or queues one delayed by computeDelay. onConnected resets the failure count and removes
 * pending connect jobs.
 */
package com.xiaomi.push.service;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.FallbackSettings;

class ReconnectScheduler {
  private int failureCount = 0;
  private int fastRetryCount = 0;
  private long lastConnectTime;
  private int reconnectDelay;
  private static int maxDelay = 300000;
  XMPushService service = null;

  /** 计算下一次重连前的延迟（毫秒） */
  private int computeDelay() {
    if (failureCount > 8) {
      return maxDelay; // 8次失败后，延迟5分钟重连
    } else {
      // rand lies in [1, 3); for example, failureCount 5 with rand 2 gives 120000 ms, and
      // failureCount 2 with rand 2 gives 20000 ms.
      double rand = Math.random() * 2;
      rand += 1;
      if (failureCount > 4) {
        return (int) (rand * 60000); // 60~180秒
      }
      if (failureCount > 1) {
        return (int) (rand * 10000); // 10~30秒
      }
      if (lastConnectTime == 0) {
        return 0; // 第一次
      }
      // 连接时长大于5分钟，立即重连
      if (System.currentTimeMillis() - lastConnectTime < 310000) {
        if (reconnectDelay >= maxDelay) {
          return reconnectDelay;
        } else {
          //控制快速重连次数
          fastRetryCount += 1;
          if (fastRetryCount >= 4) {
            return maxDelay;
          } else {
            // 返回本次延迟，下次延迟增加到1.5倍
            int delay = reconnectDelay;
            reconnectDelay = (int) (reconnectDelay * 1.5);
            return delay;
          }
        }
      }
      reconnectDelay = 1000;
      fastRetryCount = 0;
      return 0;
    }
  }

  public void onConnected() {
    lastConnectTime = System.currentTimeMillis();
    service.removeJobs(1);
    this.failureCount = 0;
  }

  public ReconnectScheduler(XMPushService xmpushservice) {
    reconnectDelay = 500;
    lastConnectTime = 0;
    service = xmpushservice;
  }

  public void scheduleReconnect(boolean flag) {
    if (service.shouldReconnect()) {
      if (flag) { // 需要立即重连
        // A queued connect job means this failure was already counted, so the count rises only
        // when none is pending.
        if (!service.hasJob(1)) {
          failureCount += 1;
        }
        service.removeJobs(1);
        service.executeJob(service.new ConnectJob());
      } else {
        if (service.hasJob(1)) {
          return;
        }
        int delay = computeDelay();
        failureCount++;
        StringBuilder sb = new StringBuilder();
        sb.append("schedule reconnect in ");
        sb.append(delay);
        sb.append("ms");
        Logger.debug(sb.toString());
        service.executeJobDelayed(service.new ConnectJob(), delay);
        
        if (this.failureCount == 2 && FallbackSettings.getInstance().isEnabled()) {
          ReconnectFallback.onSecondFailure();
        } 

        if (this.failureCount == 3) {
          ReconnectFallback.onThirdFailure();
        }
      }
    } else {
      Logger.info("should not reconnect as no client or network.");
    }
  }


}
