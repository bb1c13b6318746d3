/*
 * Room entity for table festival: each row holds names, a description, a month and day, a lunar
 * int, a start and end year and a source text, all behind plain accessors. Rows sort by level
 * through compareTo, so a list such as ApiAllCalendarModel's festivalList can be ordered with
 * Collections.sort.
 */
package com.lanberia.library_weather.wnl.core.db.mdoel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "festival")
public class DBFestivalModel extends DBBaseModel implements Comparable<DBFestivalModel> {

    /**
     * Row key set by the caller; festivalId is a separate column, and nothing here ties the two
     * together.
     */
    @PrimaryKey
    @ColumnInfo
    public int id;

    @ColumnInfo
    public int festivalId;

    @ColumnInfo
    public String name;

    @ColumnInfo
    public String shortName;

    @ColumnInfo
    public String description;

    @ColumnInfo
    public int level;

    /**
     * Day and month are stored as raw ints, and the setters do no range check.
     */
    @ColumnInfo
    public int day;

    @ColumnInfo
    public int month;

    @ColumnInfo
    public String common;

    @ColumnInfo
    public int lunar;

    /**
     * startYear and endYear are plain columns; nothing in this class compares them or checks a
     * year against them.
     */
    @ColumnInfo
    public int startYear;

    @ColumnInfo
    public int endYear;

    @ColumnInfo
    public String fromWhere;

    public String getCommon() {
        return common;
    }

    public int getDay() {
        return day;
    }

    public String getDescription() {
        return description;
    }

    public int getEndYear() {
        return endYear;
    }

    public int getFestivalId() {
        return festivalId;
    }

    public String getFromWhere() {
        return fromWhere;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getLunar() {
        return lunar;
    }

    public int getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public int getStartYear() {
        return startYear;
    }

    public void setCommon(String common) {
        this.common = common;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setFestivalId(int festivalId) {
        this.festivalId = festivalId;
    }

    public void setFromWhere(String fromWhere) {
        this.fromWhere = fromWhere;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLunar(int lunar) {
        this.lunar = lunar;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    /**
     * Natural order is ascending level: level 1 against level 3 returns 1 - 3 = -2, so the level-1
     * festival sorts first. Equal levels return 0, so a stable sort keeps their input order.
     */
    @Override
    public int compareTo(DBFestivalModel festivalModel) {
        // A null argument returns -1, so this object counts as smaller than null.
        if (festivalModel == null) {
            return -1;
        }
        return this.level - festivalModel.level;
    }
}
