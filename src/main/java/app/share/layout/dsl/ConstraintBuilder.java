/*
 * Records a view's size, cleared sides and links in memory and writes nothing to a ConstraintSet
 * until applyTo runs, except padding, which changes the view at once. Each link is created on the
 * parent and returned, so the caller can retarget it with target or parentLink or set its margin
 * afterwards. The link stays in the list, so those later changes still reach applyTo. applyTo
 * writes the clears first, then the sizes, then the links in the order they were made.
 */
package app.share.layout.dsl;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import java.util.ArrayList;
import java.util.List;

import lib.core.utils.screen.ScreenUtils;

/**
 * Collects the size and the links of one view of an ad card; ConstraintScope.constrain writes
 * them into the card's ConstraintSet. Sizes are pixels (0 = match constraints, -1 = parent,
 * -2 = wrap, -4 = wrap but kept within its links); margins are dp. A link's target id 0 is the
 * parent. The card views call the same operations under several names (connect/link/sides,
 * target/linkTo/attach, alignWith/alignTo/connectTo/linkTo, alignParent/alignToId/linkTo/linkToParent/setSideOffset,
 * margin/setMargin/sideMargin).
 */
public final class ConstraintBuilder {
    /** One link: this view's side to a side of the target, with a margin in dp. */
    public static final class Link {
        public final LayoutSide side;
        public final LayoutSide targetSide;
        /**
         * targetId and margin stay writable because the chained calls fill them in after the link
         * is created.
         */
        public int targetId;
        public int margin;

        Link(LayoutSide side, LayoutSide targetSide, int targetId) {
            this.side = side;
            this.targetSide = targetSide;
            this.targetId = targetId;
        }
    }

    private final View view;
    /**
     * Kept in creation order; applyTo connects every entry, including several on one side.
     */
    private final List<Link> links = new ArrayList<>();
    /**
     * applyTo applies these before any link, so a link made on a cleared side still ends up in the
     * set.
     */
    private final List<LayoutSide> cleared = new ArrayList<>();
    /**
     * null means not set: applyTo then leaves that dimension of the set as it was, although
     * getWidth and getHeight report -2.
     */
    private Integer width;
    private Integer height;

    public ConstraintBuilder(View view) {
        this.view = view;
    }

    public void width(int width) {
        this.width = width;
    }

    public void setWidth(int width) {
        width(width);
    }

    /** The width set so far (-2, wrap, when none). */
    public int getWidth() {
        return width == null ? ConstraintSet.WRAP_CONTENT : width;
    }

    public void height(int height) {
        this.height = height;
    }

    public void setHeight(int height) {
        height(height);
    }

    public int getHeight() {
        return height == null ? ConstraintSet.WRAP_CONTENT : height;
    }

    /** Pads the view on that side by dp. */
    public void padding(LayoutSide side, int paddingDp) {
        // Only the named side takes the new value, and the others keep the view's current relative
        // padding. LEFT sets start and RIGHT sets end; BASELINE matches no side, so it re-applies
        // the current padding unchanged.
        int px = ScreenUtils.dpToPx(paddingDp);
        int start = side == LayoutSide.START || side == LayoutSide.LEFT ? px : view.getPaddingStart();
        int top = side == LayoutSide.TOP ? px : view.getPaddingTop();
        int end = side == LayoutSide.END || side == LayoutSide.RIGHT ? px : view.getPaddingEnd();
        int bottom = side == LayoutSide.BOTTOM ? px : view.getPaddingBottom();
        view.setPaddingRelative(start, top, end, bottom);
    }

    /** Drops the view's link on that side (one made earlier, in the card's constraints). */
    public void clear(LayoutSide side) {
        // Only recorded here; the ConstraintSet is cleared on that side when applyTo runs.
        cleared.add(side);
    }

    /** Links this view's side to the other side of the parent until a target is given. */
    public Link connect(LayoutSide side, LayoutSide targetSide) {
        // PARENT_ID is 0, so the link points at the parent until target or parentLink runs.
        Link link = new Link(side, targetSide, ConstraintSet.PARENT_ID);
        links.add(link);
        return link;
    }

    public Link link(LayoutSide side, LayoutSide targetSide) {
        return connect(side, targetSide);
    }

    public Link connectTo(LayoutSide side, LayoutSide targetSide) {
        return connect(side, targetSide);
    }

    public Link sides(LayoutSide side, LayoutSide targetSide) {
        return connect(side, targetSide);
    }

    public Link target(Link link, View target) {
        // idOf gives a target without an id a generated one now, so the id stored in the link is
        // the one the target keeps.
        link.targetId = idOf(target);
        return link;
    }

    public Link linkTo(Link link, View target) {
        return target(link, target);
    }

    public Link connectTo(Link link, View target) {
        return target(link, target);
    }

    public Link attach(Link link, View target) {
        return target(link, target);
    }

    public Link linkTo(LayoutSide side, View target) {
        return alignWith(side, target);
    }

    /** Links a side to the same side of the target view. */
    public Link alignWith(LayoutSide side, View target) {
        // Example: alignWith(TOP, icon) links this view's top to the icon's top, with margin 0
        // until one is set.
        return target(connect(side, side), target);
    }

