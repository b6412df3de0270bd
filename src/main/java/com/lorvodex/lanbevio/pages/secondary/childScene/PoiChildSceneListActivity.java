/*
 * Lists the child scenes of one place. The launcher stores the place id in the intent, and
 * createLinker reads it back. createLinker then builds the presenter, tracker and binders, sends
 * item clicks to PoiActivity plus tracking, and adds an inset divider. It passes everything to
 * SecondaryPageBuilder.createPage. An id-keyed view cache serves repeated lookups until cleared.
 */
package com.lorvodex.lanbevio.pages.secondary.childScene;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.pages.poi.activity.PoiActivity;
import com.lorvodex.lanbevio.pages.secondary.page.SecondaryPageBuilder;
import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;
import com.lorvodex.lanbevio.widgets.decoration.SimpleLineDecoration;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhstheme.R;

import java.util.HashMap;

import search.helpers.ErrorReporter;
import poi.model.ChildSenseItem;
import poi.childscene.presenter.ChildSceneExposureTracker;
import poi.childscene.presenter.PoiChildScenePresenter;
import poi.scenepoi.ScenePoiBinder;
import app.search.result.adapter.LoadingOrEndAdapter;
import app.search.loading.LoadingItem;
import app.core.utils.view.ViewClickObservable;
import com.lorvodex.foundation.framework.v2.ViewLinker;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PoiChildSceneListActivity extends LanbevioBaseActivity {
    /**
     * Static launcher; its "poi_id" key must match the key createLinker reads.
     */
    public static final ChildSceneLauncher companion = new ChildSceneLauncher(null);
    public HashMap _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int i) {
        // Null results are stored but read back as misses, so those ids are searched again.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public static final class ChildSceneLauncher {
        public ChildSceneLauncher() {
        }

        public ChildSceneLauncher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Needs a context that can start an activity without FLAG_ACTIVITY_NEW_TASK, because no
         * flag is set here.
         */
        public final void launch(Context context, String str) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(str, "poiId");
            Intent intent = new Intent(context, PoiChildSceneListActivity.class);
            intent.putExtra("poi_id", str);
            context.startActivity(intent);
        }
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        // A missing extra becomes "", so the presenter and tracker never receive null.
        String stringExtra = getIntent().getStringExtra("poi_id");
        if (stringExtra == null) {
            stringExtra = "";
        }
        PoiChildScenePresenter poiChildScenePresenter = new PoiChildScenePresenter(stringExtra);
        // Final so the click handler can use it; PoiIdHolder hands the place id to it as the
        // title.
        final ChildSceneExposureTracker trackerImpl = new ChildSceneExposureTracker(new PoiIdHolder(stringExtra));
        ScenePoiBinder poiSceneChildAdapter = new ScenePoiBinder();
        final class ChildSceneClickHandler extends Lambda implements Function1 {
            ChildSceneClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Pair) obj);
                return Unit.INSTANCE;
            }

            /**
             * The pair holds the clicked item and its position. Navigation happens first, then
             * tracking with that position and false.
             */
            public final void invoke(Pair<ChildSenseItem, Integer> pair) {
                PoiActivity.companion.launch(PoiChildSceneListActivity.this, pair.getFirst().getPoiId(), pair.getFirst().getCategory());
                trackerImpl.trackItemEvent(pair.getFirst(), pair.getSecond().intValue(), false);
            }
        }
        // Clicks go to ChildSceneClickHandler. Stream errors go to ChildSceneErrorReporter and are
        // logged.
        ViewClickObservable.subscribe(poiSceneChildAdapter.getClickSubject(), this, new ChildSceneClickHandler(), new ChildSceneErrorReporter(ErrorReporter.instance));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(0, null, 3, null);
        multiTypeAdapter.a(ChildSenseItem.class, poiSceneChildAdapter);
        multiTypeAdapter.a(LoadingItem.class, new LoadingOrEndAdapter());
        // applyDimension scales by display density. For example, 144 dp at density 3.0 gives
        // 432.0, and the int cast truncates it to 432 px. Because system resources are used, the
        // device-wide metrics apply.
        float f = 144;
        Resources system = Resources.getSystem();
        // Divider inset of 144dp on the left.
        SimpleLineDecoration simpleLineDecoration = new SimpleLineDecoration(R.color.xhsTheme_colorGrayLevel5, 1, new Rect((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, system.getDisplayMetrics()), 0, 0, 0), 0, 0, R.color.xhsTheme_colorWhite, 24, null);
        // Unlike the answer page, this page calls createPage directly and passes its own
        // decoration.
        return new SecondaryPageBuilder(new ChildScenePageConfig()).createPage(viewGroup, this, poiChildScenePresenter, trackerImpl, multiTypeAdapter, simpleLineDecoration);
    }
}
