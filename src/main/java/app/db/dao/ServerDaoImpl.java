/*
 * Implements ServerDao directly against RoomDatabase. deleteAll runs one reusable DELETE statement
 * inside a transaction. findByCountry binds the country argument and gives Room's invalidation
 * tracker a callback that maps each cursor row to a ServerEntity. The returned LiveData re-runs
 * that callback after server_table changes while it has active observers, so observers of a
 * country see an empty list after deleteAll.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.entity.ServerEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ServerDaoImpl implements ServerDao {
  public final RoomDatabase roomDatabase;

  /**
   * Compiled once per DAO and handed out through acquire/release, so repeated deleteAll calls
   * reuse one statement instead of recompiling the SQL.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public ServerDaoImpl(RoomDatabase roomDatabase) {
    this.roomDatabase = roomDatabase;
    this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
      @Override
      public String createQuery() {
        return "DELETE FROM server_table";
      }
    };
  }

  @Override
  public void deleteAll() {
    // Room throws here on the main thread, so callers must run deleteAll on a background thread.
    roomDatabase.assertNotMainThread();
    final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
    roomDatabase.beginTransaction();
    // setTransactionSuccessful() is reached only if the delete does not throw. The finally block
    // always ends the transaction and releases stmt.
    try {
      stmt.executeUpdateDelete();
      roomDatabase.setTransactionSuccessful();
    } finally {
      roomDatabase.endTransaction();
      deleteAllStatement.release(stmt);
    }
  }

  @Override
  public LiveData<List<ServerEntity>> findByCountry(String country) {
    final String _sql = "Select * from server_table where country = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null country is bound as SQL NULL, and country = NULL is never true in SQLite, so the
    // query returns an empty list rather than the rows whose country is null.
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    // false means the query runs outside a transaction; the table-name array tells the tracker
    // which table's changes trigger a re-query.
    return roomDatabase.getInvalidationTracker().createLiveData(new String[]{"server_table"}, false, new Callable<List<ServerEntity>>() {
      @Override
      public List<ServerEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(roomDatabase, _statement, false, null);
        try {
          // Indexes are looked up once per query; a missing column throws here instead of reading
          // the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          // Sized to the row count; zero rows gives an empty list, never null.
          final List<ServerEntity> _result = new ArrayList<ServerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServerEntity _item;
            _item = new ServerEntity();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _item.country = null;
            } else {
              _item.country = _cursor.getString(_cursorIndexOfCountry);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because the entity's long and String columns need no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
