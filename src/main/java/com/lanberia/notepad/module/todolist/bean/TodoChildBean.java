package com.lanberia.notepad.module.todolist.bean;

import java.io.Serializable;

/**
 * A child item of a todo: its text and whether it is done. itemType 1000 marks the editor's
 * "add" row.
 */
public class TodoChildBean implements Serializable {
    private String desc;
    private boolean childStatus;
    private int itemType;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isChildStatus() {
        return childStatus;
    }

    public void setChildStatus(boolean childStatus) {
        this.childStatus = childStatus;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
