/*
 * The callback a MessageDialog button runs when tapped.
 */
package widgets.dialog;

/** What one button of a dialog does when it is tapped. */
public interface DialogAction {
    void onClick();
}
