package com.xiaomi.push;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * REPLACEMENT for the push SDK's job that stores one statistics record: own code written from its
 * caller (StatManager.uploadRecord).
 */
public final class StatItemInsertJob extends DbJobManager.EventReporter {
    private final StatItem item;

    private StatItemInsertJob(String dbPath, StatItem item) {
        super(dbPath);
        this.item = item;
    }

    public static StatItemInsertJob create(Context context, String dbPath, StatItem item) {
        return new StatItemInsertJob(dbPath, item);
    }

    @Override
    protected void process(Context context, SQLiteDatabase db) {
        DbJobManager.insert(db, item.getType(), item.getContent());
    }
}
