/*
 * Carries one goods ad's fields as public finals and converts them into the GoodsCardData that a
 * goods card binds. toCardBean rebuilds the promotion tags as TagBeans and copies image, which
 * must not be null, and the optional brand icon into IconBeans. It then maps the prices and the
 * brand onto the card's fields. vendorName, soldOut and isTracking are not passed on, and the card
 * gets no original cover and no video.
 */
package adsbase.ui.sku;

import adsbase.entities.ImageSize;
import adsbase.entities.PromotionTag;
import ad.goods.card.GoodsCardData;
import app.ad.bean.IconBean;
import app.ad.bean.TagBean;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** What a goods ad card of the note results shows: the goods, its prices, its brand and promotion tags. */
public final class SkuAdUi {
    public final String title, desc;
    public final ImageSize image;
    public final String vendorName, originPrice, salePrice, memberPrice, priceTag, brandName;
    public final ImageSize brandIcon;
    public final List<PromotionTag> tags;
    public final boolean soldOut;
    public final String adsId, trackId;
    public final boolean showTag, isTracking;

    public SkuAdUi(String title, String desc, ImageSize image, String vendorName, String originPrice, String salePrice,
                   String memberPrice, String priceTag, String brandName, ImageSize brandIcon, List<PromotionTag> tags,
                   boolean soldOut, String adsId, String trackId, boolean showTag, boolean isTracking) {
        this.title = title;
        this.desc = desc;
        this.image = image;
        this.vendorName = vendorName;
        this.originPrice = originPrice;
        this.salePrice = salePrice;
        this.memberPrice = memberPrice;
        this.priceTag = priceTag;
        this.brandName = brandName;
        this.brandIcon = brandIcon;
        this.tags = tags;
        this.soldOut = soldOut;
        this.adsId = adsId;
        this.trackId = trackId;
        this.showTag = showTag;
        this.isTracking = isTracking;
    }

    /** Bit 32768 of mask leaves isTracking false. */
    public SkuAdUi(String title, String desc, ImageSize image, String vendorName, String originPrice, String salePrice,
                   String memberPrice, String priceTag, String brandName, ImageSize brandIcon, List<PromotionTag> tags,
                   boolean soldOut, String adsId, String trackId, boolean showTag, boolean isTracking, int mask,
                   DefaultConstructorMarker marker) {
        // Only bit 32768 of mask is read; every other argument is kept as given.
        this(title, desc, image, vendorName, originPrice, salePrice, memberPrice, priceTag, brandName, brandIcon, tags, soldOut,
                adsId, trackId, showTag, (mask & 32768) == 0 && isTracking);
    }

    /** The bean of the goods ad card (GoodsAdPresenter.bind): prices as origin, sale and member price, the brand as vendor. */
    public GoodsCardData toCardBean() {
        // A null tags list gives an empty list rather than null, because GoodsCardData.tags is a
        // non-null Kotlin List.
        List<TagBean> cardTags = new ArrayList<>();
        if (tags != null) {
            for (PromotionTag tag : tags) {
                cardTags.add(new TagBean(tag.type, tag.name == null ? "" : tag.name));
            }
        }
        // priceTag goes into seedInfo and brandName into vendorName. Because originalCover is
        // null, GoodsAdPresenterImpl.loadCover always uses the regular cover here, even on Wi-Fi.
        return new GoodsCardData(title, desc, new IconBean(image.url, image.width, image.height), null, originPrice, salePrice,
                memberPrice, priceTag, brandName, brandIcon == null ? null : new IconBean(brandIcon.url, brandIcon.width, brandIcon.height),
                cardTags, false, adsId, trackId, showTag);
    }
}
