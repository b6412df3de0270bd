/*
 * Builds and shows a two-button confirmation dialog through one shared instance. The caller's
 * message goes in the body, and each button runs its own callback through a listener wrapper. The
 * dialog is created and shown in the same call, and no reference to it is kept here.
 */
package lanbevio.filter.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.lorvodex.redview.dialog.DMCAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogHelper {
    public static final ConfirmDialogHelper instance = new ConfirmDialogHelper();

    public ConfirmDialogHelper() {
    }

    public final void show2(Context context, Function0<Unit> positiveListener, String message, Function0<Unit> negativeListener) {
        // All four arguments are checked first, so a null argument throws before any dialog is
        // built.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(positiveListener, "positiveListener");
        Intrinsics.checkParameterIsNotNull(message, "message");
        Intrinsics.checkParameterIsNotNull(negativeListener, "negativeListener");
        AlertDialog.Builder builder = new DMCAlertDialogBuilder(context);
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("确定", new ConfirmDialogHelper$PositiveClickListener(positiveListener));
        builder.setNegativeButton("取消", new ConfirmDialogHelper$NegativeClickListener(negativeListener));
        builder.create().show();
    }
}
