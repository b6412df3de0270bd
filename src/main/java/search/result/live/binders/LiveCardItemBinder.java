/*
 * Renders LiveCardBean items as live-room cards in a list. onCreateViewHolder inflates the card
 * and rounds its corners. Each bind fills the cover, title, reason, host, popularity count and
 * live animation, then maps throttled taps on the row to a pair of the bean and the holder's
 * adapter position. These pairs go into clickSubject. The title typeface is resolved once per
 * binder and reused on every bind.
 */
package search.result.live.binders;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.LiveCardBean;
import com.lorvodex.entities.BaseUserBean;
import com.lorvodex.redview.AvatarView;
import com.lorvodex.redview.multiadapter.KotlinViewHolder;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.widgets.XYImageView;

import lib.common.widgets.recycler.RecyclerViewUtils;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import app.share.image.ImageRequest;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.core.fonts.typeface.TypefaceUtils;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

import search.helpers.SearchUtils;

/**
 * 直播卡片
 */
public final class LiveCardItemBinder extends ItemBinder<LiveCardBean, KotlinViewHolder> {
    /**
     * Initialised when the binder is constructed, so the font lookup runs once rather than on
     * every bind.
     */
    public final Typeface typeface = loadTypeface();
    @NotNull
    public final Subject<Pair<LiveCardBean, Integer>> clickSubject;

    public LiveCardItemBinder() {
        // A BehaviorSubject, unlike the ad binders' PublishSubject, so a new subscriber
        // immediately receives the most recent click pair if there is one.
        BehaviorSubject subject = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(subject, "BehaviorSubject.create()");
        this.clickSubject = subject;
    }

    @NotNull
    public final Subject<Pair<LiveCardBean, Integer>> getClickSubject() {
        return this.clickSubject;
    }

    /**
     * Makes the tag container visible and starts the animation on every bind; the bean argument is
     * not read.
     */
    public final void playLiveLottie(LiveCardBean liveCardBean, KotlinViewHolder kotlinViewHolder) {
        ViewUtils.show((View) kotlinViewHolder.getContainerView().findViewById(R.id.liveTagLottieLayout));
        ((LottieAnimationView) kotlinViewHolder.getContainerView().findViewById(R.id.lottieLiveView)).playAnimation();
    }

    @Override
    public void onBindViewHolder(@NotNull KotlinViewHolder kotlinViewHolder, @NotNull LiveCardBean liveCardBean) {
        Intrinsics.checkParameterIsNotNull(kotlinViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(liveCardBean, "item");
        // Loads the cover URL into the background image view, with the remaining request fields
        // left at their defaults.
        XYImageView.loadImage((XYImageView) kotlinViewHolder.getContainerView().findViewById(R.id.liveRoomBgLayout), new ImageRequest(liveCardBean.getCover(), 0, 0, null, 0, 0, null, 0, 0.0f, 510, null), null, 2, null);
        TextView textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.liveTitleView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "liveTitleView");
        // Applies the cached bold face before the text is set; the view is looked up a second time
        // on the next line.
        textView.setTypeface(this.typeface);
        textView = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.liveTitleView);
        Intrinsics.checkExpressionValueIsNotNull(textView, "liveTitleView");
        textView.setText(liveCardBean.getTitle());
        TextView textView2 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.reasonTv);
        String reason = liveCardBean.getReason();
        // A null reason becomes an empty string, so setTextOrHide never receives null.
        if (reason == null) {
            reason = "";
        }
        ViewUtils.setTextOrHide(textView2, (CharSequence) reason);
        BaseUserBean user = liveCardBean.getUser();
        // Nickname and avatar are set only when the bean carries a user; otherwise these views are
        // left as they are.
        if (user != null) {
            TextView textView3 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.liveNicknameView);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "liveNicknameView");
            textView3.setText(user.getName());
            ((AvatarView) kotlinViewHolder.getContainerView().findViewById(R.id.userAvatarView)).setAvatar(((AvatarView) kotlinViewHolder.getContainerView().findViewById(R.id.userAvatarView)).createImageInfo(user.getImage()));
        }
        playLiveLottie(liveCardBean, kotlinViewHolder);
        TextView textView4 = (TextView) kotlinViewHolder.getContainerView().findViewById(R.id.liveAmountView);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "liveAmountView");
        SearchUtils searchUtils = SearchUtils.INSTANCE;
        Float popularityScore = liveCardBean.getPopularityScore();
        // A null score counts as 0. roundToInt rounds to the nearest whole number, for example
        // 1234.6f becomes 1235, before the unit formatter builds the label.
        textView4.setText(SearchUtils.formatCountWithUnit(searchUtils, MathKt.roundToInt(popularityScore != null ? popularityScore.floatValue() : 0.0f), false, 2, null));
        // A new subscription is made on every bind. Each throttled click is mapped to the bean
        // together with the adapter position read at click time, and then pushed into
        // clickSubject.
        ViewClickObservable.throttleClicks(kotlinViewHolder.itemView, 0L, 1, null).map(new LiveCardPositionMapper(kotlinViewHolder, this, liveCardBean, kotlinViewHolder)).subscribe(this.clickSubject);
    }

    @NotNull
    @Override
    public KotlinViewHolder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        View inflate = layoutInflater.inflate(R.layout.lanbevio_search_result_note_item_live_card, viewGroup, false);
        // The system Resources are used here, so the display metrics come from the device rather
        // than from an app context.
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the radius is 5dp in pixels. For example, at
        // density 3.0 it is 15px.
        RecyclerViewUtils.setCornerRadius(inflate, TypedValue.applyDimension(1, 5, system.getDisplayMetrics()));
        Intrinsics.checkExpressionValueIsNotNull(inflate, "rootView");
        return new KotlinViewHolder(inflate);
    }

    /**
     * Style 1 is Typeface.BOLD. The app font is used when TypefaceUtils reports it available;
     * otherwise the platform default is used in bold.
     */
    public final Typeface loadTypeface() {
        Boolean fontAvailable = TypefaceUtils.getFontAvailable();
        Intrinsics.checkExpressionValueIsNotNull(fontAvailable, "TypefaceUtils.getFontAvailable()");
        if (fontAvailable.booleanValue()) {
            return TypefaceUtils.getTypeface(XYUtilsCenter.getContext(), 1);
        }
        return Typeface.create(Typeface.DEFAULT, 1);
    }
}
