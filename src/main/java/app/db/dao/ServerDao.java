/*
 * Room DAO for server_table: delete every row, or observe the rows for one country as LiveData
 * that refreshes when the table changes.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;

import app.db.entity.ServerEntity;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ServerDao {

    @Query("DELETE FROM server_table")
    void deleteAll();

    @Query("Select * from server_table where country = :country ")
    LiveData<List<ServerEntity>> findByCountry(String country);
}
