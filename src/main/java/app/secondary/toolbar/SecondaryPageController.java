/*
 * Wires a list page's presenter, data source, tracker and toolbar streams together once the
 * controller is attached. onAttach first sets up the list through the presenter, then subscribes
 * four streams. View attaches trigger a full refresh and a titled toolbar model. Load-more signals
 * from the list fetch the next page. Toolbar clicks map to back navigation, and activity start and
 * stop events drive page tracking. Refresh and load-more both deliver a pair of the new item list
 * and a DiffUtil result, which is applied to the shared adapter. All injected fields must be set
 * before onAttach runs.
 */
package app.secondary.toolbar;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import com.lorvodex.foundation.framework.v2.BaseController;
import poi.question.contract.AnswerListSource;
import poi.question.contract.QuestionListTracker;
import lanbevio.toolbar.PageToolbarModelFactory;
import lanbevio.toolbar.ToolbarClickAction;
import lanbevio.toolbar.ToolbarUIState;
import search.helpers.ErrorReporter;
import app.modules.theme.lifecycle.ActivityLifecycle;
import app.core.utils.view.ViewClickObservable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 次级页面Controller层.
 *
 * 1.刷新数据时显示loading,用diff差分结果更新列表
 * 2.监听presenter的attach和加载更多事件
 * 3.处理toolbar点击和Activity生命周期事件
 */
@SuppressWarnings("ALL")
public final class SecondaryPageController extends BaseController<SecondaryPagePresenter, SecondaryPageController, SecondaryPageToolbarPresenter> {

    /**
     * Source of the list items, title and paging state; refresh and loadMore both return streams
     * of (item list, DiffUtil result) pairs.
     */
    public AnswerListSource model;
    /**
     * Adapter shared between the RecyclerView, which gets it in onAttach, and both update paths,
     * which replace its items and then apply the diff.
     */
    public MultiTypeAdapter adapter;
    public RecyclerView.ItemDecoration itemDecoration;
    /**
     * Clicks from the page toolbar; only the left-first action is acted on.
     */
    public Observable<ToolbarClickAction> toolbarClickActionObservable;
    /**
     * Receives toolbar UI models; it is fed a titled model each time the view attaches.
     */
    public Observer<ToolbarUIState> toolbarUIStateObserver;
    public XhsActivity activity;
    /**
     * Exposure tracking starts on each successful refresh and stops in onDetach; page start, view
     * and end are tied to activity start and stop.
     */
    public QuestionListTracker trackHelper;

    @Override
    public void onAttach(Bundle savedViewState) {
        super.onAttach(savedViewState);
        // Sets up the list first so its adapter and decoration are in place before any stream
        // below can deliver items.
        getPresenter().setupRecyclerView(adapter, itemDecoration);
        listenAttachEvent();
        listenLoadMoreEvent();
        listenToolbarClickEvent();
        listenLifecycleEvent();
    }

