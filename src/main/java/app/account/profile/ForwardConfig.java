/*
 * Holds immutable share-text settings: a forward text, two integer flags, a has-attribute switch
 * and two image lists, each keyed by its JSON name. The six-argument constructor checks that the
 * string and both lists are non-null. The mask constructor fills in defaults for the chosen
 * arguments and delegates to it. The no-argument constructor passes mask 63, so every argument
 * takes its default. All fields are final and are read only through getters.
 */
package app.account.profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 分享文案描述
 *
 */
public final class ForwardConfig {
    @SerializedName(value = "attribute_img_list")
    public final List<Image> attributeImgList;
    @SerializedName(value = "deeplink_forward_timing_flag")
    public final int deepLinkFlag;
    @SerializedName(value = "default_img_list")
    public final List<Image> defaultImgList;
    @SerializedName(value = "forward_timing_flag")
    public final int flag;
    @SerializedName(value = "forward")
    public final String forward;
    @SerializedName(value = "has_attribute")
    public final boolean hasAttribute;

    public ForwardConfig() {
        // 63 is binary 111111, which sets all six bits. The result has an empty forward text, both
        // flags at 0, hasAttribute false and two new empty lists.
        this(null, 0, 0, false, null, null, 63, null);
    }

    public ForwardConfig(String forward, int flag, int deepLinkFlag, boolean hasAttribute, List<Image> attributeImgList, List<Image> defaultImgList) {
        Intrinsics.checkParameterIsNotNull(forward, "forward");
        Intrinsics.checkParameterIsNotNull(attributeImgList, "attributeImgList");
        Intrinsics.checkParameterIsNotNull(defaultImgList, "defaultImgList");
        this.forward = forward;
        this.flag = flag;
        this.deepLinkFlag = deepLinkFlag;
        this.hasAttribute = hasAttribute;
        this.attributeImgList = attributeImgList;
        this.defaultImgList = defaultImgList;
    }

    // each set bit of mask replaces the matching argument with its default value
    public ForwardConfig(String forward, int flag, int deepLinkFlag, boolean hasAttribute, List attributeImgList, List defaultImgList, int mask, DefaultConstructorMarker marker) {
        // Bit 1 covers forward, 2 flag, 4 deepLinkFlag, 8 hasAttribute, 0x10 attributeImgList and
        // 0x20 defaultImgList. With mask 0x11, only forward and attributeImgList take defaults and
        // the rest come from the arguments.
        this((mask & 1) != 0 ? "" : forward,
                (mask & 2) != 0 ? 0 : flag,
                (mask & 4) != 0 ? 0 : deepLinkFlag,
                (mask & 8) != 0 ? false : hasAttribute,
                (mask & 0x10) != 0 ? new ArrayList<Image>() : (List<Image>) attributeImgList,
                (mask & 0x20) != 0 ? new ArrayList<Image>() : (List<Image>) defaultImgList);
    }

    public final List<Image> getAttributeImgList() {
        return this.attributeImgList;
    }

    public final int getDeepLinkFlag() {
        return this.deepLinkFlag;
    }

    public final List<Image> getDefaultImgList() {
        return this.defaultImgList;
    }

    public final int getFlag() {
        return this.flag;
    }

    public final String getForward() {
        return this.forward;
    }

    public final boolean getHasAttribute() {
        return this.hasAttribute;
    }
}
