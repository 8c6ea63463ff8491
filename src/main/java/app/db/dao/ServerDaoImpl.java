package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import app.db.entity.ServerEntity;

import e.g0.a3;
import e.g0.j3.c_2;
import e.g0.v2;
import e.j0.a.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ServerDaoImpl implements ServerDao {
  public final RoomDatabase roomDatabase;

  public final a3 deleteAllStatement;

  public ServerDaoImpl(RoomDatabase roomDatabase) {
    this.roomDatabase = roomDatabase;
    // This statement object is kept and reused by every deleteAll call. Its SQL must match the
    // DAO's DELETE.
    this.deleteAllStatement = new a3(roomDatabase) {
      @Override
      public String d() {
        return "DELETE FROM server_table";
      }
    };
  }

  @Override
  public void deleteAll() {
    roomDatabase.b();
    final j_2 stmt = deleteAllStatement.a();
    roomDatabase.c();
    // I() is reached only if the delete does not throw. The finally block always runs i() and
    // f(stmt).
    try {
      stmt.executeUpdateDelete();
      roomDatabase.I();
    } finally {
      roomDatabase.i();
      deleteAllStatement.f(stmt);
    }
  }

  @Override
  public LiveData<List<ServerEntity>> findByCountry(String country) {
    // There is one ? placeholder here, which matches the 1 passed on the next line.
    final String _sql = "Select * from server_table where country = ? ";
    final v2 _statement = v2.l(_sql, 1);
    int _argIndex = 1;
    // A null country is bound as SQL NULL, so the query yields an empty list.
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    return roomDatabase.m().f(new String[]{"server_table"}, false, new Callable<List<ServerEntity>>() {
      @Override
      public List<ServerEntity> call() throws Exception {
        // The cursor is closed in finally, even when mapping a row throws.
        final Cursor _cursor = c_2.f(roomDatabase, _statement, false, null);
        try {
          final int _cursorIndexOfId = e.g0.j3.b.e(_cursor, "id");
          final int _cursorIndexOfCountry = e.g0.j3.b.e(_cursor, "country");
          // Sizing the list from getCount means it never grows while rows are added.
          final List<ServerEntity> _result = new ArrayList<ServerEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ServerEntity _item;
            _item = new ServerEntity();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            // A NULL column replaces the entity's "" default with null.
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

      // _statement serves every call() and is released only when this Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
