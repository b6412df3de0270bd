/*
 * Stock states of goods; match them by exact spelling, as name() returns each one as declared.
 */
package app.track.event.model;

/**
 * The stock status of goods. A tracking enum: the uploader sends its values by name.
 */
public enum StockStatus {
    STOCK_STATUS_COMMINGSOON,
    STOCK_STATUS_NORMAL,
    STOCK_STATUS_SOLDOUT,
    STOCK_STATUS_UNAVAIABLE,
    UNRECOGNIZED
}
