/*
 * A scheduled job that, when the reporter config has event upload switched on, logs the package
 * name with a start message and then asks the shared EventReporter to upload stored event data;
 * any exception is logged rather than thrown out of run().
 */
package com.xiaomi.push;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.clientreport.manager.EventReporter;

public class EventUploadTask extends ScheduledJobManager.JobTask {
  public Context context;

  public EventUploadTask(Context context) {
    this.context = context;
  }

  @Override
  public int getKey() {
    // Fixed job key, one below the perf upload task's 100887.
    return 100886;
  }

  public final boolean isEventUploadEnabled() {
    return EventReporter.getInstance(context).getConfig().isEventUploadSwitchOpen();
  }

  @Override
  public void run() {
    try {
      if (!isEventUploadEnabled()) {
        return;
      }

      StringBuilder builder = new StringBuilder();
      builder.append(context.getPackageName());
      builder.append(" begin upload event");
      Logger.info(builder.toString());
      EventReporter.getInstance(context).uploadEventData();
    } catch (Exception e) {
      Logger.error(e);
    }

  }
}
