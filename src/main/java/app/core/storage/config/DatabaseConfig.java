/*
 * Subclasses must give the database file name and class. WAL, main-thread access, migrations and
 * encryption are all off by default: false, false, an empty array and a null key.
 */
package app.core.storage.config;

import com.lorvodex.xhs.xhsstorage.XhsDbMigrations;

/** How DatabaseProvider opens one database: its file name, class, migrations and modes. */
public abstract class DatabaseConfig {

    public abstract String configDatabaseName();

    public abstract Class<?> databaseClass();

    public boolean setWALEnabled() {
        return false;
    }

    public boolean allowedMainThread() {
        return false;
    }

    public XhsDbMigrations[] migrations() {
        return new XhsDbMigrations[0];
    }

    /** The key of an encrypted store, or null for a plain one. */
    public byte[] passphrase() {
        return null;
    }
}
