/*
 * Gson fills the annotated fields from the server's keys, and the final getters only read them.
 * selected is the one field the app sets itself, through setSelected.
 */
package com.lorvodex.alpha.gift.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One red packet the gift panel offers to send: its icon, title and description as the choose list
 * shows them, what sending it takes (id, amount, type; type 3 is the custom one),
 * and whether it is the chosen row.
 */
public final class RedPacketGiftEntityBean {
    @SerializedName("id")
    public int id;
    @SerializedName("amount")
    public int amount;
    @SerializedName("type")
    public int type;
    /**
     * Kept separately from the numeric id; both are read from the reply.
     */
    @SerializedName("red_packet_id")
    public String redPacketId;
    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    @SerializedName("icon")
    public String icon;
    /**
     * transient makes Gson skip this field, so it is never read from the server's reply and each
     * parsed row starts unselected.
     */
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

    public final String getTitle() {
        return this.title;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}
