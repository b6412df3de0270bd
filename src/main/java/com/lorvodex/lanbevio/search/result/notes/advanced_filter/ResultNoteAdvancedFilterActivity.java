/*
 * Hosts the advanced note filter screen. Launcher packs the current filter group, the sort and
 * filter strings and the search context into an Intent, then starts this activity for a result.
 * createLinker builds the page through ResultNoteAdvancedFilterBuilder, using a LinkerCallback as
 * its dependency. A per-activity map caches views looked up by id.
 */
package com.lorvodex.lanbevio.search.result.notes.advanced_filter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;
import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;

import java.util.HashMap;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import lanbevio.result.advanced_filter.builder.ResultNoteAdvancedFilterBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ResultNoteAdvancedFilterActivity extends LanbevioBaseActivity {
    /**
     * A single shared launcher; the marker argument only routes to the no-argument constructor.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * Created lazily on the first cached lookup and emptied by _$_clearFindViewByIdCache.
     */
    public HashMap _$_findViewCache;

    public static final class Launcher {

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Every object argument must be non-null, or checkParameterIsNotNull throws before any
         * Intent is built.
         */
        public final void start(Activity activity, ResultNoteFilterTagGroupWrapper outterData, String sortTypeStr, String filterStr, String searchKeyword, String searchWordFrom, String searchId, int requestCode) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(outterData, "outterData");
            Intrinsics.checkParameterIsNotNull(sortTypeStr, "sortTypeStr");
            Intrinsics.checkParameterIsNotNull(filterStr, "filterStr");
            Intrinsics.checkParameterIsNotNull(searchKeyword, "searchKeyword");
            Intrinsics.checkParameterIsNotNull(searchWordFrom, "searchWordFrom");
            Intrinsics.checkParameterIsNotNull(searchId, "searchId");
            Intent intent = new Intent(activity, ResultNoteAdvancedFilterActivity.class);
            // The extra keys are plain strings, so any code reading them back must use the same
            // spelling.
            intent.putExtra("outter_data", outterData);
            intent.putExtra("outter_data_ResultNoteSortType", sortTypeStr);
            intent.putExtra("outter_data_ResultNoteFilterString", filterStr);
            intent.putExtra("keyword", searchKeyword);
            intent.putExtra("outter_data_SearchWordFrom", searchWordFrom);
            intent.putExtra("outter_data_SearchId", searchId);
            // The result returns to the calling activity's onActivityResult under requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        // A missing id caches null, but a null read counts as a miss, so the search runs again
        // next time.
        View findViewById = findViewById(i2);
        this._$_findViewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        // Swipe-back is turned off before the page is built and attached to viewGroup.
        setSwipeBackEnabled(false);
        return new ResultNoteAdvancedFilterBuilder(new LinkerCallback()).build(viewGroup, this);
    }
}
