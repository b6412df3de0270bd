/*
 * The array is sized by ClickSource.values(), so every ordinal is in range, and it is filled once
 * in the static block; sources not listed stay 0, a number none of the listed ones uses.
 */
package app.share.lanbevio.pages.secondary.answerdetail;

import lanbevio.poi.questionanswer.ClickSource;

/** The case number of each click source in the answer detail page's click switch. */
public final class WhenMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[ClickSource.values().length];

    static {
        $EnumSwitchMapping$0[ClickSource.QUESTION_USER.ordinal()] = 1;
        $EnumSwitchMapping$0[ClickSource.ANSWER_USER.ordinal()] = 2;
        $EnumSwitchMapping$0[ClickSource.CARD.ordinal()] = 3;
    }

    private WhenMappings() {
    }
}
