package com.lorvodex.lanbevio.pages.secondary.questions;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.secondary.answer.PoiAnswerDetailActivity;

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

/** A place's questions: the list shows its questions with their answers; a tap opens the answer page. */
@RunWith(RobolectricTestRunner.class)
public class PoiQuestionAnswerListActivityTest {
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
    public void listsThePlacesQuestionsAndOpensTheTappedAnswer() {
        Intent intent = new Intent().putExtra("poi_id", "s1").putExtra("poi_name", "West Lake");
        PoiQuestionAnswerListActivity page = Robolectric.buildActivity(PoiQuestionAnswerListActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        layout(root);
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("West Lake") && texts.contains("1 questions")
                && texts.contains("Is West Lake busy at night?") && texts.contains("Quiet after nine."));

        RecyclerView list = root.findViewById(R.id.contentRv);
        list.getChildAt(1).performClick();
        Intent opened = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(PoiAnswerDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s1-q1", opened.getStringExtra("question_id"));
    }

    static void layout(View root) {
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }
}
