/*
 * Holds one note ad's display data for a note card. Every field is fixed at construction except
 * liked and likeCount, whose setters let the like state change in place. The two like fields are
 * set independently of each other.
 */
package ad.note.card;

import app.ad.bean.IconBean;

/**
 * The note ad a note card shows (NoteCardPresenter.bind): cover and video cover, title and desc,
 * author, like state and count (NoteLikeAction changes them), ad label type and branding.
 */
public final class EventReporter {
    private final String noteId;
    /**
     * An int code for the ad label; NoteAdUi.toCardBean always passes -1.
     */
    private final int logoType;
    /**
     * NoteAdUi fills this with the author's name, the same value it gives userName.
     */
    private final String branding;
    private final boolean showTag;
    private final IconBean cover;
    private final IconBean videoCover;
    private final String title;
    private final String desc;
    private final String userName;
    private final String userImage;
    /**
     * Receives NoteAdUi's redOfficialVerifyType.
     */
    private final int userLevel;
    /**
     * Unlike the other fields, this one is not final, because setLiked and setLikeCount change the
     * like state after construction.
     */
    private boolean liked;
    private int likeCount;

    public EventReporter(String noteId, int logoType, String branding, boolean showTag, IconBean cover, IconBean videoCover,
                         String title, String desc, String userName, String userImage, int userLevel, boolean liked, int likeCount) {
        this.noteId = noteId;
        this.logoType = logoType;
        this.branding = branding;
        this.showTag = showTag;
        this.cover = cover;
        this.videoCover = videoCover;
        this.title = title;
        this.desc = desc;
        this.userName = userName;
        this.userImage = userImage;
        this.userLevel = userLevel;
        this.liked = liked;
        this.likeCount = likeCount;
    }

    public String getNoteId() {
        return noteId;
    }

    public int getLogoType() {
        return logoType;
    }

    public String getBranding() {
        return branding;
    }

    public boolean getShowTag() {
        return showTag;
    }

    public IconBean getCover() {
        return cover;
    }

    public IconBean getVideoCover() {
        return videoCover;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
