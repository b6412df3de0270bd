/*
 * Adds animations to a Dialog. show() first shows the window and then plays the show animation on
 * the decor view. dismiss() plays the dismiss animation and only then closes the window, so
 * isShowing() stays true during the fade. Both animators can be replaced before showing.
 */
package widgets.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import widgets.dialog.anim.DialogAnimator;
import widgets.dialog.anim.preset.EnterAnimator;
import widgets.dialog.anim.preset.ExitAnimator;

/** A dialog of the app's own: it plays its show animation when shown and its dismiss one when closed. */
public abstract class CustomDialog extends Dialog {
    private DialogAnimator showAnimation = new EnterAnimator();
    private DialogAnimator dismissAnimation = new ExitAnimator();

    public CustomDialog(Context context) {
        super(context);
    }

    public void setShowAnimation(DialogAnimator showAnimation) {
        this.showAnimation = showAnimation;
    }

    public void setDismissAnimation(DialogAnimator dismissAnimation) {
        this.dismissAnimation = dismissAnimation;
    }

    @Override
    public void show() {
        // The window and decor view must exist before animating, so super.show() comes first.
        super.show();
        View decor = getWindow() != null ? getWindow().getDecorView() : null;
        if (decor != null) {
            showAnimation.animate(decor, new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void dismiss() {
        View decor = getWindow() != null ? getWindow().getDecorView() : null;
        // With no decor view, or when not showing, there is nothing to fade, so it closes at once.
        if (decor == null || !isShowing()) {
            super.dismiss();
            return;
        }
        dismissAnimation.animate(decor, new Runnable() {
            @Override
            public void run() {
                // Calls Dialog's own dismiss; calling this override again would start another
                // fade.
                CustomDialog.super.dismiss();
            }
        });
    }
}
