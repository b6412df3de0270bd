/*
 * Starts the right filter screen for a result and builds its content. start packs the filter data
 * and the search context into the intent and starts it with the caller's request code.
 * createLinker builds the screen through RightFilterBuilder.
 */
package com.lorvodex.lanbevio.search.result.goods.right_filter;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.lanbevio.search.result.entities.ResultGoodsFilterDataWrapper;
import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;

import search.result.goods.rightfilter.RightFilterBuilder;

/**
 * Hosts the goods results' right filter drawer (RightFilterBuilder); the results open it with
 * {@link #start} and get the chosen filters back as "outter_data" in onActivityResult.
 */
public final class ResultGoodsRightFilterActivity extends LanbevioBaseActivity {

    /** Puts the extras RightFilterBuilder's module reads. */
    public static void start(Activity activity, ResultGoodsFilterDataWrapper filterData, String keyword, String source,
            String sortType, String searchId, String wordFrom, int requestCode) {
        // filterData goes in as a Parcelable under "outter_data". The sort type, search id and
        // word source go under keys that share that prefix.
        Intent intent = new Intent(activity, ResultGoodsRightFilterActivity.class)
                .putExtra("outter_data", filterData)
                .putExtra("keyword", keyword)
                .putExtra("source", source)
                .putExtra("outter_data_ResultGoodsSortType", sortType)
                .putExtra("outter_data_SearchId", searchId)
                .putExtra("outter_data_SearchWordFrom", wordFrom);
        // The caller's requestCode comes back in its onActivityResult, which lets it tell this
        // screen's result apart from others.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        // a horizontal swipe belongs to the drawer, not to swipe-back
        setSwipeBackEnabled(false);
        // An empty ParentComponent is passed, and the builder also gets this activity.
        return new RightFilterBuilder(new RightFilterBuilder.ParentComponent() {
        }).build(parentViewGroup, this);
    }
}
