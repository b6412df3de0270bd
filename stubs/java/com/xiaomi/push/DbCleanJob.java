package com.xiaomi.push;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * REPLACEMENT for the push SDK's database clean job: own code written from its caller
 * (CleanDbTask), first of the clean, count and delete chain. It gives the free pages of the
 * statistics database back to the file system.
 */
public final class DbCleanJob extends DbJobManager.EventReporter {

    private DbCleanJob(String dbPath) {
        super(dbPath);
    }

    public static DbCleanJob create(String dbPath) {
        return new DbCleanJob(dbPath);
    }

    @Override
    protected void process(Context context, SQLiteDatabase db) {
        db.execSQL("VACUUM");
    }
}
