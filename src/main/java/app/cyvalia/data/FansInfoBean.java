/*
 * A Gson model of one fans club member whose fields are read only through getters. The single
 * setter marks the row as shown under a masked name.
 */
package app.cyvalia.data;

import com.google.gson.annotations.SerializedName;

/**
 * One member of a host's fans club as the members list shows it: who the member is, their role in
 * the room, intimacy and club level, whether they hide themselves and whether they are in the room.
 */
public final class FansInfoBean {
    /**
     * Fields absent from the JSON keep their initial values (empty strings, 0 and false), but an
     * explicit JSON null makes a string null.
     */
    @SerializedName("user_id")
    private String userId = "";
    private String nickname = "";
    private String avatar = "";
    private int role;
    private int intimacy;
    private int level;
    private boolean hidden;
    @SerializedName("has_joined_room")
    private boolean joinedRoom;
    /** Set by the list when it shows a masked name instead of the nickname. */
    private transient boolean nameMasked;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getRole() {
        return role;
    }

    public int getIntimacy() {
        return intimacy;
    }

    public int getLevel() {
        return level;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean hasJoinedRoom() {
        return joinedRoom;
    }

    public boolean isNameMasked() {
        return nameMasked;
    }

    public void setNameMasked(boolean masked) {
        nameMasked = masked;
    }
}
