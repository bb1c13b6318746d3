/*
 * Room entity for table huangli, one row per id with int columns gz and jx and two text columns.
 */
package com.lanberia.library_weather.wnl.core.db.mdoel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 宜忌
 */
@Entity(tableName = "huangli")
public class DBTabooModel extends DBBaseModel {

    @PrimaryKey
    @ColumnInfo
    public int id;

    @ColumnInfo
    public int gz;

    @ColumnInfo
    public int jx;

    /**
     * Field appropriate is stored in column yi, so SQL queries must use yi, not the field name.
     */
    @ColumnInfo(name = "yi")
    public String appropriate;

    /**
     * In the same way, taboo maps to column ji, and renaming either field leaves the schema
     * unchanged.
     */
    @ColumnInfo(name = "ji")
    public String taboo;

    public String getAppropriate() {
        return appropriate;
    }

    public int getGz() {
        return gz;
    }

    public int getId() {
        return id;
    }

    public int getJx() {
        return jx;
    }

    public String getTaboo() {
        return taboo;
    }

    public void setAppropriate(String appropriate) {
        this.appropriate = appropriate;
    }

    public void setGz(int gz) {
        this.gz = gz;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJx(int jx) {
        this.jx = jx;
    }

    public void setTaboo(String taboo) {
        this.taboo = taboo;
    }
}
