/*
 * One slot per DragState value, filled once when the class loads, so a switch can index it by a
 * state's ordinal and branch on the result.
 */
package lanbevio.preview.video;

import app.preview.drag.DragState;

/**
 * Maps DragState ordinals for the video page: a drag that starts is 1 (the video pauses behind
 * its cover), a drag that is cancelled is 2 (the video plays again), every other state is 0.
 */
public final class DragActionSwitchMap {
    public static final int[] $SwitchMap$l$f0$g$o$f$a$a = new int[DragState.values().length];

    static {
        $SwitchMap$l$f0$g$o$f$a$a[DragState.DRAG_START.ordinal()] = 1;
        $SwitchMap$l$f0$g$o$f$a$a[DragState.DRAG_CANCEL.ordinal()] = 2;
    }
}
