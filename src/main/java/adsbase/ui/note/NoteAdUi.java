/*
 * Carries one note ad's fields as public finals and converts them into the EventReporter that a
 * note card binds. toCardBean always copies cover into an IconBean, so cover must not be null,
 * while a null gif gives a null video cover. secondJumpType, recommendIcon, adsId, trackId and
 * isTracking stay in this class and are not copied.
 */
package adsbase.ui.note;

import ad.note.card.EventReporter;
import adsbase.entities.ImageSize;
import app.ad.bean.IconBean;
import kotlin.jvm.internal.DefaultConstructorMarker;

/** What a note ad card of the note results shows. */
public final class NoteAdUi {
    public final String id, userName, userAvatar;
    public final int redOfficialVerifyType;
    public final ImageSize cover, gif;
    public final String title, desc;
    public final int likeNumber;
    public final boolean like;
    public final int secondJumpType;
    public final String recommendIcon, adsId, trackId;
    public final boolean showTag, isTracking;

    public NoteAdUi(String id, String userName, String userAvatar, int redOfficialVerifyType, ImageSize cover, ImageSize gif,
                    String title, String desc, int likeNumber, boolean like, int secondJumpType, String recommendIcon,
                    String adsId, String trackId, boolean showTag, boolean isTracking) {
        this.id = id;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.redOfficialVerifyType = redOfficialVerifyType;
        this.cover = cover;
        this.gif = gif;
        this.title = title;
        this.desc = desc;
        this.likeNumber = likeNumber;
        this.like = like;
        this.secondJumpType = secondJumpType;
        this.recommendIcon = recommendIcon;
        this.adsId = adsId;
        this.trackId = trackId;
        this.showTag = showTag;
        this.isTracking = isTracking;
    }

    /** Bit 32768 of mask leaves isTracking false. */
    public NoteAdUi(String id, String userName, String userAvatar, int redOfficialVerifyType, ImageSize cover, ImageSize gif,
                    String title, String desc, int likeNumber, boolean like, int secondJumpType, String recommendIcon,
                    String adsId, String trackId, boolean showTag, boolean isTracking, int mask, DefaultConstructorMarker marker) {
        // Only bit 32768 of mask is read, so every other argument is kept as given even when its
        // bit is set.
        this(id, userName, userAvatar, redOfficialVerifyType, cover, gif, title, desc, likeNumber, like, secondJumpType,
                recommendIcon, adsId, trackId, showTag, (mask & 32768) == 0 && isTracking);
    }

    /** The bean of the note ad card (NoteCardPresenter.bind): the plain ad label, branded with the author's name. */
    public EventReporter toCardBean() {
        // redOfficialVerifyType goes into the userLevel slot. like and likeNumber seed the mutable
        // like state of the new EventReporter, and later changes to that state do not write back
        // to this object's final fields.
        return new EventReporter(id, -1, userName, showTag, new IconBean(cover.url, cover.width, cover.height),
                gif == null ? null : new IconBean(gif.url, gif.width, gif.height), title, desc, userName, userAvatar,
                redOfficialVerifyType, like, likeNumber);
    }
}
