/*
 * Renders a full-width user card in search results and turns its clicks into follow events. Clicks
 * on the follow button, the card and the avatar are each mapped to an event and pushed into one
 * shared subject. The follow event carries a FollowAction, so the follow state changes only when a
 * receiver invokes it, which leads back through handleFollowClick into toggleFollow. Following
 * flips the item's flag at once, while unfollowing first emits a tip whose confirm and cancel
 * callbacks finish or drop the change. updateFollowButton draws the button from that flag.
 */
package search.onebox.user;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.LiveAvatarView;
import com.lorvodex.redview.RedViewUserNameView;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import com.lorvodex.entities.UserLiveState;
import lanbevio.search.model.OneBoxItem;
import search.result.convert.FollowEvent;
import search.result.convert.FollowEventData;
import search.result.convert.FollowEventType;

import account.AccountManager;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import widgets.toast.ToastUtils;
import app.share.ui.LiveTagIconUtils;
import app.core.theme.DarkModeUtils;
import app.share.theme.color.ColorUtils;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the user card shown in the search result one box.
 */
public final class OneBoxUserBinder extends OneBoxBaseBinder {
    /**
     * Shared sink for the card's events; as a BehaviorSubject it also replays the most recent
     * event to each new subscriber.
     */
    public final Subject<FollowEventData> eventSubject = BehaviorSubject.create();

    public final Subject<FollowEventData> getEventSubject() {
        return this.eventSubject;
    }

    /**
     * Static bridge used by FollowAction so the toggle runs on the binder that built the mapper.
     */
    public static final void handleFollowClick(OneBoxUserBinder binder, KotlinViewHolder kotlinViewHolder, OneBoxItem oneBoxItem) {
        binder.toggleFollow(kotlinViewHolder, oneBoxItem);
    }

    /**
     * Static bridge used by UnfollowConfirmAction to redraw the button after a confirmed unfollow.
     */
    public static final void handleFollowButtonUpdate(OneBoxUserBinder binder, KotlinViewHolder kotlinViewHolder, OneBoxItem oneBoxItem) {
        binder.updateFollowButton(kotlinViewHolder, oneBoxItem);
    }

