package com.lorvodex.lanbevio.pages.secondary.childScene;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.poi.activity.PoiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubs.server.ApiServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The places inside a place: the list shows them; a tap opens that place's page. */
@RunWith(RobolectricTestRunner.class)
public class PoiChildSceneListActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void listsThePlacesInsideAndOpensTheTappedOne() {
        PoiChildSceneListActivity page = Robolectric.buildActivity(PoiChildSceneListActivity.class,
                new Intent().putExtra("poi_id", "s1")).setup().get();
        View root = page.getWindow().getDecorView();
        for (int i = 0; i < 2; i++) {
            ShadowLooper.idleMainLooper();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        assertTrue(texts(root).toString(), texts(root).contains("Lakeside noodle house"));

        RecyclerView list = root.findViewById(R.id.contentRv);
        View row = find(list, "Lakeside noodle house");
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        Intent opened = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(PoiActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s2", opened.getStringExtra("poi_id"));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
