/*
 * Shows a fans club profile popup. onActivate wires the views once through setupListeners, and
 * bindProfile fills in the avatar, the club name with a fan-count suffix, and a horizontal row of
 * privilege tags. Clicks on spaceView become true values on dismissSubject, which callers watch
 * through getDismissSubject. bindProfile stores the profile and writes the auditing flag into
 * AccountHolder. The edit-name action later reads both to choose between a toast and the name edit
 * dialog.
 */
package alpha.fans.club.profile;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.fans.bean.CyvaLiaNameInfoBean;
import com.lorvodex.alpha.fans.bean.CyvaLiaProfileBean;
import com.lorvodex.alpha.lottery.AlphaProtocolWebActivity;
import com.lorvodex.alpha.ui.FixLinearLayoutManager;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.widgets.XYImageView;

import java.util.List;

import app.alpha.admin.AccountHolder;
import app.alpha.fans.dialog.FansDialogs;
import app.limit.ui.tag.TagAdapter;
import app.cyvalia.data.PrivilegeItem;
import app.alpha.lifecycle.LayoutViewPresenter;
import app.module.alpha.utils.AlphaUrls;
import app.core.live.utils.FansTextFormatter;
import app.core.alpha.utils.Toast;
import app.core.alpha.utils.ViewAnimUtils;
import app.share.image.AvatarShape;
import app.share.image.ImageRequest;
import skin.utils.SkinResourcesUtils;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

/**
 * 展示Fans club 信息的数据
 */
public final class CyvaLiaProfileDialog extends LayoutViewPresenter {

    /**
     * 弹窗关闭
     */
    public final PublishSubject<Boolean> dismissSubject = PublishSubject.create();
    /**
     * Shared by bindProfile, which swaps in the privilege items, and setupListeners, which
     * attaches it to the list and registers TagAdapter for PrivilegeItem rows.
     */
    public final MultiTypeAdapter adapter = new MultiTypeAdapter(0, null, 3, null);
    /**
     * Last profile passed to bindProfile and null until then. The edit-name action handles null by
     * skipping its lock check and passing an empty name.
     */
    public CyvaLiaProfileBean profile;

    public final Observable<Boolean> getDismissSubject() {
        return dismissSubject;
    }

    @Override
    public void onDeactivate() {

    }

    @Override
    public void onActivate() {
        setupListeners();
    }

