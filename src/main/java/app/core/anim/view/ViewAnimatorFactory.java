/*
 * Each call returns a new, independent builder, and the factory keeps nothing between calls.
 * builder() and createBuilder() give a builder without a view, so every item added to it must
 * carry its own view. These are instance methods, so callers need a factory object.
 */
package app.core.anim.view;

import android.view.View;

import app.core.anim.view.builder.AnimatorBuilder;

/**
 * Starts an animation of views: a builder that the caller fills with animation items and builds
 * into one Animator. With a view (forView, createBuilder(view), animate), items made without a
 * view act on it. The other names are those the callers use.
 */
public final class ViewAnimatorFactory {
    public AnimatorBuilder builder() {
        return new AnimatorBuilder(null);
    }

    public AnimatorBuilder createBuilder() {
        return builder();
    }

    public AnimatorBuilder forView(View view) {
        return new AnimatorBuilder(view);
    }

    public AnimatorBuilder createBuilder(View view) {
        return forView(view);
    }

    public AnimatorBuilder animate(View view) {
        return forView(view);
    }
}
