/*
 * Carries a banner ad's fields as public finals and converts them into the BannerBean that the
 * card binds. toCardBean maps each ImageSize to an IconBean through icon(), which keeps a null as
 * null, and passes the strings, style, iconNum and showTag straight through. adsId, trackId and
 * isTracking stay in this class and are not copied into the bean.
 */
package adsbase.ui.banner;

import adsbase.entities.ImageSize;
import app.ad.bean.IconBean;
import app.adtag.banner.BannerBean;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** What a banner ad card of the note results shows. */
public final class BannerAdUi {
    public final String userName, userAvatar, title;
    public final int style;
    public final ImageSize banner, pictureIcon, pictureIconDark;
    public final String iconText;
    public final int iconNum;
    public final String adsId, trackId;
    public final boolean showTag, isTracking;

    public BannerAdUi(String userName, String userAvatar, String title, int style, ImageSize banner, ImageSize pictureIcon,
                      ImageSize pictureIconDark, String iconText, int iconNum, String adsId, String trackId, boolean showTag,
                      boolean isTracking) {
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.title = title;
        this.style = style;
        this.banner = banner;
        this.pictureIcon = pictureIcon;
        this.pictureIconDark = pictureIconDark;
        this.iconText = iconText;
        this.iconNum = iconNum;
        this.adsId = adsId;
        this.trackId = trackId;
        this.showTag = showTag;
        this.isTracking = isTracking;
    }

    /** Bit 4096 of mask leaves isTracking false. */
    public BannerAdUi(String userName, String userAvatar, String title, int style, ImageSize banner, ImageSize pictureIcon,
                      ImageSize pictureIconDark, String iconText, int iconNum, String adsId, String trackId, boolean showTag,
                      boolean isTracking, int mask, DefaultConstructorMarker marker) {
        // No other bit of mask is read, so every other argument is kept even when its bit is set.
        // For example, mask 4096 with isTracking true gives false, and mask 0 gives true.
        this(userName, userAvatar, title, style, banner, pictureIcon, pictureIconDark, iconText, iconNum, adsId, trackId, showTag,
                (mask & 4096) == 0 && isTracking);
    }

    /** The bean of the banner ad card (BannerPresenter.bind): the advertiser's name and avatar as its info, the title as its description. */
    public BannerBean toCardBean() {
        // The bean's argument order differs from this class's order: style comes first, and
        // iconNum comes before iconText.
        return new BannerBean(style, icon(banner), userName, userAvatar, title, icon(pictureIcon), icon(pictureIconDark), iconNum, iconText, showTag);
    }

    private static IconBean icon(ImageSize image) {
        return image == null ? null : new IconBean(image.url, image.width, image.height);
    }
}
