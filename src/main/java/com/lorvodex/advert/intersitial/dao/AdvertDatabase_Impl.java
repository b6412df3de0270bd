/*
 * Concrete database wiring for the tables advert_exposure and advert_resource. It lazily builds
 * one instance of each DAO, wipes both tables on request, registers both tables for change
 * tracking, and builds the SQLite open helper. createOpenHelper installs a RoomOpenHelper whose
 * delegate is declared at schema version 3. That delegate creates tables on a fresh database,
 * drops them on destructive migration, and checks the on-disk schema against the expected columns.
 * On open it records the database and starts invalidation tracking before user callbacks run. The
 * two hash strings passed with the delegate let RoomOpenHelper recognise the schema identity
 * stored in room_master_table.
 */
package com.lorvodex.advert.intersitial.dao;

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

import ad.cache.AdvertResourceDao;
import ad.cache.AdvertResourceDaoImpl;
import app.advert.storage.AdvertExposureDao;
import app.advert.storage.AdvertExposureDaoImpl;

public final class AdvertDatabase_Impl extends AdvertDatabase {
   /**
    * Volatile so that the unlocked null check in exposureDao sees an instance that another thread
    * has fully published.
    */
   public volatile AdvertExposureDao exposureDao;
   public volatile AdvertResourceDao resourceDao;

   /**
    * Double-checked locking: once the DAO is set, the fast path returns without locking. The
    * second check under the lock stops two threads from each building a DAO, so all callers share
    * one instance.
    */
   public AdvertExposureDao exposureDao() {
      if (this.exposureDao != null) {
         return this.exposureDao;
      } else {
         synchronized(this) {
            if (this.exposureDao == null) {
               this.exposureDao = new AdvertExposureDaoImpl((RoomDatabase)this);
            }

            return this.exposureDao;
         }
      }
   }

   /**
    * Same double-checked pattern as exposureDao, applied to resourceDao.
    */
   public AdvertResourceDao resourceDao() {
      if (this.resourceDao != null) {
         return this.resourceDao;
      } else {
         synchronized(this) {
            if (this.resourceDao == null) {
               this.resourceDao = new AdvertResourceDaoImpl((RoomDatabase)this);
            }

            return this.resourceDao;
         }
      }
   }

