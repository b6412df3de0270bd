/*
 * Binds a search-result note to the views of one card: cover image, title, author avatar and name,
 * first topic and like state. The constructor looks up every child view under rootView once; any
 * of them may be absent, so each binder checks for null before use. bindNote and bindNoteAlt run
 * the same steps and differ only in the image step: bindNote uses loadNoteImage with the sizes
 * passed in, while bindNoteAlt uses bindImage, which sizes a half-screen-width column.
 * calcImageHeight and adjustImageHeight bound image heights with minImageRatio and maxImageRatio
 * and write the result into the image view's layout params.
 */
package lanbevio.filter.widget;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.entities.VideoInfo;
import com.lorvodex.redview.LiveAvatarView;
import com.lorvodex.widgets.XYImageView;

import java.util.List;

import lib.core.utils.screen.ScreenUtils;
import app.core.utils.view.ViewClickObservable;
import app.core.utils.view.ViewUtils;
import widgets.like.LikeAnimator;
import widgets.like.LikeAnimationMode;
import app.core.widgets.image.ImageLoader;
import app.core.theme.DarkModeUtils;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FloatCompanionObject;

import search.helpers.SearchUtils;

public final class SearchNoteCard {
    public final TextView authorName;
    /**
     * Sizes that bindNote passes to loadNoteImage. imageHeight may be Integer.MIN_VALUE from the
     * defaulting constructor, which makes calcImageHeight derive the height from the ratio.
     */
    public int imageHeight;
    public int imageWidth;
    public final LiveAvatarView liveAuthorAvatar;
    public final float maxImageRatio;
    public final float minImageRatio;
    public final TextView noteTitle;
    public final XYImageView noteImage;
    public final View playView;
    public final LottieAnimationView likeIcon;
    public final TextView likeCountText;
    public final ViewGroup rootView;
    public final TextView topicNameText;
    public final XYImageView topicImage;
    public int topicHeight;
    public int topicWidth;
    public final LinearLayout videoPlayLayout;
    public final TextView videoLengthText;

    /**
     * Bit 2 of mask resets tips to null before delegating; callers pass 2 to hide or show the play
     * icon without tips.
     */
    public static void updatePlayIcon$default(SearchNoteCard searchNoteCard, boolean show, String tips, int mask, Object marker) {
        if ((mask & 2) != 0) {
            tips = null;
        }
        searchNoteCard.updatePlayIcon(show, tips);
    }

