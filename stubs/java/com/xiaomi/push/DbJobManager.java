package com.xiaomi.push;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * REPLACEMENT for the push SDK's statistics database runner: own code written from its callers
 * (StatManager, CleanDbTask, DbSizeControlJob, MessageCountJob). Jobs run one after another on one
 * thread; a database job opens the statistics database at its path (table stat_message: id, type,
 * content, time), does its work, and then runs the job chained after it.
 */
public final class DbJobManager {

    public static final String TABLE = "stat_message";

    private static volatile DbJobManager instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private DbJobManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static DbJobManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DbJobManager.class) {
                if (instance == null) {
                    instance = new DbJobManager(context);
                }
            }
        }
        return instance;
    }

    public void submit(Runnable job) {
        executor.execute(job);
    }

    public void submit(EventReporter job) {
        job.context = context;
        executor.execute(job);
    }

    static SQLiteDatabase open(String dbPath) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbPath, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, content TEXT, time INTEGER)");
        return db;
    }

    /** One job on the statistics database; the job set with setNextJob runs after it. */
    public abstract static class EventReporter implements Runnable {
        protected final String dbPath;
        private EventReporter next;
        Context context;

        protected EventReporter(String dbPath) {
            this.dbPath = dbPath;
        }

        public void setNextJob(EventReporter job) {
            next = job;
        }

        protected abstract void process(Context context, SQLiteDatabase db);

        @Override
        public void run() {
            SQLiteDatabase db = open(dbPath);
            try {
                process(context, db);
            } finally {
                db.close();
            }
            if (next != null) {
                next.context = context;
                next.run();
            }
        }
    }

    /** A query of the statistics table; each row is read with readRow, then all go to onResult. */
    public abstract static class QueryJob<T> extends EventReporter {
        private final List<String> columns;
        private final String selection;
        private final String[] selectionArgs;
        private final String groupBy;
        private final String having;
        private final String orderBy;
        private final int limit;

        protected QueryJob(String dbPath, List<String> columns, String selection, String[] selectionArgs,
                           String groupBy, String having, String orderBy, int limit) {
            super(dbPath);
            this.columns = columns;
            this.selection = selection;
            this.selectionArgs = selectionArgs;
            this.groupBy = groupBy;
            this.having = having;
            this.orderBy = orderBy;
            this.limit = limit;
        }

        public abstract T readRow(Context context, Cursor cursor);

        public abstract Object getCount();

        public abstract void onResult(Context context, List<T> rows);

        @Override
        protected void process(Context context, SQLiteDatabase db) {
            List<T> rows = new ArrayList<>();
            String[] projection = columns == null ? null : columns.toArray(new String[0]);
            Cursor cursor = db.query(TABLE, projection, selection, selectionArgs, groupBy, having, orderBy,
                    limit > 0 ? String.valueOf(limit) : null);
            try {
                while (cursor.moveToNext()) {
                    rows.add(readRow(context, cursor));
                }
            } finally {
                cursor.close();
            }
            onResult(context, rows);
        }
    }

    static long insert(SQLiteDatabase db, int type, String content) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("content", TextUtils.isEmpty(content) ? "" : content);
        values.put("time", System.currentTimeMillis());
        return db.insert(TABLE, null, values);
    }
}
