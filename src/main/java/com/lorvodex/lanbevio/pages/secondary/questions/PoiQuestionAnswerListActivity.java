/*
 * Shows the question-and-answer list for one POI. Launcher puts the POI id and name into the
 * intent extras, and createLinker reads them back. It builds the list model and an impression
 * tracker tied to the id, plus an adapter with one binder each for title, question-and-answer and
 * loading items. All of these are passed to the secondary page builder. A click on an answer
 * records the question with the tracker and then opens its detail page.
 */
package com.lorvodex.lanbevio.pages.secondary.questions;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.pages.secondary.answer.PoiAnswerDetailActivity;
import com.lorvodex.lanbevio.pages.secondary.page.SecondaryPageBuilder;
import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.HashMap;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import poi.model.PoiQuestionAndAnswerItem;
import poi.model.PoiQuestionAnswerTitleItem;
import poi.question.impl.PoiAnswerListModel;
import poi.question.impl.QuestionListImpressionTracker;
import lanbevio.poi.question.QuestionAnswerBinder;
import lanbevio.poi.question.QuestionCountBinder;
import app.core.utils.view.ViewClickObservable;
import app.search.loading.LoadingItem;
import app.search.result.adapter.LoadingOrEndAdapter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 问答列表页面。
 */
public final class PoiQuestionAnswerListActivity extends LanbevioBaseActivity {

    public static final class Launcher {

        /**
         * The extra keys "poi_id" and "poi_name" must match the keys that createLinker reads.
         */
        public final void start(Context context, String poiId, String poiName) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(poiId, "poiId");
            Intrinsics.checkParameterIsNotNull(poiName, "poiName");

            Intent intent = new Intent(context, PoiQuestionAnswerListActivity.class);
            intent.putExtra("poi_id", poiId);
            intent.putExtra("poi_name", poiName);

            context.startActivity(intent);
        }

        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(final ViewGroup parentViewGroup) {
        Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");

        String poiId = getIntent().getStringExtra("poi_id");
        // A missing extra becomes an empty string, so the model and the tracker are never given
        // null.
        if (poiId == null) {
            poiId = "";
        }
        String poiName = getIntent().getStringExtra("poi_name");
        if (poiName == null) {
            poiName = "";
        }

        PoiAnswerListModel model = new PoiAnswerListModel(this, poiId, poiName);

        // The same tracker is used by the click handler and by the page builder, so clicks and
        // list impressions are recorded against one POI id.
        final QuestionListImpressionTracker tracker = new QuestionListImpressionTracker(new PoiIdSupplier(poiId));

        QuestionAnswerBinder answersBinder = new QuestionAnswerBinder();

        // Tracks the clicked question and opens its answer detail page.
        final class AnswerClickHandler extends Lambda implements Function1 {
            public AnswerClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Pair) o);
                return Unit.INSTANCE;
            }

            /**
             * The item and the Integer from the pair go to trackQuestion with false as the third
             * argument. The detail page is launched after that, using the item's id.
             */
            public final void invoke(Pair<PoiQuestionAndAnswerItem, Integer> pair) {
                tracker.trackQuestion(pair.getFirst(), pair.getSecond().intValue(), false);
                PoiAnswerDetailActivity.companion.launch(PoiQuestionAnswerListActivity.this, pair.getFirst().getId());
            }
        }
        // Click events from the answer binder go to AnswerClickHandler, and any failure in that
        // stream goes to the error logger through ErrorReporter.
        ViewClickObservable.subscribe(answersBinder.getClickEvent(), this, new AnswerClickHandler(),
                new ErrorReporter(search.helpers.ErrorReporter.INSTANCE));

        // Mask 3 sets bits 1 and 2, so both leading arguments take their defaults.
        MultiTypeAdapter adapter = new MultiTypeAdapter(0, null, 3, null);
        // Each item class gets its own binder, and these three classes are the ones
        // PoiAnswerListDiffCalculator tells apart.
        adapter.register(PoiQuestionAnswerTitleItem.class, new QuestionCountBinder());
        adapter.register(PoiQuestionAndAnswerItem.class, answersBinder);
        adapter.register(LoadingItem.class, new LoadingOrEndAdapter());
        // Mask 32 marks the sixth argument after the builder, the null, to take its default.
        return SecondaryPageBuilder.createPageWithDefaults(new SecondaryPageBuilder(new EmptyPageBuilderCallback()),
                parentViewGroup, this, model, tracker, adapter, null, 32, null);
    }

    /**
     * Callers open this screen through this shared instance, for example launcher.start(context,
     * poiId, poiName).
     */
    public static final Launcher launcher = new Launcher(null);

    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        // Clearing does nothing if no lookup has created the map yet.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // As in the page view, a null result is stored, and later calls for that id look it up
        // again.
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

}
