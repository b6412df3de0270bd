/*
 * Receives score events from the score sheet, each carrying the selected score.
 */
package lanbevio.score;

public interface PageScoreListener
{
    void onScoreReset(final int scoreIndex);
    
    void onScoreSelected(final int scoreIndex);
    
    void onSuccess(final int scoreIndex);
}
