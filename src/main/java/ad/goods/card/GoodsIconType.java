/*
 * Lists the icon kinds a goods card asks its bridge to draw.
 */
package ad.goods.card;

public enum GoodsIconType {
    SEED_ICON, GOODS_STATUS, VENDOR_ARROW, MEMBER_ICON, VIDEO_ICON;


    GoodsIconType() {

    }
}
