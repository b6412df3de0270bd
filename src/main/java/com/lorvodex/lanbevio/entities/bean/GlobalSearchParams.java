/*
 * Holds the parameters of a search as a Parcelable: string and int fields plus an optional Intent.
 * writeToParcel and Creator.createFromParcel must agree value for value on order and type, because
 * the parcel carries no names. The main constructor and every string setter reject null, so
 * instances built through them hold empty strings rather than nulls. The no-argument constructor
 * goes through the mask constructor to fill in defaults. copySearchParams lets one instance take
 * over a handful of fields from another.
 */
package com.lorvodex.lanbevio.entities.bean;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GlobalSearchParams implements Parcelable {
    /**
     * Static CREATOR that Android uses to rebuild instances from a parcel; it is typed raw, so
     * createFromParcel returns Object.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    public String adsBi;
    public int allowRewrite;
    public String currentSearchId;
    public String defaultFilterString;
    /**
     * finishOnBack is outside both constructors and writeToParcel, so it starts false and changes
     * only through setFinishOnBack.
     */
    public boolean finishOnBack;
    public String fixReferPage;
    public String goodsBi;
    /**
     * The only final field and the only one with no setter; it may be null, since no constructor
     * checks it.
     */
    public final Intent intent;
    public String keyword;
    public String noteApiExtra;
    public String referPage;
    public int showTabPosition;
    public String source;
    public String storeId;
    public String wordFrom;
    public String wordRequestId;

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Arguments are read in the exact order writeToParcel writes them: one int, eight
            // strings, one int, four strings, then the Intent. A change to either side must be
            // mirrored on the other. The Intent is read with this class's class loader, and the
            // strings read back still pass through the main constructor's non-null checks.
            return new GlobalSearchParams(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (Intent) parcel.readParcelable(GlobalSearchParams.class.getClassLoader()));
        }

        @Override
        public final Object[] newArray(int size) {
            return new GlobalSearchParams[size];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getAdsBi() {
        return this.adsBi;
    }

    public final int getAllowRewrite() {
        return this.allowRewrite;
    }

    public final String getCurrentSearchId() {
        return this.currentSearchId;
    }

    public final String getDefaultFilterString() {
        return this.defaultFilterString;
    }

    public final boolean getFinishOnBack() {
        return this.finishOnBack;
    }

    public final String getFixReferPage() {
        return this.fixReferPage;
    }

    public final String getGoodsBi() {
        return this.goodsBi;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final String getNoteApiExtra() {
        return this.noteApiExtra;
    }

    public final String getReferPage() {
        return this.referPage;
    }

    public final int getShowTabPosition() {
        return this.showTabPosition;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getStoreId() {
        return this.storeId;
    }

    public final String getWordFrom() {
        return this.wordFrom;
    }

    public final String getWordRequestId() {
        return this.wordRequestId;
    }

    public final void setAdsBi(String adsBi) {
        // Like every string setter here, this throws on null instead of storing it, keeping the
        // rule the main constructor sets.
        Intrinsics.checkParameterIsNotNull(adsBi, "<set-?>");
        this.adsBi = adsBi;
    }

    /**
     * allowRewrite and showTabPosition are plain ints with no range check; their defaults are 1
     * and 0.
     */
    public final void setAllowRewrite(int allowRewrite) {
        this.allowRewrite = allowRewrite;
    }

    public final void setCurrentSearchId(String currentSearchId) {
        Intrinsics.checkParameterIsNotNull(currentSearchId, "<set-?>");
        this.currentSearchId = currentSearchId;
    }

    public final void setDefaultFilterString(String defaultFilterString) {
        Intrinsics.checkParameterIsNotNull(defaultFilterString, "<set-?>");
        this.defaultFilterString = defaultFilterString;
    }

    public final void setFinishOnBack(boolean finishOnBack) {
        this.finishOnBack = finishOnBack;
    }

    public final void setFixReferPage(String fixReferPage) {
        Intrinsics.checkParameterIsNotNull(fixReferPage, "<set-?>");
        this.fixReferPage = fixReferPage;
    }

    public final void setGoodsBi(String goodsBi) {
        Intrinsics.checkParameterIsNotNull(goodsBi, "<set-?>");
        this.goodsBi = goodsBi;
    }

    public final void setKeyword(String keyword) {
        Intrinsics.checkParameterIsNotNull(keyword, "<set-?>");
        this.keyword = keyword;
    }

    public final void setNoteApiExtra(String noteApiExtra) {
        Intrinsics.checkParameterIsNotNull(noteApiExtra, "<set-?>");
        this.noteApiExtra = noteApiExtra;
    }

    public final void setReferPage(String referPage) {
        Intrinsics.checkParameterIsNotNull(referPage, "<set-?>");
        this.referPage = referPage;
    }

    public final void setShowTabPosition(int showTabPosition) {
        this.showTabPosition = showTabPosition;
    }

    public final void setSource(String source) {
        Intrinsics.checkParameterIsNotNull(source, "<set-?>");
        this.source = source;
    }

    public final void setStoreId(String storeId) {
        Intrinsics.checkParameterIsNotNull(storeId, "<set-?>");
        this.storeId = storeId;
    }

    public final void setWordFrom(String wordFrom) {
        Intrinsics.checkParameterIsNotNull(wordFrom, "<set-?>");
        this.wordFrom = wordFrom;
    }

    public final void setWordRequestId(String wordRequestId) {
        Intrinsics.checkParameterIsNotNull(wordRequestId, "<set-?>");
        this.wordRequestId = wordRequestId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order is the contract that Creator.createFromParcel reads. Reordering or
        // inserting a value here without the same change there shifts every later field.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeInt(this.showTabPosition);
        parcel.writeString(this.wordFrom);
        parcel.writeString(this.referPage);
        parcel.writeString(this.keyword);
        parcel.writeString(this.goodsBi);
        parcel.writeString(this.adsBi);
        parcel.writeString(this.currentSearchId);
        parcel.writeString(this.noteApiExtra);
        parcel.writeString(this.defaultFilterString);
        parcel.writeInt(this.allowRewrite);
        parcel.writeString(this.source);
        parcel.writeString(this.fixReferPage);
        parcel.writeString(this.storeId);
        parcel.writeString(this.wordRequestId);
        // A null intent is allowed; writeParcelable records the null, and readParcelable gives
        // null back for it.
        parcel.writeParcelable(this.intent, flags);
    }

    /**
     * Copies only five fields from the given instance: tab position, wordFrom, keyword, referPage
     * and fixReferPage. goodsBi, adsBi, storeId, intent and the rest keep their current values.
     * References are assigned directly, without the setters' null checks.
     */
    public final void copySearchParams(GlobalSearchParams oldSearchParams) {
        Intrinsics.checkParameterIsNotNull(oldSearchParams, "oldSearchParams");
        this.showTabPosition = oldSearchParams.showTabPosition;
        this.wordFrom = oldSearchParams.wordFrom;
        this.keyword = oldSearchParams.keyword;
        this.referPage = oldSearchParams.referPage;
        this.fixReferPage = oldSearchParams.fixReferPage;
    }

    public GlobalSearchParams() {
        // 32767 sets all fifteen low mask bits, so every argument passed here is replaced. The
        // result is tab position 0, wordFrom "confirm", referPage "explore_feed", allowRewrite 1,
        // intent null and all other strings "". The nulls passed in therefore never reach the null
        // checks.
        this(0, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, 32767, null);
    }

    /**
     * The twelve strings must be non-null, and a null one throws; the two ints and the Intent are
     * stored unchecked.
     */
    public GlobalSearchParams(int showTabPosition, String wordFrom, String referPage, String keyword, String goodsBi, String adsBi, String currentSearchId, String noteApiExtra, String defaultFilterString, int allowRewrite, String source, String fixReferPage, String storeId, String wordRequestId, Intent intent) {
        Intrinsics.checkParameterIsNotNull(wordFrom, "wordFrom");
        Intrinsics.checkParameterIsNotNull(referPage, "referPage");
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        Intrinsics.checkParameterIsNotNull(goodsBi, "goodsBi");
        Intrinsics.checkParameterIsNotNull(adsBi, "adsBi");
        Intrinsics.checkParameterIsNotNull(currentSearchId, "currentSearchId");
        Intrinsics.checkParameterIsNotNull(noteApiExtra, "noteApiExtra");
        Intrinsics.checkParameterIsNotNull(defaultFilterString, "defaultFilterString");
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(fixReferPage, "fixReferPage");
        Intrinsics.checkParameterIsNotNull(storeId, "storeId");
        Intrinsics.checkParameterIsNotNull(wordRequestId, "wordRequestId");
        this.showTabPosition = showTabPosition;
        this.wordFrom = wordFrom;
        this.referPage = referPage;
        this.keyword = keyword;
        this.goodsBi = goodsBi;
        this.adsBi = adsBi;
        this.currentSearchId = currentSearchId;
        this.noteApiExtra = noteApiExtra;
        this.defaultFilterString = defaultFilterString;
        this.allowRewrite = allowRewrite;
        this.source = source;
        this.fixReferPage = fixReferPage;
        this.storeId = storeId;
        this.wordRequestId = wordRequestId;
        this.intent = intent;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public GlobalSearchParams(int showTabPosition, String wordFrom, String referPage, String keyword, String goodsBi, String adsBi, String currentSearchId, String noteApiExtra, String defaultFilterString, int allowRewrite, String source, String fixReferPage, String storeId, String wordRequestId, Intent intent, int mask, DefaultConstructorMarker marker) {
        // Bit values run from 1 for showTabPosition up to 16384 for intent, one per parameter in
        // order. For example, mask 514 (2 + 512) gives wordFrom "confirm" and allowRewrite 1,
        // while the other thirteen arguments pass through unchanged. Any null among those strings
        // still fails the main constructor's checks.
        this((mask & 1) != 0 ? 0 : showTabPosition, (mask & 2) != 0 ? "confirm" : wordFrom, (mask & 4) != 0 ? "explore_feed" : referPage, (mask & 8) != 0 ? "" : keyword, (mask & 16) != 0 ? "" : goodsBi, (mask & 32) != 0 ? "" : adsBi, (mask & 64) != 0 ? "" : currentSearchId, (mask & 128) != 0 ? "" : noteApiExtra, (mask & 256) != 0 ? "" : defaultFilterString, (mask & 512) != 0 ? 1 : allowRewrite, (mask & 1024) != 0 ? "" : source, (mask & 2048) != 0 ? "" : fixReferPage, (mask & 4096) != 0 ? "" : storeId, (mask & 8192) != 0 ? "" : wordRequestId, (mask & 16384) != 0 ? null : intent);
    }
}
