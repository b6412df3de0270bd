/*
 * Callback receiving a clicked vendor card, without its row position.
 */
package search.result.goods.adapter;

import lanbevio.search.model.LiveBannerCard;

public interface VendorItemListener {
    void onItemClick(LiveBannerCard component);
}
