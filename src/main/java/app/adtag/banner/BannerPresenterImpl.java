/*
 * Turns a banner bean into calls on the view and answers the view's state queries. bind stores the
 * bean and renders it: a style flag, the image at a clamped aspect ratio and, when a title exists,
 * text plus an optional icon and price tag. The stored bean is the only mutable state. Before any
 * bind, isShown and isNoAd return false and isTitleEmpty returns true. Long presses are forwarded
 * to the callback supplied at construction.
 */
package app.adtag.banner;

import app.ad.bean.IconBean;
import app.core.theme.DarkModeUtils;
import lib.core.utils.screen.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BannerPresenterImpl implements BannerPresenter {
    /**
     * Null until bind is first called, and replaced on each later bind.
     */
    public BannerBean bean;
    public final BannerBridge bridge;
    public final Function0<Unit> longClick;
    public final BannerView view;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public BannerPresenterImpl(BannerView bannerView, BannerBridge bannerBridge, Function0<Unit> longClick) {
        Intrinsics.checkParameterIsNotNull(bannerView, "mView");
        Intrinsics.checkParameterIsNotNull(bannerBridge, "mBridge");
        Intrinsics.checkParameterIsNotNull(longClick, "longClick");
        this.view = bannerView;
        this.bridge = bannerBridge;
        this.longClick = longClick;
        // The presenter registers itself during construction, so the view holds a reference before
        // any bean is bound.
        this.view.setPresenter(this);
    }

    @Override // ad.view.AdBinder
    public void bind(BannerBean bannerBean) {
        Intrinsics.checkParameterIsNotNull(bannerBean, "bean");
        // The field is stored before rendering because renderBean calls isTitleEmpty, which reads
        // this field rather than its argument.
        this.bean = bannerBean;
        renderBean(bannerBean);
    }

    public final void renderBean(BannerBean bannerBean) {
        int renderStyle;
        int iconWidth;
        String priceText;
        // Styles 1, 2 and 3 pass through unchanged, while 0 and any other value become 0.
        int style = bannerBean.getStyle();
        if (style == 0) {
            renderStyle = 0;
        } else if (style != 1) {
            renderStyle = style != 2 ? style != 3 ? 0 : 3 : 2;
        } else {
            renderStyle = 1;
        }
        // True for every style except 1.
        this.view.setRenderStyle(renderStyle != 1);
        IconBean image = bannerBean.getImage();
        // The ratio defaults to 0.75 when the image height is 0, which also avoids dividing by
        // zero.
        float ratio = 0.75f;
        if (image.getHeight() != 0) {
            ratio = (float) image.getWidth() / image.getHeight();
        }
        // Clamps width/height to the range [0.75, 4/3]. For example, a 200x100 image gives 2.0,
        // which is lowered to 1.3333334, and a 60x100 image gives 0.6, which is raised to 0.75.
        if (ratio < 0.75f) {
            ratio = 0.75f;
        } else if (ratio > 1.3333334f) {
            ratio = 1.3333334f;
        }
        this.view.setImage(bannerBean.getImage().getUrl(), ratio);
        // With no title, the description, info and price tag are not touched, so the view keeps
        // whatever it showed before.
        if (!isTitleEmpty()) {
            this.view.setDescription(bannerBean.getDescription());
            this.view.setInfo(bannerBean.getTitle(), bannerBean.getSubtitle());
            IconBean iconImage;
            // Dark mode always takes the fallback image; if that is null, no price tag is shown.
            if (DarkModeUtils.isDarkMode(this.view.getContext())) {
                iconImage = bannerBean.getFallbackImage();
            } else {
                IconBean primaryIcon = bannerBean.getIconImage();
                String iconUrl = primaryIcon != null ? primaryIcon.getUrl() : null;
                // a missing or blank icon url falls back to the other image
                iconImage = (iconUrl == null || StringsKt.isBlank(iconUrl)) ? bannerBean.getFallbackImage() : bannerBean.getIconImage();
            }
            if (iconImage != null) {
                int iconHeight;
                // Style 1 uses a fixed 13 dp icon and style 3 uses the icon's own size in dp.
                // Every other style uses 15 dp, and width follows the same rule.
                if (renderStyle != 1) {
                    if (renderStyle != 3) {
                        iconHeight = ScreenUtils.dpToPx(15.0f);
                    } else {
                        iconHeight = ScreenUtils.dpToPx(iconImage.getHeight());
                    }
                } else {
                    iconHeight = ScreenUtils.dpToPx(13.0f);
                }
                if (renderStyle != 1) {
                    if (renderStyle != 3) {
                        iconWidth = ScreenUtils.dpToPx(15.0f);
                    } else {
                        iconWidth = ScreenUtils.dpToPx(iconImage.getWidth());
                    }
                } else {
                    iconWidth = ScreenUtils.dpToPx(13.0f);
                }
                // This starts as the empty string and is reused as the result for every case that
                // yields no price.
                String emptyText = "";
                // Price text depends on the style. Style 1 joins number and unit (99 and "/mo"
                // give "99/mo") but gives "" if the number is not positive or the unit is blank.
                // Style 2 shows the unit alone, style 3 shows nothing, and other styles show the
                // number when it is positive.
                if (renderStyle != 1) {
                    if (renderStyle != 2) {
                        priceText = renderStyle != 3 ? bannerBean.getPriceNumber() > 0 ? String.valueOf(bannerBean.getPriceNumber()) : emptyText : emptyText;
                    } else {
                        priceText = (bannerBean.getPriceUnit() == null || StringsKt.isBlank(bannerBean.getPriceUnit())) ? emptyText : bannerBean.getPriceUnit();
                    }
                } else if (bannerBean.getPriceNumber() <= 0) {
                    priceText = emptyText;
                } else {
                    if (bannerBean.getPriceUnit() != null && !StringsKt.isBlank(bannerBean.getPriceUnit())) {
                        emptyText = bannerBean.getPriceNumber() + bannerBean.getPriceUnit();
                    }
                    priceText = emptyText;
                }
                // The tag is shown even when priceText is empty, so the icon still appears.
                this.view.showPriceTag(iconImage.getUrl(), iconWidth, iconHeight, priceText);
            }
        }
    }

    @Override // app.adtag.banner.BannerPresenter
    public boolean isShown() {
        BannerBean bannerBean = this.bean;
        if (bannerBean != null) {
            return bannerBean.isVisible();
        }
        return false;
    }

    @Override // app.adtag.banner.BannerPresenter
    public boolean isEnabled() {
        BannerBridge bannerBridge = this.bridge;
        Boolean enabled = null;
        if (bannerBridge != null) {
            enabled = bannerBridge.isEnabled();
        }
        return enabled;
    }

    @Override // app.adtag.banner.BannerPresenter
    public void onLongClick() {
        this.longClick.invoke();
    }

    @Override // app.adtag.banner.BannerPresenter
    public boolean isNoAd() {
        BannerBean bannerBean = this.bean;
        return bannerBean != null && bannerBean.getStyle() == 0;
    }

    @Override // app.adtag.banner.BannerPresenter
    public boolean isTitleEmpty() {
        BannerBean bannerBean = this.bean;
        String title = bannerBean != null ? bannerBean.getTitle() : null;
        if (title == null || StringsKt.isBlank(title)) {
            BannerBean currentBean = this.bean;
            String currentTitle = currentBean != null ? currentBean.getTitle() : null;
            if (currentTitle == null || StringsKt.isBlank(currentTitle)) {
                return true;
            }
        }
        return false;
    }
}
