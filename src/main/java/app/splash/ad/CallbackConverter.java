/*
 * A Converter that also holds one Callback, set through setCallback, with one method per reason
 * for there being no splash ad.
 */
package app.splash.ad;

/** A Converter that tells its Callback why it produced no splash ad. */
public interface CallbackConverter<T, R> extends Converter<T, R> {

    void setCallback(Callback callback);

    interface Callback {
        void onNoConfig();

        void onNotLogin();

        void onNoValidGroup();

        void onNoResource();

        void onBrakeSuccess();

        void onBlank();
    }
}
