package com.lorvodex.utils;

import android.app.Application;

/** Holds the application that the utilities read their context from; set once at start. */
public final class XYUtilsCenter {
    private static Application app;

    private XYUtilsCenter() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        if (app == null) {
            throw new IllegalStateException("XYUtilsCenter.init was not called");
        }
        return app;
    }
}
