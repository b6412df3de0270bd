/*
 * SkuAdUi copies each tag into a TagBean and turns a null name into "".
 */
package adsbase.entities;

/** A promotion tag of a goods ad card: its kind and its word. */
public final class PromotionTag {
    public final int type;
    public final String name;

    public PromotionTag(int type, String name) {
        this.type = type;
        this.name = name;
    }
}
