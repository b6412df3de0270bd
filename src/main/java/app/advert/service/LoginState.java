/*
 * Reports whether the user is logged in and whether access is allowed.
 */
package app.advert.service;

public interface LoginState {

    boolean isLogin();

    boolean isAllowed();
}
