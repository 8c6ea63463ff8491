package app.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "server_table")
public class ServerEntity {

    /**
     * With autoGenerate, an id of 0 counts as unset on insert, and SQLite assigns the next rowid.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "country")
    public String country = "";

}
