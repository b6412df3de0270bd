/*
 * Holds a lookup table from NoteClickEventType constants to small case numbers, so a switch over
 * the event type can branch on a plain int. The table is sized to the enum's constant count and
 * filled once in the static initializer, and it is indexed by each constant's ordinal. Eighteen
 * constants receive the numbers 1 to 18 in the order listed, and any other constant keeps the
 * default 0.
 */
package lanbevio.result.recommend.queries;

import search.result.convert.NoteClickEventType;

public final class SearchNoteActionSwitchMap {
    /**
     * Index the table with type.ordinal(); for example, SEARCH_NOTE_AI_SKIN's slot holds 13 and
     * SEARCH_NOTE_TOPIC's holds 16, while an unlisted constant reads 0.
     */
    public static final int[] $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType = new int[NoteClickEventType.values().length];

    static {
        // This runs when the class is first initialised, before any read, so the table is complete
        // whenever code first uses it.
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_ENTER_TAG_LANDING_PAGE.ordinal()] = 1;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_ENTER_BANNER_LANDING_PAGE.ordinal()] = 2;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_FOLLOW_USER.ordinal()] = 3;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_UNFOLLOW_USER.ordinal()] = 4;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_ENTER_STORE.ordinal()] = 5;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_ENTER_USER_PROFILE.ordinal()] = 6;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_ENTER_NOTE_AD_PAGE.ordinal()] = 7;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_AD_TRACK_NOTE_LIKE.ordinal()] = 8;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_ENTER_SKU_AD_PAGE.ordinal()] = 9;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_ENTER_BANNER_AD_PAGE.ordinal()] = 10;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_SEARCH_RECOMMEND_INFO.ordinal()] = 11;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_SEARCH_RECOMMEND_QUERY.ordinal()] = 12;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_AI_SKIN.ordinal()] = 13;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_CARD_FEEDBACK.ordinal()] = 14;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_AD_FEEDBACK.ordinal()] = 15;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_TOPIC.ordinal()] = 16;
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.START_NEW_NOTE_SEARCH.ordinal()] = 17;
        // Slots are found through ordinal() at load time, so reordering or adding enum constants
        // leaves each listed constant with the same number.
        $SwitchMap$app$lib$lanbevio$search$result$convert$NoteClickEventType[NoteClickEventType.SEARCH_NOTE_RECOMMEND_USER.ordinal()] = 18;
    }
}
