package alpha.floatwindow;

import app.core.window.event.WindowEvent;

/* Ordinal lookup table for switches over WindowEvent. */
public final class ActionSwitchMap {
    /**
     * Maps WindowEvent ordinals to case numbers 1 to 7. Events not listed stay 0 and fall to a
     * switch's default branch.
     */
    public static final int[] $SwitchMap$app$core$window$event$WindowEvent = new int[WindowEvent.values().length];

    static {
        $SwitchMap$app$core$window$event$WindowEvent[WindowEvent.HIDE.ordinal()] = 1;
        $SwitchMap$app$core$window$event$WindowEvent[WindowEvent.ENTER_PROFILE.ordinal()] = 2;
        $SwitchMap$app$core$window$event$WindowEvent[WindowEvent.ENTER_TRANS_WEB_VIEW.ordinal()] = 3;
        $SwitchMap$app$core$window$event$WindowEvent[WindowEvent.LEAVING_TRANS_WEB_VIEW.ordinal()] = 4;
        $SwitchMap$app$core$window$event$WindowEvent[WindowEvent.MUTE_SHOW.ordinal()] = 5;
        $SwitchMap$app$core$window$event$WindowEvent[WindowEvent.ENTER_SETTING.ordinal()] = 6;
        $SwitchMap$app$core$window$event$WindowEvent[WindowEvent.SHOW.ordinal()] = 7;
    }
}
