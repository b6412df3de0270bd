/*
 * Hosts a SearchToolBar in a bare XhsActivity subclass and asks it to load the store search
 * configs from the stub server. The test waits until the bar's front text is filled, then taps the
 * bar. It reads back the intent that Robolectric recorded in place of starting a real activity.
 * The shown word must travel in that intent unchanged, along with the source tag.
 */
package com.lorvodex.lanbevio.widgets.searchbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchConfigBean;
import com.lorvodex.lanbevio.search.GlobalSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.ApiServerRule;

/** The store feed's search bar shows its placeholder word; a tap opens the search screen with it. */
@RunWith(RobolectricTestRunner.class)
public class SearchToolBarTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** Stands for the feed page that hosts the bar. */
    public static class HostActivity extends XhsActivity {
    }

    @Test
    public void theBarShowsItsPlaceholderAndATapOpensTheSearch() throws Exception {
        // setup() runs the activity through create, start and resume, so it has a window that
        // setContentView can fill.
        XhsActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        SearchToolBar bar = new SearchToolBar(activity);
        activity.setContentView(bar);
        // The configs load asynchronously, and the front text stays empty until their result runs
        // on the main looper.
        bar.loadStoreSearchConfigs();
        TextView shown = bar.findViewById(R.id.frontTextView);
        // At most 300 rounds of a 10 ms sleep followed by running the queued main-looper tasks;
        // the loop ends as soon as any text is shown.
        for (int i = 0; i < 300 && shown.getText().length() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        String placeholder = shown.getText().toString();
        assertFalse("a placeholder word is shown (the store's, else the default hint)", placeholder.isEmpty());

        bar.performClick();

        // Pops the oldest intent recorded by startActivity; it is null if the tap started nothing,
        // and the next line would then throw.
        Intent search = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(GlobalSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("store_feed", search.getStringExtra("source"));
        // The SearchConfigBean parcelable carries the same word the bar showed, which ties what is
        // displayed to what is searched.
        assertEquals(placeholder, ((SearchConfigBean) search.getParcelableExtra("configBean")).getDisplayWord());
    }
}
