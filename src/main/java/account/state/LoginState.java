/*
 * Two-value login state: NOTLOGIN or LOGGEDIN.
 */
package account.state;

public enum LoginState {
    NOTLOGIN,
    LOGGEDIN
}