   /**
    * Deletes every row from both tables in one transaction; assertNotMainThread rejects a call
    * made on the main thread before any work starts.
    */
   public void clearAllTables() {
      super.assertNotMainThread();
      SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

      try {
         super.beginTransaction();
         _db.execSQL("DELETE FROM `advert_exposure`");
         _db.execSQL("DELETE FROM `advert_resource`");
         super.setTransactionSuccessful();
      } finally {
         // These steps run even when a delete throws. The transaction is ended, the WAL checkpoint
         // flushes the log into the main file, and VACUUM runs only when no outer transaction is
         // still open, because SQLite refuses it inside a transaction.
         super.endTransaction();
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }

      }

   }

   public InvalidationTracker createInvalidationTracker() {
      // There are no shadow or view tables, so only changes to the two table names passed here are
      // reported.
      HashMap<String, String> _shadowTablesMap = new HashMap(0);
      HashMap _viewTables = new HashMap(0);
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "advert_exposure", "advert_resource");
   }

   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // Version 3 matches the last migration step, 2 to 3, declared in AdvertDatabase.
      RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
         public void createAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `advert_exposure` (`ads_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `show_count` INTEGER NOT NULL, `group_id` TEXT NOT NULL, `queue_position` INTEGER NOT NULL, PRIMARY KEY(`ads_id`, `group_id`))");
            // A fresh database gets path directly, so the 2-to-3 migration applies only to
            // databases that started at an older version.
            _db.execSQL("CREATE TABLE IF NOT EXISTS `advert_resource` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ads_id` TEXT NOT NULL, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `url` TEXT NOT NULL, `name` TEXT NOT NULL, `path` TEXT NOT NULL, `type` TEXT NOT NULL)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Records the schema identity hash in the master table so that later opens can compare
            // against it.
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5cf742d66d9a9a36cfa1d1863403de3a')");
         }

         // Used for destructive migration: both tables are dropped, then each registered callback
         // is told through onDestructiveMigration.
         public void dropAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS `advert_exposure`");
            _db.execSQL("DROP TABLE IF EXISTS `advert_resource`");
            if (AdvertDatabase_Impl.this.mCallbacks != null) {
               int _size = AdvertDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)AdvertDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
               }
            }

         }

         public void onCreate(SupportSQLiteDatabase _db) {
            if (AdvertDatabase_Impl.this.mCallbacks != null) {
               int _size = AdvertDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)AdvertDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
               }
            }

         }

         public void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase is set before internalInitInvalidationTracker uses the connection, and
            // tracking starts before user callbacks run, so they see a database already hooked
            // into tracking.
            AdvertDatabase_Impl.this.mDatabase = _db;
            AdvertDatabase_Impl.this.internalInitInvalidationTracker(_db);
            if (AdvertDatabase_Impl.this.mCallbacks != null) {
               int _size = AdvertDatabase_Impl.this.mCallbacks.size();

               for(int _i = 0; _i < _size; ++_i) {
                  ((RoomDatabase.Callback)AdvertDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
               }
            }

         }

         public void onPreMigrate(SupportSQLiteDatabase _db) {
            // Removes FTS sync triggers before migrations run; onPostMigrate restores nothing
            // because this schema creates no FTS tables.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         // Builds the expected column set for each table and compares it with TableInfo.read of
         // the live database. The first table that does not match ends validation, with its
         // expected and found schemas in the message; the result is valid only when both tables
         // match.
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            HashMap<String, TableInfo.Column> _columnsAdvertExposure = new HashMap(5);
            // Column arguments are name, type, not-null, primary-key position (0 for none),
            // default value and a source flag. ads_id is key part 1 and group_id part 2, which
            // gives the composite key (ads_id, group_id).
            _columnsAdvertExposure.put("ads_id", new TableInfo.Column("ads_id", "TEXT", true, 1, (String)null, 1));
            _columnsAdvertExposure.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, (String)null, 1));
            _columnsAdvertExposure.put("show_count", new TableInfo.Column("show_count", "INTEGER", true, 0, (String)null, 1));
            _columnsAdvertExposure.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 2, (String)null, 1));
            _columnsAdvertExposure.put("queue_position", new TableInfo.Column("queue_position", "INTEGER", true, 0, (String)null, 1));
            HashSet<TableInfo.ForeignKey> _foreignKeysAdvertExposure = new HashSet(0);
            HashSet<TableInfo.Index> _indicesAdvertExposure = new HashSet(0);
            TableInfo _infoAdvertExposure = new TableInfo("advert_exposure", _columnsAdvertExposure, _foreignKeysAdvertExposure, _indicesAdvertExposure);
            TableInfo _existingAdvertExposure = TableInfo.read(_db, "advert_exposure");
            if (!_infoAdvertExposure.equals(_existingAdvertExposure)) {
               return new RoomOpenHelper.ValidationResult(false, "advert_exposure(com.lorvodex.advert.intersitial.bean.AdvertExposureEntity).\n Expected:\n" + _infoAdvertExposure + "\n" + " Found:\n" + _existingAdvertExposure);
            } else {
               // advert_resource is checked only after advert_exposure passes, so a failure report
               // names at most one table.
               HashMap<String, TableInfo.Column> _columnsAdvertResource = new HashMap(8);
               _columnsAdvertResource.put("id", new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1));
               _columnsAdvertResource.put("ads_id", new TableInfo.Column("ads_id", "TEXT", true, 0, (String)null, 1));
               _columnsAdvertResource.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, (String)null, 1));
               _columnsAdvertResource.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, (String)null, 1));
               _columnsAdvertResource.put("url", new TableInfo.Column("url", "TEXT", true, 0, (String)null, 1));
               _columnsAdvertResource.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String)null, 1));
               _columnsAdvertResource.put("path", new TableInfo.Column("path", "TEXT", true, 0, (String)null, 1));
               _columnsAdvertResource.put("type", new TableInfo.Column("type", "TEXT", true, 0, (String)null, 1));
               HashSet<TableInfo.ForeignKey> _foreignKeysAdvertResource = new HashSet(0);
               HashSet<TableInfo.Index> _indicesAdvertResource = new HashSet(0);
               TableInfo _infoAdvertResource = new TableInfo("advert_resource", _columnsAdvertResource, _foreignKeysAdvertResource, _indicesAdvertResource);
               TableInfo _existingAdvertResource = TableInfo.read(_db, "advert_resource");
               if (!_infoAdvertResource.equals(_existingAdvertResource)) {
                  return new RoomOpenHelper.ValidationResult(false, "advert_resource(com.lorvodex.advert.cache.AdvertResourceEntity).\n Expected:\n" + _infoAdvertResource + "\n" + " Found:\n" + _existingAdvertResource);
               } else {
                  return new RoomOpenHelper.ValidationResult(true, (String)null);
               }
            }
         }
      }, "5cf742d66d9a9a36cfa1d1863403de3a", "5a3c99c1726d905f0e379eb482449255");
      // The configured factory builds the helper from the configured context and file name. The
      // RoomOpenHelper is set as its callback, so create, upgrade and open events reach the
      // delegate above.
      SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback((SupportSQLiteOpenHelper.Callback)_openCallback).build();
      SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
      return _helper;
   }
}
