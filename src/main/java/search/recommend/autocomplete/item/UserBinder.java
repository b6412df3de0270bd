/*
 * Binds user suggestions in the autocomplete list. It inflates the row layout, then fills the
 * avatar, the live badge, the name with its verification type, and the description. Both the row
 * and its avatar feed one clickSubject, through ClickMapper and AvatarClickMapper. Each click
 * emits the live state or the user, paired with the adapter position. A single subscriber to
 * getClickSubject() therefore receives every click from every bound row.
 */
package search.recommend.autocomplete.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.LiveAvatarView;
import com.lorvodex.redview.RedViewUserNameView;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import com.lorvodex.entities.UserLiveState;
import lanbevio.search.model.SearchSuggestion.SearchUserInfo;

import app.core.utils.view.ViewClickObservable;
import app.share.ui.LiveTagIconUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class UserBinder extends ItemBinder<SearchUserInfo, KotlinViewHolder> {
    /**
     * Created once per binder and shared by all rows, so a subscriber attached once sees clicks
     * from rows bound at any time.
     */
    public final PublishSubject<Pair<Object, Integer>> clickSubject;

    public UserBinder() {
        PublishSubject<Pair<Object, Integer>> create = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "PublishSubject.create()");
        this.clickSubject = create;
    }

    public final PublishSubject<Pair<Object, Integer>> getClickSubject() {
        return this.clickSubject;
    }

    @Override // app.share.widgets.adapter.ItemBinder
    public void onBindViewHolder(KotlinViewHolder holder, SearchUserInfo item) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(item, "item");
        LiveAvatarView liveAvatarView = (LiveAvatarView) holder.getContainerView().findViewById(R.id.mUserAutoCompleteIvAvatar);
        liveAvatarView.setAvatarImage(item.getImage());
        // The live flag follows only whether getLive() is non-null; no other field of the live
        // state affects it.
        liveAvatarView.setLive(item.getLive() != null);
        UserLiveState live = item.getLive();
        // The tag icon is picked from the live state's draw, red-packet and goods flags. Users
        // with no live state skip this step entirely.
        if (live != null) {
            liveAvatarView.setLiveTagIcon(LiveTagIconUtils.getLiveTagIcon(live.getHasDraw(), live.getHasRedPacket(), live.getHasGoods()));
        }
        ((RedViewUserNameView) holder.getContainerView().findViewById(R.id.mUserAutoCompleteTvUsername)).setName(item.getName(), item.getRedOfficialVerifiedType());
        TextView textView = (TextView) holder.getContainerView().findViewById(R.id.mUserAutoCompleteTvDesc);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.mUserAutoCompleteTvDesc");
        textView.setText(item.getDesc());
        // The item and holder captured here go into each mapper, so a click reports this bind's
        // user but the position at click time. The avatar view is looked up again on the next
        // line, and its clicks go into the same subject as the row's.
        ViewClickObservable.clicks$default(holder.itemView, 0L, 1, null).map(new ClickMapper(item, holder)).subscribe(this.clickSubject);
        ViewClickObservable.clicks$default(((LiveAvatarView) holder.getContainerView().findViewById(R.id.mUserAutoCompleteIvAvatar)), 0L, 1, null).map(new AvatarClickMapper(item, holder)).subscribe(this.clickSubject);
    }

    @Override // app.share.widgets.adapter.ItemBinder
    public KotlinViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false: the parent only supplies layout params, because the RecyclerView
        // attaches the row itself.
        View inflate = inflater.inflate(R.layout.lanbevio_view_auto_complete_user_refactor, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou\u2026_refactor, parent, false)");
        return new KotlinViewHolder(inflate);
    }
}
