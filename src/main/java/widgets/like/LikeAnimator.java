/*
 * Draws and toggles the like heart. The view's selected flag holds the liked state: loadAnimation
 * picks the drawable from that flag and the mode, and play() flips the flag before redrawing. The
 * single instance holds no state, so all the state lives on the view.
 */
package widgets.like;

import android.content.Context;
import android.widget.ImageView;

import com.lorvodex.lanbevio.R;

/**
 * Draws the like heart of a note card: red while the view is selected (liked), grey in the
 * theme's shade otherwise. play() flips the liked state and pulses the heart.
 */
public final class LikeAnimator {
    private static final LikeAnimator INSTANCE = new LikeAnimator();

    private LikeAnimator() {
    }

    public static LikeAnimator getInstance() {
        return INSTANCE;
    }

    /** Shows the heart for the view's current selected state. */
    public void loadAnimation(ImageView view, LikeAnimationMode mode) {
        if (view.isSelected()) {
            view.setImageResource(R.drawable.lanbevio_ic_like_selected);
        } else {
            // The mode only affects the unliked heart; the liked heart looks the same in both
            // modes.
            view.setImageResource(mode == LikeAnimationMode.DARK ? R.drawable.lanbevio_ic_like_dark : R.drawable.lanbevio_ic_like_light);
        }
    }

    /** Flips the liked state of the heart and pulses it once. */
    public void play(Context context, ImageView view, LikeAnimationMode mode) {
        // The state is flipped before redrawing so the image shows the new state.
        view.setSelected(!view.isSelected());
        loadAnimation(view, mode);
        // Cancelling the running pulse makes a quick second tap restart from 1.3 instead of from a
        // mid-animation scale.
        view.animate().cancel();
        view.setScaleX(1.3f);
        view.setScaleY(1.3f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(200L).start();
    }
}
