package com.xiaomi.push;

import android.content.Context;

import com.xiaomi.clientreport.data.ReportItem;
import com.xiaomi.clientreport.processor.ReportProcessor;

public class ReportProcessTask implements Runnable {
  public ReportProcessor processor;

  public ReportItem data;

  /**
   * The context is not stored, only the item and processor.
   */
  public ReportProcessTask(Context context, ReportItem data, ReportProcessor processor) {
    this.data = data;
    this.processor = processor;
  }

  @Override
  public void run() {
    // A null processor makes the task a no-op.
    if (null != processor) {
      processor.process(data);
    }
  }
}
