/*
 * Pairs a user's chosen level, kept as a fraction of the maximum, with a setting object that
 * supplies that maximum. getScaledValue turns the fraction into an absolute value, and equals and
 * hashCode compare both fields.
 */
package alpha.beautify;

import kotlin.jvm.internal.Intrinsics;

public final class UserBeautifyItemSetting {
    /**
     * Mutable and public, so the setter and direct writes both change it; values above 1 are
     * accepted here and only capped in getScaledValue.
     */
    public float currentPercentOfMax;
    public final BeautifyItemSetting remoteSetting;

    public UserBeautifyItemSetting(float currentPercentOfMax, BeautifyItemSetting beautifyItemSetting) {
        Intrinsics.checkParameterIsNotNull(beautifyItemSetting, "remoteSetting");
        this.currentPercentOfMax = currentPercentOfMax;
        this.remoteSetting = beautifyItemSetting;
    }

    public final float getCurrentPercentOfMax() {
        return this.currentPercentOfMax;
    }

    public final void setCurrentPercentOfMax(float currentPercentOfMax) {
        this.currentPercentOfMax = currentPercentOfMax;
    }

    public final BeautifyItemSetting getRemoteSetting() {
        return this.remoteSetting;
    }

    /**
     * Scales the fraction by the maximum and caps the result at the maximum. With max 10: a
     * fraction of 0.3 gives 3.0, and 1.5 gives min(15, 10) = 10. Negative fractions are not
     * raised, so -0.2 gives -2.0.
     */
    public final float getScaledValue() {
        float scaledValue = Math.min(this.remoteSetting.getMaxValue() * this.currentPercentOfMax, this.remoteSetting.getMaxValue());
        return scaledValue;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        boolean comparePercentages = false;
        if (!(object instanceof UserBeautifyItemSetting)) {
            return false;
        }
        UserBeautifyItemSetting userSetting = (UserBeautifyItemSetting) object;
        // Float.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0.
        // This matches Float.hashCode below and keeps equal objects with equal hashes.
        if (Float.compare(this.currentPercentOfMax, userSetting.currentPercentOfMax) == 0 && Intrinsics.areEqual(this.remoteSetting, userSetting.remoteSetting)) {
            comparePercentages = true;
        }
        return comparePercentages;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination of the two fields that equals compares.
        return (Float.hashCode(this.currentPercentOfMax) * 31) + (this.remoteSetting != null ? this.remoteSetting.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserBeautifyItemSetting(currentPercentOfMax=");
        sb.append(this.currentPercentOfMax);
        sb.append(", remoteSetting=");
        sb.append(this.remoteSetting);
        sb.append(")");
        return sb.toString();
    }
}
