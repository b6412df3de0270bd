/*
 * Binds CouponInfoV2 items into rows of a multi-type list. onCreateViewHolder inflates the coupon
 * row layout and narrows it to the screen width minus 20dp. onBindViewHolder copies the coupon's
 * text fields into the row's views and picks the icon and button text from getExpired(). Every
 * bind also attaches a throttled click stream to the row. Each click is mapped through
 * CouponClickMapper to the coupon and its adapter position, then fed into the single itemClicks
 * subject that callers read through getItemClicks.
 */
package app.search.coupon;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvodex.lanbevio.R;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import app.search.goods.CouponInfoV2;

import lib.core.utils.screen.ScreenUtils;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import com.lorvodex.redview.multiadapter.ItemBinder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class CouponAdapter extends ItemBinder<CouponInfoV2, KotlinViewHolder> {
    /**
     * Shared by every row this binder binds. As a PublishSubject it delivers a click only to
     * observers that are subscribed when the click is emitted, so callers must subscribe before
     * the clicks they care about happen.
     */
    public final Subject<Pair<CouponInfoV2, Integer>> itemClicks;

    public CouponAdapter() {
        PublishSubject<Pair<CouponInfoV2, Integer>> subject = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "PublishSubject.create()");
        this.itemClicks = subject;
    }

    public final Subject<Pair<CouponInfoV2, Integer>> getItemClicks() {
        return this.itemClicks;
    }

    @Override
    public void onBindViewHolder(KotlinViewHolder kotlinViewHolder, CouponInfoV2 couponItem) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(couponItem, "item");
        // Views are found by id on the holder's container view at each bind, so the inflated
        // layout must define every id used below.
        View currencyUnitParent = kotlinViewHolder.getContainerView();
        TextView textView = (TextView) currencyUnitParent.findViewById(R.id.currencyUnitTextView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "holder.currencyUnitTextView");
        textView.setText(couponItem.getCurrencyUnit());
        View faceValueParent = kotlinViewHolder.getContainerView();
        TextView textView2 = (TextView) faceValueParent.findViewById(R.id.faceValueTextView);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "holder.faceValueTextView");
        // The face value becomes text through String.valueOf with no formatting; the currency unit
        // is shown in its own view.
        textView2.setText(String.valueOf(couponItem.getFaceValue()));
        View conditionParent = kotlinViewHolder.getContainerView();
        TextView textView3 = (TextView) conditionParent.findViewById(R.id.conditionTextView);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "holder.conditionTextView");
        textView3.setText(couponItem.getDescription());
        View titleParent = kotlinViewHolder.getContainerView();
        TextView textView4 = (TextView) titleParent.findViewById(R.id.titleTextView);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "holder.titleTextView");
        textView4.setText(couponItem.getTitle());
        View descriptionParent = kotlinViewHolder.getContainerView();
        TextView textView5 = (TextView) descriptionParent.findViewById(R.id.descriptionTextView);
        Intrinsics.checkExpressionValueIsNotNull(textView5, "holder.descriptionTextView");
        textView5.setText(couponItem.getRange());
        View receivedIconParent = kotlinViewHolder.getContainerView();
        ImageView imageView = (ImageView) receivedIconParent.findViewById(R.id.receivedIcon);
        // A getExpired() value of 0 shows the received icon; any other value hides it.
        ViewUtils.showIf(imageView, couponItem.getExpired() == 0, null, 2, null);
        View receiveCouponParent = kotlinViewHolder.getContainerView();
        TextView textView6 = (TextView) receiveCouponParent.findViewById(R.id.receiveCouponTv);
        Intrinsics.checkExpressionValueIsNotNull(textView6, "holder.receiveCouponTv");
        // The same test chooses the button label: 0 gives the claimed text and anything else the
        // default text. getButtonInfo() must be non-null for either branch.
        textView6.setText(couponItem.getExpired() == 0 ? couponItem.getButtonInfo().getClaimedText() : couponItem.getButtonInfo().getDefaultText());
        // The subscription is made at bind time, but the position is read only when a click
        // arrives, not fixed when the row is bound.
        ViewClickObservable.throttleClicks(kotlinViewHolder.itemView, 0L, 1, null).map(new CouponClickMapper(couponItem, kotlinViewHolder)).subscribe(this.itemClicks);
    }

    @Override
    public KotlinViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false, so the parent only supplies layout params, which are edited
        // below.
        View inflate = layoutInflater.inflate(R.layout.lanbevio_itemview_coupon_v2, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "inflater.inflate(R.layou…coupon_v2, parent, false)");
        KotlinViewHolder kotlinViewHolder = new KotlinViewHolder(inflate);
        View view = kotlinViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // The width is ScreenUtils' screen width minus 20dp, converted with the system display
        // metrics and truncated to int. For example, width 1080 at density 3.0 gives 1080 - 60 =
        // 1020.
        layoutParams.width = screenWidth - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, system.getDisplayMetrics()));
        return kotlinViewHolder;
    }
}
