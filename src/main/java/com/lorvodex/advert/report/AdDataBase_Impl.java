/*
 * Implements the Room database behind AdDataBase for one table, adMonitor, whose rows are checked
 * against the AdBean schema. getAdCatchDao hands out one AdMonitorDaoImpl per database, created on
 * first use under a lock. createOpenHelper wires a RoomOpenHelper delegate with several jobs: it
 * creates the table and the master-table hash row, drops the table on destructive migration,
 * records the opened database and starts invalidation tracking, and compares the live columns with
 * the expected ones. clearAllTables empties the table inside a transaction, then checkpoints the
 * write-ahead log and vacuums.
 */
package com.lorvodex.advert.report;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import ad.monitor.AdMonitorDaoImpl;

public final class AdDataBase_Impl extends AdDataBase {

    /**
     * Stays null until the first getAdCatchDao call; it is volatile so that a thread skipping the
     * lock still sees a fully built DAO.
     */
    public volatile AdDao adCatchDao;

    @Override // com.lorvodex.advert.report.AdDataBase
    public AdDao getAdCatchDao() {
        AdDao adDao;
        if (this.adCatchDao != null) {
            return this.adCatchDao;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the first check and entering the block.
            if (this.adCatchDao == null) {
                this.adCatchDao = new AdMonitorDaoImpl(this);
            }
            adDao = this.adCatchDao;
        }
        return adDao;
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The Delegate is given version 3. The first hash string is the same value createAllTables
        // writes into room_master_table, so the stored row can be compared with this schema on
        // open.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(3) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The composite key means a second row with the same timestamp and baseurl
                // collides with the first; every column is NOT NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `adMonitor` (`timestamp` INTEGER NOT NULL, `method` INTEGER NOT NULL, `count` INTEGER NOT NULL, `max_count` INTEGER NOT NULL, `baseurl` TEXT NOT NULL, `body` TEXT NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`timestamp`, `baseurl`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row even if this
                // runs again.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8cca4125a2ab1b26e6f87ad362abcc28')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops the table first, then tells every registered callback, in list order, that
                // a destructive migration happened.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `adMonitor`");
                if (AdDataBase_Impl.this.mCallbacks != null) {
                    int size = AdDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AdDataBase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (AdDataBase_Impl.this.mCallbacks != null) {
                    int size = AdDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AdDataBase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The database is stored and the invalidation tracker is set up before callbacks
                // run, so onOpen callbacks see an initialized instance.
                AdDataBase_Impl.this.mDatabase = supportSQLiteDatabase;
                AdDataBase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (AdDataBase_Impl.this.mCallbacks != null) {
                    int size = AdDataBase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AdDataBase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // All expected columns are not null. Primary-key positions are 1 for timestamp and
                // 2 for baseurl, matching the key order in createAllTables, and 0 for the rest.
                HashMap hashMap = new HashMap(7);
                hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, 1));
                hashMap.put("method", new TableInfo.Column("method", "INTEGER", true, 0, null, 1));
                hashMap.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                hashMap.put("max_count", new TableInfo.Column("max_count", "INTEGER", true, 0, null, 1));
                hashMap.put("baseurl", new TableInfo.Column("baseurl", "TEXT", true, 2, null, 1));
                hashMap.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
                hashMap.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected, so adding
                // either to the real table fails validation.
                TableInfo tableInfo = new TableInfo("adMonitor", hashMap, new HashSet(0), new HashSet(0));
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "adMonitor");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "adMonitor(com.lorvodex.advert.report.AdBean).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8cca4125a2ab1b26e6f87ad362abcc28", "2e41dec21ade70333cef7a727ddee67b")).build());
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped; only adMonitor is observed for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "adMonitor");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Must run off the main thread; assertNotMainThread enforces that before any write.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `adMonitor`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint is forced. VACUUM runs only when
            // no enclosing transaction is still open, since SQLite cannot vacuum inside one.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }
}
