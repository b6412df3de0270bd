/*
 * Stand-in for the video player SDK (com.lorvodex.redplayer), which can't be had here: what one
 * video is and how it is to be played, with only the members that the tree calls.
 */
package com.lorvodex.redplayer.model;

public class RedVideoData {
    private String videoUrl = "";
    private String coverUrl = "";
    private float aspectRatio;
    private float cornerRadius;
    private boolean looping;
    private boolean showProgress;
    private boolean autoStart;
    private boolean mute;
    private boolean showControls;
    private PlayerConfig playerConfig = new PlayerConfig(false);

    /** What the player loads: the video's address. */
    public String getVideoSource() {
        return videoUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl == null ? "" : videoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl == null ? "" : coverUrl;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public boolean getLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean getShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean getAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public boolean getMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean getShowControls() {
        return showControls;
    }

    public void setShowControls(boolean showControls) {
        this.showControls = showControls;
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    /** The player's settings for this video (see PlayerConfig). */
    public void setPlayerConfig(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }
}
