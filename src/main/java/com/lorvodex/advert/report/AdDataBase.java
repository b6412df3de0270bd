/*
 * Abstract database type that exposes AdDao and builds the schema migrations applied by
 * AdDBConfig. Each call to a Companion getter, or to the static wrappers that delegate to them,
 * returns a new migration object.
 */
package com.lorvodex.advert.report;

import androidx.annotation.NonNull;

import com.lorvodex.xhs.xhsstorage.XhsDatabase;
import com.lorvodex.xhs.xhsstorage.XhsDbMigrations;

public abstract class AdDataBase extends XhsDatabase {

    public abstract AdDao getAdCatchDao();

    @NonNull
    public static final Companion Companion = new Companion();

    public static final XhsDbMigrations migration_1_2() {
        return Companion.getMigration1To2();
    }

    public static final XhsDbMigrations migration_2_3() {
        return Companion.getMigration2To3();
    }

    public static final class Companion {

        @NonNull
        public final XhsDbMigrations getMigration1To2() {
            return new XhsDbMigrations(1, 2) {

                @NonNull
                public String[] migrate() {
                    // SQLite allows adding a NOT NULL column only with a non-null default, so
                    // existing rows get the empty string as their uuid.
                    return new String[]{"ALTER TABLE ad ADD COLUMN uuid TEXT NOT NULL DEFAULT ''"};
                }

            };
        }

        @NonNull
        public final XhsDbMigrations getMigration2To3() {
            return new XhsDbMigrations(2, 3) {

                @NonNull
                public String[] migrate() {
                    // Creates adMonitor and copies every ad row into it before dropping ad, all in
                    // one transaction. SQLite matches identifiers case-insensitively, so baseUrl
                    // in the key names the baseurl column, and two ad rows sharing a timestamp and
                    // base URL make the INSERT fail.
                    return new String[]{
                            "BEGIN TRANSACTION",
                            "CREATE TABLE IF NOT EXISTS `adMonitor` (`timestamp` INTEGER NOT NULL, `method` INTEGER NOT NULL, `count` INTEGER NOT NULL,`max_count` INTEGER NOT NULL,`baseurl` TEXT NOT NULL,`body` TEXT NOT NULL,`uuid` TEXT NOT NULL,PRIMARY KEY(`timestamp`, `baseUrl`))",
                            "INSERT INTO `adMonitor` (`timestamp`,`method`,`count`,`max_count`,`baseurl`,`body`,`uuid`) SELECT `timestamp`,`method`,`count`,`max_count`,`baseurl`,`body`,`uuid` FROM `ad`",
                            "DROP TABLE `ad`",
                            "COMMIT"};
                }

            };
        }

        public Companion() {
        }

    }

}
