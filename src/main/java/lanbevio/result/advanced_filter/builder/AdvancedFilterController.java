/*
 * Runs a filter drawer screen over search results. It wires presenter click and drawer streams,
 * activity lifecycle events and back presses to tracking calls, tag resets and closing the drawer,
 * and finally hands the edited tag groups back to the calling activity. Fields are filled through
 * AdvancedFilterInjector before onAttach, which subscribes each stream with AutoDispose so the
 * subscriptions end with this controller. Data flows from intentResultNoteFilterTagGroup into the
 * shared adapter on the attach event, is changed in place by resets, and leaves through sendResult
 * when the drawer reports it closed.
 */
package lanbevio.result.advanced_filter.builder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;
import com.lorvodex.lanbevio.search.result.notes.advanced_filter.page.ResultNoteAdvancedFilterPresenter;
import com.lorvodex.foundation.framework.v2.ControllerExtensionsKt;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhstheme.R;

import com.lorvodex.foundation.framework.v2.BaseController;
import search.helpers.ErrorReporter;
import lanbevio.search.model.SearchActionType;
import search.result.page.SearchSortType;
import search.result.notefilter.track.NoteFilterDataProvider;
import search.result.notefilter.track.NoteFilterTracker;
import search.page.SearchResultUtilsKt;
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewClickObservable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.Subject;

public final class AdvancedFilterController extends BaseController<ResultNoteAdvancedFilterPresenter, AdvancedFilterController, AdvancedFilterRouter> {
    /**
     * Each field is assigned through AdvancedFilterInjector; onAttach dereferences activity,
     * trackHelper and tagClickSubject directly, so these must be set before it runs.
     */
    public XhsActivity activity;
    public MultiTypeAdapter adapter;
    /**
     * Holds the groups shown in the drawer; resetSelection edits their tags in place and
     * sendResult returns this same object, so the caller receives every change made here.
     */
    public ResultNoteFilterTagGroupWrapper intentResultNoteFilterTagGroup;
    public SearchSortType intentResultNoteSortType;
    public String intentResultNoteFilter;
    public String intentSearchWordFrom;
    public String intentSearchId;
    public Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> tagClickSubject;
    public NoteFilterTracker trackHelper;
    public String intentSearchKeyword;

    public AdvancedFilterController() {
    }

