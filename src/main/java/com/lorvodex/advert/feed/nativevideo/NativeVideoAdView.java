/*
 * Builds a vertical feed card in code: a media frame with an image and a video widget stacked
 * inside, then a title and a description. The presenter chooses image or video. Each path sizes
 * the frame by the media ratio and hides the other child, so only one of them shows. A tap on the
 * card reports PARENT to the callback given in attachPresenter. The nested WidgetPlayer adapts the
 * video widget to the ads' VideoPlayer, so the presenter can drive volume, status and lifecycle
 * through it.
 */
package com.lorvodex.advert.feed.nativevideo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvodex.advert.widget.AdvertVideoWidget;
import com.lorvodex.redplayer.model.PlayerState;
import com.lorvodex.redplayer.model.RedVideoData;

import ad.video.player.VideoPlayer;
import ad.view.AdViewElement;
import app.advert.nativevideo.NativeVideoAdContract;
import app.core.utils.view.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The native video ad card of a feed: its image or its video (sized by the media's ratio), title
 * and description; a tap on the card goes to the presenter as PARENT.
 */
public final class NativeVideoAdView extends LinearLayout implements NativeVideoAdContract.View {
    /**
     * The media frame is also the anchor view that the presenter receives.
     */
    private final FrameLayout media;
    private final SimpleDraweeView image;
    private final AdvertVideoWidget video;
    private final TextView title;
    private final TextView desc;
    private final VideoPlayer player;
    /**
     * Null until attachPresenter runs; a tap before that does nothing.
     */
    private Function1<? super AdViewElement, Unit> onElementClick;

    public NativeVideoAdView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        media = new FrameLayout(context);
        image = new SimpleDraweeView(context);
        video = new AdvertVideoWidget(context, null);
        media.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The video is added after the image, so it draws on top when both are visible.
        media.addView(video, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(media, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        title = new TextView(context);
        desc = new TextView(context);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(desc, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // One adapter per card, made over the same video widget that the card shows.
        player = new WidgetPlayer(video);
        ViewUtils.setOnClick(this, it -> {
            if (onElementClick != null) {
                onElementClick.invoke(AdViewElement.PARENT);
            }
        });
    }

    @Override
    public View getAdView() {
        return this;
    }

    @Override
    public void attachPresenter(NativeVideoAdContract.Presenter presenter, Function1<? super AdViewElement, Unit> onElementClick) {
        // The new callback replaces any earlier one; each tap on the card calls it with PARENT.
        this.onElementClick = onElementClick;
    }

    @Override
    public View getAnchorView() {
        return media;
    }

    @Override
    public VideoPlayer getVideoPlayer() {
        return player;
    }

    @Override
    public void setImage(String imageUrl, float ratio) {
        sizeMedia(ratio);
        // The video stays in the frame, hidden, while the image shows.
        ViewUtils.hide(video);
        ViewUtils.show(image);
        image.setImageURI(imageUrl);
    }

    @Override
    public void playVideo(String videoUrl, String coverUrl, float ratio, boolean autoPlay, boolean loop) {
        sizeMedia(ratio);
        ViewUtils.hide(image);
        ViewUtils.show(video);
        RedVideoData data = new RedVideoData();
        data.setVideoUrl(videoUrl);
        data.setCoverUrl(coverUrl);
        data.setAspectRatio(ratio);
        data.setAutoStart(autoPlay);
        data.setLooping(loop);
        // The widget gets url, cover, ratio and both play flags in one data object.
        video.onDataBound(data);
    }

    @Override
    public void setTitleAndDesc(String titleText, String descText) {
        ViewUtils.setTextOrHide(title, titleText);
        ViewUtils.setTextOrHide(desc, descText);
    }

    /** The media is as wide as the card and as high as the ratio (width over height) gives. */
    private void sizeMedia(float ratio) {
        // The height follows the screen width, not the card's measured width. Example: 1080 px
        // wide at ratio 1.5 gives 720 px; a ratio of zero or less counts as 1, which gives a
        // square.
        int width = getResources().getDisplayMetrics().widthPixels;
        // getLayoutParams is non-null here because the constructor added the frame with params.
        media.getLayoutParams().height = (int) (width / (ratio > 0 ? ratio : 1f));
        media.requestLayout();
    }

    /** The card's video widget as the ads' VideoPlayer. */
    static final class WidgetPlayer implements VideoPlayer {
        private final AdvertVideoWidget widget;

        WidgetPlayer(AdvertVideoWidget widget) {
            this.widget = widget;
        }

        @Override
        public void setVolume(boolean isMute) {
            // Inverts the flag: the contract passes mute, while the widget takes sound-on.
            widget.setVolume(!isMute);
        }

        @Override
        public void setVideoStatusListener(VideoStatusListener listener) {
            // Each widget state is translated before it reaches the ads' listener, with this
            // adapter reported as the source.
            widget.setVideoStatusListener(state -> listener.onStateChanged(this, statusOf(state)));
        }

        static VideoStatus statusOf(PlayerState state) {
            switch (state) {
                case STATE_PREPARED:
                    return VideoStatus.STATE_PREPARED;
                case STATE_PLAYING:
                    return VideoStatus.STATE_PLAYING;
                case STATE_PAUSED:
                    return VideoStatus.STATE_PAUSED;
                case STATE_COMPLETED:
                    return VideoStatus.STATE_COMPLETED;
                case STATE_ERROR:
                    return VideoStatus.STATE_ERROR;
                default:
                    // Any state not listed above reads as STATE_IDLE.
                    return VideoStatus.STATE_IDLE;
            }
        }

        @Override
        public long getDuration() {
            return widget.getDuration();
        }

        @Override
        public long getCurrentPosition() {
            return widget.getCurrentPosition();
        }

        @Override
        public void loadUrl(String url) {
            RedVideoData data = new RedVideoData();
            data.setVideoUrl(url);
            // A bare URL load always autostarts and sets no cover, ratio or looping.
            data.setAutoStart(true);
            widget.onDataBound(data);
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
            widget.resumePlay();
        }

        @Override
        public void onPause() {
            widget.pausePlay();
        }

        @Override
        public void onStop() {
            // Stop pauses just as onPause does; only onDestroy releases the widget.
            widget.pausePlay();
        }

        @Override
        public void onDestroy() {
            widget.release();
        }

        @Override
        public View getRealView() {
            return widget;
        }
    }
}
