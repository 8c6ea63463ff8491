package app.db.dao;

import androidx.lifecycle.LiveData;

import app.db.entity.ServerEntity;

import e.g0.d1;
import e.g0.g2;

import java.util.List;

@d1
public interface ServerDao {

    @g2("DELETE FROM server_table")
    void deleteAll();

    /**
     * A null country matches no rows, because SQL "= NULL" is never true.
     */
    @g2("Select * from server_table where country = :country ")
    LiveData<List<ServerEntity>> findByCountry(String country);
}
