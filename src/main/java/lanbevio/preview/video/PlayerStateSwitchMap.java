/*
 * Maps each PlayerState ordinal to a switch case: playing gives 1, paused gives 2, every other
 * state 0.
 */
package lanbevio.preview.video;

import com.lorvodex.redplayer.model.PlayerState;

public final class PlayerStateSwitchMap {
    public static final int[] $SwitchMap$l$f0$u0$i$f = new int[PlayerState.values().length];

    static {
        $SwitchMap$l$f0$u0$i$f[PlayerState.STATE_PLAYING.ordinal()] = 1;
        $SwitchMap$l$f0$u0$i$f[PlayerState.STATE_PAUSED.ordinal()] = 2;
    }
}
