/*
 * A scheduled job that, when the reporter config has perf upload switched on, asks the shared
 * EventReporter to upload stored performance data and then logs the package name; exceptions are
 * logged and not rethrown.
 */
package com.xiaomi.push;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.clientreport.manager.EventReporter;

public class PerfUploadTask extends ScheduledJobManager.JobTask {
  public Context context;

  public PerfUploadTask(Context context) {
    this.context = context;
  }

  @Override
  public int getKey() {
    // Job key, one above the event upload task's 100886.
    return 100887;
  }

  public final boolean isPerfUploadEnabled() {
    return EventReporter.getInstance(context).getConfig().isPerfUploadSwitchOpen();
  }

  @Override
  public void run() {
    try {
      if (!isPerfUploadEnabled()) {
        return;
      }

      EventReporter.getInstance(context).uploadPerfData();
      StringBuilder builder = new StringBuilder();
      builder.append(context.getPackageName());
      builder.append("perf  begin upload");
      Logger.info(builder.toString());
    } catch (Exception e) {
      Logger.error(e);
    }

  }
}
