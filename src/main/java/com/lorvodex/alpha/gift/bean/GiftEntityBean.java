/*
 * Holds one gift's fields, read by Gson from snake_case JSON keys and carried between components
 * as a Parcelable. The constructor requires a non-null name and icon, while remark may be null.
 * ownCount and level are the only mutable fields, ownCount through setOwnCount, and both take part
 * in equals and hashCode. writeToParcel and ParcelCreator use one fixed order of thirteen values,
 * which BagGiftListBean also relies on when it nests gifts.
 */
package com.lorvodex.alpha.gift.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;


public final class GiftEntityBean implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator();
    @SerializedName("combo_enable")
    public final int comboEnable;
    @SerializedName("combo_up_count")
    public final int comboUpCount;
    @SerializedName("coins")
    public final int coins;
    @SerializedName("expire_time")
    public final long expireTime;
    @SerializedName("fans_level")
    public final int fansLevel;
    @SerializedName("flash_type")
    public final int flashType;
    @SerializedName("icon")
    public final String icon;
    /**
     * Public and not final, with no setter here, so it changes only through direct field access.
     */
    @SerializedName("level")
    public int level;
    @SerializedName("name")
    public final String name;
    /**
     * Changing this while the bean is in a HashSet or is a HashMap key leaves it in the wrong
     * bucket, because hashCode reads it.
     */
    @SerializedName("own_count")
    public int ownCount;
    @SerializedName("remark")
    public final String remark;
    @SerializedName("source_id")
    public final long sourceId;
    @SerializedName("source_type")
    public final int sourceType;

    /**
     * Throws at once when name or icon is null; remark, the other reference field, is stored as
     * given.
     */
    public GiftEntityBean(int comboEnable, int comboUpCount, int coins, String name, long sourceId, int sourceType, String icon, int flashType, String remark, int fansLevel, long expireTime, int ownCount, int level) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(icon, "icon");
        this.comboEnable = comboEnable;
        this.comboUpCount = comboUpCount;
        this.coins = coins;
        this.name = name;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.icon = icon;
        this.flashType = flashType;
        this.remark = remark;
        this.fansLevel = fansLevel;
        this.expireTime = expireTime;
        this.ownCount = ownCount;
        this.level = level;
    }

    public int describeContents() {
        return 0;
    }

    public final int getCoins() {
        return this.coins;
    }

    public final int getComboEnable() {
        return this.comboEnable;
    }

    public final int getComboUpCount() {
        return this.comboUpCount;
    }

    public final long getExpireTime() {
        return this.expireTime;
    }

    public final int getFansLevel() {
        return this.fansLevel;
    }

    public final int getFlashType() {
        return this.flashType;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOwnCount() {
        return this.ownCount;
    }

    public final String getRemark() {
        return this.remark;
    }

    public final long getSourceId() {
        return this.sourceId;
    }

    public final int getSourceType() {
        return this.sourceType;
    }

    public final void setOwnCount(int ownCount) {
        this.ownCount = ownCount;
    }

    /**
     * Compares all thirteen fields: strings through the null-safe Intrinsics.areEqual and
     * primitives with ==.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GiftEntityBean) && this.comboEnable == ((GiftEntityBean) obj).comboEnable && this.comboUpCount == ((GiftEntityBean) obj).comboUpCount && this.coins == ((GiftEntityBean) obj).coins && Intrinsics.areEqual(this.name, ((GiftEntityBean) obj).name) && this.sourceId == ((GiftEntityBean) obj).sourceId && this.sourceType == ((GiftEntityBean) obj).sourceType && Intrinsics.areEqual(this.icon, ((GiftEntityBean) obj).icon) && this.flashType == ((GiftEntityBean) obj).flashType && Intrinsics.areEqual(this.remark, ((GiftEntityBean) obj).remark) && this.fansLevel == ((GiftEntityBean) obj).fansLevel && this.expireTime == ((GiftEntityBean) obj).expireTime && this.ownCount == ((GiftEntityBean) obj).ownCount && this.level == ((GiftEntityBean) obj).level;
        }
        return true;
    }

    /**
     * Folds the thirteen field hashes in constructor parameter order as h * 31 + next.
     * Integer.hashCode(x) is x, Long.hashCode(v) is (int) (v ^ (v >>> 32)), and a null string adds
     * 0; int overflow simply wraps around.
     */
    public int hashCode() {
        String name = this.name;
        int nameHash = name != null ? name.hashCode() : 0;
        String icon = this.icon;
        int iconHash = icon != null ? icon.hashCode() : 0;
        String remark = this.remark;
        int remarkHash = remark != null ? remark.hashCode() : 0;
        return (((((((((((Integer.hashCode(this.comboEnable) * 31 + Integer.hashCode(this.comboUpCount)) * 31 + Integer.hashCode(this.coins)) * 31 + nameHash) * 31 + Long.hashCode(this.sourceId)) * 31 + Integer.hashCode(this.sourceType)) * 31 + iconHash) * 31 + Integer.hashCode(this.flashType)) * 31 + remarkHash) * 31 + Integer.hashCode(this.fansLevel)) * 31 + Long.hashCode(this.expireTime)) * 31 + Integer.hashCode(this.ownCount)) * 31 + Integer.hashCode(this.level);
    }

    /**
     * Several labels differ from the field names: combo is comboEnable, upgradeThreshold is
     * comboUpCount, id is sourceId and showType is flashType.
     */
    public String toString() {
        return "GiftEntityBean(combo=" + this.comboEnable + ", upgradeThreshold=" + this.comboUpCount + ", coins=" + this.coins + ", name=" + this.name + ", id=" + this.sourceId + ", sourceType=" + this.sourceType + ", icon=" + this.icon + ", showType=" + this.flashType + ", remark=" + this.remark + ", fansLevel=" + this.fansLevel + ", expireTime=" + this.expireTime + ", ownCount=" + this.ownCount + ", level=" + this.level + ")";
    }

    /**
     * Writes the thirteen values in constructor parameter order. ParcelCreator reads them back by
     * position, so adding or moving a field means changing both methods together.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.comboEnable);
        parcel.writeInt(this.comboUpCount);
        parcel.writeInt(this.coins);
        parcel.writeString(this.name);
        parcel.writeLong(this.sourceId);
        parcel.writeInt(this.sourceType);
        parcel.writeString(this.icon);
        parcel.writeInt(this.flashType);
        parcel.writeString(this.remark);
        parcel.writeInt(this.fansLevel);
        parcel.writeLong(this.expireTime);
        parcel.writeInt(this.ownCount);
        parcel.writeInt(this.level);
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so each read lands on the constructor
            // parameter in the same position it was written from. A null name or icon read back
            // makes the constructor throw.
            return new GiftEntityBean(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(),
                    parcel.readLong(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(),
                    parcel.readInt(), parcel.readLong(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new GiftEntityBean[size];
        }
    }
}
