/*
 * An immutable value object. The constructor sets every field once and only getters follow, so
 * changing a banner means building a new BannerBean.
 */
package app.adtag.banner;

import app.ad.bean.IconBean;

/**
 * The banner ad a banner card shows (BannerPresenter.bind): its cover, title and subtitle (the
 * advertiser and its avatar), description, the price tag (icon, or fallbackImage in dark mode or
 * without one; a number and a unit), the layout style (0-3) and whether the ad label shows.
 */
public final class BannerBean {
    private final int style;
    private final IconBean image;
    private final String title;
    private final String subtitle;
    private final String description;
    private final IconBean iconImage;
    private final IconBean fallbackImage;
    /**
     * An int, so the price holds only whole numbers.
     */
    private final int priceNumber;
    private final String priceUnit;
    private final boolean visible;

    /**
     * Arguments are positional and several share a type (three IconBeans: image, iconImage,
     * fallbackImage; three Strings in a row). Swapping two of them still compiles but shows the
     * wrong picture or text. Nothing is checked, so nulls are stored as given.
     */
    public BannerBean(int style, IconBean image, String title, String subtitle, String description, IconBean iconImage,
                      IconBean fallbackImage, int priceNumber, String priceUnit, boolean visible) {
        this.style = style;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.iconImage = iconImage;
        this.fallbackImage = fallbackImage;
        this.priceNumber = priceNumber;
        this.priceUnit = priceUnit;
        this.visible = visible;
    }

    public int getStyle() {
        return style;
    }

    public IconBean getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public IconBean getIconImage() {
        return iconImage;
    }

    public IconBean getFallbackImage() {
        return fallbackImage;
    }

    public int getPriceNumber() {
        return priceNumber;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    /**
     * Read by the card to decide whether the ad label shows.
     */
    public boolean isVisible() {
        return visible;
    }
}
