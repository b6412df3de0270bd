package com.xiaomi.clientreport.manager;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.clientreport.data.ReportItem;
import com.xiaomi.clientreport.processor.ReportProcessor;
import com.xiaomi.push.EventUploadTask;
import com.xiaomi.push.IOUtils;
import com.xiaomi.push.PerfUploadTask;
import com.xiaomi.push.ProcessorFlushTask;
import com.xiaomi.push.ReportFileUtils;
import com.xiaomi.push.ReportProcessTask;
import com.xiaomi.push.ScheduledJobManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * REPLACEMENT for the push SDK's client report manager: own code written from its callers
 * (EventUploadTask, PerfUploadTask, ReportFileUtils). Records go through the tree's
 * ReportProcessTask into a file processor; on flush they are appended to a report file under the
 * app's external files (within the configured size). An upload moves the report files aside with
 * ReportFileUtils.processLockedFiles and sends each record. The report server can't be had: the
 * sending is a plain stand-in that keeps the records in memory (uploaded()). The tree's
 * EventUploadTask and PerfUploadTask are scheduled to upload once a day.
 */
public final class EventReporter {

    /** Seconds between two uploads of each kind. */
    public static final int UPLOAD_PERIOD_SECONDS = 24 * 60 * 60;

    private static volatile EventReporter instance;

    private final Context context;
    private final Config config = new Config();
    private final FileProcessor eventProcessor = new FileProcessor("event_data");
    private final FileProcessor perfProcessor = new FileProcessor("perf_data");
    private final List<String> uploaded = new ArrayList<>();

    private EventReporter(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        ScheduledJobManager jobs = ScheduledJobManager.getInstance(this.context);
        jobs.scheduleRepeatingJob(new EventUploadTask(this.context), UPLOAD_PERIOD_SECONDS, UPLOAD_PERIOD_SECONDS);
        jobs.scheduleRepeatingJob(new PerfUploadTask(this.context), UPLOAD_PERIOD_SECONDS, UPLOAD_PERIOD_SECONDS);
    }

    public static EventReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter(context);
                }
            }
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    public void reportEvent(ReportItem item) {
        item.packageName = context.getPackageName();
        new ReportProcessTask(context, item, eventProcessor).run();
    }

    public void reportPerf(ReportItem item) {
        item.packageName = context.getPackageName();
        new ReportProcessTask(context, item, perfProcessor).run();
    }

    public void uploadEventData() {
        upload(eventProcessor);
    }

    public void uploadPerfData() {
        upload(perfProcessor);
    }

    /** The records sent so far, oldest first (the stand-in for the report server). */
    public synchronized List<String> uploaded() {
        return Collections.unmodifiableList(new ArrayList<>(uploaded));
    }

    private void upload(FileProcessor processor) {
        new ProcessorFlushTask(context, processor).run();
        String uploadFolder = processor.folder + "_upload";
        ReportFileUtils.processLockedFiles(context, processor.folder, uploadFolder);
        File[] files = ReportFileUtils.listReportFiles(context, uploadFolder);
        if (files == null) {
            return;
        }
        for (File file : files) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty()) {
                        synchronized (this) {
                            uploaded.add(line);
                        }
                    }
                }
            } catch (IOException e) {
                Logger.error(e);
            } finally {
                IOUtils.closeQuietly(reader);
            }
            file.delete();
        }
    }

    /** Upload switches and the size limit of one report file. */
    public static final class Config {
        private boolean eventUploadSwitchOpen = true;
        private boolean perfUploadSwitchOpen = true;
        private long maxFileLength = 1024 * 1024;

        public boolean isEventUploadSwitchOpen() {
            return eventUploadSwitchOpen;
        }

        public void setEventUploadSwitchOpen(boolean open) {
            eventUploadSwitchOpen = open;
        }

        public boolean isPerfUploadSwitchOpen() {
            return perfUploadSwitchOpen;
        }

        public void setPerfUploadSwitchOpen(boolean open) {
            perfUploadSwitchOpen = open;
        }

        public long getMaxFileLength() {
            return maxFileLength;
        }

        public void setMaxFileLength(long length) {
            maxFileLength = length;
        }
    }

    /** Holds records until flush, then appends them, one JSON line each, to the folder's report file. */
    private final class FileProcessor implements ReportProcessor {
        final String folder;
        private final List<ReportItem> pending = new ArrayList<>();

        FileProcessor(String folder) {
            this.folder = folder;
        }

        @Override
        public synchronized void process(ReportItem item) {
            pending.add(item);
        }

        @Override
        public synchronized void flush() {
            if (pending.isEmpty()) {
                return;
            }
            File dir = context.getExternalFilesDir(folder);
            if (dir == null) {
                return;
            }
            dir.mkdirs();
            String path = new File(dir, "report").getAbsolutePath();
            if (!ReportFileUtils.isFileWithinLimit(context, path)) {
                Logger.info("report file full, records dropped: " + pending.size());
                pending.clear();
                return;
            }
            FileWriter writer = null;
            try {
                writer = new FileWriter(path, true);
                for (ReportItem item : pending) {
                    writer.write(item.toJson());
                    writer.write('\n');
                }
                pending.clear();
            } catch (IOException e) {
                Logger.error(e);
            } finally {
                IOUtils.closeQuietly(writer);
            }
        }
    }
}