    /**
     * Pair of callbacks handed out with the show-tip event; confirm must be non-null, cancel may
     * be null.
     */
    public static final class FollowDialogCallBack {

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof FollowDialogCallBack) {
                    FollowDialogCallBack followDialogCallBack = (FollowDialogCallBack) obj;
                    // Two instances are equal when both confirm and cancel match, with two nulls
                    // counting as a match.
                    if (!Intrinsics.areEqual(this.confirm, followDialogCallBack.confirm) || !Intrinsics.areEqual(this.cancel, followDialogCallBack.cancel)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int i = 0;
            Function0<Unit> confirm = this.confirm;
            // Combines as 31 * hash(confirm) + hash(cancel) with null as 0; for example hashes 2
            // and 5 give 67.
            int hashCode = (confirm != null ? confirm.hashCode() : 0) * 31;
            Function0<Unit> cancel = this.cancel;
            if (cancel != null) {
                i = cancel.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public final String toString() {
            return "FollowDialogCallBack(confirm=" + this.confirm + ", cancel=" + this.cancel + ")";
        }

        public final Function0<Unit> getConfirm() {
            return this.confirm;
        }

        public FollowDialogCallBack(Function0<Unit> confirm, Function0<Unit> cancel) {
            Intrinsics.checkParameterIsNotNull(confirm, "confirm");
            this.confirm = confirm;
            this.cancel = cancel;
        }

        public final Function0<Unit> getCancel() {
            return this.cancel;
        }

        public final Function0<Unit> confirm;
        public final Function0<Unit> cancel;
    }

    /**
     * Followed users get a confirmation tip first; following yourself only shows a toast.
     */
    public final void toggleFollow(KotlinViewHolder kotlinViewHolder, final OneBoxItem oneBoxItem) {
        // A followed user is not unfollowed here; the tip task is posted to the view's queue, so
        // its event is emitted on a later pass of the UI thread's message loop rather than inside
        // this call.
        if (oneBoxItem.getFollowed()) {
            kotlinViewHolder.itemView.post(new ShowFollowTipTask(this, oneBoxItem, kotlinViewHolder));
        } else if (Intrinsics.areEqual(oneBoxItem.getId(), AccountManager.getUserInfo().getUserid())) {
            View view = kotlinViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "holder.itemView.context");
            ToastUtils.show(context.getResources().getString(R.string.lanbevio_result_user_view_text));
        } else {
            // The flag is known to be false here, so this sets it to true before any event goes
            // out.
            oneBoxItem.setFollowed(!oneBoxItem.getFollowed());
            // The success event and then the user-follow event are posted, so both arrive after
            // the button below has already been redrawn.
            kotlinViewHolder.itemView.post(new Runnable() {
                @Override
                public final void run() {
                    OneBoxUserBinder.this.getEventSubject().onNext(new FollowEvent(FollowEventType.SEARCH_ONEBOX_FOLLOW_SUCCESS, oneBoxItem));
                    OneBoxUserBinder.this.getEventSubject().onNext(new FollowEvent(FollowEventType.SEARCH_ONEBOX_USER_FOLLOW, oneBoxItem));
                }
            });
            updateFollowButton(kotlinViewHolder, oneBoxItem);
        }
    }

    /**
     * Draws text, background and text colour of the follow button from the followed flag alone, so
     * it has to run after each flag change to keep the button in step.
     */
    public final void updateFollowButton(KotlinViewHolder kotlinViewHolder, OneBoxItem oneBoxItem) {
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mOneBoxUserTvFollow);
        Intrinsics.checkExpressionValueIsNotNull(textView, "mOneBoxUserTvFollow");
        textView.setText(kotlinViewHolder.getResources().getString(oneBoxItem.getFollowed() ? R.string.lanbevio_followed : R.string.lanbevio_follow));
        TextView textView2 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mOneBoxUserTvFollow);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "mOneBoxUserTvFollow");
        textView2.setBackground(ColorUtils.getDrawable(oneBoxItem.getFollowed() ? R.drawable.lanbevio_bg_user_one_box_followed_borner : R.drawable.lanbevio_bg_user_one_box_optimize_unfollowed_borner));
        ((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mOneBoxUserTvFollow)).setTextColor(ColorUtils.getColor(oneBoxItem.getFollowed() ? com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3 : com.lorvodex.xhstheme.R.color.xhsTheme_colorRed));
    }

    public final void applyCardStyle(KotlinViewHolder kotlinViewHolder) {
        // Light mode gets a raised white card; any other mode gets a flat card on a gray
        // background.
        if (DarkModeUtils.isLightMode(kotlinViewHolder.getContext())) {
            CardView cardView = (CardView) kotlinViewHolder.getContainerView().findViewById(R.id.cardLy);
            Intrinsics.checkExpressionValueIsNotNull(cardView, "holder.cardLy");
            // Unit 1 means density-independent pixels, so 4 dp becomes 8 px on a screen with
            // density 2.0.
            cardView.setCardElevation(TypedValue.applyDimension(1, (float) 4, Resources.getSystem().getDisplayMetrics()));
            ((CardView) kotlinViewHolder.getContainerView().findViewById(R.id.cardLy)).setCardBackgroundColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorWhite));
            return;
        }
        CardView cardView2 = (CardView) kotlinViewHolder.getContainerView().findViewById(R.id.cardLy);
        Intrinsics.checkExpressionValueIsNotNull(cardView2, "holder.cardLy");
        cardView2.setCardElevation(0.0f);
        ((CardView) kotlinViewHolder.getContainerView().findViewById(R.id.cardLy)).setCardBackgroundColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel6));
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflated against the parent without attaching, so the view gets layout params from the
        // parent while adding it is left to the list.
        View inflate = layoutInflater.inflate(R.layout.lanbevio_search_result_note_one_box_user, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026_box_user, parent, false)");
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only staggered-grid params are set to full span, so the card stretches over all columns;
        // under any other layout the params are left as they are.
        if (!(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams)) {
            layoutParams = null;
        }
        StaggeredGridLayoutManager.LayoutParams layoutParams2 = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.setFullSpan(true);
        }
        return kotlinViewHolder;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, OneBoxItem oneBoxItem) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(oneBoxItem, "item");
        // Card style is applied again on each bind, so a rebound holder follows the current light
        // or dark mode.
        applyCardStyle(kotlinViewHolder);
        // The base binding receives the same subject, so whatever it emits joins this card's
        // stream.
        bind(kotlinViewHolder.getContainerView(), oneBoxItem, this.eventSubject);
        LiveAvatarView liveAvatarView = (LiveAvatarView) kotlinViewHolder.getContainerView().findViewById(R.id.mOneBoxUserIvAvatar);
        liveAvatarView.setAvatarImage(oneBoxItem.getImage());
        // The live ring shows exactly when the item has a live state, and the tag icon is picked
        // from its draw, red-packet and goods flags.
        liveAvatarView.setLive(oneBoxItem.getLive() != null);
        UserLiveState live = oneBoxItem.getLive();
        if (live != null) {
            liveAvatarView.setLiveTagIcon(LiveTagIconUtils.getLiveTagIcon(live.getHasDraw(), live.getHasRedPacket(), live.getHasGoods()));
        }
        ((RedViewUserNameView) kotlinViewHolder.getContainerView().findViewById(R.id.mOneBoxUserTvUsername)).setName(oneBoxItem.getTitle(), oneBoxItem.getRedOfficialVerifyType());
        ViewUtils.bindText((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mOneBoxUserTvDesc), oneBoxItem.getDesc());
        ViewUtils.bindText((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mOneBoxUserTvSubDesc), oneBoxItem.getSubDesc());
        // Drawn from the item on each bind, so a recycled holder does not keep the previous item's
        // button state.
        updateFollowButton(kotlinViewHolder, oneBoxItem);
        // A follow-button click becomes a SEARCH_ONEBOX_FOLLOW event whose payload, when invoked,
        // runs toggleFollow for this holder and item.
        ViewClickObservable.throttleClicks((TextView) kotlinViewHolder.getContainerView().findViewById(R.id.mOneBoxUserTvFollow), 0, 1, null).map(new FollowEventMapper(this, kotlinViewHolder, oneBoxItem)).subscribe(this.eventSubject);
        // A click anywhere on the card becomes a user-click event and a click on the avatar an
        // avatar-click event, both carrying the item.
        ViewClickObservable.throttleClicks(kotlinViewHolder.itemView, 0, 1, null).map(new UserClickEventMapper(oneBoxItem)).subscribe(this.eventSubject);
        ViewClickObservable.throttleClicks((LiveAvatarView) kotlinViewHolder.getContainerView().findViewById(R.id.mOneBoxUserIvAvatar), 0, 1, null).map(new AvatarClickEventMapper(oneBoxItem)).subscribe(this.eventSubject);
    }
}
