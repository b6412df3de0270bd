/*
 * Opens the question list for place s1 with a place name extra and lays it out. By its texts, it
 * checks for the name, the question count, the question and its answer. It then clicks a list
 * child and checks that the answer page was started for question s1-q1.
 */
package com.lorvodex.lanbevio.pages.secondary.questions;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.secondary.SecondaryPageTestBase;
import com.lorvodex.lanbevio.pages.secondary.answer.PoiAnswerDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A place's questions: the list shows its questions with their answers; a tap opens the answer page. */
@RunWith(RobolectricTestRunner.class)
public class PoiQuestionAnswerListActivityTest extends SecondaryPageTestBase {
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
        // The second child is clicked because the test expects it, not the first child, to open
        // question s1-q1.
        list.getChildAt(1).performClick();
        Intent opened = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(PoiAnswerDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("s1-q1", opened.getStringExtra("question_id"));
    }
}
