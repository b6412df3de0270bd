/*
 * Holds one ad as Gson reads it from JSON and as Android passes it between components in a Parcel.
 * Every field maps to a JSON key through SerializedName. Keys that are absent leave the defaults:
 * empty strings, zeros, false, a null layout and an empty url list. writeToParcel writes the
 * fields in a fixed order and the Parcel constructor reads them back in that same order, so the
 * two must change together. Of the parsed fields, only the id, the queue key and position, and the
 * layout have setters.
 */
package com.lorvodex.advert.intersitial.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One splash/interstitial ad of the splash config: what it shows (resource and its type), when
 * (start and end time, daily limit), where a click leads (target url, link, scheduled urls), how it
 * is laid out (buttons, skip) and its place in its group's show queue.
 */
public class SplashAd implements Parcelable {
    /**
     * Gson starts from the field initializers when it builds through the no-arg constructor, so a
     * missing key keeps the empty string; an explicit JSON null still sets null.
     */
    @SerializedName("id")
    private String id = "";
    @SerializedName("ads_id")
    private String adsId = "";
    @SerializedName("name")
    private String name = "";
    @SerializedName("group_id")
    private String groupId = "";
    @SerializedName("track_id")
    private String trackId = "";
    @SerializedName("resource_url")
    private String resourceUrl = "";
    /**
     * Absent numeric keys read 0.
     */
    @SerializedName("resource_type")
    private int resourceType;
    @SerializedName("image_type")
    private int imageType;
    @SerializedName("ad_type")
    private int adType;
    @SerializedName("type")
    private int type;
    @SerializedName("media_type")
    private int mediaType;
    @SerializedName("download_type")
    private int downloadType;
    /**
     * Start and end come as longs and are carried unchanged; this class never compares them.
     */
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("target_url")
    private String targetUrl = "";
    @SerializedName("link")
    private String link = "";
    @SerializedName("duration")
    private long duration;
    @SerializedName("max_show_per_day")
    private int maxShowPerDay;
    @SerializedName("show_mode")
    private int showMode;
    @SerializedName("skip_style")
    private int skipStyle;
    /**
     * Absent boolean keys read false.
     */
    @SerializedName("skip_visible")
    private boolean skipVisible;
    @SerializedName("show_button")
    private boolean showButton;
    @SerializedName("button_style")
    private int buttonStyle;
    @SerializedName("button_text")
    private String buttonText = "";
    @SerializedName("video_control")
    private boolean videoControl;
    @SerializedName("report_enabled")
    private boolean reportEnabled;
    @SerializedName("business_type")
    private int businessType;
    @SerializedName("music_info")
    private String musicInfo = "";
    @SerializedName("queue_key")
    private String queueKey = "";
    @SerializedName("queue_position")
    private int queuePosition;
    /**
     * Null when the JSON has no layout, so callers must check before reading it.
     */
    @SerializedName("layout")
    private SplashAdsLayout layout;
    /**
     * Starts empty, but a JSON null, or a Parcel that held a null list, makes it null.
     */
    @SerializedName("scheduled_urls")
    private List<SplashScheduledUrl> scheduledUrls = new ArrayList<>();

    /**
     * The no-arg constructor that Gson uses, which keeps the field initializers.
     */
    public SplashAd() {
    }

    public String getId() {
        return id;
    }

    public String getAdsId() {
        return adsId;
    }

