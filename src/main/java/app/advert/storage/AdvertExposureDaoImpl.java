/*
 * Implements the exposure DAO over the advert_exposure table through Room. Each read acquires a
 * pooled RoomSQLiteQuery, binds its arguments, runs it with DBUtil.query, reads at most the first
 * row, and closes the cursor and releases the query in a finally block. Writes go through a
 * prepared insert adapter or a shared delete statement and run inside a transaction, so a failed
 * statement rolls back. Every method checks that the caller is not inside a suspending transaction
 * before touching the database.
 */
package app.advert.storage;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import splash.model.AdvertExposureEntity;

public final class AdvertExposureDaoImpl implements AdvertExposureDao {

    public final RoomDatabase database;

    /**
     * Built once per DAO; its bind order must match the five columns listed in the INSERT text.
     */
    public final EntityInsertionAdapter<AdvertExposureEntity> insertionAdapter;

    /**
     * Shared so the compiled DELETE is reused; each acquire must be paired with a release.
     */
    public final SharedSQLiteStatement deleteStatement;

    public AdvertExposureDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<AdvertExposureEntity>(database) {
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing unique or primary key
                // replaces it instead of failing the insert.
                return "INSERT OR REPLACE INTO `advert_exposure` (`ads_id`,`timestamp`,`show_count`,`group_id`,`queue_position`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AdvertExposureEntity entity) {
                // Nullable ids are checked first because bindString rejects null, so a missing id
                // is stored as SQL NULL.
                if (entity.getAdsId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getAdsId());
                }
                stmt.bindLong(2, entity.getTimestamp());
                stmt.bindLong(3, entity.getShowCount());
                if (entity.getGroupId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getGroupId());
                }
                stmt.bindLong(5, entity.getQueuePosition());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            public String createQuery() {
                // The bound is inclusive: with time 1000, a row stamped exactly 1000 is deleted
                // too.
                return "DELETE FROM advert_exposure WHERE timestamp <= ?";
            }
        };
    }

    @Override
    public int deleteOlderThan(long time) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        _stmt.bindLong(1, time);
        // The transaction starts after acquire, and endTransaction without
        // setTransactionSuccessful rolls the delete back if executeUpdateDelete throws.
        this.database.beginTransaction();

        int affectedRows;
        try {
            affectedRows = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Released after the transaction ends, on success or failure, so the shared statement
            // is free for the next call.
            deleteStatement.release(_stmt);
        }

        return affectedRows;
    }

    @Override
    public int sumShowCountBetween(long startTime, long endTime) {
        // Both ends are inclusive: start 100 and end 200 count rows stamped 100 and 200; with
        // start after end, nothing matches.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(show_count) FROM advert_exposure WHERE timestamp >= ? AND timestamp <= ?", 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try {
            int _result = 0;
            // SUM without GROUP BY always yields one row, so moveToFirst succeeds even with no
            // matches; the value is then NULL, and what getInt returns for it is up to the cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }

            int count = _result;
            return count;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int sumShowCountForAd(String adsId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(show_count) FROM advert_exposure WHERE ads_id = ?", 1);
        // SQL equality never holds against NULL, so a null adsId matches no row.
        if (adsId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, adsId);
        }

        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);

        int count;
        try {
            int _result = 0;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            }

            count = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return count;
    }

    @Override
    public long latestTimestamp() {
        // MAX over an empty table still returns one row holding NULL, so moveToFirst succeeds and
        // the result comes from getLong on that NULL, not from the 0 default.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(timestamp) FROM advert_exposure", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try {
            long _result = 0L;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            }

            long timestamp = _result;
            return timestamp;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public AdvertExposureEntity findExposure(String adsId, String groupId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM advert_exposure WHERE ads_id = ? AND group_id = ?", 2);
        int _argIndex = 1;
        if (adsId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, adsId);
        }

        _argIndex = 2;
        // A null argument in either position makes the WHERE clause false, so the method returns
        // null.
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }

        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try {
            // Columns are looked up by name, so the SELECT * column order does not matter; a
            // missing column throws.
            int _cursorIndexOfAdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_id");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "show_count");
            int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
            int _cursorIndexOfQueuePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_position");
            AdvertExposureEntity _result = null;
            // Only the first matching row is read; null comes back when no row matches.
            if (_cursor.moveToFirst()) {
                _result = new AdvertExposureEntity(_cursor.getString(_cursorIndexOfAdsId), _cursor.getLong(_cursorIndexOfTimestamp), _cursor.getInt(_cursorIndexOfShowCount), _cursor.getString(_cursorIndexOfGroupId), _cursor.getInt(_cursorIndexOfQueuePosition));
            }

            AdvertExposureEntity exposure = _result;
            return exposure;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertExposure(AdvertExposureEntity exposure) {
        this.database.assertNotSuspendingTransaction();
        // The insert runs in its own transaction; if insert throws, endTransaction rolls it back.
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(exposure);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public AdvertExposureEntity findLatestInGroup(String groupId) {
        // Returns the newest row by timestamp; if several rows share the top timestamp, the query
        // does not fix which one comes back.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM advert_exposure WHERE group_id = ? ORDER BY timestamp DESC LIMIT 1", 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }

        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(database, _statement, false, null);

        try {
            int _cursorIndexOfAdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_id");
            int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfShowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "show_count");
            int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
            int _cursorIndexOfQueuePosition = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_position");
            AdvertExposureEntity _result = null;
            if (_cursor.moveToFirst()) {
                // Constructor arguments follow the entity's order: ads id, timestamp, show count,
                // group id, queue position.
                _result = new AdvertExposureEntity(_cursor.getString(_cursorIndexOfAdsId), _cursor.getLong(_cursorIndexOfTimestamp), _cursor.getInt(_cursorIndexOfShowCount), _cursor.getString(_cursorIndexOfGroupId), _cursor.getInt(_cursorIndexOfQueuePosition));
            }

            AdvertExposureEntity exposure = _result;
            return exposure;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
