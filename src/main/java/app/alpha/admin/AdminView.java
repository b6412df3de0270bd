/*
 * Callbacks the admin presenter invokes with a make-admin result, a cancel success, or an error
 * for either request; type echoes the caller's value.
 */
package app.alpha.admin;

import app.presenter.VisibilityListener;

public interface AdminView extends VisibilityListener {

    void onMakeAdminResult(boolean success, int result, String message, int type);

    void onCancelAdminSuccess(int type);

    void onMakeAdminError(Throwable error);

    void onCancelAdminError(Throwable error);

}
