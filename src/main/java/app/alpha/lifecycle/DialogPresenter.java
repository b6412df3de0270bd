/*
 * LifecyclePresenter that shows its view presenter's view inside an AlphaBaseCustomDialog, setting
 * it as dialog content on attach and taking it out of its parent on detach.
 */
package app.alpha.lifecycle;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.lorvodex.alpha.base.AlphaBaseCustomDialog;

import kotlin.jvm.internal.Intrinsics;

public abstract class DialogPresenter<P extends ViewPresenter<?>> extends LifecyclePresenter<P> {

    public final AlphaBaseCustomDialog dialog;

    public DialogPresenter( AlphaBaseCustomDialog alphaBaseCustomDialog) {
        Intrinsics.checkParameterIsNotNull(alphaBaseCustomDialog, "dialog");
        this.dialog = alphaBaseCustomDialog;
    }

    @Override // app.alpha.lifecycle.LifecyclePresenter
    public void attach( Bundle bundle) {
        // Content is set before super.attach, so the view is already in the dialog when activate
        // and onAttachReady run.
        this.dialog.setContentView(getViewPresenter().getView());
        super.attach(bundle);
    }

    @Override // app.alpha.lifecycle.LifecyclePresenter
    public void detach() {
        ViewParent parent = getViewPresenter().getView().getParent();
        // Unparenting lets a later attach add the same view again, which Android refuses while it
        // still has a parent.
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        if (viewGroup != null) {
            viewGroup.removeView(getViewPresenter().getView());
        }
        super.detach();
    }

    public final AlphaBaseCustomDialog getDialog() {
        return this.dialog;
    }
}
