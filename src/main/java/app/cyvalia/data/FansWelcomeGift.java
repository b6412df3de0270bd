/*
 * Gift id and coin price read from the "id" and "coins" keys. Both are primitives, so unset values
 * read as 0 rather than null. The no-argument constructor passes mask 3, which sets both to 0, and
 * equality compares the two numbers directly.
 */
package app.cyvalia.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FansWelcomeGift {
    @SerializedName("id")
    public final long giftId;
    @SerializedName("coins")
    public final int price;

    public FansWelcomeGift() {
        this(0L, 0, 3, null);
    }

    public final long getGiftId() {
        return this.giftId;
    }

    public final int getPrice() {
        return this.price;
    }

    public FansWelcomeGift(long giftId, int price) {
        this.giftId = giftId;
        this.price = price;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public FansWelcomeGift(long giftId, int price, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? 0L : giftId, (mask & 2) != 0 ? 0 : price);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FansWelcomeGift) {
                FansWelcomeGift fansWelcomeGift = (FansWelcomeGift) obj;
                if (this.giftId != fansWelcomeGift.giftId || this.price != fansWelcomeGift.price) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Example: id 2 and price 10 give Long.hashCode(2) = 2, then 2*31 + 10 = 72.
        return (Long.hashCode(this.giftId) * 31) + Integer.hashCode(this.price);
    }

    public String toString() {
        // The printed label is "FansWelcomeGiftInfoBean", and the price appears as "price", not
        // under its JSON key "coins".
        return "FansWelcomeGiftInfoBean(id=" + this.giftId + ", price=" + this.price + ")";
    }
}
