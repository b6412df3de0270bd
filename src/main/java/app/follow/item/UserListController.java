/*
 * Drives a screen that lists recommended users. onAttach binds the injected adapter, starts
 * impression tracking on the list and fetches the first page. It then subscribes to the load-more,
 * back-click and activity lifecycle streams, passing this controller as the scope of each
 * subscription. The first page replaces the adapter's items wholesale and sets the title. Later
 * pages arrive paired with a DiffResult, so only the changed rows are notified. UserListInjector
 * fills the four public fields, and they must be set before onAttach runs.
 */
package app.follow.item;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil.DiffResult;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import com.lorvodex.foundation.framework.v2.BaseController;
import search.helpers.ErrorReporter;
import lanbevio.search.model.SearchRecommendUserBean;
import lanbevio.search.model.SearchUser;
import app.modules.theme.lifecycle.ActivityLifecycle;
import app.core.utils.view.ViewClickObservable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserListController extends BaseController<UserListView, UserListController, UserListLinker> {
    /**
     * Supplies both the first page and later pages. CanLoadMoreChecker also queries it to tell the
     * view whether more pages remain.
     */
    public UserSearchPager repo;
    public XhsActivity activity;
    public MultiTypeAdapter adapter;
    public RecommendTracker trackHelper;

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        getPresenter().bindAdapter(adapter);
        // Tracking runs on the same RecyclerView the adapter was just bound to, and onDetach stops
        // it.
        trackHelper.startImpressionTracking(getPresenter().getRv());
        // loadUser is called first, and its doOnSubscribe hook is what registers the item binders
        // on the adapter.
        loadUser();
        bindUserDiff();
        bindBackClick();
        bindTrackEvents();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        trackHelper.stopImpressionTracking();
    }

    public final void bindTrackEvents() {
        ViewClickObservable.subscribeWithScope(activity.lifecycle(), this, new Function1() {
            public Object invoke(Object p1) {
                invoke((ActivityLifecycle.LifecycleEvent) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(ActivityLifecycle.LifecycleEvent it) {
                // A null event is ignored. Only cases 1 and 2 of the switch map start page
                // tracking or send the page duration; any other event does nothing.
                if (it == null) {
                    return;
                }

                // case indices come from the enum switch map, not from the ordinal itself
                switch (LifecycleSwitchMap.$SwitchMap$l$f0$w1$c$b$a[it.ordinal()]) {
                    case 1:
                        trackHelper.startPageTrack();
                        break;
                    case 2:
                        trackHelper.sendPageDuration();
                        break;
                }

            }
        });
    }

    public final void bindBackClick() {
        ViewClickObservable.subscribeWithScope(getPresenter().backClicks(), this, new Function1() {
            public Object invoke(Object p1) {
                invoke((Unit) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // A back click finishes the host activity.
                activity.finish();
            }
        });
    }

    public final void bindUserDiff() {
        UserListView presenter = getPresenter();
        UserSearchPager pager = repo;
        // Fails fast with UninitializedPropertyAccessException if the pager was never injected,
        // before the checker captures it.
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repo");
        }

        // Each load-more event starts a new repo.loadMore subscription, and errors go to
        // DiffErrorLogger.
        ViewClickObservable.subscribeWithScope(presenter.loadMoreEvents(new CanLoadMoreChecker(pager)), this, new Function1() {
            public Object invoke(Object p1) {
                invoke((Unit) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                ViewClickObservable.subscribeWithScopeAndError(repo.loadMore(), UserListController.this, new Function1() {
                    public Object invoke(Object p1) {
                        invoke((Pair) p1);
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Pair<? extends List<SearchUser>, ? extends DiffResult> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // The items are swapped in before the DiffResult is dispatched, so the
                        // adapter already reports the new list when the notifications arrive. For
                        // example, growing from 20 to 30 users with the first 20 unchanged yields
                        // an insert of 10 at position 20 against a count of 30.
                        adapter.setItems((List)it.getFirst());
                        ((DiffResult)it.getSecond()).dispatchUpdatesTo((RecyclerView.Adapter)adapter);
                    }
                }, new DiffErrorLogger(ErrorReporter.INSTANCE));
            }
        });
    }

    public final void loadUser() {
        // doOnSubscribe registers the user and loading binders through the linker as soon as the
        // fetch is subscribed, before any result arrives. If no linker is attached, nothing is
        // registered.
        ViewClickObservable.subscribeWithScopeAndError(repo.fetchUsers().doOnSubscribe(new Consumer() {
            public void accept(Object disposable) {
                this.accept((Disposable) disposable);
            }

            public final void accept(Disposable it) {
                UserListLinker linker = (UserListLinker) getLinker();
                if (linker != null) {
                    linker.registerAdapterBindings();
                }

            }
        }), this, new Function1() {
            public Object invoke(Object p1) {
                invoke((SearchRecommendUserBean) p1);
                return Unit.INSTANCE;
            }

            public final void invoke(SearchRecommendUserBean result) {
                // The first page carries no DiffResult, so all items are replaced and the whole
                // list is redrawn with notifyDataSetChanged.
                getPresenter().setTitle(result.getTypeName());
                adapter.setItems(result.getUsers());
                adapter.notifyDataSetChanged();
            }
        }, new LoadErrorLogger(ErrorReporter.INSTANCE));
    }

    /**
     * Throws UninitializedPropertyAccessException naming the field while it is still null. The
     * three getters below follow the same pattern, but the lifecycle methods mostly read the
     * fields directly.
     */
    public final UserSearchPager getRepo() {
        UserSearchPager value = repo;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repo");
        }

        return value;
    }

    public final XhsActivity getActivity() {
        XhsActivity value = activity;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }

        return value;
    }

    public final MultiTypeAdapter getAdapter() {
        MultiTypeAdapter value = adapter;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return value;
    }

    public final RecommendTracker getTrackHelper() {
        RecommendTracker value = trackHelper;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
        }

        return value;
    }
}
