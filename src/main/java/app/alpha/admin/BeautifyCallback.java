/*
 * Callback for setting two values on a seek bar and for hiding or showing it.
 */
package app.alpha.admin;

public interface BeautifyCallback {

    void setSeekBarValues(float firstValue, float secondValue);

    void hideSeekBar();

    void showSeekBar();
}
