/*
 * Maps one row of a litesuits ORM table with an auto-increment key and a unique int Tag, and
 * relies on the implicit no-argument constructor.
 */
package com.fenmetra.douzhuan.entity;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class ScriptReadHistory implements Serializable {

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int Id;
    /**
     * Each Tag number may appear in only one row.
     */
    @Unique
    public int Tag;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getTag() {
        return Tag;
    }

    public void setTag(int tag) {
        Tag = tag;
    }
}
