/* Stand-in for LiteOrm's AssignType (not served): a small working replacement written from this app's call sites. */
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** The database assigns the key on insert. */
    AUTO_INCREMENT
}
