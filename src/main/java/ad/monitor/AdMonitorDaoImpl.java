/*
 * Stores and reads AdBean rows in the adMonitor table through Room. The constructor builds three
 * statement adapters that map bean getters to positional SQL parameters. The insert, delete and
 * update methods each run one adapter inside their own transaction. The two queries bind their
 * arguments into a pooled RoomSQLiteQuery, walk the cursor and copy each row into a fresh AdBean.
 * Delete and update both find a row by the pair of timestamp and baseurl.
 */
package ad.monitor;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvodex.advert.report.AdBean;
import com.lorvodex.advert.report.AdDao;

import java.util.ArrayList;
import java.util.List;

public final class AdMonitorDaoImpl implements AdDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AdBean> __insertionAdapterOfAdBean;

  public final EntityDeletionOrUpdateAdapter<AdBean> __deletionAdapterOfAdBean;

  public final EntityDeletionOrUpdateAdapter<AdBean> __updateAdapterOfAdBean;

  public AdMonitorDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdBean = new EntityInsertionAdapter<AdBean>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row that would break a table constraint is skipped without an error,
        // so inserting a duplicate leaves the stored row as it was.
        return "INSERT OR IGNORE INTO `adMonitor` (`timestamp`,`method`,`count`,`max_count`,`baseurl`,`body`,`uuid`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdBean value) {
        stmt.bindLong(1, value.getTimestamp());
        stmt.bindLong(2, value.getMethod());
        stmt.bindLong(3, value.getCount());
        stmt.bindLong(4, value.getMaxCount());
        // A nullable string field binds SQL NULL instead of calling bindString with null, while
        // the four numeric fields are bound directly as longs.
        if (value.getBaseUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBaseUrl());
        }
        if (value.getBody() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBody());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
      }
    };
    this.__deletionAdapterOfAdBean = new EntityDeletionOrUpdateAdapter<AdBean>(__db) {
      @Override
      public String createQuery() {
        // The match needs timestamp and baseurl together. A bean with a null baseUrl binds NULL
        // here, and since = NULL is never true in SQL, no row is deleted for it.
        return "DELETE FROM `adMonitor` WHERE `timestamp` = ? AND `baseurl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdBean value) {
        stmt.bindLong(1, value.getTimestamp());
        if (value.getBaseUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBaseUrl());
        }
      }
    };
    this.__updateAdapterOfAdBean = new EntityDeletionOrUpdateAdapter<AdBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure undo this statement and throw, rather than skipping
        // or replacing the row.
        return "UPDATE OR ABORT `adMonitor` SET `timestamp` = ?,`method` = ?,`count` = ?,`max_count` = ?,`baseurl` = ?,`body` = ?,`uuid` = ? WHERE `timestamp` = ? AND `baseurl` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdBean value) {
        stmt.bindLong(1, value.getTimestamp());
        stmt.bindLong(2, value.getMethod());
        stmt.bindLong(3, value.getCount());
        stmt.bindLong(4, value.getMaxCount());
        if (value.getBaseUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBaseUrl());
        }
        if (value.getBody() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBody());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUuid());
        }
        // The WHERE keys come from the same bean as the SET values, so an update can never move a
        // row to a new timestamp or baseurl. For example, a bean with timestamp 500 and baseUrl a
        // rewrites only the row already keyed (500, a), and a bean whose key matches nothing
        // changes no rows.
        stmt.bindLong(8, value.getTimestamp());
        if (value.getBaseUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBaseUrl());
        }
      }
    };
  }

  @Override
  public void insert(final AdBean reportBean) {
    // The check fails fast if the call happens inside a suspending transaction. The write then
    // runs in its own transaction, which commits only once setTransactionSuccessful is reached, so
    // an exception from the adapter is rolled back in endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdBean.insert(reportBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AdBean report) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean into the DELETE and runs it, and the count of removed rows it
      // returns is dropped.
      __deletionAdapterOfAdBean.handle(report);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AdBean reportBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAdBean.handle(reportBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AdBean> getAllAds(final long timestamp, final String baseurl) {
    // Returns at most ten rows whose baseurl differs from the argument and whose timestamp is
    // strictly below it, oldest first; LIMIT 0,10 means offset 0, count 10. For timestamp 1000 and
    // baseurl a, stored rows (900, b), (1000, b) and (800, a) give only (900, b). Rows with a NULL
    // baseurl are never returned, and a null argument yields an empty list, since != NULL is never
    // true.
    final String _sql = "SELECT * FROM adMonitor WHERE baseurl!=? AND timestamp < ? ORDER BY timestamp ASC LIMIT 0,10";
    // acquire takes a pooled statement sized for two arguments, and it must be handed back with
    // release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (baseurl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, baseurl);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as it is rather than a copied window, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop, and a missing column throws instead
      // of silently reading the wrong field.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_count");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseurl");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      // The capacity is preset from the row count, which the LIMIT keeps at ten or fewer.
      final List<AdBean> _result = new ArrayList<AdBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AdBean _item;
        _item = new AdBean();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpMethod;
        _tmpMethod = _cursor.getInt(_cursorIndexOfMethod);
        _item.setMethod(_tmpMethod);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        _item.setMaxCount(_tmpMaxCount);
        final String _tmpBaseUrl;
        // getString gives null for a NULL column, so the string fields of a returned bean may be
        // null.
        _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        _item.setBaseUrl(_tmpBaseUrl);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _item.setBody(_tmpBody);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AdBean> getReoprts(final String baseurl) {
    // Returns every row for the given baseurl, oldest first and with no limit. A null argument
    // matches nothing because = NULL is never true, and the mapping below follows the same column
    // order as getAllAds.
    final String _sql = "SELECT * FROM adMonitor WHERE baseurl=? ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (baseurl == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, baseurl);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfMaxCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_count");
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "baseurl");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final List<AdBean> _result = new ArrayList<AdBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AdBean _item;
        _item = new AdBean();
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpMethod;
        _tmpMethod = _cursor.getInt(_cursorIndexOfMethod);
        _item.setMethod(_tmpMethod);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        _item.setCount(_tmpCount);
        final int _tmpMaxCount;
        _tmpMaxCount = _cursor.getInt(_cursorIndexOfMaxCount);
        _item.setMaxCount(_tmpMaxCount);
        final String _tmpBaseUrl;
        _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        _item.setBaseUrl(_tmpBaseUrl);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _item.setBody(_tmpBody);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
