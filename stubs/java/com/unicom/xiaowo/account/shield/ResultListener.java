package com.unicom.xiaowo.account.shield;

/**
 * STAND-IN for the carrier sign-in SDK's result callback (sign-in services are not rebuilt): own
 * code written from its caller (CallbackManager), which hands it one JSON result.
 */
public interface ResultListener {
    void onResult(String result);
}
