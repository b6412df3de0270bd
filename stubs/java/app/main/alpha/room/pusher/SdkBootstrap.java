/*
 * Stand-in for the live RTC SDK's start-up: the SDK itself can't be had here. init keeps the
 * application context that the engine (see MixConfig.appContext) works with.
 */
package app.main.alpha.room.pusher;

import android.content.Context;

public final class SdkBootstrap {
    public static final SdkBootstrap INSTANCE = new SdkBootstrap();

    private Context context;

    private SdkBootstrap() {
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The application context given to init, or null before it. */
    public Context getContext() {
        return context;
    }
}
