/*
 * Builds an ad card laid out like a note: a cover image with an ad logo in its corner, a title of
 * up to two lines, and a bottom row with the avatar and user name, a like animation and like text.
 * The constructor styles the card, adds the seven children, constrains them and wires the
 * listeners, in that order. The presenter and click callback arrive later through bindPresenter
 * and are read only when an event fires or setCoverImage runs. Until then, clicks do nothing and
 * setCoverImage hides the logo. The NoteCardView setters fill in content, and setCoverImage also
 * resizes the cover from the card width.
 */
package com.lorvodex.advert.search.note;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import ad.view.AdViewElement;
import app.adtag.AdTagStyler;
import ad.note.card.NoteCardPresenter;
import ad.note.card.NoteCardView;
import app.advert.dimen.CardDimens;
import lib.core.utils.screen.ScreenUtils;
import widgets.like.LikeAnimator;
import widgets.like.LikeAnimationMode;
import app.share.layout.dsl.ConstraintScope;
import app.share.layout.dsl.ConstraintBuilder;
import app.share.layout.dsl.LayoutAxis;
import app.share.layout.dsl.LayoutSide;
import app.share.layout.dsl.ViewScope;
import app.core.theme.DarkModeUtils;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewUtils;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.lorvodex.xhstheme.R;
import com.lorvodex.advert.widget.AdCardLayout;
import com.lorvodex.advert.widget.AdImageView;
import com.lorvodex.advert.widget.AdTextView;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public class NoteAdView extends AdCardLayout implements NoteCardView {

    public final AdImageView coverImage = new AdImageView(getContext());

    public final AdTextView logoText = new AdTextView(getContext(), null, 0, 6, null);

    public final LottieAnimationView likeIcon = new LottieAnimationView(getContext());

    /**
     * Has no content and only sits between likeIcon and iconText in the constraint chain, so it
     * gets a generated id rather than a resource id.
     */
    public final Space spacer = new Space(getContext());

    public final AdTextView iconText = new AdTextView(getContext(), null, 0, 6, null);

    public final AdTextView titleText = new AdTextView(getContext(), null, 0, 6, null);

    public final AdTextView userName = new AdTextView(getContext(), null, 0, 6, null);

    /**
     * Null until bindPresenter runs; setCoverImage reads it to decide whether the logo is shown.
     */
    public NoteCardPresenter adPresenter;

    /**
     * Set by bindPresenter, possibly to null; every listener in bindClicks reads it when the event
     * fires, so a later rebind takes effect without registering the listeners again.
     */
    public Function1<? super AdViewElement, Unit> clickCallback;

    public NoteAdView(Context context) {
        super(context);
        setBackgroundColorResId(R.color.xhsTheme_colorWhite);
        setRadius(CardDimens.getCornerRadius());
        // initLayout runs before setupConstraints so every view the constraints name is already a
        // child with its id, and styleAdTag runs last, after initLayout has added and styled the
        // logo view.
        initLayout();
        setupConstraints();
        bindClicks();
        AdTagStyler.INSTANCE.styleAdTag(this.logoText);
    }

    @Override
    public View getAdView() {
        return this;
    }

    public final void initLayout() {
        // Each pair gives a child and the id it is added with; the order here is the order of
        // addition.
        addViews(new Pair[]{
                TuplesKt.to(this.coverImage, Integer.valueOf(R.id.adsCoverImage)),
                TuplesKt.to(this.logoText, Integer.valueOf(R.id.adsLogoText)),
                TuplesKt.to(this.titleText, Integer.valueOf(R.id.adsTitleText)),
                TuplesKt.to(this.userName, Integer.valueOf(R.id.adsUserName)),
                TuplesKt.to(this.likeIcon, Integer.valueOf(R.id.adsIconImage)),
                TuplesKt.to(this.spacer, Integer.valueOf(View.generateViewId())),
                TuplesKt.to(this.iconText, Integer.valueOf(R.id.adsIconText))});
        applyStyles((ViewScope scope) -> {
            scope.setTextRes(this.logoText, R.string.ads_logo);
            this.titleText.setMaxLines(2);
            this.titleText.setTextColorResId(R.color.xhsTheme_colorGrayLevel1);
            scope.setTextStyle(this.titleText, R.style.XhsTheme_fontMediumBold);
            this.titleText.setEllipsize(TextUtils.TruncateAt.END);
            this.titleText.setLineSpacing(dp(4), 1.0f);
            this.userName.setEllipsize(TextUtils.TruncateAt.END);
            this.userName.setTextColorResId(R.color.xhsTheme_colorGrayLevel2);
            scope.setTextStyle(this.userName, R.style.XhsTheme_fontXSmall);
            this.userName.setCompoundDrawablePadding(dp(4));
            this.iconText.setTextColorResId(R.color.xhsTheme_colorGrayLevel2);
            scope.setTextStyle(this.iconText, R.style.XhsTheme_fontSmall);
            return Unit.INSTANCE;
        });
    }

    public final void bindClicks() {
        ViewUtils.onClick(this, obj -> {
            Function1<? super AdViewElement, Unit> callback = this.clickCallback;
            if (callback != null) {
                callback.invoke(AdViewElement.PARENT);
            }
        });
        // Returns true even when no callback is bound, so the long press is consumed either way.
        setOnLongClickListener(view -> {
            Function1<? super AdViewElement, Unit> callback = this.clickCallback;
            if (callback != null) {
                callback.invoke(AdViewElement.NEGATIVEFEEDBACK);
            }
            return true;
        });
        // The like icon and the like text both report LIKE, so the callback cannot tell which of
        // the two was tapped.
        ViewUtils.onClick(this.likeIcon, obj -> {
            Function1<? super AdViewElement, Unit> callback = this.clickCallback;
            if (callback != null) {
                callback.invoke(AdViewElement.LIKE);
            }
        });
        ViewUtils.onClick(this.iconText, obj -> {
            Function1<? super AdViewElement, Unit> callback = this.clickCallback;
            if (callback != null) {
                callback.invoke(AdViewElement.LIKE);
            }
        });
    }

    public final void setupConstraints() {
        // The bottom row is chained from the end: iconText is pinned to the parent end, spacer is
        // tied to iconText with a margin of 3, likeIcon ends where spacer starts, and userName
        // ends 4 before likeIcon. Vertically the card stacks upward: userName sits at the parent
        // bottom, titleText 8 above it, and coverImage 10 above titleText while pinned to the top.
        applyConstraints((ConstraintScope builder) -> {
            // User name at the bottom left, ending before the like icon
            builder.constrain(this.userName, (ConstraintBuilder scope) -> {
                scope.width(-4);
                scope.margin(scope.linkToParent(LayoutSide.START, 0), 10);
                scope.margin(scope.linkTo(scope.sides(LayoutSide.END, LayoutSide.START), this.likeIcon), 4);
                scope.margin(scope.linkToParent(LayoutSide.BOTTOM, 0), 10);
                return Unit.INSTANCE;
            });
            builder.constrain(this.iconText, (ConstraintBuilder scope) -> {
                scope.linkToParent(LayoutSide.END, 0);
                scope.center(LayoutAxis.HORIZONTAL, this.likeIcon);
                scope.margin(LayoutSide.TOP, 10);
                scope.margin(LayoutSide.BOTTOM, 10);
                scope.margin(LayoutSide.END, 10);
                return Unit.INSTANCE;
            });
            builder.constrain(this.spacer, (ConstraintBuilder scope) -> {
                scope.margin(scope.linkTo(LayoutSide.START, this.iconText), 3);
                return Unit.INSTANCE;
            });
            builder.constrain(this.likeIcon, (ConstraintBuilder scope) -> {
                scope.width(dp(28));
                scope.height(dp(28));
                scope.linkTo(scope.sides(LayoutSide.END, LayoutSide.START), this.spacer);
                scope.center(LayoutAxis.HORIZONTAL, this.userName);
                return Unit.INSTANCE;
            });
            // Title sits above the user name row
            builder.constrain(this.titleText, (ConstraintBuilder scope) -> {
                scope.width(-4);
                scope.margin(scope.linkTo(scope.sides(LayoutSide.BOTTOM, LayoutSide.TOP), this.userName), 8);
                scope.margin(scope.linkToParent(LayoutSide.START, 0), 10);
                scope.margin(scope.linkToParent(LayoutSide.END, 0), 10);
                return Unit.INSTANCE;
            });
            builder.constrain(this.coverImage, (ConstraintBuilder scope) -> {
                scope.linkToParent(LayoutSide.TOP, 0);
                scope.linkToParent(LayoutSide.START, 0);
                scope.margin(scope.linkTo(scope.sides(LayoutSide.BOTTOM, LayoutSide.TOP), this.titleText), 10);
                return Unit.INSTANCE;
            });
            // Logo in the bottom end corner of the cover
            builder.constrain(this.logoText, (ConstraintBuilder scope) -> {
                scope.margin(scope.linkTo(LayoutSide.END, this.coverImage), 10);
                scope.margin(scope.linkTo(LayoutSide.BOTTOM, this.coverImage), 8);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setStatusAsBrowsed(boolean browsed) {
        if (browsed) {
            // A browsed card resolves GrayLevel3 once and uses that one color for all three texts.
            applyStyles((ViewScope scope) -> {
                int color = ColorUtils.getColor(getContext(), R.color.xhsTheme_colorGrayLevel3);
                this.titleText.setTextColor(color);
                this.iconText.setTextColor(color);
                this.userName.setTextColor(color);
                return Unit.INSTANCE;
            });
            return;
        }
        // Restores the same resource colors that initLayout sets, so turning browsed off returns
        // the texts to their first look.
        applyStyles((ViewScope scope) -> {
            this.titleText.setTextColorResId(R.color.xhsTheme_colorGrayLevel1);
            this.iconText.setTextColorResId(R.color.xhsTheme_colorGrayLevel2);
            this.userName.setTextColorResId(R.color.xhsTheme_colorGrayLevel2);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setTitle(String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        // isBlank is true for empty and whitespace-only text, so such a title hides the view
        // instead of leaving an empty area.
        if (StringsKt.isBlank(content)) {
            ViewUtils.hide(this.titleText);
            return;
        }
        ViewUtils.show(this.titleText);
        this.titleText.setText(content);
    }

    @Override
    public void setUserInfo(String name, String avatarUrl, int userType) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(avatarUrl, "avatarUrl");
        this.userName.setText(name);
        // The default icon is set before the avatar is requested from avatarUrl; both use dp(18)
        // for width and height.
        AdTextView.setLeftDrawableRes$default(this.userName, R.drawable.widgets_user_default_ic, dp(18), dp(18), false, 8, null);
        AdTextView.setLeftImageUrl$default(this.userName, avatarUrl, dp(18), dp(18), false, true, 8, null);
    }

    @Override
    public void setCoverImage(String url, boolean animated, float ratio, Drawable overlay, ControllerListener<ImageInfo> listener) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        int width = ScreenUtils.getCardWidth();
        // The cover is never taller than width / 0.75
        if (ratio < 0.75f) {
            ratio = 0.75f;
        }
        // Height is width divided by the clamped ratio, truncated to int. With width 300, ratio
        // 1.5 gives 200, while ratio 0.5 is raised to 0.75 and gives 400.
        updateConstraints(this.coverImage, new ImageSizeBlock((int) (((float) width) / ratio), width));
        AdImageView.loadImage$default(this.coverImage, url, 0.0f, animated, null, listener, 10, null);
        AdImageView.setOverlay$default(this.coverImage, overlay, dp(15), dp(15), 8388661, 0, dp(5), dp(5), 0, 144, null);
        // The logo shows only when a presenter is bound and its shouldShowLogo returns true; with
        // no bindPresenter call yet it is hidden.
        NoteCardPresenter adPresenter = this.adPresenter;
        if (adPresenter != null && adPresenter.shouldShowLogo()) {
            ViewUtils.show(this.logoText);
        } else {
            ViewUtils.hide(this.logoText);
        }
    }

    @Override
    public void bindPresenter(NoteCardPresenter adPresenter, Function1<? super AdViewElement, Unit> clickCallback) {
        Intrinsics.checkParameterIsNotNull(adPresenter, "adPresenter");
        this.adPresenter = adPresenter;
        this.clickCallback = clickCallback;
    }

    @Override
    public void setLikeState(boolean selected, String likeText, boolean animate) {
        LikeAnimationMode lottieMode;
        Intrinsics.checkParameterIsNotNull(likeText, "likeText");
        this.iconText.setText(likeText);
        // With animate set, the selected flag is not written to likeIcon and only play runs.
        // Otherwise selected is applied first and the animation is loaded with the mode for the
        // current theme.
        if (animate) {
            LikeAnimator helper = LikeAnimator.getInstance();
            Context context = getContext();
            LottieAnimationView lottieAnimationView = this.likeIcon;
            // LIGHT or DARK is chosen from the dark-mode check on every call, so a theme change
            // shows up on the next call.
            if (!DarkModeUtils.isDarkMode(getContext())) {
                lottieMode = LikeAnimationMode.LIGHT;
            } else {
                lottieMode = LikeAnimationMode.DARK;
            }
            helper.play(context, lottieAnimationView, lottieMode);
            return;
        }
        this.likeIcon.setSelected(selected);
        LikeAnimator helper = LikeAnimator.getInstance();
        LottieAnimationView lottieAnimationView = this.likeIcon;
        if (!DarkModeUtils.isDarkMode(getContext())) {
            lottieMode = LikeAnimationMode.LIGHT;
        } else {
            lottieMode = LikeAnimationMode.DARK;
        }
        helper.loadAnimation(lottieAnimationView, lottieMode);
    }

    @Override
    public void setLogoText(String text, String url) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.logoText.setText(text);
    }

    @Override
    public boolean fitsTitle(String content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        if (StringsKt.isBlank(content)) {
            return true;
        }
        // The room is the card width minus dp(10) on each side, and the whole content is measured
        // as one line, so true means it fits on a single line. With a card width of 500 and dp(10)
        // at 30, content up to 440 wide fits.
        if (ScreenUtils.getCardWidth() - (dp(10) * 2) >= this.titleText.getPaint().measureText(content)) {
            return true;
        }
        return false;
    }
}
