package alpha.playback.presenter;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.lorvodex.alpha.base.AlphaApplication;

import alpha.floatwindow.FloatWindowManager;

import app.main.alpha.room.pusher.SdkBootstrap;

import app.core.comm.event.EventBus;

import app.main.startup.init.AppInitializer;

import host.bridge.api.app.core.ApplicationService;

import kotlin.jvm.internal.Intrinsics;

public final class Launcher {

    static {
        new Launcher();
    }

    /**
     * application must be an Application, or the cast below throws. Init order is SDK first, then the
     * service registration, the app initializer and the float window.
     */
    public static final void start( Context application,  Bundle bundle, int i) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        SdkBootstrap.INSTANCE.init(application);
        EventBus.register(ApplicationService.class, AlphaApplication.INSTANCE);
        // Mask 2 marks the second argument as defaulted, so the false passed here is not used.
        AppInitializer.Companion.initialize$default(AppInitializer.Companion, (Application) application, false, 2, null);
        FloatWindowManager.INSTANCE.initFloatWindow();
    }
}
