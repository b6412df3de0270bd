/*
 * Keeps one Room database per database class for the whole process. init records the application
 * and the config for a class. get builds that class's database on its first request, from that
 * config, and caches it, so every later get returns the same instance. Both methods are
 * synchronized on the class, so a database is built once even when first calls run at the same
 * time.
 */
package com.app.storage.db;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lorvodex.xhs.xhsstorage.XhsDatabase;

import java.util.HashMap;
import java.util.Map;

import app.core.storage.config.DatabaseConfig;

/** Opens each registered database once, by its class, from the config given to init. */
public final class DatabaseProvider {

    /**
     * Keyed by config.databaseClass(). A second init for the same class replaces its config, but a
     * database that is already built keeps the old one.
     */
    private static final Map<Class<?>, DatabaseConfig> configs = new HashMap<>();
    private static final Map<Class<?>, XhsDatabase> databases = new HashMap<>();
    /**
     * Every init sets this, so the application from the last call is the one used.
     */
    private static Application application;

    private DatabaseProvider() {
    }

    public static synchronized void init(Application app, DatabaseConfig config) {
        application = app;
        configs.put(config.databaseClass(), config);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T extends XhsDatabase> T get(Class<T> databaseClass) {
        XhsDatabase database = databases.get(databaseClass);
        if (database == null) {
            DatabaseConfig config = configs.get(databaseClass);
            if (config == null) {
                // Calling get before init for this class fails here, so no database is built
                // without a config.
                throw new IllegalStateException("DatabaseProvider.init was not called for " + databaseClass.getName());
            }
            RoomDatabase.Builder<T> builder = Room.databaseBuilder(application, databaseClass, config.configDatabaseName())
                    .addMigrations(config.migrations());
            // WAL lets reads run beside a write. TRUNCATE uses the rollback journal and cuts it to
            // zero length after each commit.
            builder.setJournalMode(config.setWALEnabled() ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
                    : RoomDatabase.JournalMode.TRUNCATE);
            if (config.allowedMainThread()) {
                builder.allowMainThreadQueries();
            }
            database = builder.build();
            databases.put(databaseClass, database);
        }
        // The cache is keyed by the same class the builder was given, so the stored instance
        // matches T.
        return (T) database;
    }
}
