/*
 * Binds SearchUser items into a search-result user row for a multi-type adapter. A full bind fills
 * the name, subtitle, description and avatar, and styles the follow button from the item's
 * followed flag. It then attaches three click consumers that report to the listener. A partial
 * bind with UserItemPayload.FOLLOW restyles only the follow button, so a follow toggle does not
 * redraw the rest of the row.
 */
package recommend.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.entities.UserLiveState;
import com.lorvodex.redview.LiveAvatarView;
import com.lorvodex.redview.RedViewUserNameView;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import java.util.List;

import lanbevio.search.model.SearchUser;
import app.core.utils.view.ViewUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.share.ui.LiveTagIconUtils;
import app.modules.uikit.click.ClickBinder;
import app.share.theme.color.ColorUtils;

public final class UserItemBinder extends ItemBinder<SearchUser, KotlinViewHolder> {
    /**
     * Receives every click from the consumers attached in bindClickListeners; the constructor
     * rejects null.
     */
    public final UserActionListener listener;

    public enum UserItemPayload {
        FOLLOW
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflated against parent for layout params but not attached, because the adapter attaches
        // rows itself.
        View itemView = inflater.inflate(R.layout.lanbevio_search_result_user_layout, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "inflater.inflate(R.layou\u2026er_layout, parent, false)");
        return new KotlinViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, SearchUser item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        bindUserInfo(holder, item);
        bindFollowButton(holder, item);
        bindClickListeners(holder, item);
    }

    /**
     * The row itself goes to ItemClickConsumer, the follow text to FollowClickConsumer, and the
     * avatar to AvatarClickConsumer; row and avatar make the same live-or-item decision.
     */
    public final void bindClickListeners(KotlinViewHolder holder, SearchUser data) {
        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ClickBinder.bind(view, new ItemClickConsumer(holder, this, data));
        TextView textView = (TextView) holder.l().findViewById(R.id.mSearchUserTvFollow);
        Intrinsics.checkExpressionValueIsNotNull(textView, "mSearchUserTvFollow");
        ClickBinder.bind(textView, new FollowClickConsumer(holder, this, data));
        LiveAvatarView avatarView = (LiveAvatarView) holder.l().findViewById(R.id.mSearchUserAvAvatar);
        Intrinsics.checkExpressionValueIsNotNull(avatarView, "mSearchUserAvAvatar");
        ClickBinder.bind(avatarView, new AvatarClickConsumer(holder, this, data));
    }

    public final LiveAvatarView bindUserInfo(KotlinViewHolder holder, SearchUser data) {
        ((RedViewUserNameView) holder.l().findViewById(R.id.mSearchUserTvName)).setName(data.getNickname(), data.getRedOfficialVerifiedType());
        TextView textView = (TextView) holder.l().findViewById(R.id.mSearchUserTvRedId);
        // The subtitle view's condition is a non-blank subtitle, and SubTitleBinder is the block
        // that writes its text.
        ViewUtils.showIf(textView, !StringsKt.isBlank(data.getSubTitle()), new SubTitleBinder(data));
        TextView textView2 = (TextView) holder.l().findViewById(R.id.mSearchUserTvDesc);
        // Text is written only for a non-blank description; a blank one writes nothing and only
        // passes false to showIf with the default block.
        if (!StringsKt.isBlank(data.getDesc())) {
            textView2.setText(data.getDesc());
        }
        // block argument left at its default
        ViewUtils.showIf$default(textView2, !StringsKt.isBlank(data.getDesc()), null, 2, null);
        LiveAvatarView avatarView = (LiveAvatarView) holder.l().findViewById(R.id.mSearchUserAvAvatar);
        avatarView.setAvatarImage(data.getImage());
        // The avatar counts as live whenever live state exists, even with an empty link; the click
        // consumers also require a non-empty link before reporting a live tap.
        boolean isLive = false;
        if (data.getLive() != null) {
            isLive = true;
        }
        avatarView.setLive(isLive);
        UserLiveState live = data.getLive();
        if (live != null) {
            // The tag icon is chosen from the live state's draw, red-packet and goods flags.
            avatarView.setLiveTagIcon(LiveTagIconUtils.getLiveTagIcon(live.getHasDraw(), live.getHasRedPacket(), live.getHasGoods()));
        }
        return avatarView;
    }

    /**
     * Makes three separate choices from the followed flag. Followed gives the followed label, the
     * shape_02 background and gray text; not followed gives the follow label, the shape_01
     * background and red text.
     */
    public final TextView bindFollowButton(KotlinViewHolder holder, SearchUser data) {
        TextView followButton = (TextView) holder.l().findViewById(R.id.mSearchUserTvFollow);
        int textRes;
        if (data.getFollowed()) {
            textRes = R.string.lanbevio_followed;
        } else {
            textRes = R.string.lanbevio_follow;
        }
        followButton.setText(holder.getContext().getText(textRes));
        int backgroundRes;
        if (data.getFollowed()) {
            backgroundRes = R.drawable.lanbevio_bg_follow_btn_shape_02;
        } else {
            backgroundRes = R.drawable.lanbevio_bg_follow_btn_shape_01;
        }
        followButton.setBackground(ColorUtils.getDrawable(backgroundRes));
        int colorRes;
        if (data.getFollowed()) {
            colorRes = com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3;
        } else {
            colorRes = com.lorvodex.xhstheme.R.color.xhsTheme_colorRed;
        }
        followButton.setTextColor(ColorUtils.getColor(colorRes));
        return followButton;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder holder, SearchUser item, List<Object> payloads) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        Intrinsics.checkParameterIsNotNull(payloads, "payloads");
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
            return;
        }
        for (Object payload : payloads) {
            if (!(payload instanceof UserItemPayload)) {
                return;
            }
            switch (((UserItemPayload) payload)) {
                case FOLLOW:
                    bindFollowButton(holder, item);
                    break;
                default:
                    super.onBindViewHolder(holder, item, payloads);
                    break;
            }
        }
    }

    public UserItemBinder(UserActionListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }
}
