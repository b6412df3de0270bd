/*
 * Callbacks for actions on a vendor row, each given the row's position and card.
 */
package search.result.goods.adapter;

import lanbevio.search.model.LiveBannerCard;

public interface VendorActionListener {
    void onItemClick(int position, LiveBannerCard data);

    void onItemAction(int position, LiveBannerCard data);

    void onAvatarClick(int position, LiveBannerCard data);
}
