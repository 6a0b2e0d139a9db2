/* Stand-in for codbking DatePickDialog (not served): a small working replacement written from this app's call sites. */
package com.codbking.widget.bean;

/**
 * What the dialog picks: year, month and day, or hour and minute.
 */
public enum DateType {
    TYPE_YMD, TYPE_HM
}
