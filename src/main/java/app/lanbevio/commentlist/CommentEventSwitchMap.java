/*
 * Builds lookup tables that turn an enum constant's ordinal into a small case number, so a switch
 * over these enums can branch on an int. Each table is sized from values().length, so it stays
 * indexable if constants are added.
 */
package app.lanbevio.commentlist;

import lanbevio.comment.filter.delegate.CommentFilterType;
import lanbevio.comment.filter.delegate.NoteClickPosition;
import app.modules.theme.lifecycle.ActivityLifecycle;

public final class CommentEventSwitchMap {
    public static final int[] noteClickPositionMap = new int[NoteClickPosition.values().length];
    public static final int[] commentFilterTypeMap;
    public static final int[] lifecycleEventMap;

    static {
        // Constants left unmapped keep the array default of 0. For example, NoteClickPosition.NAME
        // gives 0 here while VENDOR gives 1.
        noteClickPositionMap[NoteClickPosition.VENDOR.ordinal()] = 1;
        commentFilterTypeMap = new int[CommentFilterType.values().length];
        commentFilterTypeMap[CommentFilterType.KEYWORD.ordinal()] = 1;
        commentFilterTypeMap[CommentFilterType.FILTER.ordinal()] = 2;
        lifecycleEventMap = new int[ActivityLifecycle.LifecycleEvent.values().length];
        lifecycleEventMap[ActivityLifecycle.LifecycleEvent.ON_RESUME.ordinal()] = 1;
        lifecycleEventMap[ActivityLifecycle.LifecycleEvent.ON_PAUSE.ordinal()] = 2;
    }
}
