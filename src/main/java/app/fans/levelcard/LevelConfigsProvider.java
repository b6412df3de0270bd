/*
 * Builds the per-level configuration table that FansLevelCards.getLevelConfig reads. It has twenty
 * entries for levels 1 to 20, each with its own drawable resource, two color strings and a shared
 * third color. Entries must stay in ascending level order because the lookup uses position level -
 * 1, not the level field.
 */
package app.fans.levelcard;

import com.lorvodex.alpha.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LevelConfigsProvider extends Lambda<ArrayList<FansLevelConfig>> implements Function0<ArrayList<FansLevelConfig>> {
    /**
     * Stateless singleton handed to LazyKt.lazy in FansLevelCards.
     */
    public static final LevelConfigsProvider INSTANCE = new LevelConfigsProvider();

    public LevelConfigsProvider() {
        super(0);
    }

    @Override
    public final ArrayList<FansLevelConfig> invoke() {
        // The colors change every five levels and match startColor and endColor of the CardColors
        // entry for the same band. For example, levels 6–10 use "#FDA954" and "#FF8940", which are
        // the start and end colors of the second CardColors entry, the one getCardColorForLevel
        // returns for those levels. The third color is "#4DFFFFFF" in every entry. Each invoke
        // builds a new list.
        return CollectionsKt.arrayListOf(new FansLevelConfig(1, R.drawable.alpha_ic_fans_level_1, "#FFD20D", "#FFA613", "#4DFFFFFF"), new FansLevelConfig(2, R.drawable.alpha_ic_fans_level_2, "#FFD20D", "#FFA613", "#4DFFFFFF"), new FansLevelConfig(3, R.drawable.alpha_ic_fans_level_3, "#FFD20D", "#FFA613", "#4DFFFFFF"), new FansLevelConfig(4, R.drawable.alpha_ic_fans_level_4, "#FFD20D", "#FFA613", "#4DFFFFFF"), new FansLevelConfig(5, R.drawable.alpha_ic_fans_level_5, "#FFD20D", "#FFA613", "#4DFFFFFF"), new FansLevelConfig(6, R.drawable.alpha_ic_fans_level_6, "#FDA954", "#FF8940", "#4DFFFFFF"), new FansLevelConfig(7, R.drawable.alpha_ic_fans_level_7, "#FDA954", "#FF8940", "#4DFFFFFF"), new FansLevelConfig(8, R.drawable.alpha_ic_fans_level_8, "#FDA954", "#FF8940", "#4DFFFFFF"), new FansLevelConfig(9, R.drawable.alpha_ic_fans_level_9, "#FDA954", "#FF8940", "#4DFFFFFF"), new FansLevelConfig(10, R.drawable.alpha_ic_fans_level_10, "#FDA954", "#FF8940", "#4DFFFFFF"), new FansLevelConfig(11, R.drawable.alpha_ic_fans_level_11, "#FB8A61", "#FF455E", "#4DFFFFFF"), new FansLevelConfig(12, R.drawable.alpha_ic_fans_level_12, "#FB8A61", "#FF455E", "#4DFFFFFF"), new FansLevelConfig(13, R.drawable.alpha_ic_fans_level_13, "#FB8A61", "#FF455E", "#4DFFFFFF"), new FansLevelConfig(14, R.drawable.alpha_ic_fans_level_14, "#FB8A61", "#FF455E", "#4DFFFFFF"), new FansLevelConfig(15, R.drawable.alpha_ic_fans_level_15, "#FB8A61", "#FF455E", "#4DFFFFFF"), new FansLevelConfig(16, R.drawable.alpha_ic_fans_level_16, "#FF6694", "#B826C0", "#4DFFFFFF"), new FansLevelConfig(17, R.drawable.alpha_ic_fans_level_17, "#FF6694", "#B826C0", "#4DFFFFFF"), new FansLevelConfig(18, R.drawable.alpha_ic_fans_level_18, "#FF6694", "#B826C0", "#4DFFFFFF"), new FansLevelConfig(19, R.drawable.alpha_ic_fans_level_19, "#FF6694", "#B826C0", "#4DFFFFFF"), new FansLevelConfig(20, R.drawable.alpha_ic_fans_level_20, "#FF6694", "#B826C0", "#4DFFFFFF"));
    }
}
