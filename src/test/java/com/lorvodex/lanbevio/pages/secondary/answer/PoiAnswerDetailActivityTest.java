package com.lorvodex.lanbevio.pages.secondary.answer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;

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

/** One question's answer page: it shows the question, the answer and who wrote them; a tap on a name opens that user. */
@RunWith(RobolectricTestRunner.class)
public class PoiAnswerDetailActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void startServer() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void showsTheAnswerAndOpensTheAsker() {
        Intent intent = new Intent().putExtra("question_id", "s1-q1");
        PoiAnswerDetailActivity page = Robolectric.buildActivity(PoiAnswerDetailActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        layout(root);
        List<String> texts = texts(root);
        String asker = server.store().users.get("u3").get("nickname").getAsString();
        assertTrue(texts.toString(), texts.contains("Is West Lake busy at night?") && texts.contains("Quiet after nine.") && texts.contains(asker));

        root.findViewById(R.id.questionUserName).performClick();
        Intent opened = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("xhsdiscover://other_user_page", opened.getData().toString().split("\\?")[0]);
        assertEquals("u3", opened.getStringExtra("uid"));
    }

    private static void layout(View root) {
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
