/*
 * Robolectric tests open StoreSearchActivity from a deep link that carries a store id and run it
 * against the stub server from ApiServerRule. Each test clears the process-wide search page list
 * first and finishes its activity at the end. The first test waits for the trending list, lays it
 * out, checks the store's tags and taps one. The second makes quick edits and then checks the
 * toolbar's latest keyword after a delay.
 */
package com.lorvodex.lanbevio.store.recommend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.store.StoreSearchActivity;
import com.lorvodex.lanbevio.store.view.SearchRecommendToolBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import search.navigation.SearchNavigation;
import stubs.server.ApiServerRule;

/** The store search opens on its entry page with the store's trending words from the server; a tapped word is searched. */
@RunWith(RobolectricTestRunner.class)
public class StoreRecommendTrendingPageTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void storeSearchShowsTheStoresTrendingWordsAndATappedWordSearches() throws Exception {
        // The search session's page list is process-wide: screens of earlier tests, never finished, would stay listed first.
        SearchNavigation.INSTANCE.getSearchRelatedPages().clear();
        // The store id "Trail store" is URL-encoded in the link and comes back as the title of the
        // trending group.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xhsdiscover://instore_search/result?store_id=Trail%20store"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        StoreSearchActivity activity = Robolectric.buildActivity(StoreSearchActivity.class, link).setup().get();
        RecyclerView list = activity.findViewById(R.id.lanbevioSimpleRv);
        // Polls up to 300 times, 10 ms apart, about 3 s in all, and stops as soon as the adapter
        // has items; if time runs out, the group read after layout is null and the test fails.
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Outside a window the RecyclerView creates no rows until it is measured and laid out by
        // hand.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View group = list.getChildAt(0);
        assertEquals("Trail store", ((TextView) group.findViewById(R.id.mTvSearchRecommendTitle)).getText().toString());
        ViewGroup tags = group.findViewById(R.id.mFlowLayout);
        // The store's server data gives exactly two tags.
        assertEquals(2, tags.getChildCount());
        assertEquals("Two-person tent", ((TextView) tags.getChildAt(0).findViewById(R.id.mRecommendTagTvTitle)).getText().toString());
        TextView stove = tags.getChildAt(1).findViewById(R.id.mRecommendTagTvTitle);
        assertEquals("Folding stove", stove.getText().toString());

        // The tag's container view is clicked, not its title text.
        tags.getChildAt(1).performClick();

        // The click sets the keyword and the title at once, so no looper idle comes before these
        // checks.
        assertEquals("Folding stove", activity.globalSearchParams.getKeyword());
        assertEquals("Folding stove", activity.getTitle().toString());
        activity.finish(); // so that later tests' store searches start their own session
    }

    @Test
    public void aQuickLastEditIsReportedOnceTypingStops() {
        SearchNavigation.INSTANCE.getSearchRelatedPages().clear();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xhsdiscover://instore_search/result?store_id=Trail%20store"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        StoreSearchActivity activity = Robolectric.buildActivity(StoreSearchActivity.class, link).setup().get();
        // Runs the posted startup work before the field is edited.
        ShadowLooper.idleMainLooper();
        EditText input = activity.findViewById(R.id.mSearchRecommendToolBarEt);
        input.setText("t");
        input.setText("");
        input.setText("s"); // typed right after the field was cleared
        // Moves the main looper's clock 300 ms ahead so delayed work fires; the toolbar must
        // report only the final "s", not "t" or the empty text.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("s", ((SearchRecommendToolBar) activity.findViewById(R.id.mSearchRecommendToolBar)).getLatestValidKeywordStr());
        // The field is not empty, so its delete button is expected to be visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mSearchRecommendToolBarDelete).getVisibility());
        activity.finish();
    }
}
