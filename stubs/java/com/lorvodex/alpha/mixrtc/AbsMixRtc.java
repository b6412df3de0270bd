/*
 * Stand-in for the live video/RTC player (the mixing RTC engine behind the live room), which can't
 * be had here: a plain stand-in with only the members that compiled code calls. It decodes and
 * shows nothing; it keeps the stream it was last told to play, so the room's code runs.
 */
package com.lorvodex.alpha.mixrtc;

public class AbsMixRtc {
    private String stream;
    private int position;
    private boolean timeshift;

    /** Plays a stream: a timeshift id from a position in seconds, or a stream URL. */
    public void playStream(String stream, int position, boolean timeshift) {
        this.stream = stream;
        this.position = position;
        this.timeshift = timeshift;
    }

    public String getStream() {
        return stream;
    }

    public int getPosition() {
        return position;
    }

    public boolean isTimeshift() {
        return timeshift;
    }
}
