/*
 * Builds the tree of parts that a screen or sheet is made of. Each linker pairs a controller with
 * its component, keeps its child linkers in attach order, and uses an attached flag so that attach
 * and detach each take effect once. Attach runs top-down (controller, then onAttach), and detach
 * runs bottom-up (children in reverse, then onDetach, then the controller). The child list is
 * emptied on detach, so a later attach starts with no children until onAttach adds them.
 */
package com.lorvodex.foundation.framework.v2;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins a controller with its component and holds the child linkers of one part of a screen.
 * Creating a linker injects the controller through the component and gives the controller this
 * linker. Attaching starts the controller (and its presenter) and then {@link #onAttach()}, where
 * subclasses attach their children; detaching runs the other way round.
 */
public class Linker<C, L, Comp> {
    private final C controller;
    private final Comp component;
    private final List<Linker<?, ?, ?>> children = new ArrayList<>();
    private boolean attached;

    @SuppressWarnings("unchecked")
    public Linker(C controller, Comp component) {
        this.controller = controller;
        this.component = component;
        if (component instanceof Component) {
            ((Component<Object>) component).inject(controller);
        }
        if (controller instanceof BaseController) {
            ((BaseController<?, ?, Object>) controller).setLinker(this);
        }
    }

    public C getController() {
        return controller;
    }

    public Comp getComponent() {
        return component;
    }

    public List<Linker<?, ?, ?>> getChildren() {
        return children;
    }

    public boolean isAttached() {
        return attached;
    }

    /** Adds a child and attaches it; a child that is already here is left as it is. */
    public void attachChild(Linker<?, ?, ?> child) {
        // contains uses equals, so the same child added twice is neither listed nor attached
        // twice.
        if (child == null || children.contains(child)) {
            return;
        }
        children.add(child);
        // Children get no saved state; only the root receives the bundle. A child is attached even
        // while this linker is detached.
        child.dispatchAttach(null);
    }

    /** Detaches a child and removes it; a linker that is not a child is ignored. */
    public void detachChild(Linker<?, ?, ?> child) {
        // After dispatchDetach has cleared the list, remove returns false, so late calls do
        // nothing.
        if (child != null && children.remove(child)) {
            child.dispatchDetach();
        }
    }

    public void dispatchAttach(Bundle savedInstanceState) {
        if (attached) {
            return;
        }
        // The flag is set before the controller runs, so an attach re-entered from its callbacks
        // returns at once.
        attached = true;
        if (controller instanceof BaseController) {
            ((BaseController<?, ?, ?>) controller).dispatchAttach(savedInstanceState);
        }
        onAttach();
    }

    public void dispatchDetach() {
        if (!attached) {
            return;
        }
        attached = false;
        for (int i = children.size() - 1; i >= 0; i--) {
            children.get(i).dispatchDetach();
        }
        children.clear();
        // onDetach runs when the children are gone but the controller is still attached.
        onDetach();
        if (controller instanceof BaseController) {
            ((BaseController<?, ?, ?>) controller).dispatchDetach();
        }
    }

    /** Detaches this linker (its children first), as when its screen goes away. */
    public void detach() {
        dispatchDetach();
    }

    /** Gives the back press to the children (last attached first), then to the controller. */
    public boolean handleBackPress() {
        // Recursion lets the deepest, latest attached part see the key first; false from all of
        // them hands it back to the screen.
        for (int i = children.size() - 1; i >= 0; i--) {
            if (children.get(i).handleBackPress()) {
                return true;
            }
        }
        return controller instanceof BaseController && ((BaseController<?, ?, ?>) controller).onBackPressed();
    }

    /** Hands an activity result to the controller, then to the children. */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (controller instanceof BaseController) {
            ((BaseController<?, ?, ?>) controller).onActivityResult(requestCode, resultCode, data);
        }
        // Iterates a copy, so a controller that attaches or detaches children while handling the
        // result does not break the loop.
        for (Linker<?, ?, ?> child : new ArrayList<>(children)) {
            child.dispatchActivityResult(requestCode, resultCode, data);
        }
    }

    public void onAttach() {
    }

    public void onDetach() {
    }
}