    public final int adjustImageHeight(int width, int height) {
        // Only tall images are capped: a ratio below 0.75 sets the height to width/0.75, and wide
        // images keep the given height. For example, width 300 and height 600 give ratio 0.5, so
        // the height becomes 400.
        float ratio = ((float) width) / ((float) height);
        if (ratio < this.minImageRatio) {
            height = (int) (((float) width) * (1 / this.minImageRatio));
        }
        // The height is written into the existing layout params. If the view or its params are
        // missing, nothing is written, but the height is still returned.
        ImageView imageView = this.noteImage;
        if (imageView != null) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
            }
        }
        return height;
    }

    // Derives the height from the ratio, clamped to the min/max ratios; keeps a positive given height.
    public final int calcImageHeight(int width, int height, float ratio) {
        if (height > 0) {
            return height;
        }
        // For width 300, ratio 1.0 lies within the bounds and gives 300, while ratio 0.5 is under
        // 0.75 and uses width/0.75 = 400.
        if (ratio >= this.minImageRatio && ratio <= this.maxImageRatio) {
            height = (int) (((float) width) / ratio);
        } else {
            // Float MIN_VALUE is the smallest positive float, so zero, negative and NaN ratios
            // fail every range check. They fall through to a square image where the height equals
            // the width.
            float minValue = FloatCompanionObject.INSTANCE.getMIN_VALUE();
            float minRatio = this.minImageRatio;
            if (ratio >= minValue && ratio <= minRatio) {
                height = (int) (((float) width) / minRatio);
            } else {
                float maxRatio = this.maxImageRatio;
                float maxValue = FloatCompanionObject.INSTANCE.getMAX_VALUE();
                if (ratio >= maxRatio && ratio <= maxValue) {
                    height = (int) (((float) width) / this.maxImageRatio);
                } else {
                    height = width;
                }
            }
        }
        ImageView imageView = this.noteImage;
        if (imageView != null) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = height;
            }
        }
        return height;
    }

    public final Observable<Unit> authorClicks() {
        // One stream for taps on either the avatar or the author name, each throttled by
        // ViewClickObservable.
        Observable<Unit> merged = Observable.merge(ViewClickObservable.throttleClicks$default(this.liveAuthorAvatar, 0L, 1, null), ViewClickObservable.throttleClicks$default(this.authorName, 0L, 1, null));
        return merged;
    }

    public final void bindAuthor(SearchNoteItem.UserBean userBean) {
        LiveAvatarView liveAvatarView = this.liveAuthorAvatar;
        if (liveAvatarView != null) {
            // The avatar is shown only for a non-null, non-empty image URL, and AvatarBinder fills
            // it.
            ViewUtils.showIf(liveAvatarView, !(userBean == null || userBean.getImage() == null || userBean.getImage().length() == 0), new AvatarBinder(userBean));
        }
        TextView textView = this.authorName;
        if (textView != null) {
            // The name is shown only for a non-empty available name, and NameBinder fills it.
            ViewUtils.showIf(textView, !(userBean == null || userBean.getAvailableName() == null || userBean.getAvailableName().length() == 0), new NameBinder(userBean));
        }
    }

    public final void bindNote(SearchNoteItem searchNoteItem) {
        // A null note still runs every step: the image gets a placeholder and the title, author
        // and topic are hidden, while bindLike leaves the like views unchanged.
        loadNoteImage(searchNoteItem, this.imageWidth, this.imageHeight);
        bindTitle(searchNoteItem);
        bindAuthor(searchNoteItem != null ? searchNoteItem.getUser() : null);
        bindTopic(searchNoteItem, this.topicWidth, this.topicHeight);
        bindLike(searchNoteItem);
    }

    public final void bindLike(SearchNoteItem searchNoteItem) {
        String likeText;
        // A null note leaves the like icon and count as they were.
        if (searchNoteItem != null) {
            ImageView imageView = this.likeIcon;
            if (imageView != null) {
                imageView.setSelected(searchNoteItem.isLike());
            }
            LottieAnimationView lottieAnimationView = this.likeIcon;
            if (lottieAnimationView != null) {
                // The like animation asset follows the dark or light theme of the card's context.
                LikeAnimator.getInstance().loadAnimation(lottieAnimationView, !DarkModeUtils.isDarkMode(this.rootView.getContext()) ? LikeAnimationMode.LIGHT : LikeAnimationMode.DARK);
            }
            TextView textView = this.likeCountText;
            if (textView != null) {
                // Zero or negative counts show the plain like label instead of a number; larger
                // counts are formatted by SearchUtils.formatCountString.
                if (searchNoteItem.getLikeNumber() <= 0) {
                    likeText = this.rootView.getContext().getString(R.string.lanbevio_like);
                } else {
                    likeText = SearchUtils.INSTANCE.formatCountString(String.valueOf(searchNoteItem.getLikeNumber()));
                }
                textView.setText(likeText);
            }
        }
    }

    public final void bindNoteAlt(SearchNoteItem searchNoteItem) {
        // Same steps as bindNote, except the image is sized from the screen width through
        // bindImage instead of the constructor sizes.
        bindImage(searchNoteItem);
        bindTitle(searchNoteItem);
        bindAuthor(searchNoteItem != null ? searchNoteItem.getUser() : null);
        bindTopic(searchNoteItem, this.topicWidth, this.topicHeight);
        bindLike(searchNoteItem);
    }

    public final String buildNoteText(SearchNoteItem searchNoteItem) {
        if (searchNoteItem == null) {
            return "";
        }
        // An empty title yields the description alone; otherwise title and description are joined
        // by one space, so "Hello" and "world" give "Hello world".
        if (searchNoteItem.getTitle().length() == 0) {
            return searchNoteItem.getDesc();
        }
        StringBuilder sb = new StringBuilder();
        sb.append(searchNoteItem.getTitle());
        sb.append(' ');
        sb.append(searchNoteItem.getDesc());
        return sb.toString();
    }

    public final void bindImage(SearchNoteItem searchNoteItem) {
        String animUrl;
        if (searchNoteItem != null) {
            float imageRatio = searchNoteItem.getImageRatio();
            int screenWidth = ScreenUtils.getScreenWidth();
            // The column width is half of the screen width minus 15 dp; for example, a 1080 px
            // screen at density 3 gives (1080 - 45) / 2 = 517 px.
            int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, Resources.getSystem().getDisplayMetrics());
            int width = (int) (((float) (screenWidth - applyDimension)) / 2.0f);
            // The height comes from the note's width-to-height ratio, and tall images are then
            // capped at width/0.75; with width 517 and ratio 0.5, 1034 becomes 689.
            int adjustImageHeight = adjustImageHeight(width, (int) (((float) width) / imageRatio));
            String image = searchNoteItem.getImage();
            List<SearchNoteItem.ImageInfo> imageList = searchNoteItem.getImageList();
            SearchNoteItem.ImageInfo imageInfo;
            // The animated URL comes from the first image entry. A missing list, entry or url_anim
            // leaves it empty, which loadMediaImage treats as a static image.
            if (imageList == null || imageList.isEmpty() || (imageInfo = imageList.get(0)) == null || (animUrl = imageInfo.getUrl_anim()) == null) {
                animUrl = "";
            }
            String type = searchNoteItem.getType();
            // The hash test is paired with equals, so only the exact types video, multi and normal
            // count. Video shows the play icon with the video's tips, multi and normal hide it,
            // and any other type leaves the icon as it was while the image still loads.
            int hashCode = type.hashCode();
            if (hashCode != -1039745817) {
                if (hashCode != 104256825) {
                    if (hashCode == 112202875 && type.equals("video")) {
                        VideoInfo videoInfo = searchNoteItem.getVideoInfo();
                        updatePlayIcon(true, videoInfo != null ? videoInfo.getTips() : null);
                    }
                } else if (type.equals("multi")) {
                    updatePlayIcon$default(this, false, null, 2, null);
                }
            } else if (type.equals("normal")) {
                updatePlayIcon$default(this, false, null, 2, null);
            }
            loadMediaImage(this.noteImage, image, animUrl, width, adjustImageHeight, imageRatio);
            return;
        }
        // With no note, a 148 by 198 dp placeholder loads with an empty URL and ratio 1, and the
        // play icon is hidden.
        XYImageView xYImageView = this.noteImage;
        if (xYImageView != null) {
            int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 148, Resources.getSystem().getDisplayMetrics());
            Resources system = Resources.getSystem();
            ImageLoader.loadImage$default(xYImageView, "", applyDimension, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 198, system.getDisplayMetrics()), 1.0f, null, 16, null);
        }
        updatePlayIcon$default(this, false, null, 2, null);
    }

    public final void bindTitle(SearchNoteItem searchNoteItem) {
        boolean isEmpty;
        String buildNoteText = buildNoteText(searchNoteItem);
        // An empty text hides the title view; otherwise the view is shown and filled with the same
        // text.
        if (buildNoteText.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (isEmpty) {
            TextView textView = this.noteTitle;
            if (textView != null) {
                ViewUtils.hide(textView);
                return;
            }
            return;
        }
        TextView textView2 = this.noteTitle;
        if (textView2 != null) {
            ViewUtils.show(textView2);
        }
        TextView textView3 = this.noteTitle;
        if (textView3 != null) {
            textView3.setText(buildNoteText(searchNoteItem));
        }
    }

    public final void bindTopic(SearchNoteItem searchNoteItem, int width, int height) {
        SearchNoteItem.Topic topic;
        List<SearchNoteItem.Topic> topics;
        // Only the first topic is used; a null note, a null list or an empty list hides both topic
        // views.
        if (searchNoteItem == null || (topics = searchNoteItem.getTopics()) == null) {
            topic = null;
        } else {
            topic = (SearchNoteItem.Topic) CollectionsKt.firstOrNull(topics);
        }
        if (topic != null) {
            XYImageView xYImageView = this.topicImage;
            if (xYImageView != null) {
                ViewUtils.show(xYImageView);
            }
            TextView textView = this.topicNameText;
            if (textView != null) {
                ViewUtils.show(textView);
            }
            XYImageView xYImageView2 = this.topicImage;
            if (xYImageView2 != null) {
                // The topic image loads at the width and height passed in, which both bindNote and
                // bindNoteAlt take from topicWidth and topicHeight.
                ImageLoader.loadImage$default(xYImageView2, topic.getImage(), width, height, 0.0f, null, 24, null);
            }
            TextView textView2 = this.topicNameText;
            if (textView2 != null) {
                textView2.setText(topic.getName());
                return;
            }
            return;
        }
        XYImageView xYImageView3 = this.topicImage;
        if (xYImageView3 != null) {
            ViewUtils.hide(xYImageView3);
        }
        TextView textView3 = this.topicNameText;
        if (textView3 != null) {
            ViewUtils.hide(textView3);
        }
    }

    public final void loadMediaImage(XYImageView xYImageView, String imageUrl, String animUrl, int width, int height, float ratio) {
        boolean noAnim;
        // An empty animation URL loads the static image only; otherwise both URLs go to
        // loadImageWithAnim.
        if (animUrl.length() == 0) {
            noAnim = true;
        } else {
            noAnim = false;
        }
        if (noAnim) {
            if (xYImageView != null) {
                ImageLoader.loadImage$default(xYImageView, imageUrl, width, height, ratio, null, 16, null);
            }
        } else if (xYImageView != null) {
            ImageLoader.loadImageWithAnim$default(xYImageView, imageUrl, animUrl, width, height, ratio, null, 32, null);
        }
    }

    public final void loadNoteImage(SearchNoteItem searchNoteItem, int width, int height) {
        String gifUrl;
        if (searchNoteItem != null) {
            String type = searchNoteItem.getType();
            // Only the exact types video, multi and normal are handled; any other type returns
            // early and leaves the image and play icon untouched.
            int hashCode = type.hashCode();
            if (hashCode != -1039745817) {
                if (hashCode != 104256825) {
                    if (hashCode != 112202875 || !type.equals("video")) {
                        return;
                    }
                    VideoInfo videoInfo = searchNoteItem.getVideoInfo();
                    // A video uses its GIF preview only when the GIF URL is non-empty; the height
                    // and ratio come from the video's width-to-height ratio, and the play icon is
                    // shown. Without a GIF, the video falls through to the static cover path
                    // below.
                    if (!(videoInfo == null || (gifUrl = videoInfo.getGifUrl()) == null || (!(gifUrl.length() > 0)))) {
                        int calcImageHeight = calcImageHeight(width, height, searchNoteItem.getVideoInfo() != null ? searchNoteItem.getVideoInfo().getWhRatio() : 1.0f);
                        XYImageView xYImageView = this.noteImage;
                        if (xYImageView != null) {
                            ImageLoader.loadImage$default(xYImageView, gifUrl, width, calcImageHeight, searchNoteItem.getVideoInfo() != null ? searchNoteItem.getVideoInfo().getWhRatio() : 1.0f, null, 16, null);
                        }
                        updatePlayIcon$default(this, true, null, 2, null);
                        return;
                    }
                } else if (!type.equals("multi")) {
                    return;
                }
            } else if (!type.equals("normal")) {
                return;
            }
            // Static cover path for normal and multi notes and for videos without a GIF. The
            // height derives from the note's image ratio unless the given height is positive, and
            // the play icon is hidden.
            int calcImageHeight2 = calcImageHeight(width, height, searchNoteItem.getImageRatio());
            XYImageView xYImageView2 = this.noteImage;
            if (xYImageView2 != null) {
                ImageLoader.loadImage$default(xYImageView2, searchNoteItem.getImage(), width, calcImageHeight2, searchNoteItem.getImageRatio(), null, 16, null);
            }
            updatePlayIcon$default(this, false, null, 2, null);
            return;
        }
        // No note: show an empty placeholder of 148x198 dp
        XYImageView xYImageView3 = this.noteImage;
        if (xYImageView3 != null) {
            int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 148, Resources.getSystem().getDisplayMetrics());
            Resources system = Resources.getSystem();
            ImageLoader.loadImage$default(xYImageView3, "", applyDimension, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 198, system.getDisplayMetrics()), 1.0f, null, 16, null);
        }
        updatePlayIcon$default(this, false, null, 2, null);
    }

    public final void updatePlayIcon(boolean show, String tips) {
        LinearLayout linearLayout = this.videoPlayLayout;
        // Without the video play layout, only the play view is toggled. With it, the play view is
        // toggled and both the layout and the length text are hidden.
        if (linearLayout == null) {
            View view2 = this.playView;
            if (view2 != null) {
                ViewUtils.showIf$default(view2, show, null, 2, null);
                return;
            }
            return;
        }
        View view3 = this.playView;
        if (view3 != null) {
            ViewUtils.showIf$default(view3, show, null, 2, null);
        }
        ViewUtils.hide(linearLayout);
        TextView textView = this.videoLengthText;
        if (textView != null) {
            ViewUtils.hide(textView);
        }
    }

    public SearchNoteCard(ViewGroup viewGroup, int imageWidth, int imageHeight, int topicWidth, int topicHeight) {
        this.rootView = viewGroup;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.topicWidth = topicWidth;
        this.topicHeight = topicHeight;
        // Any lookup may return null when the layout lacks that id, which is why every binder
        // checks its views before use.
        this.authorName = (TextView) viewGroup.findViewById(R.id.authorName);
        this.liveAuthorAvatar = (LiveAvatarView) this.rootView.findViewById(R.id.liveAuthorAvatar);
        this.noteTitle = (TextView) this.rootView.findViewById(R.id.noteTitle);
        this.noteImage = (XYImageView) this.rootView.findViewById(R.id.noteImage);
        this.playView = this.rootView.findViewById(R.id.noteImagePlay);
        this.videoPlayLayout = (LinearLayout) this.rootView.findViewById(R.id.videoPlayLy);
        this.videoLengthText = (TextView) this.rootView.findViewById(R.id.videoLengthTv);
        this.likeIcon = (LottieAnimationView) this.rootView.findViewById(R.id.mResultNoteIvLike);
        this.likeCountText = (TextView) this.rootView.findViewById(R.id.mResultNoteTvLikeNumber);
        this.topicNameText = (TextView) this.rootView.findViewById(R.id.topicName);
        this.topicImage = (XYImageView) this.rootView.findViewById(R.id.topicImage);
        DarkModeUtils.isDarkMode(this.rootView.getContext());
        // Width-to-height bounds of 3:4 and 4:3, read by calcImageHeight, with the lower one also
        // read by adjustImageHeight.
        this.minImageRatio = 0.75f;
        this.maxImageRatio = 1.3333334f;
    }

    public SearchNoteCard(ViewGroup viewGroup, int imageWidth, int imageHeight, int topicWidth, int topicHeight, int mask, DefaultConstructorMarker marker) {
        // Mask bits pick defaults. Bit 4 sets imageHeight to Integer.MIN_VALUE, so calcImageHeight
        // derives it from the ratio. Bits 8 and 16 set the topic width and height to 13 dp each,
        // for example 39 px at density 3. imageWidth is always taken as given.
        this(viewGroup, imageWidth, (mask & 4) != 0 ? Integer.MIN_VALUE : imageHeight, (mask & 8) != 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0f, Resources.getSystem().getDisplayMetrics()) : topicWidth, (mask & 16) != 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13.0f, Resources.getSystem().getDisplayMetrics()) : topicHeight);
    }
}
