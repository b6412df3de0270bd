/*
 * Describes one button of a CommonDialog as a string resource, an optional action and a style.
 * Factory builds the shared Cancel button. The mask-taking overloads fill in defaults: a set bit
 * replaces the passed argument.
 */
package ui.dialog;

import com.lorvodex.account.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One button of a CommonDialog: its text, what it does when tapped (the dialog closes after it)
 * and its style (STYLE_POSITIVE or STYLE_CANCEL).
 */
public final class DialogButton {
    public static final int STYLE_POSITIVE = 0;
    public static final int STYLE_CANCEL = 1;

    /**
     * One shared, stateless factory instance.
     */
    public static final Factory FACTORY = new Factory();

    private final int textRes;
    /**
     * May be null; CommonDialog then just closes on tap.
     */
    private final Function0<Unit> action;
    private final int style;

    public DialogButton(int textRes, Function0<Unit> action, int style) {
        this.textRes = textRes;
        this.action = action;
        this.style = style;
    }

    /** The defaults constructor as Java calls it: bit 2 of mask (4) takes STYLE_POSITIVE for style. */
    public DialogButton(int textRes, Function0<Unit> action, int style, int mask, Object marker) {
        this(textRes, action, (mask & 4) != 0 ? STYLE_POSITIVE : style);
    }

    public int getTextRes() {
        return textRes;
    }

    public Function0<Unit> getAction() {
        return action;
    }

    public int getStyle() {
        return style;
    }

    /** Makes the buttons every dialog has. */
    public static final class Factory {
        public DialogButton cancelButton(Function0<Unit> action) {
            // Uses STYLE_CANCEL, so CommonDialog draws it in grey.
            return new DialogButton(R.string.account_dialog_cancel, action, STYLE_CANCEL);
        }

        /** cancelButton as Java calls it with defaults: bit 1 of mask leaves the action empty. */
        public static DialogButton cancelButton(Factory factory, Function0<Unit> action, int mask, Object marker) {
            // With mask 1 the passed action is ignored, so the button only closes the dialog.
            return factory.cancelButton((mask & 1) != 0 ? null : action);
        }
    }
}