    public final Disposable listenAttachEvent() {
        // Every attach emission, not just the first, reloads the whole list and republishes the
        // toolbar title.
        return ViewClickObservable.bindTo(getPresenter().attachObservable(), this, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                refreshData();
                // Pushes a toolbar model titled with whatever title the model holds at this point.
                getToolbarUIStateObserver().onNext(PageToolbarModelFactory.createTitledModel(getModel().getTitle()));
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                ErrorReporter.e(throwable);
                return Unit.INSTANCE;
            }
        });
    }

    public final Disposable listenLifecycleEvent() {
        return ViewClickObservable.bindTo(activity.lifecycle(), this, new Function1<ActivityLifecycle.LifecycleEvent, Unit>() {
            @Override
            public Unit invoke(ActivityLifecycle.LifecycleEvent lifecycleEvent) {
                // A null event is dropped here before the switch, where name() would throw.
                if (lifecycleEvent == null) {
                    return Unit.INSTANCE;
                }

                // Matches by enum constant name; every event other than ON_START and ON_STOP
                // passes through with no action.
                switch (lifecycleEvent.name()) {
                    case "ON_START":
                        // The page start is marked before the page view is tracked, so the view
                        // event follows the start mark.
                        getTrackHelper().markPageStart();
                        getTrackHelper().trackPageView();
                        break;
                    case "ON_STOP":
                        getTrackHelper().trackPageEnd();
                        break;
                }
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                ErrorReporter.e(throwable);
                return Unit.INSTANCE;
            }
        });
    }

    public final Disposable listenLoadMoreEvent() {
        return ViewClickObservable.bindTo(getPresenter().loadMore(new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                // Gate handed to the load-more helper: true only when the model has more pages and
                // no load is running. For example, hasMore true with isLoading true gives false.
                return getModel().hasMore() && !getModel().isLoading();
            }
        }), this, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                // Each load-more signal starts a new subscription to model.loadMore().
                observeDataUpdates();
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                ErrorReporter.e(throwable);
                return Unit.INSTANCE;
            }
        });
    }

    public final Disposable listenToolbarClickEvent() {
        return ViewClickObservable.bindTo(toolbarClickActionObservable, this, new Function1<ToolbarClickAction, Unit>() {
            @Override
            public Unit invoke(ToolbarClickAction toolbarClickAction) {
                // Only TOOLBAR_CLICK_LEFT_ONE is handled, as a back press; other actions are
                // ignored.
                switch (toolbarClickAction) {
                    case TOOLBAR_CLICK_LEFT_ONE:
                        getActivity().onBackPressed();
                        break;
                }
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                ErrorReporter.e(throwable);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDetach() {
        // Exposure tracking stops before the base class detaches.
        trackHelper.stopExposure();
        super.onDetach();
    }

    public final Disposable refreshData() {
        // The callback lets the model tell the presenter when to show or hide the loading view
        // during the refresh.
        return ViewClickObservable.bindTo(model.refresh(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean havLoadingShown) {
                getPresenter().showLoading(havLoadingShown);
                return Unit.INSTANCE;
            }
        }), this, new Function1<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>, Unit>() {
            @Override
            public Unit invoke(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> listDiffResultPair) {
                // Exposure tracking is started on the list before the new items land in it.
                getTrackHelper().startExposure(getPresenter().getRecyclerView());
                // Items are replaced before the diff is dispatched, so the adapter's change
                // notifications describe the list it now holds.
                getAdapter().setItems(listDiffResultPair.getFirst());
                listDiffResultPair.getSecond().dispatchUpdatesTo(getAdapter());
                // Queues the list's enter animation, which the presenter runs one second later.
                getPresenter().openRecyclerViewAnim();
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                ErrorReporter.e(throwable);
                return Unit.INSTANCE;
            }
        });
    }

    public final Disposable observeDataUpdates() {
        // Same list update as refreshData, but without the loading callback, exposure start or
        // animation; the diff is applied to the existing adapter.
        return ViewClickObservable.bindTo(model.loadMore(), this, new Function1<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>, Unit>() {
            @Override
            public Unit invoke(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> listDiffResultPair) {
                getAdapter().setItems(listDiffResultPair.getFirst());
                listDiffResultPair.getSecond().dispatchUpdatesTo(getAdapter());
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                ErrorReporter.e(throwable);
                return Unit.INSTANCE;
            }
        });
    }


    /**
     * Accessors used by the anonymous handlers above.
     */
    public final MultiTypeAdapter getAdapter() {
        return this.adapter;
    }

    public final AnswerListSource getModel() {
        return this.model;
    }

    public final QuestionListTracker getTrackHelper() {
        return this.trackHelper;
    }

    public final Observer<ToolbarUIState> getToolbarUIStateObserver() {
        return this.toolbarUIStateObserver;
    }

    public final XhsActivity getActivity() {
        return this.activity;
    }
}
