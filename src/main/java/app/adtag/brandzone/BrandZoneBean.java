/*
 * Every field is fixed at construction except expanded. setExpanded changes it, and isStyleB reads
 * it back, so one bean can switch its card between the two styles while the rest stays constant.
 * The tag list is stored and returned by reference, not copied.
 */
package app.adtag.brandzone;

import java.util.ArrayList;

import app.ad.bean.IconBean;
import kotlin.Pair;

/**
 * The brand zone ad a brand zone card shows (BrandZonePresenter.bind): the brand (name, avatar,
 * type: 3 is a followed brand), the cover url (title), the tags (text and icon), whether the ad
 * label shows (selected), whether the card is expanded to its follow style (isStyleB, set by
 * setExpanded) and the track id of its reports (trackable).
 */
public final class BrandZoneBean {
    private final String id;
    private final String brandName;
    private final String brandImageUrl;
    private final int brandType;
    private final String title;
    /**
     * Each pair is one tag: first is its text, second its icon.
     */
    private final ArrayList<Pair<String, IconBean>> tags;
    private final boolean selected;
    private final boolean trackable;
    private final String trackId;
    /**
     * The only mutable field. It starts from the constructor argument and afterwards changes only
     * through setExpanded.
     */
    private boolean expanded;

    /**
     * selected, expanded and trackable are three booleans side by side, so a wrong order compiles
     * silently. tags is kept as the caller's list, so later changes to that list show through
     * getTags.
     */
    public BrandZoneBean(String id, String brandName, String brandImageUrl, int brandType, String title,
                         ArrayList<Pair<String, IconBean>> tags, boolean selected, boolean expanded, boolean trackable, String trackId) {
        this.id = id;
        this.brandName = brandName;
        this.brandImageUrl = brandImageUrl;
        this.brandType = brandType;
        this.title = title;
        this.tags = tags;
        this.selected = selected;
        this.expanded = expanded;
        this.trackable = trackable;
        this.trackId = trackId;
    }

    public String getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandImageUrl() {
        return brandImageUrl;
    }

    public int getBrandType() {
        return brandType;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Pair<String, IconBean>> getTags() {
        return tags;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Reports the expanded flag. true means the card uses its expanded follow style.
     */
    public boolean isStyleB() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isTrackable() {
        return trackable;
    }

    public String getTrackId() {
        return trackId;
    }
}
