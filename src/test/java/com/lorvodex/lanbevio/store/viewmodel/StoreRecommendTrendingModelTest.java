/*
 * Builds StoreRecommendTrendingModel straight on the Robolectric application, without any screen,
 * and loads its data from the stub server. The store id is set in the model's global search params
 * before loadInitialData, so that the first request is made for that store. After the load, the
 * model's first UI item must be a RecommendTrendingTagGroup holding that store's queries.
 */
package com.lorvodex.lanbevio.store.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.search.bean.tag.RecommendTrendingTagGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lanbevio.search.model.SearchTabItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ApiServerRule;

/** The store's search page shows the trending queries of the store being searched in. */
@RunWith(RobolectricTestRunner.class)
public class StoreRecommendTrendingModelTest {
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void showsTheTrendingQueriesOfTheStoreBeingSearched() throws Exception {
        StoreRecommendTrendingModel model = new StoreRecommendTrendingModel(RuntimeEnvironment.getApplication());
        model.getGlobalSearchParams().setStoreId("Rosa store");
        model.loadInitialData();
        // Up to 300 rounds: a real sleep for the request thread, then 10 ms of main-looper work so
        // the result is posted. There is no assertion inside the loop, so a timeout shows up as a
        // failed check below.
        for (int i = 0; i < 300 && model.getTrendingItems().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        List<Object> shown = model.resultLiveData.getValue().getUiDataList();
        // Exactly one UI item is built: the tag group, with no other section beside it.
        assertEquals(1, shown.size());
        RecommendTrendingTagGroup group = (RecommendTrendingTagGroup) shown.get(0);
        List<String> titles = new ArrayList<>();
        for (SearchTabItem item : group.getTrendingTagList()) titles.add(item.getTitle());
        assertEquals(List.of("Rose lip balm", "Lip gloss"), titles);
        // The group carries a line limit of 2 for its tags.
        assertEquals(2, group.getMaxLine());
    }
}
