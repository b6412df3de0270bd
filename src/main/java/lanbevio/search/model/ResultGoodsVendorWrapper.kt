/*
 * Wraps a list of LiveBannerCard entries in a single vendorList value.
 */
package lanbevio.search.model

data class ResultGoodsVendorWrapper(val vendorList: List<LiveBannerCard>)