    @Override
    public void onAttach(Bundle savedInstanceState) {
        // The decor view background is made transparent before the base attach, so the window
        // paints no colour of its own behind the drawer content.
        View contentView = activity.getWindow().getDecorView();
        contentView.setBackgroundColor(ColorUtils.getColor(activity, R.color.xhsTheme_colorTransparent));
        super.onAttach(savedInstanceState);
        // The drawer is set up before any of its click, slide and close streams are subscribed
        // below.
        getPresenter().setupDrawer();
        listenAttachEvent();
        bindResetObservable();
        bindTrackClickObservable();
        bindResetTagObservable();
        bindTagClickObservable();
        bindTrackObservable();
        bindBackObservable();
        // Only ON_RESUME and ON_PAUSE pass AttachStateFilter, so the switch needs no default.
        // Resuming records a page view and pausing records a page end, in addition to the page
        // view on the attach event and the page end in onDetach.
        Object lifecycleProxy = ((Observable) activity.lifecycle())
                .filter(AttachStateFilter.INSTANCE)
                .as(AutoDispose.autoDisposable(this));
        ((ObservableSubscribeProxy) lifecycleProxy).subscribe(
                new Consumer<LifecycleEvent>() {
                    @Override
                    public void accept(LifecycleEvent event) {
                        switch (event.name()) {
                            case "ON_RESUME":
                                trackHelper.trackPageView();
                                break;
                            case "ON_PAUSE":
                                trackHelper.trackPageEnd();
                                break;
                        }
                    }
                },
                new FunctionConsumer(new ErrorLoggerFunction(ErrorReporter.instance))
        );
        // The boolean argument is left at its default value
        ControllerExtensionsKt.setOnBackPressed$default(this, activity, false, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                trackHelper.trackFilterClick("");
                getPresenter().closeFilterDrawer();
                return Unit.INSTANCE;
            }
        }, 2, null);
    }

    /**
     * The selection is reset before the reset is tracked, so the adapter has already been told to
     * redraw when the event is recorded.
     */
    public final void bindResetObservable() {
        Observable<?> clearClicks = getPresenter().getClearClicks();
        Object autoDisposeProxy = clearClicks.as(AutoDispose.autoDisposable(this));
        ViewClickObservable.subscribe((ObservableSubscribeProxy) autoDisposeProxy, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                resetSelection();
                trackHelper.trackFilterReset();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The finish button records the click-filter action and closes the drawer; the result itself
     * leaves through bindBackObservable.
     */
    public final void bindTrackClickObservable() {
        Observable<?> finishClicks = getPresenter().getFinishClicks();
        Object autoDisposeProxy = finishClicks.as(AutoDispose.autoDisposable(this));
        ViewClickObservable.subscribe((ObservableSubscribeProxy) autoDisposeProxy, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                trackHelper.trackFilterClick(NoteFilterTracker.actionTypes.getClickFilterAction());
                getPresenter().closeFilterDrawer();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Each emission of the drawer-closed subject writes the result and then finishes the activity;
     * sendResult has to come first because an Android activity's result must be set before finish
     * for the caller to receive it.
     */
    public final void bindBackObservable() {
        Observable<?> drawerClosed = (Observable<?>) getPresenter().getDrawerClosedSubject();
        Object autoDisposeProxy = drawerClosed.as(AutoDispose.autoDisposable(this));
        ViewClickObservable.subscribe((ObservableSubscribeProxy) autoDisposeProxy, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                sendResult();
                activity.finish();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Each drawer slide emission is tracked as a slide-right action and changes nothing else.
     */
    public final void bindTrackObservable() {
        Observable<?> drawerSlides = (Observable<?>) getPresenter().getDrawerSlideSubject();
        Object autoDisposeProxy = drawerSlides.as(AutoDispose.autoDisposable(this));
        ViewClickObservable.subscribe((ObservableSubscribeProxy) autoDisposeProxy, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                trackHelper.trackFilterClick(NoteFilterTracker.actionTypes.getSlideRightAction());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Binds the presenter's backClicks stream, tracking each emission as a blank-area click before
     * closing the drawer.
     */
    public final void bindResetTagObservable() {
        Observable<?> backClicks = getPresenter().backClicks();
        Object autoDisposeProxy = backClicks.as(AutoDispose.autoDisposable(this));
        ViewClickObservable.subscribe((ObservableSubscribeProxy) autoDisposeProxy, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                trackHelper.trackFilterClick(NoteFilterTracker.actionTypes.getClickBlankAction());
                getPresenter().closeFilterDrawer();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Tag clicks from tagClickSubject go to TagClickConsumerFunction, with the subscription tied
     * to this controller's lifetime.
     */
    public final void bindTagClickObservable() {
        Observable<?> tagClicks = tagClickSubject;
        Object autoDisposeProxy = tagClicks.as(AutoDispose.autoDisposable(this));
        ViewClickObservable.subscribe((ObservableSubscribeProxy) autoDisposeProxy, TagClickConsumerFunction.INSTANCE);
    }

    public final XhsActivity getActivity() {
        return activity;
    }

    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }

    public final NoteFilterTracker getTrackHelper() {
        return trackHelper;
    }

    /**
     * The provider's getters read the controller's fields at each call, not when it is installed,
     * so later field changes show up in tracking. getSearchInfo converts the stored
     * search-word-from string into a SearchActionType on every call.
     */
    public final void initTrackHelper() {
        NoteFilterDataProvider provider = new NoteFilterDataProvider() {
            @Override
            public String getSearchId() {
                return intentSearchId;
            }

            @Override
            public SearchActionType getSearchInfo() {
                return SearchResultUtilsKt.searchWordFromString(getIntentSearchWordFrom());
            }

            @Override
            public String getSearchSource() {
                return intentSearchId;
            }

            @Override
            public SearchSortType getNoteTarget() {
                return intentResultNoteSortType;
            }

            @Override
            public String getSearchKeyword() {
                return intentResultNoteFilter;
            }
        };
        trackHelper.setDataHelper(provider);
    }

    public final String getIntentResultNoteFilter() {
        return intentResultNoteFilter;
    }

    public final ResultNoteFilterTagGroupWrapper getIntentResultNoteFilterTagGroup() {
        return intentResultNoteFilterTagGroup;
    }

    public final SearchSortType getIntentResultNoteSortType() {
        return intentResultNoteSortType;
    }

    public final String getIntentSearchId() {
        return intentSearchId;
    }

    public final String getIntentSearchKeyword() {
        return intentSearchKeyword;
    }

    public final String getIntentSearchWordFrom() {
        return intentSearchWordFrom;
    }

    /**
     * On the presenter's attach event the tracking data provider is installed before the first
     * page view is recorded, then the adapter receives the group list.
     * intentResultNoteFilterTagGroup must be non-null here because getList is called on it
     * directly.
     */
    public final void listenAttachEvent() {
        Object autoDisposeProxy = getPresenter().attachObservable()
                .as(AutoDispose.autoDisposable(this));
        ViewClickObservable.subscribe((ObservableSubscribeProxy) autoDisposeProxy, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                initTrackHelper();
                trackHelper.trackPageView();
                adapter.setItems(intentResultNoteFilterTagGroup.getList());
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDetach() {
        // The base detach runs first, then the page end is tracked.
        super.onDetach();
        getTrackHelper().trackPageEnd();
    }

    // Hands the edited tag groups back to the calling activity
    public final void sendResult() {
        Intent intent = new Intent();
        // The wrapper goes under the extra key "outter_data", and -1 is the value of
        // Activity.RESULT_OK, so the caller gets a successful result carrying it.
        intent.putExtra("outter_data", this.intentResultNoteFilterTagGroup);
        this.activity.setResult(-1, intent);
    }

    // In every group, only the tag titled "全部" stays selected
    public final void resetSelection() {
        // Example: a group with tags 全部, A and B, where B is selected, ends with only 全部 selected;
        // a group with no tag of that title ends with nothing selected. areEqual handles a null
        // title as simply not matching.
        for (final ResultNoteFilterTagGroup group : this.intentResultNoteFilterTagGroup.getList()) {
            for (final ResultNoteFilterTag tag : group.getFilterTags()) {
                tag.setSelected(Intrinsics.areEqual((Object) tag.getTitle(), (Object) "全部"));
            }
        }
        // A single full refresh redraws every group after all tags have been updated.
        this.adapter.notifyDataSetChanged();
    }

}
