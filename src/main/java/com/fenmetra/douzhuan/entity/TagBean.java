/*
 * Holds a tag's id and name plus three boolean flags; the constructors differ in how they set
 * those flags.
 */
package com.fenmetra.douzhuan.entity;

import java.io.Serializable;

public class TagBean implements Serializable {

    private int tagId;
    private String tagName;

    //左后面的拖拽图标的显示状态
    private boolean draggable;
    //是否分组拖拽
    private boolean groupDraggable;

    private boolean focus;

    /**
     * Sets the flag defaults that the two-argument constructor also relies on through this().
     */
    public TagBean() {
        draggable = true;
        groupDraggable = false;
        focus = false;
    }

    /**
     * Calls this() first so the flags get their defaults; new TagBean(3, "a") ends with draggable
     * true, groupDraggable false and focus false.
     */
    public TagBean(int tagId, String tagName) {
        this();
        this.tagId = tagId;
        this.tagName = tagName;
    }

    /**
     * Does not call this(), so every flag comes only from the arguments.
     */
    public TagBean(int tagId, String tagName, boolean draggable, boolean groupDraggable, boolean focus) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.draggable = draggable;
        this.groupDraggable = groupDraggable;
        this.focus = focus;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isGroupDraggable() {
        return groupDraggable;
    }

    public void setGroupDraggable(boolean groupDraggable) {
        this.groupDraggable = groupDraggable;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
