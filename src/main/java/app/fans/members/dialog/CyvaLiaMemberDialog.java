/*
 * Shows a fans-club member list in a dialog layout, with a header for the profile's avatar, club
 * name and fan count above a paged list of members. The constructor creates the adapter, the
 * backing list and two subjects. onActivate then wires the recycler and the click handlers, and
 * bindProfile fills the header. Paging runs as a loop with the caller: reaching the end of the
 * list emits the current size on the load-more stream, and the caller answers with addFansInfos.
 * Taps on the space area or the back button emit true on the dismiss stream, and tapping a member
 * posts a user-dialog event.
 */
package app.fans.members.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.fans.bean.CyvaLiaNameInfoBean;
import com.lorvodex.alpha.fans.bean.CyvaLiaProfileBean;
import com.lorvodex.alpha.lottery.AlphaProtocolWebActivity;
import com.lorvodex.alpha.lottery.AlphaProtocolWebActivity.ProtocolWebCompanion;
import com.lorvodex.alpha.ui.FixLinearLayoutManager;
import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.widgets.XYImageView;

import java.util.ArrayList;
import java.util.List;

import app.share.image.AvatarShape;
import app.share.image.ImageRequest;
import app.alpha.admin.AccountHolder;
import app.alpha.lifecycle.LayoutViewPresenter;
import app.alpha.fans.dialog.FansDialogs;
import fans.club.member.CyvaLiaMemberAdapter;
import app.cyvalia.data.FansInfoBean;
import app.module.alpha.utils.AlphaUrls;
import app.core.live.utils.FansTextFormatter;
import app.core.alpha.utils.Toast;
import app.core.alpha.utils.ViewAnimUtils;
import app.core.comm.event.EventBus;
import app.common.recycler.paging.LoadMoreHelper;
import app.common.recycler.paging.LoadState;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class CyvaLiaMemberDialog extends LayoutViewPresenter {
    /**
     * Registered with a single item type, FansInfoBean, and bound by clubNameBinder, so every row
     * in the list is drawn the same way.
     */
    public final MultiTypeAdapter memberAdapter;
    /**
     * Grows only through addFansInfos, and its size is the offset emitted when the next page is
     * requested.
     */
    public final ArrayList<FansInfoBean> fansInfoList;
    /**
     * Gate that LoadMoreHelper reads. It is cleared when a page is requested and set again by
     * addFansInfos, so only one request is outstanding at a time.
     */
    public boolean canLoadMore = true;
    /**
     * Emits the current list size each time the end of the list asks for another page.
     */
    public final PublishSubject<Integer> loadMoreSubject;
    public final PublishSubject<Boolean> dismissSubject;
    /**
     * Binds each member row, receives the club-name keyword from bindProfile, and emits tapped
     * members on its subject.
     */
    public final CyvaLiaMemberAdapter clubNameBinder;
    /**
     * Null until bindProfile runs. The name-edit click then skips the lock check and opens the
     * editor with an empty name.
     */
    public CyvaLiaProfileBean profile;

    /**
     * Stores the profile so the name-edit click can read its name and lock state later, and its
     * audit state into the flag that the click reads. A blank club name falls back to the nickname.
     */
    public final void bindProfile(CyvaLiaProfileBean profile) {
        this.profile = profile;
        CyvaLiaNameInfoBean nameInfo = profile.getNameInfo();
        AccountHolder.instance.setInRoom(nameInfo != null && nameInfo.isAuditing());
        XYImageView avatarView = (XYImageView)this.getView().findViewById(R.id.userAvatarView);
        AvatarShape shape = AvatarShape.CIRCLE;
        float borderDp = 2;
        Resources system = Resources.getSystem();
        // 2dp becomes 6px at density 3. It uses system metrics, not the view's context.
        float border = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderDp, system.getDisplayMetrics());
        XYImageView.loadImage(avatarView, new ImageRequest(profile.getAvatar(), 0, 0, shape, 0, 0, null, ColorUtils.getColor(R.color.xhsTheme_colorWhite), border, 118, null), null, 2, null);
        boolean clubNameBlank;
        String text;
        // Blank means null, empty or whitespace only, so a name of "  " falls back to the
        // nickname.
        if(profile.getClubName() != null && !StringsKt.isBlank(profile.getClubName())) {
            clubNameBlank = false;
        } else {
            clubNameBlank = true;
        }

        if(clubNameBlank) {
            TextView textView = (TextView)this.getView().findViewById(R.id.clubNameView);
            textView.setText(profile.getNickname());
            textView = (TextView)this.getView().findViewById(R.id.clubNameSuffixView);
            // With no club name, 0 fans selects the no-fans suffix string. Any other count fills
            // the template with FansTextFormatter's formatted count.
            if(profile.getFansCount() == 0) {
                text = this.getView().getContext().getString(R.string.alpha_fans_club_empty_name_suffix_with_nofasns);
            } else {
                text = this.getView().getContext().getString(R.string.alpha_fans_club_empty_name_suffix, new Object[]{FansTextFormatter.INSTANCE.formatCount(profile.getFansCount())});
            }

            textView.setText(text);
        } else {
            TextView textView = (TextView)this.getView().findViewById(R.id.clubNameView);
            textView.setText(profile.getClubName());
            textView = (TextView)this.getView().findViewById(R.id.clubNameSuffixView);
            // With a club name, 0 fans shows no suffix. Otherwise the template gets the raw
            // integer count, not the formatted text used above.
            if(profile.getFansCount() == 0) {
                text = "";
            } else {
                text = this.getView().getContext().getString(R.string.alpha_fans_club_name_suffix, new Object[]{Integer.valueOf(profile.getFansCount())});
            }

            textView.setText(text);
        }

        text = profile.getClubName();
        boolean nameBlank;
        if(text != null && !StringsKt.isBlank(text)) {
            nameBlank = false;
        } else {
            nameBlank = true;
        }

        // Uses the same blank rule as the header, so a blank name gives the binder the generic
        // fans-group string as its keyword.
        if(nameBlank) {
            this.clubNameBinder.setKeyword(this.getView().getResources().getString(R.string.alpha_fans_group));
        } else {
            this.clubNameBinder.setKeyword(profile.getClubName());
        }

    }

    /**
     * Appends a fetched page and refreshes the whole adapter. An empty page leaves the list as it
     * is but still re-enables loading, so the next scroll to the end asks again with the same
     * offset.
     */
    public final void addFansInfos(List<FansInfoBean> fansInfoBeans) {
        if(!fansInfoBeans.isEmpty()) {
            this.fansInfoList.addAll(fansInfoBeans);
            this.memberAdapter.notifyDataSetChanged();
        }

        this.canLoadMore = true;
    }

    @Override
    public void onActivate() {
        // Each activation wires the recycler and listeners. onDeactivate is empty; only the
        // member-tap subscription is tied to this presenter's lifecycle, through AutoDispose.
        this.setupRecycler();
        this.bindListeners();
    }

    @Override
    public void onDeactivate() {
    }

    public final void setupRecycler() {
        // Taps on the space area are mapped to true and pushed into dismissSubject.
        ViewClickObservable.throttleClicks(this.getView().findViewById(R.id.spaceView), 0L, 1, null).map(SpaceClickMapper.INSTANCE).subscribe(this.dismissSubject);
        // The back button starts hidden, and only setupLeftButton shows it.
        ViewUtils.hide((ImageView)this.getView().findViewById(R.id.leftBtnView));
        RecyclerView recyclerView = (RecyclerView)this.getView().findViewById(R.id.memberRecycleView);
        recyclerView.setLayoutManager(new FixLinearLayoutManager(this.getView().getContext()));
        RecyclerView memberRecycleView = (RecyclerView)this.getView().findViewById(R.id.memberRecycleView);
        // Once paging or the end is reached, loading pauses until the next page arrives and the current size is emitted
        LoadMoreHelper.loadMore(memberRecycleView, 2, new Function0<Boolean>() {
            @Override
            public Boolean invoke() {
                return CyvaLiaMemberDialog.this.canLoadMore;
            }
        }).filter(LoadStatePredicate.INSTANCE).doOnNext(new Consumer<LoadState>() {
            @Override
            public void accept(LoadState it) {
                // The gate is closed before the size is emitted, so repeated end-of-list events
                // cannot request the same page twice.
                CyvaLiaMemberDialog.this.canLoadMore = false;
            }
        }).map(new Function<LoadState, Integer>() {
            public final int countFans(LoadState it) {
                // The size is the offset of the next page. For example, with 20 members loaded,
                // the subscriber receives 20.
                return CyvaLiaMemberDialog.this.fansInfoList.size();
            }

            @Override
            public Integer apply(LoadState it) {
                return countFans(it);
            }
        }).subscribe(this.loadMoreSubject);
        memberRecycleView = (RecyclerView)this.getView().findViewById(R.id.memberRecycleView);
        memberRecycleView.setAdapter(this.memberAdapter);
        this.memberAdapter.register(Reflection.getOrCreateKotlinClass(FansInfoBean.class), this.clubNameBinder);
        // The adapter is given fansInfoList itself, which addFansInfos later appends to before it
        // calls notifyDataSetChanged.
        this.memberAdapter.setItems(this.fansInfoList);
    }

    /**
     * Shows the back button in place of the protocol icon and tints its drawable with the gray
     * theme color.
     */
    public final void setupLeftButton() {
        ViewUtils.show((ImageView)this.getView().findViewById(R.id.leftBtnView));
        ViewUtils.hide((ImageView)this.getView().findViewById(R.id.protocolView));
        ColorUtils.setColoredDrawable((ImageView)this.getView().findViewById(R.id.leftBtnView), com.lorvodex.widgets.R.drawable.back_center_b, com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel3, 0);
    }

    public final void bindListeners() {
        // Member taps arrive from the row binder. IgnoreErrorConsumer swallows any error on this
        // stream.
        ObservableSubscribeProxy<FansInfoBean> subscribeProxy = this.clubNameBinder.getSubject().as(AutoDispose.autoDisposable(this));
        subscribeProxy.subscribe(new Consumer<FansInfoBean>() {
            @Override
            public void accept(FansInfoBean it) {
                // Hidden members show the encrypt toast instead of opening their user dialog.
                if(it.isHidden()) {
                    Toast.showToast(Toast.INSTANCE, R.string.alpha_encrypt_dialog_title, 0, 2, null);
                } else {
                    CyvaLiaMemberDialog.this.openUserDialog(it);
                }

            }
        }, IgnoreErrorConsumer.INSTANCE);
        ImageView protocolView = (ImageView)this.getView().findViewById(R.id.protocolView);
        // Protocol taps are throttled to 500 ms. The web page opens with a height of 473dp
        // converted to pixels, for example 1419 px at density 3, truncated to an int.
        ViewAnimUtils.setThrottledClickListener(protocolView, 500L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ProtocolWebCompanion companion = AlphaProtocolWebActivity.Companion;
                Context context = CyvaLiaMemberDialog.this.getView().getContext();
                String url = AlphaUrls.INSTANCE.getFansProtocolUrl();
                float heightDp = 473;
                Resources system = Resources.getSystem();
                companion.start(context, url, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, system.getDisplayMetrics()));
                return Unit.INSTANCE;
            }
        });
        // Back-button taps feed the same dismiss stream as the space area.
        ViewClickObservable.throttleClicks((ImageView)this.getView().findViewById(R.id.leftBtnView), 0L, 1, null).map(ClickEventMapper.INSTANCE).subscribe(this.dismissSubject);
        ImageView userNameEditView = (ImageView)this.getView().findViewById(R.id.userNameEditView);
        // Edit taps are throttled to 500 ms. The audit flag set in bindProfile is checked before
        // the profile's lock state.
        ViewAnimUtils.setThrottledClickListener(userNameEditView, 500L, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // A name under audit blocks editing before the lock check is reached.
                if(AccountHolder.instance.isInRoom()) {
                    Toast.showToast(Toast.INSTANCE, R.string.alpha_fans_club_name_in_auditing, 0, 2, null);
                } else {
                    CyvaLiaProfileBean currentProfile = CyvaLiaMemberDialog.this.profile;
                    // A null profile skips the lock check and goes straight on to open the editor.
                    if(currentProfile != null) {
                        CyvaLiaNameInfoBean nameInfo = currentProfile.getNameInfo();
                        if(nameInfo != null && nameInfo.isLocked()) {
                            Toast.showToast(Toast.INSTANCE, R.string.alpha_fans_club_name_in_locking, 0, 2, null);
                            return Unit.INSTANCE;
                        }
                    }

                    Context context = CyvaLiaMemberDialog.this.getView().getContext();
                    String clubName;
                    // The profile is read again here. A null profile or a null club name opens the
                    // editor with an empty string.
                    CyvaLiaProfileBean latestProfile = CyvaLiaMemberDialog.this.profile;
                    if(latestProfile != null) {
                        clubName = latestProfile.getClubName();
                        if(clubName != null) {
                            FansDialogs.showCyvaLiaNameEditDialog(context, clubName);
                            return Unit.INSTANCE;
                        }
                    }

                    clubName = "";
                    FansDialogs.showCyvaLiaNameEditDialog(context, clubName);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Hides the name-edit icon, so its click handler cannot be reached from the view.
     */
    public final void bindUserNameEdit() {
        ViewUtils.hide((ImageView)this.getView().findViewById(R.id.userNameEditView));
    }

    /**
     * Posts an event carrying the member's id and joined-room flag on the event bus. This class
     * does not open the user dialog itself.
     */
    public final void openUserDialog(FansInfoBean fansInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", fansInfoBean.getUserId());
        bundle.putBoolean("user_has_join_room", fansInfoBean.hasJoinedRoom());
        EventBus.post(new Event("com.lorvodex.xhs.user.dialog", bundle));
    }

    /**
     * Typed as Observable, so outside callers get a stream to subscribe to rather than the
     * subject's emit methods.
     */
    public final Observable<Integer> getLoadMoreObservable() {
        return this.loadMoreSubject;
    }

    public final Observable<Boolean> getDismissObservable() {
        return this.dismissSubject;
    }

    /**
     * The superclass takes the member-list layout. The recycler, listeners and header stay unset
     * until onActivate and bindProfile run.
     */
    public CyvaLiaMemberDialog(Context context) {
        super(context, R.layout.alpha_dialog_fans_club_member_list);
        this.memberAdapter = new MultiTypeAdapter(0, null, 3, null);
        this.fansInfoList = new ArrayList<>();
        this.loadMoreSubject = PublishSubject.create();
        this.dismissSubject = PublishSubject.create();
        this.clubNameBinder = new CyvaLiaMemberAdapter();
    }
}
