/*
 * Holds club membership data read from JSON: level, score, URL and a membership flag. Only the URL
 * is initialised, to an empty string; level and score start at 0 and the flag starts false. The
 * score comes from the key redclubscore, written without underscores unlike the other three keys,
 * so keep that exact spelling when mapping it. The URL setter throws on null.
 */
package app.account.profile;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class RedClubInfo {
    @SerializedName(value = "red_club_level")
    public int redClubLevel;
    @SerializedName(value = "redclubscore")
    public int redClubScore;
    @SerializedName(value = "red_club_url")
    public String redClubUrl;
    @SerializedName(value = "red_club")
    public boolean isRedClub;

    public RedClubInfo() {
        this.redClubUrl = "";
    }

    public final int getRedClubLevel() {
        return this.redClubLevel;
    }

    public final int getRedClubScore() {
        return this.redClubScore;
    }

    public final String getRedClubUrl() {
        return this.redClubUrl;
    }

    public final boolean isRedClub() {
        return this.isRedClub;
    }

    public final void setRedClub(boolean isRedClub) {
        this.isRedClub = isRedClub;
    }

    public final void setRedClubLevel(int redClubLevel) {
        this.redClubLevel = redClubLevel;
    }

    public final void setRedClubScore(int redClubScore) {
        this.redClubScore = redClubScore;
    }

    public final void setRedClubUrl(String redClubUrl) {
        Intrinsics.checkParameterIsNotNull(redClubUrl, "<set-?>");
        this.redClubUrl = redClubUrl;
    }
}
