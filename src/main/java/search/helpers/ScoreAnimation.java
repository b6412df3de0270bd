/*
 * Maps a score to the asset path of a JSON animation. Any score of 1 or less gives the "one" file,
 * 2 to 4 get their own files, and 5 or more gives the "five" file, so 7 yields
 * page_score_five.json.
 */
package search.helpers;

public final class ScoreAnimation {
    public static final ScoreAnimation INSTANCE = new ScoreAnimation();

    private ScoreAnimation() {
    }

    public final String getScoreAnimPath(int score) {
        if (Integer.MIN_VALUE <= score && 1 >= score) {
            return "anim/score/page_score_one.json";
        }
        if (score == 2) {
            return "anim/score/page_score_two.json";
        }
        if (score == 3) {
            return "anim/score/page_score_three.json";
        }
        if (score == 4) {
            return "anim/score/page_score_four.json";
        }
        if (5 > score || Integer.MAX_VALUE < score) {
            return "";
        }
        return "anim/score/page_score_five.json";
    }
}
