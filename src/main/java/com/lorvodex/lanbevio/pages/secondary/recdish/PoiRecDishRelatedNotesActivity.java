/*
 * Shows the notes about one recommended dish of a place as a paged list. launch stores the place
 * id, dish id and dish name as extras. createLinker reads them back, builds a DishNotesPager as
 * the page's model, and wires an adapter that draws notes and a loading-or-end footer. Taps on a
 * note go through the note adapter's click subject to GoodsClickTracker. SecondaryPageBuilder then
 * builds the page, with the place id feeding the impression tracker.
 */
package com.lorvodex.lanbevio.pages.secondary.recdish;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.pages.secondary.page.SecondaryPageBuilder;
import com.lorvodex.lanbevio.pages.secondary.questions.EmptyPageBuilderCallback;
import com.lorvodex.lanbevio.pages.secondary.questions.ErrorReporter;
import com.lorvodex.lanbevio.pages.secondary.questions.PoiIdSupplier;
import com.lorvodex.lanbevio.widgets.LanbevioBaseActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.Map;

import app.core.utils.view.ViewClickObservable;
import app.search.loading.LoadingItem;
import app.search.result.adapter.LoadingOrEndAdapter;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lanbevio.impression.DishNotesPager;
import lanbevio.search.core.GoodsClickTracker;
import poi.question.impl.QuestionListImpressionTracker;
import search.note.adapter.NoteItemAdapter;

/**
 * The notes that mention one recommended dish of a place, opened from the dish row of the place
 * page; a tapped note opens the note.
 */
public final class PoiRecDishRelatedNotesActivity extends LanbevioBaseActivity {
    public static final Launcher Companion = new Launcher();

    public static final class Launcher {
        public final void launch(Context context, String poiId, String dishId, String dishName) {
            Intent intent = new Intent(context, PoiRecDishRelatedNotesActivity.class);
            intent.putExtra("poi_id", poiId);
            intent.putExtra("dish_id", dishId);
            intent.putExtra("dish_name", dishName);
            context.startActivity(intent);
        }
    }

    @Override
    public ViewLinker<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        // A missing extra comes back as an empty string through extra, so the pager and the
        // tracker always get non-null values.
        String poiId = extra("poi_id");
        DishNotesPager model = new DishNotesPager(this, poiId, extra("dish_id"), extra("dish_name"));
        NoteItemAdapter notes = new NoteItemAdapter();
        // This activity is passed as the subscription's owner, and an ErrorReporter wrapper is
        // passed as its error handler.
        ViewClickObservable.subscribe(notes.getClickSubject(), this, new Function1<Pair<SearchNoteItem, ? extends Map<String, Object>>, Unit>() {
            @Override
            public Unit invoke(Pair<SearchNoteItem, ? extends Map<String, Object>> it) {
                // Only the note from the click pair is used. The map that comes with it is not
                // read here.
                GoodsClickTracker.openNoteWithDefaults$default(GoodsClickTracker.INSTANCE, PoiRecDishRelatedNotesActivity.this,
                        it.getFirst(), "poi_page", null, null, null, 56, null);
                return Unit.INSTANCE;
            }
        }, new ErrorReporter(search.helpers.ErrorReporter.INSTANCE));
        MultiTypeAdapter adapter = new MultiTypeAdapter(0, null, 3, null);
        // Rows are matched to adapters by item class. SearchNoteItem rows use the note adapter
        // whose clicks are subscribed above, and LoadingItem rows use the loading-or-end footer.
        adapter.register(SearchNoteItem.class, notes);
        adapter.register(LoadingItem.class, new LoadingOrEndAdapter());
        return SecondaryPageBuilder.createPageWithDefaults(new SecondaryPageBuilder(new EmptyPageBuilderCallback()),
                parentViewGroup, this, model, new QuestionListImpressionTracker(new PoiIdSupplier(poiId)), adapter, null, 32, null);
    }

    /**
     * Reads a string extra by key and turns an absent one into an empty string; for example, a
     * launch without dish_name gives "" here.
     */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value != null ? value : "";
    }
}
