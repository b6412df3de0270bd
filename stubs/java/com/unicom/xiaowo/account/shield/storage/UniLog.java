package com.unicom.xiaowo.account.shield.storage;

import android.util.Log;

/**
 * STAND-IN for the carrier sign-in SDK's logger: own code written from its caller
 * (CallbackManager). Writes to the Android log under "UniAccount".
 */
public final class UniLog {
    private UniLog() {
    }

    public static void error(String message) {
        Log.e("UniAccount", String.valueOf(message));
    }
}
