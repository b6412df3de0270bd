/*
 * Defines the view-presenter pair for a native video advert card and the factory that creates
 * them. The view shows a title, a description and either an image or a looping video, and reports
 * element clicks through the callback passed to attachPresenter. The presenter binds AdsInfo,
 * tracks visibility and releases the player. createPresenter builds a NativeVideoAdPresenter whose
 * constructor attaches itself to the view, so create the view first and pass it in.
 */
package app.advert.nativevideo;

import android.content.Context;

import com.lorvodex.advert.feed.nativevideo.NativeVideoAdView;
import com.lorvodex.entities.ad.AdsInfo;

import ad.view.AdBinder;
import ad.view.AdViewElement;
import ad.view.AdViewHost;
import ad.video.player.VideoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public interface NativeVideoAdContract {

    public interface Presenter extends AdBinder<NativeVideoAdContract.View, AdsInfo> {

        void onVisibilityChanged(boolean visible);

        void releasePlayer();
    }

    public interface View extends AdViewHost {

        void attachPresenter(
                NativeVideoAdContract.Presenter presenter,
                Function1<? super AdViewElement, Unit> onElementClick
        );

        android.view.View getAnchorView();

        VideoPlayer getVideoPlayer();

        void setImage(String imageUrl, float ratio);

        void playVideo(String videoUrl, String coverUrl, float ratio, boolean autoPlay, boolean loop);

        void setTitleAndDesc(String title, String desc);
    }

    public static final class Factory {

        public static final Factory INSTANCE = new Factory();

        public final View createView(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new NativeVideoAdView(context);
        }

        public final Presenter createPresenter(View view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            return new NativeVideoAdPresenter(view);
        }
    }

    /**
     * A shortcut to the same Factory singleton.
     */
    public static final NativeVideoAdContract.Factory FACTORY = NativeVideoAdContract.Factory.INSTANCE;
}
