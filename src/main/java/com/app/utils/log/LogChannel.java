/*
 * Each constant's name() is the tag prefix that LogBuilder uses, so renaming a constant changes
 * its tags.
 */
package com.app.utils.log;

/** The log channels that the app's loggers write to; each is logged under its own tag prefix. */
public enum LogChannel {
    COMMON_LOG,
    AD_LOG,
    ALPHA_LOG,
    SEARCH_LOG
}
