/*
 * Contract for a login gate: report whether the user is logged in, and open the login flow when
 * they are not.
 */
package login.gate;

public interface LoginGuard {
    void openLogin();

    boolean isLoggedIn();
}
