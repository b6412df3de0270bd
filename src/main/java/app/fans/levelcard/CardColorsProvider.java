/*
 * Supplies the four CardColors entries that FansLevelCards indexes by level band; the lazy
 * delegate in FansLevelCards calls invoke once and keeps the list.
 */
package app.fans.levelcard;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CardColorsProvider extends Lambda<ArrayList<CardColors>> implements Function0<ArrayList<CardColors>> {
    public static final CardColorsProvider INSTANCE = new CardColorsProvider();

    public CardColorsProvider() {
        super(0);
    }

    @Override
    public final ArrayList<CardColors> invoke() {
        // Order is the contract: indexes 0 to 3 serve levels 1–5, 6–10, 11–15 and everything else.
        // In each entry bgColor and bgProgressColor repeat textColor's RGB behind a different
        // alpha prefix.
        return CollectionsKt.arrayListOf(new CardColors("#1AFFA613", "#FFA613", "#FFD20D", "#FFA613", "#4DFFA613"), new CardColors("#1AFF8940", "#FF8940", "#FDA954", "#FF8940", "#4DFF8940"), new CardColors("#1AFF455E", "#FF455E", "#FB8A61", "#FF455E", "#4DFF455E"), new CardColors("#1AE04AA8", "#E04AA8", "#FF6694", "#B826C0", "#4DE04AA8"));
    }
}
