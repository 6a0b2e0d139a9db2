/*
 * Maps one row of a litesuits ORM table: an auto-increment int key and a unique text Tag,
 * reachable both as public fields and through accessors.
 */
package com.fenmetra.douzhuan.entity;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class ScriptHistoryTag implements Serializable {

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int Id;
    /**
     * No two rows may hold the same Tag text.
     */
    @Unique
    public String Tag;

    public ScriptHistoryTag() {

    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTag() {
        return Tag;
    }

    public void setTag(String tag) {
        Tag = tag;
    }
}
