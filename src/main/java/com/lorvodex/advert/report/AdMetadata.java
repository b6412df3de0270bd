/*
 * Holds a list of request URLs and a uuid, starting as an empty list and an empty string;
 * getRequestURL returns the list itself, not a copy.
 */
package com.lorvodex.advert.report;

import java.util.ArrayList;

public final class AdMetadata {

    public final ArrayList<String> requestURL;

    public final String uuid;

    public AdMetadata() {
        ArrayList<String> arrayList = new ArrayList<>();
        this.requestURL = arrayList;
        this.uuid = "";
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final ArrayList<String> getRequestURL() {
        return this.requestURL;
    }
}
