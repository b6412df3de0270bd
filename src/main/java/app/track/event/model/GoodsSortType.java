/*
 * Goods-list sort orders; renaming a constant changes its name() and so the value that goes out.
 */
package app.track.event.model;

/**
 * The sort order of a goods list. A tracking enum: the uploader sends its values by name.
 */
public enum GoodsSortType {
    GOODS_SORT_BY_CREATE_TIME,
    GOODS_SORT_BY_DEFAULT,
    GOODS_SORT_BY_PRICE_ASC,
    GOODS_SORT_BY_PRICE_DESC,
    GOODS_SORT_BY_QTY,
    UNRECOGNIZED
}
