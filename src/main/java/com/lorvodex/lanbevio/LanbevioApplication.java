/*
 * Runs once per process before any activity starts, and sets up the shared helpers in order:
 * utilities, the account context with its bind checker, Fresco, experiments, the advert database,
 * the splash-ad lifecycle listener and the live plug-in.
 */
package com.lorvodex.lanbevio;

import android.app.Application;

import account.AccountBindChecker;
import account.AccountContext;
import app.abtest.ExperimentManager;
import app.ad.touch.AppSplashAdEnvironment;
import app.ad.touch.SplashAdLauncher;
import app.advert.storage.AdvertDatabaseConfig;

import com.app.storage.db.DatabaseProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorvodex.utils.XYUtilsCenter;

/** The program's start: creates the app-wide objects that the screens read. */
public class LanbevioApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        XYUtilsCenter.init(this);
        // Guarded actions (comments) pass the account's bind check.
        AccountContext.INSTANCE.init(this, null, new AccountBindChecker());
        // Fresco must be initialized before any of its drawee views is inflated, so it is set up
        // here ahead of every screen.
        Fresco.initialize(this);
        ExperimentManager.instance.initialize(this);
        DatabaseProvider.init(this, new AdvertDatabaseConfig());
        // Shows the splash ad when the app comes back to the front.
        registerActivityLifecycleCallbacks(new SplashAdLauncher(new AppSplashAdEnvironment()));
        // The live plug-in: its SDKs, services and the float window's page detector.
        alpha.playback.presenter.Launcher.start(this, new android.os.Bundle(), 0);
    }
}