    public Link alignTo(LayoutSide side, View target) {
        return alignWith(side, target);
    }

    public Link connectTo(LayoutSide side, View target) {
        return alignWith(side, target);
    }

    /** Links a side to the same side of the view with the given id (0: the parent). */
    public Link alignToId(LayoutSide side, int targetId) {
        return parentLink(connect(side, side), targetId);
    }

    public Link alignParent(LayoutSide side, int targetId) {
        return alignToId(side, targetId);
    }

    public Link linkTo(LayoutSide side, int targetId) {
        return alignToId(side, targetId);
    }

    public Link linkToParent(LayoutSide side, int targetId) {
        return alignToId(side, targetId);
    }

    public Link parentSide(LayoutSide side, int targetId) {
        return alignToId(side, targetId);
    }

    /** Links each side to the same side of the parent. */
    public void toParent(LayoutSide[] sides) {
        for (LayoutSide side : sides) {
            alignToId(side, ConstraintSet.PARENT_ID);
        }
    }

    /** The link's target becomes the view with the given id (0: the parent). */
    public Link parentLink(Link link, int targetId) {
        link.targetId = targetId;
        return link;
    }

    /** Chains this view after the target along the axis (HORIZONTAL: start to the target's end). */
    public Link chain(LayoutAxis axis, View target) {
        // VERTICAL instead links this view's top to the target's bottom, which places it below the
        // target.
        return axis == LayoutAxis.HORIZONTAL ? target(connect(LayoutSide.START, LayoutSide.END), target)
                : target(connect(LayoutSide.TOP, LayoutSide.BOTTOM), target);
    }

    /** Ends a chain along the axis at the parent's given sides. */
    public void chainToParent(LayoutAxis axis, LayoutSide[] sides) {
        // axis is not read: each given side is linked to the same side of the parent, as toParent
        // does.
        toParent(sides);
    }

    public Link setSideOffset(LayoutSide side, int targetId) {
        return alignToId(side, targetId);
    }

    public void margin(Link link, int marginDp) {
        // The margin is kept in dp; applyTo converts it to pixels.
        link.margin = marginDp;
    }

    public void setMargin(Link link, int marginDp) {
        margin(link, marginDp);
    }

    /** Sets the margin of the last link of the given side. */
    public void sideMargin(LayoutSide side, int marginDp) {
        // Walks from the newest link, so if TOP was linked twice only the second link gets the
        // margin; with no link on that side, nothing changes.
        for (int i = links.size() - 1; i >= 0; i--) {
            if (links.get(i).side == side) {
                links.get(i).margin = marginDp;
                return;
            }
        }
    }

    public void margin(LayoutSide side, int marginDp) {
        sideMargin(side, marginDp);
    }

    public void setMargin(LayoutSide side, int marginDp) {
        sideMargin(side, marginDp);
    }

    /** Centres this view on the target along the axis (HORIZONTAL: the same row). */
    public void centerWith(LayoutAxis axis, View target) {
        // Linking top to top and bottom to bottom pulls both ways equally, so with the default
        // bias the view sits centred on the target.
        if (axis == LayoutAxis.HORIZONTAL) {
            alignWith(LayoutSide.TOP, target);
            alignWith(LayoutSide.BOTTOM, target);
        } else {
            alignWith(LayoutSide.START, target);
            alignWith(LayoutSide.END, target);
        }
    }

    public void centerAlong(LayoutAxis axis, View target) {
        centerWith(axis, target);
    }

    public void center(LayoutAxis axis, View target) {
        centerWith(axis, target);
    }

    public void centerTo(LayoutAxis axis, View target) {
        centerWith(axis, target);
    }

    /** Writes the size and the links into the set. */
    public void applyTo(ConstraintSet set) {
        // idOf may give the view a generated id here, and the view keeps that id.
        int id = idOf(view);
        for (LayoutSide side : cleared) {
            set.clear(id, side.anchor);
        }
        if (width != null) {
            // -4 becomes MATCH_CONSTRAINT with default WRAP, so the view wraps its content but
            // stays within its links. Any other value goes in as is with default SPREAD; for
            // example, width 0 fills the space between its links.
            set.constrainWidth(id, width == -4 ? ConstraintSet.MATCH_CONSTRAINT : width);
            set.constrainDefaultWidth(id, width == -4 ? ConstraintSet.MATCH_CONSTRAINT_WRAP : ConstraintSet.MATCH_CONSTRAINT_SPREAD);
        }
        if (height != null) {
            set.constrainHeight(id, height == -4 ? ConstraintSet.MATCH_CONSTRAINT : height);
            set.constrainDefaultHeight(id, height == -4 ? ConstraintSet.MATCH_CONSTRAINT_WRAP : ConstraintSet.MATCH_CONSTRAINT_SPREAD);
        }
        for (Link link : links) {
            set.connect(id, link.side.anchor, link.targetId, link.targetSide.anchor, ScreenUtils.dpToPx(link.margin));
        }
    }

    static int idOf(View view) {
        // An id is assigned only once, so later calls for the same view return the same id.
        if (view.getId() == View.NO_ID) {
            view.setId(View.generateViewId());
        }
        return view.getId();
    }
}
