/*
 * Fills a search-result user row from a SearchUser and exposes the row's clicks as RxJava streams.
 * bind sets the avatar, live-state sizing and tag, name, subtitle, description and follow button.
 * It ends by calling bindFollowState, which can also be called alone to refresh only the follow
 * button. Follow clicks and row clicks map to distinct ClickType values; avatar clicks stay as
 * Unit.
 */
package app.search.user;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.entities.UserLiveState;
import com.lorvodex.redview.LiveAvatarView;
import com.lorvodex.redview.RedViewUserNameView;

import framework.base.BasePresenter;
import app.core.live.LiveUtils;
import lanbevio.search.model.SearchUser;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import app.share.ui.LiveTagIconUtils;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class SearchUserViewHolder extends BasePresenter<View> {
    public SearchUserViewHolder(@NotNull View view) {
        super(view);
    }

    public final void bind(@NotNull SearchUser user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        ((LiveAvatarView) getView().findViewById(R.id.mSearchUserAvAvatar)).setAvatarImage(user.getImage());
        // When live is not null, the avatar is resized, flagged live or not, and given a tag icon
        // built from three of the live state's flags, even when the user is not live. When live is
        // null, none of these is touched.
        UserLiveState live = user.getLive();
        if (live != null) {
            float f;
            float f2;
            View findViewById = getView().findViewById(R.id.mSearchUserAvAvatar);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.mSearchUserAvAvatar");
            ViewGroup.LayoutParams layoutParams = findViewById.getLayoutParams();
            // live avatars are 56dp, others 42dp
            if (LiveUtils.isLive(live)) {
                Resources system = Resources.getSystem();
                Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, converted with the system display
                // metrics. At density 2.0, 56 dp gives 112 px and 42 dp gives 84 px.
                f = TypedValue.applyDimension(1, (float) 56, system.getDisplayMetrics());
            } else {
                Resources system2 = Resources.getSystem();
                Intrinsics.checkExpressionValueIsNotNull(system2, "Resources.getSystem()");
                f = TypedValue.applyDimension(1, (float) 42, system2.getDisplayMetrics());
            }
            // Width and height get the same value, so the avatar stays square; the params object
            // is changed in place.
            layoutParams.width = (int) f;
            if (LiveUtils.isLive(live)) {
                Resources system3 = Resources.getSystem();
                Intrinsics.checkExpressionValueIsNotNull(system3, "Resources.getSystem()");
                f2 = TypedValue.applyDimension(1, (float) 56, system3.getDisplayMetrics());
            } else {
                Resources system4 = Resources.getSystem();
                Intrinsics.checkExpressionValueIsNotNull(system4, "Resources.getSystem()");
                f2 = TypedValue.applyDimension(1, (float) 42, system4.getDisplayMetrics());
            }
            layoutParams.height = (int) f2;
            ((LiveAvatarView) getView().findViewById(R.id.mSearchUserAvAvatar)).setLive(LiveUtils.isLive(live));
            ((LiveAvatarView) getView().findViewById(R.id.mSearchUserAvAvatar)).setLiveTagIcon(LiveTagIconUtils.getLiveTagIcon(live.getHasDraw(), live.getHasRedPacket(), live.getHasGoods()));
        }
        ((RedViewUserNameView) getView().findViewById(R.id.mSearchUserTvName)).setName(user.getNickname(), user.getRedOfficialVerifiedType());
        TextView textView = (TextView) getView().findViewById(R.id.mSearchUserTvRedId);
        String subTitle = user.getSubTitle();
        // The subtitle and description views are shown only when their text is not blank, meaning
        // not empty and not whitespace-only. The setter objects hold the user so they can write
        // that text.
        ViewUtils.setVisibilityAndBind(textView, !StringsKt.isBlank(subTitle), new SubTitleSetter(user));
        TextView textView2 = (TextView) getView().findViewById(R.id.mSearchUserTvDesc);
        String desc = user.getDesc();
        ViewUtils.setVisibilityAndBind(textView2, !StringsKt.isBlank(desc), new DescSetter(user));
        // Called last so the follow button reflects user.getFollowed() after each bind.
        bindFollowState(user);
    }

    @NotNull
    public final Observable<Unit> observeAvatarClicks() {
        // Avatar clicks are throttled through ViewClickObservable and emitted as Unit, without
        // being mapped to a ClickType.
        return ViewClickObservable.throttleClicks((LiveAvatarView) getView().findViewById(R.id.mSearchUserAvAvatar), 0L, 1, null);
    }

    public final void bindFollowState(@NotNull SearchUser user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        // Text, background and text color all switch on the same followed flag: followed gives the
        // gray style, and otherwise the red follow style is used.
        TextView textView = (TextView) getView().findViewById(R.id.mSearchUserTvFollow);
        Resources resources = textView.getResources();
        textView.setText(resources.getString(user.getFollowed() ? R.string.lanbevio_followed : R.string.lanbevio_follow));
        textView.setBackground(ColorUtils.getDrawable(user.getFollowed() ? R.drawable.lanbevio_bg_follow_btn_shape_02 : R.drawable.lanbevio_bg_follow_btn_shape_01));
        textView.setTextColor(ColorUtils.getColor(user.getFollowed() ? com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3 : com.lorvodex.xhstheme.R.color.xhsTheme_colorRed));
    }

    @NotNull
    public final Observable<ClickType> observeFollowClicks() {
        Observable<Unit> clicks = ViewClickObservable.throttleClicks((TextView) getView().findViewById(R.id.mSearchUserTvFollow), 0L, 1, null);
        // Each throttled follow-button click becomes FOLLOW_OR_UNFOLLOW_CLICK, so subscribers can
        // tell it apart from row clicks.
        return clicks.map(FollowClickMapper.INSTANCE);
    }

    @NotNull
    public final Observable<ClickType> observeUserClicks() {
        // The whole row view is the click source, and its clicks map to USER_CLICK.
        Observable<Unit> clicks = ViewClickObservable.throttleClicks((View) getView(), 0L, 1, null);
        return clicks.map(UserClickMapper.INSTANCE);
    }
}
