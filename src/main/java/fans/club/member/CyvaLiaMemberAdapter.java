/*
 * Binds fans club member rows and reports which member was tapped. onCreateViewHolder inflates the
 * member row layout. onBindViewHolder fills the avatar, display name, a role badge, a formatted
 * intimacy count and a level medal, then routes clicks on the row through FansInfoPassthrough into
 * a shared PublishSubject. Callers listen through getSubject and may set a keyword, which each
 * later bind reads and passes to the medal view.
 */
package fans.club.member;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvodex.alpha.R;
import com.lorvodex.alpha.fans.view.AlphaFansMedalView;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.widgets.XYImageView;

import app.core.live.utils.FansTextFormatter;
import app.module.alpha.role.UserRole;
import app.cyvalia.data.FansInfoBean;
import lib.core.alpha.user.anonymous.AnonymousNameHelper;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewClickObservable;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CyvaLiaMemberAdapter extends ItemBinder<FansInfoBean, KotlinViewHolder> {
    /**
     * Nullable; a null keyword reaches the medal view as an empty string.
     */
    public String keyword;
    /**
     * One subject is shared by every row, and it emits the FansInfoBean of whichever row was
     * clicked.
     */
    public final PublishSubject<FansInfoBean> subject;

    public CyvaLiaMemberAdapter() {
        PublishSubject<FansInfoBean> create = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "PublishSubject.create<FansInfoBean>()");
        this.subject = create;
    }

    public final Observable<FansInfoBean> getSubject() {
        return this.subject;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, FansInfoBean fansInfoBean) {
        int i;
        Drawable drawable;
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(fansInfoBean, "item");
        ((XYImageView) kotlinViewHolder.itemView.findViewById(R.id.avatarView)).setImageURI(fansInfoBean.getAvatar());
        // The pair's first value is the name to show. Its second is a flag stored back on the bean
        // through setNameMasked, so binding changes the item itself.
        Pair pair = AnonymousNameHelper.resolveDisplayName(fansInfoBean.getNickname(), fansInfoBean.getUserId());
        fansInfoBean.setNameMasked(((Boolean) pair.getSecond()).booleanValue());
        TextView textView = (TextView) kotlinViewHolder.itemView.findViewById(R.id.nameView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.itemView.nameView");
        textView.setText((CharSequence) pair.getFirst());
        // The role picks the badge: super admin and admin roles get their big icons, and any other
        // role leaves i at 0.
        int g = fansInfoBean.getRole();
        if (g == UserRole.SUPER_ADMIN.getRole()) {
            i = R.drawable.alpha_ic_super_admin_big;
        } else {
            i = g == UserRole.ADMIN.getRole() ? R.drawable.alpha_ic_admin_big : 0;
        }
        // i is above 0 only when a badge was chosen; otherwise drawable stays null.
        if (i > 0) {
            drawable = ColorUtils.getDrawable(kotlinViewHolder.getContext(), i);
        } else {
            drawable = null;
        }
        ((TextView) kotlinViewHolder.itemView.findViewById(R.id.nameView)).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, drawable, (Drawable) null);
        TextView textView2 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.intimacyView);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "holder.intimacyView");
        // Intimacy is shown through FansTextFormatter.formatCount rather than as the raw number.
        textView2.setText(FansTextFormatter.INSTANCE.formatCount(fansInfoBean.getIntimacy()));
        AlphaFansMedalView alphaFansMedalView = (AlphaFansMedalView) kotlinViewHolder.getContainerView().findViewById(R.id.levelView);
        int e = fansInfoBean.getLevel();
        String str = this.keyword;
        if (str == null) {
            str = "";
        }
        alphaFansMedalView.setMedal(e, str);
        // Each click is mapped to this row's bean and pushed into the shared subject.
        ViewClickObservable.clicks$default(kotlinViewHolder.itemView, 0L, 1, null).map(new FansInfoPassthrough(fansInfoBean)).subscribe(this.subject);
    }

    /**
     * The keyword takes effect only for rows bound after this call.
     */
    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.alpha_item_layout_fans_club_member, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…ub_member, parent, false)");
        return new KotlinViewHolder(inflate);
    }
}
