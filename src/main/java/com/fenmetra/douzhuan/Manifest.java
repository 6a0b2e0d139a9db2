package com.fenmetra.douzhuan;

/**
 * Holds the name of the custom permission declared by the app.
 */
public final class Manifest {

    public static final class permission {
        /**
         * Protects JPush message broadcasts. The value has to match the manifest declaration.
         */
        public static final String JPUSH_MESSAGE = "com.fenmetra.douzhuan.permission.JPUSH_MESSAGE";
    }
}
