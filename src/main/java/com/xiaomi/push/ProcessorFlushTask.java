/*
 * Runnable that flushes the given ReportProcessor, doing nothing when it is null and logging any
 * exception; the context argument is accepted but not stored.
 */
package com.xiaomi.push;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.clientreport.processor.ReportProcessor;

public class ProcessorFlushTask implements Runnable {
  public ReportProcessor processor;

  public ProcessorFlushTask(Context context, ReportProcessor processor) {
    this.processor = processor;
  }

  @Override
  public void run() {
    try {
      if (null == processor) {
        return;
      }

      processor.flush();
    } catch (Exception e) {
      Logger.error(e);
    }

  }
}
