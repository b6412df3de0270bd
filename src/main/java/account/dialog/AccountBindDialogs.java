/*
 * Builds and shows account dialogs. One prompts the user to bind a phone, and its confirm button
 * opens the bind-phone route. Another asks before replacing a phone, and its confirm button runs a
 * callback the caller supplies. A publish check shows the bind prompt only when the caller, the
 * current user's info and the global config all ask for verification. Each dialog is a
 * CommonDialog built from a DialogContent, which holds an icon, a title, a message and two buttons
 * with cancel listed first.
 */
package account.dialog;

import android.content.Context;

import com.lorvodex.account.R;
import com.lorvodex.android.xhscomm.router.Routers;

import account.AccountManager;
import config.ConfigCenter;

import ui.dialog.CommonDialog;
import ui.dialog.DialogButton;
import ui.dialog.DialogContent;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccountBindDialogs {
    static {
        new AccountBindDialogs();
    }

    /**
     * All members are static, and the private constructor keeps other code from creating
     * instances.
     */
    private AccountBindDialogs() {
    }

    /**
     * A null context returns at once, so nothing is built and nothing is shown.
     */
    public static final void showBindPhoneDialog(final Context context) {
        if (context == null) {
            return;
        }
        int icon = R.drawable.account_bind_phone_dialog_icon;
        String title = context.getString(R.string.account_bind_phone_dialog_title2);
        // The check throws if getString returned null. The quoted text is only the message used
        // for that failure.
        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.stri\u2026bind_phone_dialog_title2)");
        String message = context.getString(R.string.account_bind_phone_explanation);
        Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri\u2026t_bind_phone_explanation)");

        // Zero-argument callback for the confirm button (super(0) gives the arity). It captures
        // the context so the route opens from the same context that showed the dialog.
        final class GoBindingAction extends Lambda<Unit> implements Function0<Unit> {
            public GoBindingAction() {
                super(0);
            }

            @Override
            public Unit invoke() {
                openBindPhonePage();
                return Unit.INSTANCE;
            }

            public final void openBindPhonePage() {
                Routers.build("xhsdiscover://page_bindphone").open(context);
            }
        }

        // The trailing 0, 4, null follow Kotlin's default-argument call form. Mask 4 makes
        // DialogButton use its own default for the third parameter, and cancelButton's mask 1 does
        // the same for its first.
        DialogContent dialogContent = new DialogContent(
                icon,
                title,
                message,
                CollectionsKt.listOf(new DialogButton[]{
                        DialogButton.Factory.cancelButton(DialogButton.FACTORY, null, 1, null),
                        new DialogButton(
                                R.string.account_bind_phone_dialog_go_binding,
                                new GoBindingAction(),
                                0, 4, null
                        )
                })
        );
        CommonDialog phoneDialog = new CommonDialog(context, dialogContent);
        phoneDialog.show();
    }

    /**
     * Unlike showBindPhoneDialog, a null argument here throws instead of returning quietly. The
     * confirm button runs positiveListener directly.
     */
    public static final void showReplacePhoneDialog(Context context,
                                                    String accountName, Function0<Unit> positiveListener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(accountName, "accountName");
        Intrinsics.checkParameterIsNotNull(positiveListener, "positiveListener");
        String string = context.getString(R.string.account_replace_phone_alert_title);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.stri\u2026eplace_phone_alert_title)");
        // accountName fills the template's format placeholder.
        String message = context.getString(R.string.account_replace_phone_alert_message_template, new Object[]{accountName});
        Intrinsics.checkExpressionValueIsNotNull(message, "context.getString(R.stri\u2026ge_template, accountName)");
        // DialogContent's trailing mask 1 makes it use its own default for the first argument, so
        // the 0 icon passed here is ignored.
        CommonDialog phoneDialog = new CommonDialog(context, new DialogContent(
                0,
                string,
                message,
                CollectionsKt.listOf(new DialogButton[]{
                        DialogButton.Factory.cancelButton(DialogButton.FACTORY, null, 1, null),
                        new DialogButton(
                                R.string.account_bind_confrim,
                                positiveListener,
                                0, 4, null
                        )
                }),
                1, null
        ));
        phoneDialog.show();
    }

    /**
     * Shows the bind phone dialog when publishing requires a verified account.
     *
     * @return true if the dialog was shown
     */
    public static final boolean interceptPublishForVerify(Context context,
                                                          boolean needVerify) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The conditions short-circuit from left to right. If needVerify is false, neither
        // AccountManager nor ConfigCenter is read. For example, with needVerify true,
        // getNeedVerifyId true and verifyIdOnPublish false, the method returns false and shows no
        // dialog.
        if (needVerify
                && AccountManager.getUserInfo().getNeedVerifyId()
                && ConfigCenter.getConfig().verifyIdOnPublish) {
            showBindPhoneDialog(context);
            return true;
        }
        return false;
    }
}
