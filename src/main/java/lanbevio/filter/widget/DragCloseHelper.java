/*
 * Keeps the raw down point and a dragging flag between calls, so each gesture starts fresh on its
 * down event. An Activity without a content view gets false for every event.
 */
package lanbevio.filter.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Drag-down-to-close for a full-screen preview: a one-finger drag that goes mostly downwards moves
 * the screen's content with the finger; let go past a fifth of the content's height and the
 * screen closes, else the content springs back.
 */
public final class DragCloseHelper {
    private final Activity activity;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragCloseHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean isDragging() {
        return dragging;
    }

    /** Returns true while the touch is taken by a drag (the views below don't get it). */
    public boolean handleTouchEvent(MotionEvent event) {
        View content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used, so moving the content does not change the
                // measured distance.
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getRawY() - downY;
                float dx = event.getRawX() - downX;
                // A drag starts only when one finger moves down past the touch slop and more down
                // than sideways. With a slop of 24, dy 30 and dx 10 starts a drag; dy 30 and dx 40
                // does not.
                if (!dragging && event.getPointerCount() == 1
                        && dy > ViewConfiguration.get(activity).getScaledTouchSlop() && dy > Math.abs(dx)) {
                    dragging = true;
                }
                if (dragging) {
                    // Clamped at 0, so moving back above the start point leaves the content in its
                    // place.
                    content.setTranslationY(Math.max(0f, dy));
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // A height of 2000 gives a 400 px threshold, so letting go at 450 finishes the
                // activity. CANCEL never finishes and puts the content straight back.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && content.getTranslationY() > content.getHeight() / 5f) {
                    activity.finish();
                } else {
                    content.setTranslationY(0f);
                }
                return true;
            default:
                return dragging;
        }
    }
}
