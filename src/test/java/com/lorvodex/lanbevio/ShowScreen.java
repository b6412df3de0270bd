/*
 * Starts the application under Robolectric, opens one screen with the API server replacement
 * answering its requests, and prints the visible view tree. The test reads the screen name and
 * string extras from system properties, resolves the launcher when no name is given, and builds
 * that activity from the intent. It then lets background answers reach the main thread for about a
 * second. print walks the window's decor view depth first.
 */
package com.lorvodex.lanbevio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import com.lorvodex.utils.XYUtilsCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ApiServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/**
 * The program's start under Robolectric: the Application is created, then a screen opens and what
 * it shows is printed. {@code -Dscreen=<activity class>} names the screen (the manifest's launcher
 * by default) and {@code -Dextras=key=value,...} its string extras; the API server replacement
 * answers its requests.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    private final ApiServer server = new ApiServer();

    @After
    public void stopServer() {
        server.stop();
    }
    @Test
    public void startsAndShowsTheScreen() throws Exception {
        LanbevioApplication app = (LanbevioApplication) RuntimeEnvironment.getApplication();
        // XYUtilsCenter must hold the very Application that Robolectric created.
        assertSame(app, XYUtilsCenter.getApp());
        // The screen talks to the API server replacement, started here on a free loopback port.
        System.setProperty("lanbevio.api.url", server.start(0).url());
        // An empty name selects the manifest's launcher activity.
        String screen = System.getProperty("screen", "");
        Intent intent = screen.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(app, Class.forName(screen));
        // Only the launcher lookup can yield null here; the test then passes after printing a
        // note.
        if (intent == null) {
            System.out.println("Started " + app.getClass().getName() + "; the manifest names no launcher yet");
            return;
        }
        // Each pair splits at its first '=': "-Dextras=a=1,b=x=y" gives a to "1" and b to "x=y"; a
        // pair without '=' or starting with it (eq 0) is skipped, as is the empty string when no
        // extras are given.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // The class comes from the intent's component, for both launcher and named intents;
        // asSubclass throws if the class is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // Answers arrive on background threads: let the main thread take them for a moment.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        assertNotNull(root);
        print(root, "");
    }

    /**
     * Depth first, two spaces of indent per level; an invisible view is not printed, but its
     * children are still visited and printed when they are visible.
     */
    static void print(View view, String indent) {
        String id = "";
        // Ids without a resource entry, such as generated ones, throw NotFoundException and are
        // printed as numbers.
        if (view.getId() > 0) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (android.content.res.Resources.NotFoundException generatedId) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view.getVisibility() == View.VISIBLE) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
