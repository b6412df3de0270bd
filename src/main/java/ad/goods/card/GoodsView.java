/*
 * Defines what a goods ad card view must render: vendor, title and description, price, cover,
 * tags, seeding text and brand logo, plus a cover-overlay query and the presenter hookup.
 * GoodsViewDefaults offers static entry points for two of these setters. Each one reads a bit
 * mask, replaces every flagged argument with null, refuses a non-null superCall by throwing
 * UnsupportedOperationException, and then forwards to the view. GoodsAdFactory returns its single,
 * double and note views through this interface.
 */
package ad.goods.card;

import android.graphics.drawable.Drawable;

import ad.view.AdViewHost;
import app.ad.bean.TagBean;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.List;

public interface GoodsView  extends AdViewHost {
    void setVendorName(String vendorName, Drawable vendorArrow);
    void setTitleAndDesc(String spannedTitle, String desc);
    void setPriceInfo(String priceText, String buttonText, Drawable bgDrawable, int textColor);
    /**
     * The last three parameters can be left null through GoodsViewDefaults.setCoverImage. autoPlay
     * and ratio are always passed through as given.
     */
    void setCoverImage(String url, boolean autoPlay, float ratio, Drawable backgroundDrawable, Drawable errorDrawable, ControllerListener<ImageInfo> imageInfoImageCallback);

    void setGoodsTags(List<TagBean> goodsTags);

    void setSeedingText(String seedingText, Drawable seedDrawable);

    void setVendorBrandImage(String logoUrl);

    boolean isCoverOverlaid();

    /**
     * Links the view back to the presenter that drives it.
     */
    void setPresenter(GoodsAdPresenter presenter);

    // Kotlin default-argument bridges: bits in mask mark parameters left to their defaults
    final class GoodsViewDefaults {
        public static void setVendorName(GoodsView view, String vendorName, Drawable vendorArrow, int mask, Object superCall) {
            // Only bit 0x2 is checked. Example: mask 2 drops vendorArrow to null, while vendorName
            // is always forwarded unchanged.
            if ((mask & 0x2) != 0) vendorArrow = null;
            // The superCall check comes after the defaults are applied but before the view is
            // called, so a non-null value stops the call without touching the view.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: renderVendor");
            }
            view.setVendorName(vendorName, vendorArrow);
        }

        public static void setCoverImage(GoodsView view, String url, boolean autoPlay, float ratio,
                                         Drawable backgroundDrawable,
                                         Drawable errorDrawable,
                                         ControllerListener<ImageInfo> imageInfoImageCallback,
                                         int mask,
                                         Object superCall) {
            // Each bit clears one argument: 0x8 backgroundDrawable, 0x10 errorDrawable, 0x20 the
            // image callback. Example: mask 0x38 clears all three, and mask 0x10 clears only
            // errorDrawable.
            if ((mask & 0x8) != 0) {
                backgroundDrawable = null;
            }
            if ((mask & 0x10) != 0) {
                errorDrawable = null;
            }
            if ((mask & 0x20) != 0) {
                imageInfoImageCallback = null;
            }
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: renderCover");
            }
            view.setCoverImage(url, autoPlay, ratio, backgroundDrawable, errorDrawable, imageInfoImageCallback);
        }
    }
}
