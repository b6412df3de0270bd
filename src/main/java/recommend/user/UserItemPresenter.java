/*
 * Acts on user-row events from search results: it opens user or live pages through the router,
 * runs following through the login gate, and toggles follow state through the repository.
 * refreshFollowState is the shared path for follow and unfollow. It subscribes to the repository's
 * toggle and, on success, tracks the result and pushes the new list and its diff into the adapter.
 * FollowClickAction and UnfollowConfirmAction reach it and read context and trackHelper from this
 * presenter.
 */
package recommend.user;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.entities.UserLiveState;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import lanbevio.search.model.SearchUser;
import app.search.user.UserItemActionConsumer;
import app.core.utils.view.ViewClickObservable;
import com.uber.autodispose.ScopeProvider;
import login.gate.DelayLoginAction;
import login.gate.LoginActionManager;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import search.helpers.ErrorReporter;
import search.result.user.SearchUserTracker;
import search.result.user.UserResultRepository;

public final class UserItemPresenter extends UserItemActionConsumer {

    public final Context context;
    public final UserResultRepository repo;
    public final MultiTypeAdapter adapter;
    public final ScopeProvider provider;
    public final SearchUserTracker trackHelper;

    public UserItemPresenter(Context context, UserResultRepository repo, MultiTypeAdapter adapter, ScopeProvider provide, SearchUserTracker trackHelper) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        Intrinsics.checkParameterIsNotNull(provide, "provide");
        Intrinsics.checkParameterIsNotNull(trackHelper, "trackHelper");
        this.context = context;
        this.repo = repo;
        this.adapter = adapter;
        this.provider = provide;
        this.trackHelper = trackHelper;
    }

    @Override
    public void onLiveClick(SearchUser data, int position) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        UserLiveState live = data.getLive();
        if (live != null) {
            Routers.build(live.getLiveLink()).open(context);
        } else {
            onUserClick(data, position);
        }
    }

    @Override
    public void onFollowClick(SearchUser data, int position) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // The action and the guard are both set on the shared manager before execute is called.
        LoginActionManager instance = LoginActionManager.instance;
        instance.setAction(new FollowClickAction(this, data, position));
        instance.setGuard(new DelayLoginAction(context, 4));
        instance.execute();
    }

    @Override
    public void onUserClick(SearchUser data, int position) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        Routers.build(data.getLink()).open(context);
        trackHelper.trackUserRecAction(data, position, false);

    }

    public final void refreshFollowState(SearchUser data, int position) {
        UserResultRepository userResultRepository = repo;

        ScopeProvider scopeProvider = provider;
        DiffResultCallback action = new DiffResultCallback(data, position);
        // Success goes to DiffResultCallback and errors go to ErrorReporterRef, which logs the
        // throwable; the scope provider is passed along with both.
        ViewClickObservable.subscribeWithProvider(userResultRepository.toggleFollow(data), scopeProvider, action, new ErrorReporterRef(ErrorReporter.instance));
    }

    /**
     * Runs on a successful toggle with the new item list and its diff result.
     */
    private final class DiffResultCallback extends Lambda<Unit> implements Function1<Pair<? extends List<SearchUser>, ? extends DiffUtil.DiffResult>, Unit> {
        private final SearchUser data;
        private final int position;

        DiffResultCallback(SearchUser data, int position) {
            super(1);
            this.data = data;
            this.position = position;
        }

        @Override
        public final Unit invoke(Pair<? extends List<SearchUser>, ? extends DiffUtil.DiffResult> it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // The tracked follow flag is the negation of what data holds when the result arrives,
            // and the fourth argument is true here, unlike the false passed at click time.
            trackHelper.trackUserFollowStatus(data, position, !data.getFollowed(), true);
            // The adapter must hold the new list before the diff is dispatched, since the update
            // notifications make the adapter rebind from its current items.
            adapter.setItems(it.getFirst());
            it.getSecond().dispatchUpdatesTo(adapter);
            return Unit.INSTANCE;
        }
    }
}
