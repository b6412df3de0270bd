/*
 * Holds display settings for one goods item in search results: its index, its single-arrangement
 * flag, its filter state, and whether its sticker is shown and clickable. All of these are fixed
 * at construction and read through getters. The masked constructor fills in defaults before the
 * full constructor stores them.
 */
package search.result;

import app.search.bean.tag.SearchGoodsFilter;

import search.result.goods.recommend.FilterOption;
import search.result.goods.recommend.FilterState;
import search.model.SearchOptions;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchGoodsConfig extends SearchOptions {
    public final int index;
    public final boolean goodsIsSingleArrangement;
    public final FilterState config;
    public final boolean showSticker;
    public final boolean clickable;

    /**
     * Has no fields or behaviour; the static initializer creates one instance and keeps no
     * reference to it.
     */
    public static final class ConfigDefaults {
        public ConfigDefaults() {
        }

        public ConfigDefaults(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

    static {
        new SearchGoodsConfig.ConfigDefaults(null);
    }

    /**
     * Bit n of i replaces argument n with its default, bits 0 to 8 covering all nine arguments;
     * showSticker defaults to true, stickerType to a fixed string, and the rest to zero, false,
     * null or newly built filter objects. For example i = 129 sets index to 0 and clickable to
     * false and keeps the rest.
     */
    public SearchGoodsConfig(int index, boolean goodsIsSingleArrangement, boolean keepNoteSingleStatus, java.lang.String stickerType, SearchGoodsFilter goodsFilter, FilterState config, boolean showSticker, boolean clickable, FilterOption goodsFilterOption, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? 0 : index,
                (i & 2) != 0 ? false : goodsIsSingleArrangement,
                (i & 4) != 0 ? false : keepNoteSingleStatus,
                (i & 8) != 0 ? "external_filer" : stickerType,
                (i & 16) != 0 ? new SearchGoodsFilter(null, null, false, 7, null) : goodsFilter,
                (i & 32) != 0 ? new FilterState(false, null, false, false, null, null, false, 127, null) : config,
                (i & 64) != 0 ? true : showSticker,
                (i & 128) != 0 ? false : clickable,
                (i & 256) != 0 ? null : goodsFilterOption);
    }

    /**
     * Only stickerType is null-checked; config is stored exactly as given.
     */
    public SearchGoodsConfig(int index, boolean goodsIsSingleArrangement, boolean keepNoteSingleStatus, java.lang.String stickerType, SearchGoodsFilter goodsFilter, FilterState config, boolean showSticker, boolean clickable, FilterOption goodsFilterOption) {
        super();
        Intrinsics.checkNotNullParameter(stickerType, "stickerType");
        this.index = index;
        this.goodsIsSingleArrangement = goodsIsSingleArrangement;
        this.config = config;
        this.showSticker = showSticker;
        this.clickable = clickable;
    }

    public final int getIndex() {
        return index;
    }

    public final boolean isShowSticker() {
        return showSticker;
    }

    public final boolean isClickable() {
        return clickable;
    }

    public final boolean getGoodsIsSingleArrangement() {
        return goodsIsSingleArrangement;
    }

    public final FilterState getConfig() {
        return config;
    }

}
