/*
 * Runs every registered sync job in turn, stopping at the first exception, then always clears the
 * scheduled flag so the next trigger can schedule again.
 */
package com.xiaomi.push.service;

import com.xiaomi.channel.commonutils.logger.Logger;

class SyncRunnable implements Runnable {
  private final SyncManager owner;
  public SyncRunnable(SyncManager owner){
    this.owner = owner;
  }
  @Override
  public void run() {
    try {

      for (SyncManager.SyncJob job : owner.getJobs().values()) {
        job.run();
      }
    } catch (Exception e) {
      Logger.debug("Sync job exception :" + e.getMessage());
    }

    SyncManager.setScheduled(owner,false);
  }
}
