/*
 * Base class for the place and secondary page tests. Before each test it routes RxJava's io
 * scheduler and the Android main thread scheduler to the trampoline, so server calls and their
 * results run synchronously on the test thread. After each test it resets both plugins so later
 * tests get the normal schedulers again. The static helpers lay out a view tree at a fixed phone
 * size and walk it depth first to collect or find texts. The product page test calls them directly
 * without extending this class.
 */
package com.lorvodex.lanbevio.pages.secondary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubs.server.ApiServerRule;

/** Shared setup of the place and secondary page tests: the API server, Rx on the test thread, laying out a page, reading and finding its texts (also for the place sheets). */
public abstract class SecondaryPageTestBase {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void startServer() {
        // With the trampoline, a subscribe runs its work immediately on the calling thread, so a
        // page's data is in place once setup and idling return.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Idles first so posted content is attached, then measures and lays out at exactly 1080 by
     * 1920 so recycler views bind their rows. It idles again for work posted during layout.
     */
    protected static void layout(View root) {
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Depth first with the parent before its children, so the texts come in view tree order; a
        // view that is neither a TextView nor a ViewGroup adds nothing.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The first text view under view that shows that text, or null. */
    public static View find(View view, String text) {
        // contentEquals compares characters with any CharSequence, so styled text still matches
        // the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
