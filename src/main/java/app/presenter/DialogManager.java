/*
 * Keeps a process-wide registry of open dialogs, both custom dialogs and dialog fragments, so they
 * can be found or closed together. Dialogs join through addDialog and leave through removeDialog.
 * dismissAll, dismissAllExceptCoupon and the two find methods walk the shared list in insertion
 * order. The list is copy-on-write, so each loop iterates a snapshot, and a dialog that
 * unregisters itself while being dismissed does not disturb the loop.
 */
package app.presenter;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import com.lorvodex.alpha.audience.input.AlphaInputTextDialog;
import com.lorvodex.alpha.base.AlphaBaseCustomDialog;
import com.lorvodex.alpha.base.AlphaBaseDialogFragment;
import com.lorvodex.alpha.coupon.AlphaPickCouponDialog;
import com.lorvodex.alpha.gift.redpacket.AlphaCustomRedPacketDialog;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DialogManager {
    /**
     * Holds AlphaBaseCustomDialog and AlphaBaseDialogFragment entries as Object so one list serves
     * both kinds; the type checks happen when the list is read.
     */
    public static final CopyOnWriteArrayList<Object> dialogs = new CopyOnWriteArrayList<>();
    public static final DialogManager INSTANCE = new DialogManager();

    public final void addDialog(AlphaBaseCustomDialog alphaBaseCustomDialog) {
        Intrinsics.checkParameterIsNotNull(alphaBaseCustomDialog, "dialog");
        // Skips an entry that is already present by equals, so registering the same dialog twice
        // still leaves one entry, and one later remove clears it.
        if (!dialogs.contains(alphaBaseCustomDialog)) {
            dialogs.add(alphaBaseCustomDialog);
        }
    }

    public final void addDialog(AlphaBaseDialogFragment alphaBaseDialogFragment) {
        Intrinsics.checkParameterIsNotNull(alphaBaseDialogFragment, "dialog");
        if (!dialogs.contains(alphaBaseDialogFragment)) {
            dialogs.add(alphaBaseDialogFragment);
        }
    }

    public final void removeDialog(AlphaBaseCustomDialog alphaBaseCustomDialog) {
        Intrinsics.checkParameterIsNotNull(alphaBaseCustomDialog, "dialog");
        dialogs.remove(alphaBaseCustomDialog);
    }

    public final void removeDialog(AlphaBaseDialogFragment alphaBaseDialogFragment) {
        Intrinsics.checkParameterIsNotNull(alphaBaseDialogFragment, "dialog");
        dialogs.remove(alphaBaseDialogFragment);
    }

    public final CopyOnWriteArrayList<Object> getDialogs() {
        return dialogs;
    }

    /**
     * Dismisses first and then empties the list, so the registry ends empty even for dialogs whose
     * dismissal does not call removeDialog.
     */
    public final void clearAll() {
        dismissAll();
        dialogs.clear();
    }

    public final void dismissAll() {
        for (Object obj : getDialogs()) {
            // AlphaBaseCustomDialog is tested before plain Dialog so that such entries get
            // forceDismiss; dismissed entries stay in the list until they are removed.
            if (obj instanceof AlphaBaseCustomDialog) {
                ((AlphaBaseCustomDialog) obj).forceDismiss();
            } else if (obj instanceof Dialog) {
                ((Dialog) obj).dismiss();
            } else if (obj instanceof DialogFragment) {
                ((DialogFragment) obj).dismiss();
            }
        }
    }

    public final void dismissAllExceptCoupon() {
        for (Object obj : getDialogs()) {
            // Dismisses every DialogFragment and every Dialog except AlphaPickCouponDialog;
            // nothing is removed from the list here.
            if ((obj instanceof Dialog) && !(obj instanceof AlphaPickCouponDialog)) {
                ((Dialog) obj).dismiss();
            } else if (obj instanceof DialogFragment) {
                ((DialogFragment) obj).dismiss();
            }
        }
    }

    /**
     * Returns the earliest registered AlphaInputTextDialog, or null when the list holds none.
     */
    public final AlphaInputTextDialog findInputDialog() {
        CopyOnWriteArrayList<Object> copyOnWriteArrayList = getDialogs();
        AlphaInputTextDialog alphaInputTextDialog = null;
        Object obj = null;
        Iterator it = copyOnWriteArrayList.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (next instanceof AlphaInputTextDialog) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        if (obj instanceof AlphaInputTextDialog) {
            alphaInputTextDialog = (AlphaInputTextDialog) obj;
        }
        return alphaInputTextDialog;
    }

    /**
     * Same search as findInputDialog, here for the earliest AlphaCustomRedPacketDialog; returns
     * null when there is none.
     */
    public final AlphaCustomRedPacketDialog findRedPacketDialog() {
        CopyOnWriteArrayList<Object> copyOnWriteArrayList = getDialogs();
        AlphaCustomRedPacketDialog alphaCustomRedPacketDialog = null;
        Object obj = null;
        Iterator it = copyOnWriteArrayList.iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (next instanceof AlphaCustomRedPacketDialog) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        if (obj instanceof AlphaCustomRedPacketDialog) {
            alphaCustomRedPacketDialog = (AlphaCustomRedPacketDialog) obj;
        }
        return alphaCustomRedPacketDialog;
    }
}
