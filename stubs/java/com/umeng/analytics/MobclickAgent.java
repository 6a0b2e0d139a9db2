/* Stand-in for Umeng MobclickAgent (service SDK, not served): lets the app's code run; page collection is not recorded. */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
