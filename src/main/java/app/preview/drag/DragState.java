/*
 * Names the four drag states carried by the preview's drag event observer and observable.
 */
package app.preview.drag;

public enum DragState {
    DRAG_START, DRAG_CANCEL, DRAGGING, DRAG_CLOSE;

    DragState() {
    }
}
