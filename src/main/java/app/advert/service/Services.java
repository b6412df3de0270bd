/*
 * A static holder for the login state and HTTP client factory, which start as the Default
 * implementations. The public fields can be reassigned, and the getters return whichever objects
 * are current.
 */
package app.advert.service;

public final class Services {

    public static LoginState loginState = new DefaultLoginState();

    public static HttpClientFactory httpClientFactory = new DefaultHttpClientFactory();

    public static final Services INSTANCE = new Services();

    public final LoginState getLoginState() {
        return loginState;
    }

    public final HttpClientFactory getHttpClientFactory() {
        return httpClientFactory;
    }
}
