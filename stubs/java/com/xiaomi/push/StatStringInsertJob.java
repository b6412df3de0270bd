package com.xiaomi.push;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * REPLACEMENT for the push SDK's job that stores one statistics line: own code written from its
 * caller (StatManager.uploadStat). The line goes to the statistics database (DbConstants.DB_NAME)
 * with type 0.
 */
public final class StatStringInsertJob extends DbJobManager.EventReporter {
    private final String content;

    private StatStringInsertJob(String dbPath, String content) {
        super(dbPath);
        this.content = content;
    }

    public static StatStringInsertJob create(Context context, String content) {
        return new StatStringInsertJob(context.getDatabasePath(DbConstants.DB_NAME).getAbsolutePath(), content);
    }

    @Override
    protected void process(Context context, SQLiteDatabase db) {
        DbJobManager.insert(db, 0, content);
    }
}
