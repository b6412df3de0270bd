/*
 * Gives each FloatWindowState a small case number for switch statements. The numbers are filled
 * once, when the class loads. HIDE through SHOW take 1 to 7 in the order listed, so indexing by
 * ENTER_SETTING's ordinal yields 6.
 */
package alpha.floatwindow;

import lib.common.floatwindow.api.FloatWindowState;

/* Ordinal lookup table for switches over FloatWindowState (the window events). */
public final class ActionSwitchMap {
    /**
     * The array is sized to the number of states. Any state not assigned below stays 0, which
     * matches none of the numbered cases.
     */
    public static final int[] $SwitchMap$app$core$window$event$WindowEvent = new int[FloatWindowState.values().length];

    static {
        $SwitchMap$app$core$window$event$WindowEvent[FloatWindowState.HIDE.ordinal()] = 1;
        $SwitchMap$app$core$window$event$WindowEvent[FloatWindowState.ENTER_PROFILE.ordinal()] = 2;
        $SwitchMap$app$core$window$event$WindowEvent[FloatWindowState.ENTER_TRANS_WEB_VIEW.ordinal()] = 3;
        $SwitchMap$app$core$window$event$WindowEvent[FloatWindowState.LEAVING_TRANS_WEB_VIEW.ordinal()] = 4;
        $SwitchMap$app$core$window$event$WindowEvent[FloatWindowState.MUTE_SHOW.ordinal()] = 5;
        $SwitchMap$app$core$window$event$WindowEvent[FloatWindowState.ENTER_SETTING.ordinal()] = 6;
        $SwitchMap$app$core$window$event$WindowEvent[FloatWindowState.SHOW.ordinal()] = 7;
    }
}
