/*
 * Stand-in for the video player SDK (com.lorvodex.redplayer), which can't be had here: the states
 * that a player goes through, as the preview page's widget reads them.
 */
package com.lorvodex.redplayer.model;

public enum PlayerState {
    STATE_IDLE, STATE_PREPARED, STATE_PLAYING, STATE_PAUSED, STATE_COMPLETED, STATE_ERROR
}
