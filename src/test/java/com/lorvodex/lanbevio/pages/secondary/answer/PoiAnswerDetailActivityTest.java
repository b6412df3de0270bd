/*
 * Opens the answer page for question s1-q1, using the base class's synchronous Rx setup, and lays
 * out its window. By its collected texts, the page must show the question, the answer and the
 * asker's nickname, which is read from user u3 in the store. Clicking the asker's name must start
 * an activity whose link is the other user page route and whose uid extra is u3.
 */
package com.lorvodex.lanbevio.pages.secondary.answer;

import android.content.Intent;
import android.view.View;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.secondary.SecondaryPageTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One question's answer page: it shows the question, the answer and who wrote them; a tap on a name opens that user. */
@RunWith(RobolectricTestRunner.class)
public class PoiAnswerDetailActivityTest extends SecondaryPageTestBase {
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
        // Only the part before the first question mark is compared, so query parameters on the
        // link do not affect the check.
        assertEquals("xhsdiscover://other_user_page", opened.getData().toString().split("\\?")[0]);
        assertEquals("u3", opened.getStringExtra("uid"));
    }
}
