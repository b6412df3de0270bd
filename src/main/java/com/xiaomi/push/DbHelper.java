package com.xiaomi.push;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Subclasses also report the database name they open through getDbName.
 */
public abstract class DbHelper extends SQLiteOpenHelper {

    /**
     * 获取数据库的名称
     * @return dbName
     */
    public abstract String getDbName();
}
