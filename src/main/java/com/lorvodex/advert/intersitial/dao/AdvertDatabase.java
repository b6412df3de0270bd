/*
 * Abstract database that exposes the exposure and resource DAOs. A single static Companion builds
 * the step migrations: 1 to 2 creates the advert_resource table, and 2 to 3 adds its path column
 * with an empty-string default, so rows already present satisfy NOT NULL.
 */
package com.lorvodex.advert.intersitial.dao;

import com.lorvodex.xhs.xhsstorage.XhsDatabase;
import com.lorvodex.xhs.xhsstorage.XhsDbMigrations;

import ad.cache.AdvertResourceDao;
import app.advert.storage.AdvertExposureDao;

/**
 * AdvertDatabase
 *
 * @Description: database
 */
public abstract class AdvertDatabase extends XhsDatabase {

    public abstract AdvertExposureDao exposureDao();

    public abstract AdvertResourceDao resourceDao();

    public static final class Companion {

        /**
         * Returns SQL for the step from version 1 to 2; IF NOT EXISTS makes it a no-op if the
         * table already exists.
         */
        public final XhsDbMigrations createMigration1to2() {
            return new XhsDbMigrations(1, 2) {
                @Override
                public String[] migrate() {
                    return new String[] {"CREATE TABLE IF NOT EXISTS `advert_resource`" +
                            "(`id` INTEGER NOT NULL, " +
                            "`ads_id` TEXT NOT NULL," +
                            "`start_time` INTEGER NOT NULL," +
                            "`end_time` INTEGER NOT NULL," +
                            "`url` TEXT NOT NULL," +
                            "`name` TEXT NOT NULL," +
                            "`type` TEXT NOT NULL, " +
                            "PRIMARY KEY(`id`))"
                    };
                }
            };
        }

        public final XhsDbMigrations createMigration2to3() {
            return new XhsDbMigrations(2, 3) {
                @Override
                public String[] migrate() {
                    // An added NOT NULL column needs a default, so existing rows get '' as their
                    // path.
                    return new String[] {"ALTER TABLE advert_resource ADD COLUMN path TEXT NOT NULL DEFAULT ''"};
                }
            };
        }

        public Companion() {
        }
    }

    public static final AdvertDatabase.Companion companion;

    static {
        companion = new AdvertDatabase.Companion();
    }
}
