/*
 * Search event for leaving a page, carrying a new search key and a back-type string. The three
 * BACK_BY_ constants give the type codes, which can also be reached through the getters of the
 * Companion Constants. The main constructor requires non-null values, and the masked one supplies
 * fallbacks for any arguments left out.
 */
package search.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 搜索页返回事件
 */
public final class SearchBackEvent extends SearchEventBase {

    public static final String BACK_BY_CLICK_CANCEL = "3";

    public static final String BACK_BY_BACK_ICON = "1";

    //点击输入框
    public static final String BACK_BY_CLICK_INPUT_BOX = "2";

    public static final Constants Companion = new Constants(null);

    public final String backType;

    public final String newSearchKey;

    /**
     * Passes mask 3, which gives an empty newSearchKey and the backType BACK_BY_CLICK_INPUT_BOX,
     * "2".
     */
    public SearchBackEvent() {
        this(null, null, 3, null);
    }

    public final String getBackType() {
        return this.backType;
    }

    public final String getNewSearchKey() {
        return this.newSearchKey;
    }

    public SearchBackEvent(String newSearchKey, String backType) {
        Intrinsics.checkParameterIsNotNull(newSearchKey, "newSearchKey");
        Intrinsics.checkParameterIsNotNull(backType, "backType");
        this.newSearchKey = newSearchKey;
        this.backType = backType;
    }

    /**
     * Bit 1 of defaults sets the key to an empty string and bit 2 sets the back type to "2"; for
     * example, mask 2 keeps the given key but fixes the type.
     */
    public SearchBackEvent(String newSearchKey, String backType, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? "" : newSearchKey, (defaults & 2) != 0 ? BACK_BY_CLICK_INPUT_BOX : backType);
    }

    public static final class Constants {
        public Constants() {
        }

        public final String getBACK_BY_CLICK_CANCEL() {
            return SearchBackEvent.BACK_BY_CLICK_CANCEL;
        }

        public final String getBACK_BY_BACK_ICON() {
            return SearchBackEvent.BACK_BY_BACK_ICON;
        }

        public final String getBACK_BY_CLICK_INPUT_BOX() {
            return SearchBackEvent.BACK_BY_CLICK_INPUT_BOX;
        }

        public Constants(DefaultConstructorMarker marker) {
            this();
        }
    }
}
