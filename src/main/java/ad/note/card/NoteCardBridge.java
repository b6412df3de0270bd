/*
 * Maps NoteIconType to drawables, reports clickable, exposed and video state, and receives the
 * browsed and liked flags written by NoteLikeAction.
 */
package ad.note.card;

import ad.view.DrawableMapper;

public interface NoteCardBridge extends DrawableMapper<NoteIconType> {

    boolean isClickable();

    boolean isExposed();

    boolean isVideo();

    void setBrowsed(boolean browsed);

    void setLiked(boolean liked);

}
