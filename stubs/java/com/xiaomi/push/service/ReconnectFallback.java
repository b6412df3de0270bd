package com.xiaomi.push.service;

import com.xiaomi.channel.commonutils.logger.Logger;
import com.xiaomi.push.FallbackSettings;

/**
 * REPLACEMENT for the push SDK's reconnect fallback: own code written from its caller
 * (ReconnectScheduler). It records how far the connection has fallen back in FallbackSettings.
 */
final class ReconnectFallback {
    private ReconnectFallback() {
    }

    static void onSecondFailure() {
        FallbackSettings.getInstance().setLevel(2);
        Logger.info("push connection failed twice, falling back");
    }

    static void onThirdFailure() {
        FallbackSettings.getInstance().setLevel(3);
        Logger.info("push connection failed three times, falling back further");
    }
}
