/*
 * An immutable description of a CommonDialog: the icon resource, title, message and button list,
 * read once when the dialog builds its view. The button list is stored as given, and its order
 * becomes left-to-right order in the row.
 */
package ui.dialog;

import java.util.List;

/**
 * What a CommonDialog shows: an icon (0: none), a title, a message and its buttons, in order.
 */
public final class DialogContent {
    private final int icon;
    private final String title;
    private final String message;
    private final List<DialogButton> buttons;

    public DialogContent(int icon, String title, String message, List<DialogButton> buttons) {
        this.icon = icon;
        this.title = title;
        this.message = message;
        this.buttons = buttons;
    }

    /** The defaults constructor as Java calls it: bit 1 of mask takes 0 (no icon) for icon. */
    public DialogContent(int icon, String title, String message, List<DialogButton> buttons, int mask, Object marker) {
        // Mask 1 with icon 5 gives icon 0, so no icon is drawn.
        this((mask & 1) != 0 ? 0 : icon, title, message, buttons);
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public List<DialogButton> getButtons() {
        return buttons;
    }
}