    public final void bindProfile(CyvaLiaProfileBean profile, List<PrivilegeItem> privilegeBeans) {
        CyvaLiaNameInfoBean nameInfo = profile.getNameInfo();
        // Writes the auditing state into the shared AccountHolder flag, and a missing nameInfo
        // counts as not auditing; editUserName reads this flag to block editing.
        AccountHolder.INSTANCE.setInRoom(nameInfo != null && nameInfo.isAuditing());

        // A null or empty list leaves the previous tags in place rather than clearing them.
        if (privilegeBeans != null && !privilegeBeans.isEmpty()) {
            adapter.setItems(privilegeBeans);
            adapter.notifyDataSetChanged();
        }
        this.profile = profile;
        // Loads the avatar as a circle, with the theme white color and a 2dp size converted to
        // pixels by the system display metrics.
        XYImageView.loadImage((XYImageView) getView().findViewById(R.id.userAvatarView),
                new ImageRequest(profile.getAvatar(),
                        0, 0, AvatarShape.CIRCLE, 0, 0, null, SkinResourcesUtils.getColor(R.color.xhsTheme_colorWhite), TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, Resources.getSystem().getDisplayMetrics()), 0b1110110, null), null, 2, null);
        // A null or blank club name falls back to the nickname, and the suffix then uses a
        // separate pair of strings.
        if (profile.getClubName() == null || StringsKt.isBlank(profile.getClubName())) {
            TextView clubNameView = (TextView) getView().findViewById(R.id.clubNameView);
            clubNameView.setText(profile.getNickname());

            TextView clubNameSuffixView = (TextView) getView().findViewById(R.id.clubNameSuffixView);
            // With zero fans a dedicated no-fans suffix is shown; otherwise the count goes through
            // FansTextFormatter before it is put into the string.
            if (profile.getFansCount() == 0) {
                clubNameSuffixView.setText(getView().getContext().getString(R.string.alpha_fans_club_empty_name_suffix_with_nofasns));
            } else {
                clubNameSuffixView.setText(getView().getContext().getString(R.string.alpha_fans_club_empty_name_suffix, FansTextFormatter.INSTANCE.formatCount(profile.getFansCount())));
            }
        } else {
            TextView clubNameView = (TextView) getView().findViewById(R.id.clubNameView);
            clubNameView.setText(profile.getClubName());

            TextView clubNameSuffixView = (TextView) getView().findViewById(R.id.clubNameSuffixView);
            // Named clubs show no suffix at zero fans; other counts go into the string raw,
            // without FansTextFormatter.
            if (profile.getFansCount() == 0) {
                clubNameSuffixView.setText("");
            } else {
                clubNameSuffixView.setText(getView().getContext().getString(R.string.alpha_fans_club_name_suffix, profile.getFansCount()));
            }
        }
    }

    /**
     * 设置点击事件
     */
    public final void setupListeners() {
        // Each spaceView click is mapped to true and pushed into dismissSubject, so observers of
        // getDismissSubject receive the dismiss request.
        ViewClickObservable.clicks(getView().findViewById(R.id.spaceView), 0L, 1, null)
                .map(AlwaysTrueMapper.INSTANCE)
                .subscribe(dismissSubject);

        ViewUtils.hide((ImageView) getView().findViewById(R.id.leftBtnView));

        RecyclerView recycleView = (RecyclerView) getView().findViewById(R.id.recycleView);
        // Privilege tags scroll horizontally in a single row.
        LinearLayoutManager layoutManager = new FixLinearLayoutManager(getView().getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycleView.setLayoutManager(layoutManager);

        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recycleView);
        recyclerView.setAdapter(adapter);
        // Registering TagAdapter for PrivilegeItem tells the MultiTypeAdapter how to render the
        // items that bindProfile sets.
        adapter.register(Reflection.getOrCreateKotlinClass(PrivilegeItem.class), new TagAdapter());

        ImageView protocolView = (ImageView) getView().findViewById(R.id.protocolView);
        // The protocol icon and the edit icon below are both registered through throttleClick with
        // a 500 ms window.
        ViewAnimUtils.throttleClick(protocolView, 500L, new OpenProtocolAction());

        ImageView userNameEditView = (ImageView) getView().findViewById(R.id.userNameEditView);
        ViewAnimUtils.throttleClick(userNameEditView, 500L, new EditUserNameAction());
    }

    /**
     * 展示协议
     */
    private final class OpenProtocolAction extends Lambda<Unit> implements Function0<Unit> {

        /**
         * super(0) declares a Kotlin function of zero arguments, matching Function0.
         */
        public OpenProtocolAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            openProtocol();
            return Unit.INSTANCE;
        }

        private void openProtocol() {
            // Opens the fans protocol URL in the protocol web activity and passes 473dp converted
            // to pixels; the int cast drops any fraction.
            AlphaProtocolWebActivity.Companion.start(
                    getView().getContext(),
                    AlphaUrls.INSTANCE.getFansProtocolUrl(),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 473, Resources.getSystem().getDisplayMetrics())
            );
        }
    }

    /**
     * 编辑圈名弹窗
     */
    private final class EditUserNameAction extends Lambda<Unit> implements Function0<Unit> {
        public EditUserNameAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            editUserName();
            return Unit.INSTANCE;
        }

        private void editUserName() {
            // The auditing flag set in bindProfile is checked first, and while it is on only a
            // toast is shown.
            if (AccountHolder.INSTANCE.isInRoom()) {
                Toast.show(Toast.INSTANCE, R.string.alpha_fans_club_name_in_auditing, 0, 2, null);
                return;
            }
            CyvaLiaProfileBean profileBean = profile;
            // With no bound profile the lock check is skipped and editing goes ahead.
            if (profileBean != null) {
                CyvaLiaNameInfoBean nameInfo = profileBean.getNameInfo();
                if (nameInfo != null && nameInfo.isLocked()) {
                    Toast.show(Toast.INSTANCE, R.string.alpha_fans_club_name_in_locking, 0, 2, null);
                    return;
                }
            }
            Context context = getView().getContext();
            CyvaLiaProfileBean profileBean2 = profile;
            String clubName = profileBean2 != null ? profileBean2.getClubName() : null;
            // The edit dialog gets the current club name, or an empty string when the profile or
            // its name is null.
            FansDialogs.showCyvaLiaNameEditDialog(context, clubName != null ? clubName : "");
        }
    }


    public CyvaLiaProfileDialog(Context context) {
        // Inflates the fans club profile layout, which is where every getView lookup in this class
        // finds its views.
        super(context, R.layout.alpha_dialog_fans_club_profile_telrorio);
    }
}
