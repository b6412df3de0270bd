/*
 * Carries one brand-zone user ad's fields and converts them into a BrandZoneBean. toCardBean
 * rebuilds the tag list, turning each ImageSize into an IconBean and keeping a null icon null.
 * userType and the banner string go through unchanged, and followed is passed twice. adsId and
 * showTag are not passed to the bean.
 */
package adsbase.ui.user;

import adsbase.entities.ImageSize;
import app.ad.bean.IconBean;
import app.adtag.brandzone.BrandZoneBean;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;

/** What the brand-zone user card of the search results shows: the recommended user, the banner and the tag words. */
public final class AdUi {
    public final String userId, userName, userAvatar;
    public final int userType;
    public final boolean followed;
    public final String banner;
    public final List<Pair<String, ImageSize>> tags;
    public final String adsId, trackId;
    public final boolean showTag, isTracking;

    public AdUi(String userId, String userName, String userAvatar, int userType, boolean followed, String banner,
                List<Pair<String, ImageSize>> tags, String adsId, String trackId, boolean showTag, boolean isTracking) {
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.userType = userType;
        this.followed = followed;
        this.banner = banner;
        this.tags = tags;
        this.adsId = adsId;
        this.trackId = trackId;
        this.showTag = showTag;
        this.isTracking = isTracking;
    }

    /** The bean of the brand zone card (BrandZonePresenter.bind): the user as the brand, the banner as its cover, followed as selected and expanded. */
    public BrandZoneBean toCardBean() {
        ArrayList<Pair<String, IconBean>> cardTags = new ArrayList<>();
        // A null tags list gives an empty list, and each tag word is copied as is, null included.
        if (tags != null) {
            for (Pair<String, ImageSize> tag : tags) {
                ImageSize icon = tag.getSecond();
                cardTags.add(new Pair<>(tag.getFirst(), icon == null ? null : new IconBean(icon.url, icon.width, icon.height)));
            }
        }
        // Unlike the other ad UI classes shown here, this bean does receive isTracking and
        // trackId.
        return new BrandZoneBean(userId, userName, userAvatar, userType, banner, cardTags, followed, followed, isTracking, trackId);
    }
}
