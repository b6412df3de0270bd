/*
 * Enumerates beauty adjustments; Gson serializes and parses each constant as its annotated string,
 * not its Java name.
 */
package com.lorvodex.alpha.telrorio.beautify;

import com.google.gson.annotations.SerializedName;

public enum BeautifyType {
    @SerializedName("11")
    SMOOTH,
    @SerializedName("22")
    ENLARGE_EYE,
    @SerializedName("33")
    SHRINK_FACE,
    @SerializedName("44")
    WHITE,
    @SerializedName("55")
    REDDEN,
    @SerializedName("66")
    NARROW_FACE,
    @SerializedName("77")
    SHRINK_JAW
    ;
}
