/*
 * Holds two permission-name string constants inside a nested class, read as
 * Manifest.permission.C2D_MESSAGE and Manifest.permission.MEDIA_CONTENT_CONTROL.
 */
package com.dornelor.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dornelor.app.permission.C2D_MESSAGE";
        public static final String MEDIA_CONTENT_CONTROL = "android.permission.MEDIA_CONTENT_CONTROL";
    }
}