    public String getName() {
        return name;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public int getResourceType() {
        return resourceType;
    }

    public int getImageType() {
        return imageType;
    }

    public int getAdType() {
        return adType;
    }

    public int getType() {
        return type;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getLink() {
        return link;
    }

    public long getDuration() {
        return duration;
    }

    public int getMaxShowPerDay() {
        return maxShowPerDay;
    }

    public int getShowMode() {
        return showMode;
    }

    public int getSkipStyle() {
        return skipStyle;
    }

    public boolean isSkipVisible() {
        return skipVisible;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public int getButtonStyle() {
        return buttonStyle;
    }

    public String getButtonText() {
        return buttonText;
    }

    public boolean hasVideoControl() {
        return videoControl;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getMusicInfo() {
        return musicInfo;
    }

    public String getQueueKey() {
        return queueKey;
    }

    public int getQueuePosition() {
        return queuePosition;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Queue key and position are writable, so the ad can be placed in its group's show queue after
     * parsing.
     */
    public void setQueueKey(String queueKey) {
        this.queueKey = queueKey;
    }

    public void setQueuePosition(int queuePosition) {
        this.queuePosition = queuePosition;
    }

    public SplashAdsLayout getLayout() {
        return layout;
    }

    public void setLayout(SplashAdsLayout layout) {
        this.layout = layout;
    }

    /**
     * Returns the list itself, so a caller's changes change this ad.
     */
    public List<SplashScheduledUrl> getScheduledUrls() {
        return scheduledUrls;
    }

    @Override
    public String toString() {
        // Prints only the identifying fields and the resource URL.
        return "SplashAd(id=" + id + ", adsId=" + adsId + ", name=" + name + ", resourceUrl=" + resourceUrl + ")";
    }

    @Override
    public int describeContents() {
        // 0, because the Parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes is the format: every field written here must be read back at the
        // same position in SplashAd(Parcel).
        dest.writeString(id);
        dest.writeString(adsId);
        dest.writeString(name);
        dest.writeString(groupId);
        dest.writeString(trackId);
        dest.writeString(resourceUrl);
        dest.writeInt(resourceType);
        dest.writeInt(imageType);
        dest.writeInt(adType);
        dest.writeInt(type);
        dest.writeInt(mediaType);
        dest.writeInt(downloadType);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeString(targetUrl);
        dest.writeString(link);
        dest.writeLong(duration);
        dest.writeInt(maxShowPerDay);
        dest.writeInt(showMode);
        dest.writeInt(skipStyle);
        // Booleans go out as 1 or 0 and are read back as nonzero.
        dest.writeInt(skipVisible ? 1 : 0);
        dest.writeInt(showButton ? 1 : 0);
        dest.writeInt(buttonStyle);
        dest.writeString(buttonText);
        dest.writeInt(videoControl ? 1 : 0);
        dest.writeInt(reportEnabled ? 1 : 0);
        dest.writeInt(businessType);
        dest.writeString(musicInfo);
        dest.writeString(queueKey);
        dest.writeInt(queuePosition);
        // The layout writes itself through its own Parcelable, and a null layout is allowed.
        dest.writeParcelable(layout, flags);
        // writeTypedList writes each element without its class name, so the reader must use
        // SplashScheduledUrl's CREATOR.
        dest.writeTypedList(scheduledUrls);
    }

    /**
     * Reads exactly what writeToParcel wrote, in the same order; one skipped or swapped read
     * shifts every later field.
     */
    protected SplashAd(Parcel in) {
        id = in.readString();
        adsId = in.readString();
        name = in.readString();
        groupId = in.readString();
        trackId = in.readString();
        resourceUrl = in.readString();
        resourceType = in.readInt();
        imageType = in.readInt();
        adType = in.readInt();
        type = in.readInt();
        mediaType = in.readInt();
        downloadType = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        targetUrl = in.readString();
        link = in.readString();
        duration = in.readLong();
        maxShowPerDay = in.readInt();
        showMode = in.readInt();
        skipStyle = in.readInt();
        skipVisible = in.readInt() != 0;
        showButton = in.readInt() != 0;
        buttonStyle = in.readInt();
        buttonText = in.readString();
        videoControl = in.readInt() != 0;
        reportEnabled = in.readInt() != 0;
        businessType = in.readInt();
        musicInfo = in.readString();
        queueKey = in.readString();
        queuePosition = in.readInt();
        // SplashAdsLayout's class loader lets the Parcel find the layout's class when reading it.
        layout = in.readParcelable(SplashAdsLayout.class.getClassLoader());
        scheduledUrls = in.createTypedArrayList(SplashScheduledUrl.CREATOR);
    }

    /**
     * Android looks up this CREATOR by name to rebuild a SplashAd, either singly or as an array.
     */
    public static final Creator<SplashAd> CREATOR = new Creator<SplashAd>() {
        @Override
        public SplashAd createFromParcel(Parcel in) {
            return new SplashAd(in);
        }

        @Override
        public SplashAd[] newArray(int size) {
            return new SplashAd[size];
        }
    };
}
