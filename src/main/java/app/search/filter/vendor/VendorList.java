/*
 * Wraps a list of LiveBannerCard entries named vendors; the constructor rejects a null list and
 * the getter returns that same list.
 */
package app.search.filter.vendor;

import java.util.List;

import lanbevio.search.model.LiveBannerCard;

import kotlin.jvm.internal.Intrinsics;

public final class VendorList {
    public final List<LiveBannerCard> vendors;

    public VendorList(List<LiveBannerCard> vendors) {
        Intrinsics.checkParameterIsNotNull(vendors, "vendors");
        this.vendors = vendors;
    }

    public final List<LiveBannerCard> getVendors() {
        return this.vendors;
    }
}
