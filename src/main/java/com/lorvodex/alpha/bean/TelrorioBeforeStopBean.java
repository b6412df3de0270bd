/*
 * Holds a single description string, read by Gson from the JSON key desc.
 */
package com.lorvodex.alpha.bean;

import com.google.gson.annotations.SerializedName;

public final class TelrorioBeforeStopBean {

    @SerializedName("desc")
    public final String desc;

    public TelrorioBeforeStopBean(String desc) {
        this.desc = desc;
    }

    public final String getDesc() {
        return this.desc;
    }
}
