/*
 * Two filter kinds; CommentEventSwitchMap maps KEYWORD to 1 and FILTER to 2.
 */
package lanbevio.comment.filter.delegate;

public enum CommentFilterType {
    FILTER,
    KEYWORD
}
