/*
 * Room-backed implementation of AdvertResourceDao over the advert_resource table. The constructor
 * prepares an insertion adapter and a shared delete statement, which insert and deleteBetween
 * reuse. Both writes run inside a transaction that commits only when the statement succeeds. The
 * two queries build a pooled RoomSQLiteQuery, map each cursor row by column name into an
 * AdvertResourceEntity, and release the cursor and statement in finally blocks. All four methods
 * first assert they are not inside a suspending transaction.
 */
package ad.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class AdvertResourceDaoImpl implements AdvertResourceDao {
    /**
     * The database every statement runs against; it also owns the transaction calls.
     */
    public final RoomDatabase database;
    /**
     * Reusable INSERT OR REPLACE binder built in the constructor.
     */
    public final EntityInsertionAdapter<AdvertResourceEntity> __insertionAdapterOfAdvertResourceEntity;
    /**
     * Pooled DELETE statement; each acquire in deleteBetween is paired with a release in its
     * finally block.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteBetween;

    @Override
    public void insert(AdvertResourceEntity advert) {

        // The transaction wraps the insert so it is rolled back if the insert throws, because
        // endTransaction without setTransactionSuccessful does not commit.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.__insertionAdapterOfAdvertResourceEntity.insert(advert);
            this.database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void deleteBetween(long startTime, long endTime) {
        this.database.assertNotSuspendingTransaction();
        // Parameters are 1-based: 1 is the lower start_time bound and 2 is the upper end_time
        // bound.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteBetween.acquire();
        _stmt.bindLong(1, startTime);
        _stmt.bindLong(2, endTime);
        this.database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // The release runs after the transaction ends, even when executeUpdateDelete throws,
            // so the statement is returned for the next caller.
            this.database.endTransaction();
            this.__preparedStmtOfDeleteBetween.release(_stmt);
        }

    }

    @Override
    public List<AdvertResourceEntity> queryByAdsIdAndName(String adsId, String name) {
        // Pooled query with two placeholders, which are bound below before it runs.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM advert_resource WHERE ads_id=? AND name=?", 2);
        // A null argument binds SQL NULL, and because ads_id=NULL is never true in SQL, such a
        // call returns an empty list.
        if (adsId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, adsId);
        }

        if (name == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }

        List<AdvertResourceEntity> resultList = null;
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        try {
            // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws if a column is missing.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_id");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Sized to the row count. With no rows the method returns an empty list, not null.
            List<AdvertResourceEntity> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                // The argument order must match AdvertResourceEntity's constructor: id, adsId,
                // startTime, endTime, url, name, path, type.
                AdvertResourceEntity _item = new AdvertResourceEntity(_cursor.getLong(_cursorIndexOfId),
                    _cursor.getString(_cursorIndexOfAdsId),
                    _cursor.getLong(_cursorIndexOfStartTime),
                    _cursor.getLong(_cursorIndexOfEndTime),
                    _cursor.getString(_cursorIndexOfUrl),
                    _cursor.getString(_cursorIndexOfName),
                    _cursor.getString(_cursorIndexOfPath),
                    _cursor.getString(_cursorIndexOfType));


                _result.add(_item);
            }

            resultList = _result;
        } finally {
            // Closing in finally frees the cursor and pooled query even if mapping throws; the
            // exception then propagates to the caller.
            _cursor.close();
            _statement.release();
        }

        return resultList;

    }

    @Override
    public List<AdvertResourceEntity> queryBetween(long startTime, long endTime) {
        // Both bounds are inclusive and apply to different columns, so a row matches only when its
        // whole interval lies inside the window. With 0 and 100, a row spanning 10 to 90 matches
        // but one spanning 10 to 150 does not.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM advert_resource WHERE start_time>=? and end_time <=?", 2);
        _statement.bindLong(1, startTime);
        _statement.bindLong(2, endTime);
        List<AdvertResourceEntity> resultList = null;
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfAdsId = CursorUtil.getColumnIndexOrThrow(_cursor, "ads_id");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            List<AdvertResourceEntity> _result = new ArrayList<>(_cursor.getCount());

            while (_cursor.moveToNext()) {
                // Same row mapping as queryByAdsIdAndName.
                AdvertResourceEntity _item = new AdvertResourceEntity(_cursor.getLong(_cursorIndexOfId),
                    _cursor.getString(_cursorIndexOfAdsId),
                    _cursor.getLong(_cursorIndexOfStartTime),
                    _cursor.getLong(_cursorIndexOfEndTime),
                    _cursor.getString(_cursorIndexOfUrl),
                    _cursor.getString(_cursorIndexOfName),
                    _cursor.getString(_cursorIndexOfPath),
                    _cursor.getString(_cursorIndexOfType));


                _result.add(_item);
            }

            resultList = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return resultList;
    }

    public AdvertResourceDaoImpl(RoomDatabase __db) {
        super();
        this.database = __db;
        // Binds the eight placeholders in the column order of the INSERT below, writing null
        // strings as SQL NULL.
        this.__insertionAdapterOfAdvertResourceEntity = new EntityInsertionAdapter<AdvertResourceEntity>(__db) {
            @Override
            public void bind(SupportSQLiteStatement statement, AdvertResourceEntity entity) {

                statement.bindLong(1, entity.getId());
                if (entity.getAdsId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAdsId());
                }

                statement.bindLong(3, entity.getStartTime());
                statement.bindLong(4, entity.getEndTime());
                if (entity.getUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUrl());
                }

                if (entity.getName() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getName());
                }

                if (entity.getPath() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPath());
                }

                if (entity.getType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getType());
                }


            }

            public String createQuery() {
                // nullif(?, 0) writes an entity whose id is 0, as CacheAdResourceTask passes, with
                // a NULL id. OR REPLACE overwrites any existing row that conflicts on a unique
                // key.
                return "INSERT OR REPLACE INTO `advert_resource` (`id`,`ads_id`,`start_time`,`end_time`,`url`,`name`,`path`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteBetween = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Uses the same inclusive window as queryBetween, so both calls with identical
                // bounds touch the same rows.
                return "DELETE FROM advert_resource WHERE start_time>=? and end_time <=?";
            }
        };
    }
}
