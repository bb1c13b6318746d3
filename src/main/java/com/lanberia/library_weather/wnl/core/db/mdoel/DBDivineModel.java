/*
 * Room entity for table ji_xiong, one row per id holding a text key and two text columns, jsyq and
 * xsyj, read and written through plain accessors; ApiAlmanacModel holds one instance in its divine
 * field.
 */
package com.lanberia.library_weather.wnl.core.db.mdoel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 吉凶神
 */
@Entity(tableName = "ji_xiong")
public class DBDivineModel extends DBBaseModel {

    /**
     * Primary key without autoGenerate, so each row needs its id set before it is inserted.
     */
    @PrimaryKey
    @ColumnInfo
    public int id;

    @ColumnInfo
    public String key;

    @ColumnInfo
    public String jsyq;

    @ColumnInfo
    public String xsyj;

    public int getId() {
        return id;
    }

    public String getJsyq() {
        return jsyq;
    }

    public String getKey() {
        return key;
    }

    public String getXsyj() {
        return xsyj;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJsyq(String jsyq) {
        this.jsyq = jsyq;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setXsyj(String xsyj) {
        this.xsyj = xsyj;
    }
}
