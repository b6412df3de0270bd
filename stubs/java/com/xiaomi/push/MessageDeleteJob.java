package com.xiaomi.push;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * REPLACEMENT for the push SDK's job that deletes statistics records: own code written from its
 * caller (CleanDbTask), which asks it to drop the given number of the oldest records.
 */
public final class MessageDeleteJob extends DbJobManager.EventReporter {
    private final int count;

    private MessageDeleteJob(String dbPath, int count) {
        super(dbPath);
        this.count = count;
    }

    public static MessageDeleteJob create(Context context, String dbPath, int count) {
        return new MessageDeleteJob(dbPath, count);
    }

    @Override
    protected void process(Context context, SQLiteDatabase db) {
        db.execSQL("DELETE FROM " + DbJobManager.TABLE + " WHERE id IN (SELECT id FROM " + DbJobManager.TABLE
                + " ORDER BY time, id LIMIT ?)", new Object[] {count});
    }
}
