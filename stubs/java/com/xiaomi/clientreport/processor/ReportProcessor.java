package com.xiaomi.clientreport.processor;

import com.xiaomi.clientreport.data.ReportItem;

/**
 * REPLACEMENT for the push SDK's report processor type: own code written from its callers
 * (ReportProcessTask, ProcessorFlushTask). Takes records and writes what it holds on flush.
 */
public interface ReportProcessor {
    void process(ReportItem item);

    void flush();
}
