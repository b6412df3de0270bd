/*
 * Drives a brand-zone ad. bind stores the bean and, when its id is non-blank, shows the brand
 * block in one of three styles; the title and tags are set either way. Tag, button, user and
 * banner calls first report a click tagged with the bean's track id and an sns_ or store_ label
 * chosen by isSns, then return what the bridge says, and onExposure reports an impression the same
 * way. Reports go out only for a trackable bean, and a missing track id is sent as an empty
 * string.
 */
package app.adtag.brandzone;

import java.util.Collection;

import ad.monitor.AdReporter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BrandZonePresenterImpl implements BrandZonePresenter {
    /**
     * Null until the first bind; setExpanded writes its expanded flag.
     */
    public BrandZoneBean bean;
    public final BrandZoneBridge bridge;
    public final boolean isSns;
    public final BrandZoneView view;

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

    public BrandZonePresenterImpl(BrandZoneView brandZoneView, BrandZoneBridge brandZoneBridge, boolean isSns) {
        Intrinsics.checkParameterIsNotNull(brandZoneView, "mView");
        Intrinsics.checkParameterIsNotNull(brandZoneBridge, "mBridge");
        this.view = brandZoneView;
        this.bridge = brandZoneBridge;
        this.isSns = isSns;
        this.view.setPresenter(this);
    }

    @Override // app.adtag.brandzone.BrandZonePresenter
    public void onExposure() {
        BrandZoneBean currentBean = this.bean;
        if (currentBean != null && currentBean.isTrackable()) {
            String trackId = this.bean != null ? this.bean.getTrackId() : null;
            if (trackId == null) {
                trackId = "";
            }
            // In Kotlin's default-argument convention, the mask 4 marks the third parameter as
            // defaulted, so the null passed in that position is ignored.
            AdReporter.Companion.reportImpression$default(AdReporter.Companion, trackId, this.isSns ? "sns_brandzone" : "store_brandzone", null, 4, null);
        }
    }

    @Override // ad.view.AdBinder
    public void bind(BrandZoneBean brandZoneBean) {
        Intrinsics.checkParameterIsNotNull(brandZoneBean, "bean");
        this.bean = brandZoneBean;
        // A missing or blank id hides the brand block, but the title and tags below are still set.
        if (hasValidId()) {
            this.view.setVisible(true);
            this.view.showBrandInfo(brandZoneBean.getBrandName(), brandZoneBean.getBrandImageUrl(), brandZoneBean.getBrandType());
            int brandType = brandZoneBean.getBrandType();
            // Brand type 3 takes style C whatever the bean's style-B flag says; otherwise the flag
            // picks style B or the default style.
            if (brandType == 3) {
                this.view.showStyleC();
            } else if (brandZoneBean.isStyleB()) {
                this.view.showStyleB();
            } else {
                this.view.showStyleDefault();
            }
        } else {
            this.view.setVisible(false);
        }
        this.view.setTitle(brandZoneBean.getTitle());
        this.view.setTags(brandZoneBean.getTags());
    }

    @Override // app.adtag.brandzone.BrandZonePresenter
    public void setExpanded(boolean expanded) {
        // Does nothing without a valid id, so a hidden block never switches style.
        if (!hasValidId()) {
            return;
        }
        // Expanding records the flag on the bean and shows style B. Collapsing records it and
        // shows the default style, including for brand type 3.
        if (expanded) {
            BrandZoneBean brandZoneBean = this.bean;
            if (brandZoneBean != null) {
                brandZoneBean.setExpanded(true);
            }
            this.view.showStyleB();
            return;
        }
        BrandZoneBean collapsedBean = this.bean;
        if (collapsedBean != null) {
            collapsedBean.setExpanded(false);
        }
        this.view.showStyleDefault();
    }

    @Override // app.adtag.brandzone.BrandZonePresenter
    public boolean onTagClick(int index) {
        BrandZoneBean currentBean = this.bean;
        if (currentBean != null && currentBean.isTrackable()) {
            AdReporter.Companion companion = AdReporter.Companion;
            String trackId = this.bean != null ? this.bean.getTrackId() : null;
            if (trackId == null) {
                trackId = "";
            }
            String label = "sns_brandzone_tag";
            if (!this.isSns) {
                label = "store_brandzone_tag";
            }
            AdReporter.Companion.reportClick$default(companion, trackId, label, null, 4, null);
        }
        Boolean handled = null;
        if (this.bridge != null) {
            handled = this.bridge.handleTagClick(index);
        }
        return handled;
    }

    @Override // app.adtag.brandzone.BrandZonePresenter
    public boolean isSelected() {
        BrandZoneBean brandZoneBean = this.bean;
        if (brandZoneBean != null) {
            return brandZoneBean.isSelected();
        }
        return false;
    }

    @Override // app.adtag.brandzone.BrandZonePresenter
    public boolean isButtonVisible() {
        BrandZoneBean currentBean = this.bean;
        if (currentBean != null && currentBean.isTrackable()) {
            AdReporter.Companion companion = AdReporter.Companion;
            String trackId = this.bean != null ? this.bean.getTrackId() : null;
            if (trackId == null) {
                trackId = "";
            }
            String label = "sns_brandzone_button";
            if (!this.isSns) {
                label = "store_brandzone_button";
            }
            AdReporter.Companion.reportClick$default(companion, trackId, label, null, 4, null);
        }
        BrandZoneBean brandZoneBean = this.bean;
        if (brandZoneBean != null && brandZoneBean.getBrandType() == 3) {
            Boolean handled = null;
            if (this.bridge != null) {
                handled = this.bridge.handleButtonClick(false);
            }
            return handled;
        }
        BrandZoneBean styledBean = this.bean;
        if (styledBean == null || !styledBean.isStyleB()) {
            return this.bridge.isButtonEnabled();
        }
        return this.bridge.isFollowEnabled();
    }

    @Override // app.adtag.brandzone.BrandZonePresenter
    public boolean isListEmpty() {
        BrandZoneBean brandZoneBean = this.bean;
        Collection tags = brandZoneBean != null ? brandZoneBean.getTags() : null;
        return tags == null || tags.isEmpty();
    }

    @Override // app.adtag.brandzone.BrandZonePresenter
    public boolean isUserShown() {
        BrandZoneBean currentBean = this.bean;
        if (currentBean != null && currentBean.isTrackable()) {
            AdReporter.Companion companion = AdReporter.Companion;
            String trackId = this.bean != null ? this.bean.getTrackId() : null;
            if (trackId == null) {
                trackId = "";
            }
            String label = "sns_brandzone_user";
            if (!this.isSns) {
                label = "store_brandzone_user";
            }
            AdReporter.Companion.reportClick$default(companion, trackId, label, null, 4, null);
        }
        BrandZoneBean brandZoneBean = this.bean;
        if (brandZoneBean != null && brandZoneBean.getBrandType() == 3) {
            Boolean handled = null;
            if (this.bridge != null) {
                handled = this.bridge.handleButtonClick(false);
            }
            return handled;
        }
        Boolean visible = null;
        if (this.bridge != null) {
            visible = this.bridge.isUserVisible();
        }
        return visible;
    }

    @Override // app.adtag.brandzone.BrandZonePresenter
    public boolean isBannerVisible() {
        BrandZoneBean currentBean = this.bean;
        if (currentBean != null && currentBean.isTrackable()) {
            AdReporter.Companion companion = AdReporter.Companion;
            String trackId = this.bean != null ? this.bean.getTrackId() : null;
            if (trackId == null) {
                trackId = "";
            }
            String label = "sns_brandzone_banner";
            if (!this.isSns) {
                label = "store_brandzone_banner";
            }
            AdReporter.Companion.reportClick$default(companion, trackId, label, null, 4, null);
        }
        Boolean enabled = null;
        if (this.bridge != null) {
            enabled = this.bridge.isBannerEnabled();
        }
        return enabled;
    }

    /**
     * True only for a bound bean whose id is non-null and not just whitespace; this gates both
     * bind's brand block and setExpanded.
     */
    public final boolean hasValidId() {
        BrandZoneBean brandZoneBean = this.bean;
        String id = brandZoneBean != null ? brandZoneBean.getId() : null;
        return !(id == null || StringsKt.isBlank(id));
    }
}
