/*
 * Single-method callback that hands vendor group banner taps to the banner's owner.
 */
package search.result.goods.adapter;

import lanbevio.search.model.LiveBannerCard;

/**
 * Callback for a tap on a vendor group banner: the adapter position read at click time, which
 * may be -1, and the bound card.
 */
public interface VendorGroupListener {
    void onItemClick(int position, LiveBannerCard data);
}
