/*
 * Full-screen loading overlay that plays a Lottie animation and lets the back key dismiss it. In
 * attached mode, show and hide add it to and remove it from the activity's content view. Otherwise
 * it must already have a parent, and it is only made visible or gone. A hidden EditText takes
 * focus while showing so its key listener gets the back key, and the showing flag, set by
 * startAnimation and cleared by stopAnimation, decides whether back hides it.
 */
package lanbevio.filter.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.lanbevio.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 全局Loading
 */
@SuppressLint({"ViewConstructor"})
public final class GlobalLoadingView extends FrameLayout {
    public final Activity activity;
    public final boolean attachToActivity;
    public boolean showing;
    // Lazily created map from view id to the child found for it, filled by findCachedView.
    public HashMap viewCache;

    public GlobalLoadingView(Activity activity, boolean attachToActivity) {
        super(activity);
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.activity = activity;
        this.attachToActivity = attachToActivity;
        LayoutInflater.from(this.getContext()).inflate(R.layout.lanbevio_view_global_loading, this);
        EditText editText = (EditText)this.findCachedView(R.id.mGlobalLoadingListenBackKeyPressEditText);
        Intrinsics.checkExpressionValueIsNotNull(editText, "mGlobalLoadingListenBackKeyPressEditText");
        // TYPE_NULL keeps the soft keyboard away; the field exists only to hold focus and
        // receive key events.
        editText.setInputType(InputType.TYPE_NULL);
        editText = (EditText)this.findCachedView(R.id.mGlobalLoadingListenBackKeyPressEditText);
        // Hides the loading view on back key while it is showing; all keys are consumed
        View.OnKeyListener onkeylistener = new View.OnKeyListener() {
            public final boolean onKey(View view, int keyCode, KeyEvent event) {
                // A back press delivers both a down and an up event here. Once the first one hides
                // the overlay and clears showing, the second does nothing.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && GlobalLoadingView.this.showing) {
                    GlobalLoadingView.hide$default(GlobalLoadingView.this, false, 1, null);
                }

                return true;
            }
        };
        editText.setOnKeyListener(onkeylistener);
    }

    // Default-argument bridge: attachToActivity defaults to true
    public GlobalLoadingView(Activity activity, boolean attachToActivity, int mask, DefaultConstructorMarker marker) {
        this(activity, (mask & 2) != 0 ? true : attachToActivity);
    }

    // Each $default helper replaces ignoreAnimation with false when bit 1 of the mask is set, then
    // calls the instance method.
    public static void hide$default(GlobalLoadingView view, boolean ignoreAnimation, int mask, Object unused) {
        if ((mask & 1) != 0) {
            ignoreAnimation = false;
        }

        view.hide(ignoreAnimation);
    }

    public static void stopAnimation$default(GlobalLoadingView view, boolean ignoreAnimation, int mask, Object unused) {
        if ((mask & 1) != 0) {
            ignoreAnimation = false;
        }

        view.stopAnimation(ignoreAnimation);
    }

    public static void startAnimation$default(GlobalLoadingView view, boolean ignoreAnimation, int mask, Object unused) {
        if ((mask & 1) != 0) {
            ignoreAnimation = false;
        }

        view.startAnimation(ignoreAnimation);
    }

    public static void show$default(GlobalLoadingView view, boolean ignoreAnimation, int mask, Object unused) {
        if ((mask & 1) != 0) {
            ignoreAnimation = false;
        }

        view.show(ignoreAnimation);
    }

    public static final boolean access$getShowing$p(GlobalLoadingView $this) {
        return $this.showing;
    }

    // Looks each id up once and caches the result. A lookup that finds nothing stores null, which
    // reads as a miss, so it is retried on the next call.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    // Adds the overlay only when the content view exists and the overlay has no parent, so
    // repeated calls add it once. Adding also starts the animation and sets showing.
    public final void addToActivity() {
        ViewGroup parent = this.activity.findViewById(android.R.id.content);
        if (parent != null) {
            if (this.getParent() != null) {
                return;
            }

            parent.addView(this);
            startAnimation$default(this, false, 1, null);
        }

    }

    public final void hide(boolean ignoreAnimation) {
        // Once the activity is finishing or destroyed, hiding is skipped, leaving the views and
        // the showing flag as they are.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            if (this.attachToActivity) {
                this.removeFromActivity();
            } else if (this.getParent() != null) {
                this.setVisibility(View.GONE);
                this.stopAnimation(ignoreAnimation);
            }
        }

    }

    // Removes the overlay from the content view and pauses the animation, which clears showing;
    // returns early when the overlay has no parent.
    public final void removeFromActivity() {
        ViewGroup parent = this.activity.findViewById(android.R.id.content);
        if (parent != null) {
            if (this.getParent() == null) {
                return;
            }

            parent.removeView(this);
            stopAnimation$default(this, false, 1, null);
        }

    }

    // Mirrors hide: nothing happens once the activity is finishing or destroyed, and in
    // non-attached mode the overlay must already be in a layout.
    public final void show(boolean ignoreAnimation) {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            if (this.attachToActivity) {
                this.addToActivity();
            } else if (this.getParent() != null) {
                this.setVisibility(View.VISIBLE);
                this.startAnimation(ignoreAnimation);
            }
        }

    }

    public final void startAnimation(boolean ignoreAnimation) {
        if (!ignoreAnimation) {
            // With ignoreAnimation true the animation still plays but showing keeps its old value,
            // so back then hides the overlay only if it was already marked showing.
            this.showing = true;
        }

        ((EditText)this.findCachedView(R.id.mGlobalLoadingListenBackKeyPressEditText)).requestFocus();

        // Focus moves to the hidden field first so the back key reaches its listener. A failure to
        // play is printed and does not stop the overlay from showing.
        try {
            ((LottieAnimationView)this.findCachedView(R.id.mGlobalLoadingAnimationView)).playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void stopAnimation(boolean ignoreAnimation) {
        // Errors from pausing are printed, and the flag update below still runs.
        try {
            ((LottieAnimationView)this.findCachedView(R.id.mGlobalLoadingAnimationView)).pauseAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!ignoreAnimation) {
            this.showing = false;
        }

    }
}
