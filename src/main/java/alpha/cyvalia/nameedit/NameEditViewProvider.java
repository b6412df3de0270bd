/*
 * Kotlin Function0 that builds a NameEditView from the held dialog's context. NameEditPresenter
 * wraps it in a lazy, so invoke runs on the first getViewPresenter call and its view is reused
 * after that.
 */
package alpha.cyvalia.nameedit;

import android.content.Context;

import com.lorvodex.alpha.base.AlphaBaseCustomDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NameEditViewProvider extends Lambda<NameEditView> implements Function0<NameEditView> {
    public final AlphaBaseCustomDialog dialog;

    public NameEditViewProvider(AlphaBaseCustomDialog alphaBaseCustomDialog) {
        super(0);
        this.dialog = alphaBaseCustomDialog;
    }

    @Override // kotlin.jvm.functions.Function0
    public final NameEditView invoke() {
        Context context = this.dialog.getContext();
        // Throws IllegalStateException if the dialog returns no context.
        Intrinsics.checkExpressionValueIsNotNull(context, "dialog.context");
        return new NameEditView(context);
    }
}
