/*
 * Lets a Room migration be written as a list of SQL strings: migrate() returns them, and the Room
 * callback runs each one on the database.
 */
package com.lorvodex.xhs.xhsstorage;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** A schema step from startVersion to endVersion, given as the SQL statements that migrate() lists. */
public abstract class XhsDbMigrations extends Migration {

    public XhsDbMigrations(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract String[] migrate();

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        // Statements run in array order; the first that throws stops the rest, and the error
        // propagates to Room.
        for (String sql : migrate()) {
            database.execSQL(sql);
        }
    }
}
