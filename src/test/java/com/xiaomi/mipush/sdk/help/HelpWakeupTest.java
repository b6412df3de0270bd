/*
 * Checks two entry points, HelpActivity and HelpContentProvider, each of which wakes the push
 * service by starting it. Robolectric records started services on the application's shadow instead
 * of running them. getNextStartedService pops the oldest recorded intent, so each test reads the
 * one intent its own entry point sent.
 */
package com.xiaomi.mipush.sdk.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.xiaomi.mipush.sdk.PushIntentHandler;
import com.xiaomi.push.service.XMPushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HelpWakeupTest {

    @Test
    public void helpActivityWakesThePushServiceAndCloses() {
        Intent wake = new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra("source", "other.app");
        // Only create() is run: the activity has finished itself by the end of onCreate, so the
        // lifecycle needs to go no further.
        ActivityController<HelpActivity> controller = Robolectric.buildActivity(HelpActivity.class, wake).create();

        assertTrue(controller.get().isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        // The forwarded intent targets XMPushService and keeps the incoming intent's action and
        // its "source" extra.
        assertEquals(XMPushService.class.getName(), started.getComponent().getClassName());
        assertEquals("com.xiaomi.mipush.RECEIVE_MESSAGE", started.getAction());
        assertEquals("other.app", started.getStringExtra("source"));
    }

    @Test
    public void helpProviderWakesThePushServiceWithTheUri() {
        // Registers the provider under this authority, so URIs naming it resolve to this instance.
        HelpContentProvider provider = Robolectric.setupContentProvider(HelpContentProvider.class,
                "com.lorvodex.lanbevio.mipush.help");
        Uri uri = Uri.parse("content://com.lorvodex.lanbevio.mipush.help/wake");

        // getType is the call that triggers the wake: it answers "success" and starts the service
        // with the full URI as the source extra.
        assertEquals("success", provider.getType(uri));
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushIntentHandler.ACTION_WAKEUP, started.getAction());
        assertEquals(uri.toString(), started.getStringExtra(PushIntentHandler.EXTRA_SOURCE_URI));
    }
}
