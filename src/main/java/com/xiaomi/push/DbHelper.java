/*
 * Base SQLiteOpenHelper for a named database, opened with no CursorFactory; each subclass reports
 * its own name through getDbName.
 */
package com.xiaomi.push;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context, String dbName, int version) {
        super(context, dbName, null, version);
    }

    /**
     * 获取数据库的名称
     * @return dbName
     */
    public abstract String getDbName();
}
