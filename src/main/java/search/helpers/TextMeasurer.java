/*
 * Estimates how wide text will look by counting characters from a few East Asian and punctuation
 * Unicode blocks as two units and all others as one, and maps a score to a string resource.
 * getTextLength, scoreTextRes and scoreToGradeTextRes only forward to measureWidth and
 * getScoreTextRes.
 */
package search.helpers;

import com.lorvodex.lanbevio.R;

public final class TextMeasurer {
    public static final TextMeasurer INSTANCE = new TextMeasurer();

    private TextMeasurer() {
    }

    public static boolean isWideChar(char c) {
        // Because GENERAL_PUNCTUATION is in the list, marks such as the ellipsis and the em dash
        // also count as wide. Each char is tested on its own, so the two surrogate halves of a
        // supplementary character count one unit each.
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        if (!(block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || block == Character.UnicodeBlock.GENERAL_PUNCTUATION || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)) {
            return false;
        }
        return true;
    }

    // Wide (CJK) characters count as two, all others as one.
    public static int measureWidth(CharSequence charSequence) {
        // Null and empty text both give 0. For example, "ab中" gives 1 + 1 + 2 = 4.
        if (charSequence != null) {
            if ((charSequence.length() == 0 ? 1 : 0) != 0) {
                return 0;
            }
            int length = charSequence.length() - 1;
            int i = 0;
            int width = 0;
            if (length >= 0) {
                while (true) {
                    if (isWideChar(charSequence.charAt(i))) {
                        width += 2;
                    } else {
                        width++;
                    }
                    if (i == length) {
                        break;
                    }
                    i++;
                }
            }
            return width;
        }
        return 0;
    }

    public static int getScoreTextRes(int score) {
        // Scores 1 to 4 get their own resources. A score of 5 and every other value, such as 0, -1
        // or 6, falls through to the score-five string.
        if (score != 1) {
            if (score != 2) {
                if (score != 3) {
                    if (score != 4) {
                        if (score != 5) {
                            return R.string.lanbevio_pages_score_five;
                        }
                        return R.string.lanbevio_pages_score_five;
                    }
                    return R.string.lanbevio_pages_score_four;
                }
                return R.string.lanbevio_pages_score_three;
            }
            return R.string.lanbevio_pages_score_two;
        }
        return R.string.lanbevio_pages_score_one;
    }

    public static int getTextLength(CharSequence charSequence) {
        return measureWidth(charSequence);
    }

    public static int scoreTextRes(int score) {
        return getScoreTextRes(score);
    }

    public static int scoreToGradeTextRes(int score) {
        return getScoreTextRes(score);
    }
}
