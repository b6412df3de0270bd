package lanbevio.search.model

/**
 * A seller (vendor) that the goods results recommend beside the goods: the same vendor card the
 * vendor list shows (id, title, banner, link, total items), so the goods tab hands these cards on
 * to ResultGoodsParser.getVendorList as they come.
 */
typealias SellerInfo = LiveBannerCard
