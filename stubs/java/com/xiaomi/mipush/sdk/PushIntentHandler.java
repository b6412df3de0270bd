package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xiaomi.push.ContextHolder;
import com.xiaomi.push.service.PushServiceBridge;
import com.xiaomi.push.service.XMPushService;

/**
 * REPLACEMENT for the push SDK's wake-up entry: own code written from its callers (HelpActivity,
 * HelpContentProvider), through which another app wakes this app's push client. It keeps the
 * context for the SDK and starts the push service (XMPushService) through PushServiceBridge,
 * passing on the waking intent's action and extras, or the uri.
 */
public final class PushIntentHandler {

    public static final String ACTION_WAKEUP = "com.xiaomi.mipush.sdk.WAKEUP";
    public static final String EXTRA_SOURCE_URI = "mipush_source_uri";

    private PushIntentHandler() {
    }

    public static void handle(Context context, Intent intent, Uri uri) {
        if (context == null) {
            return;
        }
        ContextHolder.init(context);
        Intent service = new Intent(context, XMPushService.class);
        service.setAction(intent != null && intent.getAction() != null ? intent.getAction() : ACTION_WAKEUP);
        if (intent != null && intent.getExtras() != null) {
            service.putExtras(intent.getExtras());
        }
        if (uri != null) {
            service.putExtra(EXTRA_SOURCE_URI, uri.toString());
        }
        PushServiceBridge.getInstance(context).startPushService(service);
    }
}
