/*
 * Click positions on a note; CommentEventSwitchMap gives only VENDOR a case number.
 */
package lanbevio.comment.filter.delegate;

public enum NoteClickPosition {
    AVATAR,
    NAME,
    VENDOR,
    TEXT,
    OTHER
}
