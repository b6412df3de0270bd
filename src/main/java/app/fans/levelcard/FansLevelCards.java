/*
 * Maps a fans level to how its card looks: a color set from a four-entry banded list, an arrow
 * color resource for the same band, and a per-level config from a twenty-entry table. Both lists
 * sit behind Kotlin lazy delegates filled by CardColorsProvider and LevelConfigsProvider, so each
 * is built on first access and then shared. Every lookup goes through the INSTANCE singleton.
 */
package app.fans.levelcard;

import com.lorvodex.alpha.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FansLevelCards {
    public static final Lazy levelConfigs$delegate;
    public static final Lazy cardColors$delegate;
    public static final KProperty[] $$delegatedProperties;
    public static final FansLevelCards INSTANCE;

    /**
     * Bands of five levels choose color index 0 to 3: levels 1–5 give 0, 6–10 give 1 and 11–15
     * give 2. Anything else falls to index 3, including 16 and up but also 0 and negative levels.
     * For example, level 12 fails the 1–5 test and the 6–10 test, then passes 11–15 and gets entry
     * 2.
     */
    public final CardColors getCardColorForLevel(int level) {
        if (1 > level || 5 < level) {
            if (6 <= level && 10 >= level) {
                return (CardColors) FansLevelCards.INSTANCE.getCardColors().get(1);
            } else {
                return (11 <= level && 15 >= level) ? (CardColors) FansLevelCards.INSTANCE.getCardColors().get(2) : (CardColors) FansLevelCards.INSTANCE.getCardColors().get(3);
            }
        }
        return (CardColors) FansLevelCards.INSTANCE.getCardColors().get(0);
    }

    /**
     * Uses the same bands as getCardColorForLevel: yellow, brown, red, then purple for any level
     * outside 1–15. If the bands change, both methods must change together.
     */
    public final int getArrowColorRes(int level) {
        if (1 > level || 5 < level) {
            if (6 <= level && 10 >= level) {
                return R.color.alpha_fans_level_privilege_arrow_brown;
            } else {
                return (11 <= level && 15 >= level) ? R.color.alpha_fans_level_privilege_arrow_red : R.color.alpha_fans_level_privilege_arrow_purple;
            }
        }
        return R.color.alpha_fans_level_privilege_arrow_yellow;
    }

    // Levels above the table fall back to the last entry; non-positive levels have none.
    public final FansLevelConfig getLevelConfig(int level) {
        // With the twenty-entry table, level 7 returns index 6, level 25 returns the last index,
        // 19, and level 0 or -3 returns null, so callers must handle null.
        return (level <= 0 || level > FansLevelCards.INSTANCE.getLevelConfigs().size()) ? level > FansLevelCards.INSTANCE.getLevelConfigs().size() ? (FansLevelConfig) FansLevelCards.INSTANCE.getLevelConfigs().get(CollectionsKt.getLastIndex(FansLevelCards.INSTANCE.getLevelConfigs())) : null : (FansLevelConfig) FansLevelCards.INSTANCE.getLevelConfigs().get(level - 1);
    }

    public final ArrayList<CardColors> getCardColors() {
        Lazy lazy2 = cardColors$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        // The first call runs CardColorsProvider and later calls return the same list object, so a
        // change to it is seen by every later lookup.
        return (ArrayList) lazy2.getValue();
    }

    public final ArrayList<FansLevelConfig> getLevelConfigs() {
        Lazy lazy2 = levelConfigs$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        // Built by LevelConfigsProvider on the first call; getLevelConfig reads it by position, so
        // its order decides which config each level gets.
        return (ArrayList) lazy2.getValue();
    }

    static {
        PropertyReference1Impl fansMedals = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FansLevelCards.class), "fansMedals", "getFansMedals()Ljava/util/ArrayList;");
        Reflection.property1(fansMedals);
        PropertyReference1Impl fansLevelCardConfigs = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FansLevelCards.class), "fansLevelCardConfigs", "getFansLevelCardConfigs()Ljava/util/ArrayList;");
        Reflection.property1(fansLevelCardConfigs);
        $$delegatedProperties = new KProperty[]{fansMedals, fansLevelCardConfigs};
        INSTANCE = new FansLevelCards();
        // These lines only wrap the providers; no list is built until a getter is first called.
        levelConfigs$delegate = LazyKt.lazy(LevelConfigsProvider.INSTANCE);
        cardColors$delegate = LazyKt.lazy(CardColorsProvider.INSTANCE);
    }
}
