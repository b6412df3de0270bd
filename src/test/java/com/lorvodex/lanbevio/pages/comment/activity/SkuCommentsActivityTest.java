/*
 * Robolectric tests of a product's comments page, fed by the server replacement's store for
 * product "p1". The first test opens the page through its launch helper and waits for three
 * comments. It then taps keyword chips and waits for the list to narrow each time, checking each
 * chip's "word count" label. The second test clears the comments and checks that only the filter
 * row appears and no toast is shown. waitFor pumps the main looper until its condition holds or 15
 * s pass.
 */
package com.lorvodex.lanbevio.pages.comment.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilter;
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.ApiServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubs.server.ApiServer.o;

/** A product's comments: opened for a product, it lists its comments from the server and narrows them by keyword. */
@RunWith(RobolectricTestRunner.class)
public class SkuCommentsActivityTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void listsTheCommentsAndNarrowsThemByKeyword() {
        // Added to p1's stored comments before the page opens, this makes the three the list waits
        // for; it holds "lovely" twice.
        server.store().skus.get("p1").getAsJsonArray("comments").add(o("id", "p1-m3", "user", o("id", "u2", "nickname", "Leo"), "comment", "Lovely colour, lovely smell"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only starts an activity from the host; the intent is taken from the host's
        // started-activity queue and built directly.
        SkuCommentsActivity.Companion.launch(host, "p1", null, null, null);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        SkuCommentsActivity page = Robolectric.buildActivity(SkuCommentsActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(R.id.commentListRv);
        MultiTypeAdapter adapter = (MultiTypeAdapter) list.getAdapter();
        waitFor(() -> comments(adapter).size() == 3);

        RecyclerView keywords = page.findViewById(R.id.commentKeywordRv);
        assertNotNull(keywords);
        // Keyword chips come after the comments, so the test waits for "price" before tapping it.
        waitFor(() -> keyword(keywords, "price") != null);
        keyword(keywords, "price").performClick();
        waitFor(() -> comments(adapter).size() == 1);
        assertEquals("Texture fine, price high", comments(adapter).get(0));
        assertTrue("the tapped keyword stays highlighted", keyword(keywords, "price").isSelected());
        // a keyword lists as many comments as its count, whatever their case ("Lovely texture", "Texture fine")
        assertEquals("texture 2", ((TextView) keyword(keywords, "texture")).getText().toString());
        keyword(keywords, "texture").performClick();
        // Tapping another keyword switches the filter to "texture"; its count of 2 matches the
        // list.
        waitFor(() -> comments(adapter).size() == 2);
        // a word twice in one comment counts that comment once
        assertEquals("lovely 2", ((TextView) keyword(keywords, "lovely")).getText().toString());
        keyword(keywords, "lovely").performClick();
        // The added comment must be one of the two "lovely" rows, although it holds the word
        // twice.
        waitFor(() -> comments(adapter).contains("Lovely colour, lovely smell") && comments(adapter).size() == 2);
    }

    @Test
    public void aProductWithoutCommentsShowsNoError() {
        // Adding "comments" again replaces p1's array with an empty one.
        server.store().skus.get("p1").add("comments", new JsonArray());
        // Opening with the "goods_id" extra directly starts the same page that launch starts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SkuCommentsActivity.class).putExtra("goods_id", "p1");
        SkuCommentsActivity page = Robolectric.buildActivity(SkuCommentsActivity.class, intent).setup().get();
        MultiTypeAdapter adapter = (MultiTypeAdapter) ((RecyclerView) page.findViewById(R.id.commentListRv)).getAdapter();
        // The filter row is listed even when there are no comments.
        waitFor(() -> adapter.getItems().stream().anyMatch(item -> item instanceof SkuCommentFilter));
        long end = System.currentTimeMillis() + 500;
        // Waits half a second more, so a late error toast has time to appear.
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Chip labels read like "texture 2", so the match is by prefix; only chips that are currently
     * laid out are searched, and every child must be a TextView.
     */
    private static View keyword(RecyclerView keywords, String prefix) {
        for (int i = 0; i < keywords.getChildCount(); i++) {
            View child = keywords.getChildAt(i);
            if (((TextView) child).getText().toString().startsWith(prefix)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Returns the texts of the comment items in adapter order, skipping filters and other items.
     */
    private static List<String> comments(MultiTypeAdapter adapter) {
        List<String> texts = new ArrayList<>();
        for (Object item : adapter.getItems()) {
            if (item instanceof SkuCommentInfo) {
                texts.add(((SkuCommentInfo) item).getCommentText());
            }
        }
        return texts;
    }

    private static void waitFor(BooleanSupplier done) {
        // The deadline is 15 s; past it the assert fails with "timed out".
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more drain runs whatever the last round posted once the condition held.
        ShadowLooper.idleMainLooper();
    }
}
