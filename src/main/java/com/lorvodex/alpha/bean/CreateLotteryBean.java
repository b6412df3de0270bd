/*
 * Parcelable request data for creating a lottery in a room: room id, follow condition, gift name,
 * count, an optional ExpressionBean, wait time and a filter flag, each mapped to a JSON key. A
 * parcel stores values without names, so writeToParcel and Creator.createFromParcel must handle
 * the same fields in the same order.
 */
package com.lorvodex.alpha.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * 主播创建口令红包
 *
 * @property roomId 房间ID
 * @property conditions 关注条件
 * @property name 名称
 * @property count 红包个数
 * @property expression 口令内容
 */
public class CreateLotteryBean implements Parcelable {
    public static final Parcelable.Creator<CreateLotteryBean> CREATOR = new Creator();
    @SerializedName("room_id")
    public final long roomId;
    @SerializedName("conditions")
    public final int conditions;
    @SerializedName("gift_name")
    public final String name;
    @SerializedName("count")
    public final int count;
    @SerializedName("expression")
    public final ExpressionBean expression;
    @SerializedName("wait_time")
    public final int waitTime;
    @SerializedName("is_filter_last")
    public final int filterLast;

    /**
     * name must not be null; expression may be null.
     */
    public CreateLotteryBean(long roomId, int conditions, String name, int count, ExpressionBean expression, int waitTime, int filterLast) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.roomId = roomId;
        this.conditions = conditions;
        this.name = name;
        this.count = count;
        this.expression = expression;
        this.waitTime = waitTime;
        this.filterLast = filterLast;
    }

    public final long getRoomId() {
        return this.roomId;
    }

    public final int getConditions() {
        return this.conditions;
    }

    public final String getName() {
        return this.name;
    }

    public final int getCount() {
        return this.count;
    }

    public final ExpressionBean getExpression() {
        return this.expression;
    }

    public final int getWaitTime() {
        return this.waitTime;
    }

    public final int getFilterLast() {
        return this.filterLast;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeLong(this.roomId);
        parcel.writeInt(this.conditions);
        parcel.writeString(this.name);
        parcel.writeInt(this.count);
        // A leading int marks whether an expression follows: 1 is followed by the expression's own
        // fields, while 0 is followed by nothing else.
        ExpressionBean expressionBean = this.expression;
        if (expressionBean != null) {
            parcel.writeInt(1);
            expressionBean.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // waitTime and filterLast are written last, after any expression data.
        parcel.writeInt(this.waitTime);
        parcel.writeInt(this.filterLast);
    }

    public static final class Creator implements Parcelable.Creator<CreateLotteryBean> {
        public final CreateLotteryBean createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            long readLong = parcel.readLong();
            int readInt = parcel.readInt();
            String readString = parcel.readString();
            int readInt2 = parcel.readInt();
            // The flag decides whether ExpressionBean's creator consumes the next values. Reading
            // it out of step would shift every later field.
            ExpressionBean expressionBean = parcel.readInt() != 0 ? (ExpressionBean) ExpressionBean.CREATOR.createFromParcel(parcel) : null;
            // Java evaluates arguments left to right, so the two inline readInt calls yield
            // waitTime and then filterLast, matching the write order.
            return new CreateLotteryBean(readLong, readInt, readString, readInt2, expressionBean, parcel.readInt(), parcel.readInt());
        }

        public final CreateLotteryBean[] newArray(int size) {
            return new CreateLotteryBean[size];
        }
    }

}
