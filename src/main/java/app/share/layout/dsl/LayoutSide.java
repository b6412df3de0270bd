/*
 * anchor holds the matching ConstraintSet side constant, which ConstraintBuilder passes straight
 * to clear and connect, so START and LEFT remain distinct anchors.
 */
package app.share.layout.dsl;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * A side of a view in the ad card constraint DSL, with its ConstraintSet anchor.
 */
public enum LayoutSide {
    LEFT(ConstraintSet.LEFT), TOP(ConstraintSet.TOP), RIGHT(ConstraintSet.RIGHT), BOTTOM(ConstraintSet.BOTTOM),
    START(ConstraintSet.START), END(ConstraintSet.END), BASELINE(ConstraintSet.BASELINE);

    public final int anchor;

    LayoutSide(int anchor) {
        this.anchor = anchor;
    }
}
