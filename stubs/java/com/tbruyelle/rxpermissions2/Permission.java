/* Stand-in for RxPermissions (not served): a small working replacement written from this app's call sites. */
package com.tbruyelle.rxpermissions2;

/**
 * The outcome for one permission.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
