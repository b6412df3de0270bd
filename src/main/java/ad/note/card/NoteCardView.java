/*
 * Defines what a note ad card view must provide: receiving its presenter and click callback, and
 * setters for the logo, cover, user info, title, like state and browsed status, plus a title-fit
 * check. NoteCardViewDefaults is a static entry point for setCoverImage. It nulls the arguments
 * flagged in a bit mask, throws UnsupportedOperationException when superCall is non-null, and then
 * forwards the call.
 */
package ad.note.card;

import android.graphics.drawable.Drawable;

import ad.view.AdViewElement;
import ad.view.AdViewHost;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface NoteCardView extends AdViewHost {

    /**
     * The callback receives the AdViewElement that was clicked. NoteCardPresenterImpl dispatches
     * like, feedback and browse actions from it.
     */
    void bindPresenter(NoteCardPresenter presenter, Function1<? super AdViewElement, Unit>  callback);

    void setLogoText(String logoText, String branding);

    /**
     * NoteCardPresenterImpl passes autoFetch true only for a video cover it may play. Static
     * covers arrive with autoFetch false.
     */
    void setCoverImage(String coverUrl, boolean autoFetch, float ratio, Drawable playDrawable, ControllerListener<ImageInfo> imageCallback);

    void setUserInfo(String name, String imageUrl, int level);

    void setTitle(String title);

    /**
     * doAnim is false when render sets the state and true when a like toggle updates it.
     */
    void setLikeState(boolean liked, String likes, boolean doAnim);

    /**
     * A true result makes the presenter append the description after the title.
     */
    boolean fitsTitle(String title);

    /**
     * The presenter passes false on each render and bridge.isExposed() after a click.
     */
    void setStatusAsBrowsed(boolean fakeBrowsed);

    // Kotlin default-argument bridge: bits in mask mark parameters left to their defaults
    final class NoteCardViewDefaults {
        public static void setCoverImage(NoteCardView view,
                                         String coverUrl, boolean autoFetch, float ratio,
                                         Drawable playDrawable,
                                         ControllerListener<ImageInfo> imageCallback,
                                         int mask, Object superCall) {
            // Bit 0x8 clears playDrawable and bit 0x10 clears imageCallback. Example: the
            // presenter's mask 24 clears both, and coverUrl, autoFetch and ratio are always
            // forwarded as given.
            if ((mask & 0x8) != 0) {  playDrawable = null;}
            if ((mask & 0x10) != 0) { imageCallback = null;}
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: renderCover");
            }
            view.setCoverImage(coverUrl, autoFetch, ratio, playDrawable, imageCallback);
        }
    }
}
