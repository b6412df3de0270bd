package com.lorvodex.lanbevio;

import android.app.Application;

import app.abtest.ExperimentManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorvodex.utils.XYUtilsCenter;

/** The program's start: creates the app-wide objects that the screens read. */
public class LanbevioApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        XYUtilsCenter.init(this);
        Fresco.initialize(this);
        ExperimentManager.instance.initialize(this);
    }
}
