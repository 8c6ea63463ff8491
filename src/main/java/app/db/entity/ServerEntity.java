package app.db.entity;

import e.g0.c1;
import e.g0.d2;
import e.g0.m1;

@m1(tableName = "server_table")
public class ServerEntity {

    @d2(autoGenerate = true)
    public long id;

    /**
     * This defaults to "", but rows read with a NULL country hold null.
     */
    @c1(name = "country")
    public String country = "";

}
