package com.lorvodex.alpha.gift.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One red packet the gift panel offers to send: its icon, title and description as the choose list
 * shows them (a(), c(), d()), what sending it takes (id, amount, type; type 3 is the custom one),
 * and whether it is the chosen row (g(), set by a(boolean)).
 */
public final class RedPacketGiftEntityBean {
    @SerializedName("id")
    public int id;
    @SerializedName("amount")
    public int amount;
    @SerializedName("type")
    public int type;
    @SerializedName("red_packet_id")
    public String redPacketId;
    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    @SerializedName("icon")
    public String icon;
    public transient boolean selected;

    public final int getId() {
        return this.id;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final int getType() {
        return this.type;
    }

    public final String getRedPacketId() {
        return this.redPacketId;
    }

    public final String a() {
        return this.title;
    }

    public final void a(boolean selected) {
        this.selected = selected;
    }

    public final String c() {
        return this.desc;
    }

    public final String d() {
        return this.icon;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean g() {
        return this.selected;
    }
}
