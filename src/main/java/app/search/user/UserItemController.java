/*
 * Controller for one user row in search results. bind stores the current SearchUser and position
 * supplier and tells the presenter what to redraw. onAttach subscribes to the presenter's follow,
 * user and avatar tap streams. Each tap becomes a UserItemActionData built from the item and
 * position at tap time and is handed to the injected consumer through a scoped subscription. The
 * consumer must be injected before onAttach, or subscribing throws.
 */
package app.search.user;

import android.os.Bundle;

import com.lorvodex.entities.UserLiveState;

import java.util.Collection;
import java.util.List;

import lanbevio.search.model.SearchUser;

import app.search.payload.Payloads;

import app.core.utils.view.ViewClickObservable;

import app.modules.widgets.multiadapter.arch.item.BaseItemController;

import app.core.live.LiveUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UserItemController extends BaseItemController<SearchUserViewHolder, UserItemController, UserItemViewHolder, SearchUser> {

    /**
     * Starts as an empty SearchUser, so taps that arrive before the first bind still carry a
     * non-null item.
     */
    public SearchUser item = new SearchUser();

    /**
     * Called again on every tap, so each event reports the position at that moment, not the one at
     * subscription.
     */
    public Function0<Integer> position = NoPositionProvider.INSTANCE;

    /**
     * Set by UserItemControllerInjector during component injection and null until then.
     */
    public UserItemActionConsumer consumer;

    public final SearchUser item() {
        return this.item;
    }

    public final Function0<Integer> position() {
        return this.position;
    }

    @Override
    public void bind(Function0<Integer> position, SearchUser data, Object payloads) {
        Intrinsics.checkParameterIsNotNull(position, "position");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.item = data;
        this.position = position;
        // A non-empty payload list marks a partial update: each FOLLOW entry redraws only the
        // follow state, and each other entry does a full bind, once per entry. With [FOLLOW,
        // FOLLOW], bindFollowState runs twice and bind never runs; a null, non-list or empty
        // payload falls through to a single full bind.
        if ((payloads instanceof List) && (!((Collection) payloads).isEmpty())) {
            for (Object obj : (Iterable) payloads) {
                if (obj == Payloads.UserItemPayload.FOLLOW) {
                    getPresenter().bindFollowState(this.item);
                } else {
                    getPresenter().bind(this.item);
                }
            }
            return;
        }
        getPresenter().bind(this.item);
    }

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        // If consumer is unset, observeFollowClicks throws first, and the user and avatar streams
        // are never subscribed.
        observeFollowClicks();
        observeUserClicks();
        observeAvatarClicks();
    }

    public final void observeAvatarClicks() {
        // an avatar of a user who is live opens the live, otherwise the user
        Observable<UserItemActionData> clicks = getPresenter().observeAvatarClicks().map(new Function<Unit, UserItemActionData>() {
            @Override
            public UserItemActionData apply(Unit it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                UserLiveState live = item().getLive();
                ClickType type;
                // A missing live state counts as not live, so the tap is reported as USER_CLICK.
                if (live != null && LiveUtils.isLive(live)) {
                    type = ClickType.LIVE_CLICK;
                } else {
                    type = ClickType.USER_CLICK;
                }
                return new UserItemActionData(type, position().invoke().intValue(), item());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(clicks, "presenter.avatarClicks()…on(), item)\n            }");
        UserItemActionConsumer consumer = this.consumer;
        if (consumer != null) {
            ViewClickObservable.subscribeWithScope(clicks, this, new AvatarClickConsumer(consumer));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("consumer");
            throw null;
        }
    }

    public final void observeFollowClicks() {
        Observable<UserItemActionData> clicks = getPresenter().observeFollowClicks().map(new Function<ClickType, UserItemActionData>() {
            @Override
            public UserItemActionData apply(ClickType type) {
                Intrinsics.checkParameterIsNotNull(type, "it");
                return new UserItemActionData(type, position().invoke().intValue(), item());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(clicks, "presenter.followBtnClick…a(it, position(), item) }");
        UserItemActionConsumer consumer = this.consumer;
        if (consumer != null) {
            ViewClickObservable.subscribeWithScope(clicks, this, new FollowClickConsumer(consumer));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("consumer");
            throw null;
        }
    }

    public final void observeUserClicks() {
        Observable<UserItemActionData> clicks = getPresenter().observeUserClicks().map(new Function<ClickType, UserItemActionData>() {
            @Override
            public UserItemActionData apply(ClickType type) {
                Intrinsics.checkParameterIsNotNull(type, "it");
                return new UserItemActionData(type, position().invoke().intValue(), item());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(clicks, "presenter.userClicks()\n …a(it, position(), item) }");
        UserItemActionConsumer consumer = this.consumer;
        if (consumer != null) {
            ViewClickObservable.subscribeWithScope(clicks, this, new UserClickConsumer(consumer));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("consumer");
            throw null;
        }
    }
}
