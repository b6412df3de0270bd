/*
 * Marker interface for the splash presenter; it declares no methods.
 */
package app.ad.touch;

public interface SplashAdPresenter {}
