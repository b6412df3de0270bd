/*
 * Stand-in for the video player SDK (com.lorvodex.redplayer), which can't be had here: the
 * player's settings for one video, with only what the tree sets.
 */
package com.lorvodex.redplayer.model;

public class PlayerConfig {
    private final boolean cacheEnabled;

    /** cacheEnabled: the player may keep the video in its cache while it plays. */
    public PlayerConfig(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public boolean getCacheEnabled() {
        return cacheEnabled;
    }
}
