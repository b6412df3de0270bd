/*
 * Holds the pictures and optional video shown on the preview screen and moves them through a
 * Parcel. The picture list is written first with its size, followed by a presence flag for the
 * video. Creator.createFromParcel reads them back in that same order, so changing one side alone
 * corrupts the data.
 */
package com.lorvodex.lanbevio.pages.preview.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class PreviewDataWrapper implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Creator();
    /**
     * Never null: the constructor and the setter reject null, and the defaults use an empty list.
     */
    public List<PicPreviewData> picList;
    /**
     * May be null; writeToParcel marks its absence with a 0 flag.
     */
    public VideoPreviewData video;

    public int describeContents() {
        return 0;
    }

    public final List<PicPreviewData> getPicList() {
        return this.picList;
    }

    public final VideoPreviewData getVideo() {
        return this.video;
    }

    public final void setPicList(List<PicPreviewData> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.picList = list;
    }

    public final void setVideo(VideoPreviewData videoPreviewData) {
        this.video = videoPreviewData;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        List<PicPreviewData> list = this.picList;
        parcel.writeInt(list.size());
        for (PicPreviewData item : list) {
            item.writeToParcel(parcel, 0);
        }
        VideoPreviewData videoPreviewData = this.video;
        if (videoPreviewData != null) {
            // Flag 1 tells the reader that a video follows; with no video only a 0 is written and
            // nothing after it.
            parcel.writeInt(1);
            videoPreviewData.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            VideoPreviewData videoPreviewData;
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            while (readInt != 0) {
                arrayList.add(PicPreviewData.CREATOR.createFromParcel(parcel));
                readInt--;
            }
            // Any non-zero flag means a video follows, matching the 1 written above.
            if (parcel.readInt() != 0) {
                videoPreviewData = (VideoPreviewData) VideoPreviewData.CREATOR.createFromParcel(parcel);
            } else {
                videoPreviewData = null;
            }
            return new PreviewDataWrapper(arrayList, videoPreviewData);
        }

        public final Object[] newArray(int i) {
            return new PreviewDataWrapper[i];
        }
    }

    public PreviewDataWrapper() {
        // Mask 3 sets bits 1 and 2, so this gives an empty picture list and no video.
        // Companion.start launches nothing for such a wrapper.
        this(null, null, 3, null);
    }

    public PreviewDataWrapper(List<PicPreviewData> list, VideoPreviewData videoPreviewData) {
        Intrinsics.checkParameterIsNotNull(list, "picList");
        this.picList = list;
        this.video = videoPreviewData;
    }

    public PreviewDataWrapper(List list, VideoPreviewData videoPreviewData, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? CollectionsKt.emptyList() : list, (i & 2) != 0 ? null : videoPreviewData);
    }
}
