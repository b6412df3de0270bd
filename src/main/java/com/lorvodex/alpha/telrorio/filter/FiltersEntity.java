/*
 * Wraps the list of filter settings that Gson reads from the "filters" key and makes it Parcelable
 * with value equality. The parcel starts with a presence flag so a null list survives the round
 * trip, then a count, then each FilterSettingBean written by its own writeToParcel.
 */
package com.lorvodex.alpha.telrorio.filter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FiltersEntity implements Parcelable {
    @SerializedName("filters")
    public List<FilterSettingBean> filters;

    public FiltersEntity(List<FilterSettingBean> filters) {
        this.filters = filters;
    }

    public final List<FilterSettingBean> getFilters() {
        return filters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equal when it is the same object or another FiltersEntity whose lists are equal; two null
     * lists count as equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof FiltersEntity) && Intrinsics.areEqual(this.filters, ((FiltersEntity)other).filters);
        } else {
            return true;
        }
    }

    public int hashCode() {
        List list = this.filters;
        // A null list hashes to 0, which fits equals treating two null lists as equal.
        return list != null ? list.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FiltersEntity(filters=");
        builder.append(this.filters);
        builder.append(")");
        return builder.toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        Collection list = this.filters;
        if (list != null) {
            // The layout for two beans is 1, 2, then the fields of the first and second bean in
            // list order.
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                FilterSettingBean bean = (FilterSettingBean)iterator.next();
                bean.writeToParcel(parcel, 0);
            }
        } else {
            parcel.writeInt(0);
        }
    }

    public static final Creator CREATOR = new FiltersEntityCreator();

    public static final class FiltersEntityCreator implements Creator {
        public Object createFromParcel(Parcel parcel) {
            ArrayList list;
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // A 0 flag gives back a null list, while a 1 followed by count 0 gives an empty list,
            // so null and empty stay distinct.
            if (parcel.readInt() != 0) {
                int count = parcel.readInt();
                list = new ArrayList(count);

                while(count != 0) {
                    list.add(FilterSettingBean.CREATOR.createFromParcel(parcel));
                    --count;
                }
            } else {
                list = null;
            }

            return new FiltersEntity(list);
        }

        public Object[] newArray(int size) {
            return new FiltersEntity[size];
        }

    }
}
