/*
 * Static setters that each write one of SecondaryPageController's injectable fields directly on a
 * given instance. They do no checks, so a null argument is stored as is. All seven should be
 * applied before the controller's onAttach, which reads the adapter, decoration, streams, activity
 * and tracker.
 */
package app.secondary.toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import poi.question.contract.AnswerListSource;
import poi.question.contract.QuestionListTracker;
import lanbevio.toolbar.ToolbarClickAction;
import lanbevio.toolbar.ToolbarUIState;
import io.reactivex.Observable;
import io.reactivex.Observer;
import dagger.MembersInjector;

/**
 * SecondaryPageController的字段注入工具类.
 */
@SuppressWarnings("ALL")
public final class SecondaryPageFieldInjector {

    /**
     * Overwrites any earlier value; the last call wins.
     */
    public static void setModel(SecondaryPageController target, AnswerListSource model) {
        target.model = model;
    }

    public static void setAdapter(SecondaryPageController target, MultiTypeAdapter adapter) {
        target.adapter = adapter;
    }

    public static void setItemDecoration(SecondaryPageController target, RecyclerView.ItemDecoration itemDecoration) {
        target.itemDecoration = itemDecoration;
    }

    /**
     * Sets the stream that listenToolbarClickEvent subscribes to in onAttach.
     */
    public static void setToolbarClickObservable(SecondaryPageController target, Observable<ToolbarClickAction> toolbarClickActionObservable) {
        target.toolbarClickActionObservable = toolbarClickActionObservable;
    }

    public static void setToolbarUIStateObserver(SecondaryPageController target, Observer<ToolbarUIState> toolbarUIStateObserver) {
        target.toolbarUIStateObserver = toolbarUIStateObserver;
    }

    public static void setActivity(SecondaryPageController target, XhsActivity activity) {
        target.activity = activity;
    }

    public static void setTrackHelper(SecondaryPageController target, QuestionListTracker trackHelper) {
        target.trackHelper = trackHelper;
    }
}
