/*
 * Parcelling goes through Gson rather than field-by-field writes. writeToParcel stores the whole
 * note as one JSON string, nested user, pictures, topics and video included, and CREATOR parses it
 * back. Unlike BaseUserBean's own parcel form, this path also carries the user's live state, since
 * Gson writes every field.
 */
package com.lorvodex.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A note as the API server gives it in note lists, with its author, pictures, topics, video and
 * like state. It travels between screens as a Parcelable, written as its JSON.
 */
public class NoteItemBean implements Parcelable, Cloneable {
    public String id = "";
    public String type = "";
    public String title = "";
    public String desc = "";
    public String image = "";
    public BaseUserBean user = new BaseUserBean();
    public ArrayList<ImageBean> imagesList = new ArrayList<>();
    public List<TopicBean> topics;
    public int likes;
    public boolean inlikes;
    public VideoInfo videoInfo;
    public String cursorScore = "";

    public NoteItemBean() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean isInlikes() {
        return inlikes;
    }

    /** A shallow copy: the copy shares the user, lists and video info with this note. */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // super.clone cannot fail on a Cloneable class, so this branch is unreachable.
            throw new AssertionError(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<NoteItemBean> CREATOR = new Creator<NoteItemBean>() {
        @Override
        public NoteItemBean createFromParcel(Parcel source) {
            // Gson builds the note with its no-arg constructor, so a key absent from the JSON
            // keeps its initializer; topics and videoInfo stay null when absent.
            return new Gson().fromJson(source.readString(), NoteItemBean.class);
        }

        @Override
        public NoteItemBean[] newArray(int size) {
            return new NoteItemBean[size];
        }
    };
}
