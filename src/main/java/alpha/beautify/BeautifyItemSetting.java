/*
 * Holds one beautify option as parsed by Gson from the settings JSON: its type, display name, icon
 * URL, maximum strength and default strength. Equality and hashing cover all five fields, so two
 * parsed lists can be compared by value.
 */
package alpha.beautify;

import com.google.gson.annotations.SerializedName;
import com.lorvodex.alpha.telrorio.beautify.BeautifyType;

import kotlin.jvm.internal.Intrinsics;

public final class BeautifyItemSetting {

    /**
     * Gson maps the JSON "id" value onto the BeautifyType enum.
     */
    @SerializedName("id")
    public BeautifyType type;

    @SerializedName("name")
   public String name;

    @SerializedName("icon")
    public String iconUrl;

    /**
     * Upper bound for the strength the repository outputs. The user fraction is multiplied by this
     * value and capped at it.
     */
    @SerializedName("support_shang_tang_max_strength")
    public float maxValue;

    /**
     * A fraction of maxValue, not an absolute value. For example, with maxValue 0.8 and 0.5 here,
     * the output strength is 0.4.
     */
    @SerializedName("default_strength")
    public float defaultPercentOfMax;

    public final float getDefaultPercent() {
        return this.defaultPercentOfMax;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final float getMaxValue() {
        return this.maxValue;
    }

    public final String getName() {
        return this.name;
    }

    public final BeautifyType getType() {
        return this.type;
    }

    /**
     * Compares the floats with Float.compare, so NaN equals NaN but 0.0 and -0.0 are different.
     * Null type, name or icon are equal only to null.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BeautifyItemSetting) {
                BeautifyItemSetting that = (BeautifyItemSetting)other;
                if (Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.iconUrl, that.iconUrl) && Float.compare(this.maxValue, that.maxValue) == 0 && Float.compare(this.defaultPercentOfMax, that.defaultPercentOfMax) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Agrees with equals: null fields hash to 0 and the five hashes are folded together with
     * multiplier 31 in field order.
     */
    public int hashCode() {
        int typeHash;
        if (this.type != null) {
            typeHash = this.type.hashCode();
        } else {
            typeHash = 0;
        }

        int nameHash;
        String currentName = this.name;
        if (currentName != null) {
            nameHash = currentName.hashCode();
        } else {
            nameHash = 0;
        }

        int iconHash;
        String currentIconUrl = this.iconUrl;
        if (currentIconUrl != null) {
            iconHash = currentIconUrl.hashCode();
        } else {
            iconHash = 0;
        }

        int maxHash = Float.hashCode(this.maxValue);
        return (((typeHash * 31 + nameHash) * 31 + iconHash) * 31 + maxHash) * 31 + Float.hashCode(this.defaultPercentOfMax);
    }

    public String toString() {
        return "BeautifyItemSetting(type=" + this.type + ", name=" + this.name + ", iconUrl=" + this.iconUrl + ", maxValue=" + this.maxValue + ", defaultPercentOfMax=" + this.defaultPercentOfMax + ")";
    }
}
