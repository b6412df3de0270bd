/*
 * Supplies the settings for the advert Room database: its file name, the database class,
 * write-ahead logging on, main-thread access off, and the migrations to apply.
 */
package app.advert.storage;

import app.core.storage.config.DatabaseConfig;
import com.lorvodex.advert.intersitial.dao.AdvertDatabase;
import com.lorvodex.xhs.xhsstorage.XhsDbMigrations;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * @Description: Advert Database
 */
public final class AdvertDatabaseConfig extends DatabaseConfig {

    public static final class Defaults {
        public Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Defaults(null);
    }

    public String configDatabaseName() {
        return "xhs_advert.db";
    }

    public Class<?> databaseClass() {
        return AdvertDatabase.class;
    }

    public boolean setWALEnabled() {
        return true;
    }

    public boolean allowedMainThread() {
        return false;
    }

    /**
     * Migrations chain from version 1 to 2 and then from 2 to 3; a schema version bump needs a new
     * step appended here.
     */
    public XhsDbMigrations[] migrations() {
        return new XhsDbMigrations[]{AdvertDatabase.companion.createMigration1to2(), AdvertDatabase.companion.createMigration2to3()};
    }
}
