/*
 * Kotlin-style factory that MemberPresenter wraps in a lazy delegate, so the CyvaLiaMemberDialog
 * view is built only on first use, from the host dialog's context.
 */
package app.fans.members.dialog;

import android.content.Context;

import com.lorvodex.alpha.base.AlphaBaseCustomDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda<CyvaLiaMemberDialog> implements Function0<CyvaLiaMemberDialog> {
    public final AlphaBaseCustomDialog dialog;

    public PresenterFactory(AlphaBaseCustomDialog alphaBaseCustomDialog) {
        super(0);
        this.dialog = alphaBaseCustomDialog;
    }

    @Override
    public final CyvaLiaMemberDialog invoke() {
        // The context is read when invoke runs, not in the constructor, so the host dialog must be
        // usable by then.
        Context context = this.dialog.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "dialog.context");
        return new CyvaLiaMemberDialog(context);
    }
}
