/*
 * Presents one note ad on a NoteCardView. bind stores the bean in note and calls render, which
 * fills in the logo label, the cover, the title text, the user info and the like count.
 * Constructing the presenter hands the view this presenter together with a click handler that
 * dispatches on AdViewElement. Like clicks go to LoginActionManager as a NoteLikeAction, which
 * adds its request subscriptions to disposables. When the card's view detaches, those
 * subscriptions are disposed and the detach listener removes itself.
 */
package ad.note.card;

import android.view.View;
import android.view.View.OnAttachStateChangeListener;

import com.lorvodex.ads.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import ad.view.AdViewElement;
import app.ad.bean.IconBean;
import login.gate.DelayLoginAction;
import login.gate.LoginActionManager;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.StringCompanionObject;

public final class NoteCardPresenterImpl implements NoteCardPresenter {
    public final NoteCardBridge bridge;
    /**
     * Shared with NoteLikeAction, which appends one subscription per like toggle.
     * ViewAttachCallback disposes and empties the list on detach.
     */
    public ArrayList<Disposable> disposables;

    /**
     * Stays null until bind runs. isLiked, shouldShowLogo and toggleLike all check it first.
     */
    public EventReporter note;
    public final Function0<Unit> longClick;

    /**
     * Example: 0 or any negative count gives an empty string, 5 gives "5 " with a trailing space,
     * and 12345 gives "1.2 万" because it is divided by 10000 and printed with one decimal in the
     * default locale.
     */
    public final String formatCount(int count) {
        if (count <= 0) {
            return "";
        }
        if (count <= 9999) {
            StringCompanionObject companionObject = StringCompanionObject.INSTANCE;
            String format = String.format("%d ", Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1));
            Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
            return format;
        } else if (count <= 94999) {
            StringCompanionObject companionObject2 = StringCompanionObject.INSTANCE;
            String format2 = String.format("%.1f 万", Arrays.copyOf(new Object[]{Float.valueOf(((float) count) / 10000.0f)}, 1));
            Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(format, *args)");
            return format2;
        } else {
            StringCompanionObject companionObject3 = StringCompanionObject.INSTANCE;
            String format3 = String.format("%.1f 万", Arrays.copyOf(new Object[]{Float.valueOf(((float) count) / 10000.0f)}, 1));
            Intrinsics.checkExpressionValueIsNotNull(format3, "java.lang.String.format(format, *args)");
            return format3;
        }
    }

    /**
     * note is assigned before rendering so that later like toggles and state queries work on this
     * same bean.
     */
    @Override
    public void bind(EventReporter bean) {
        Intrinsics.checkParameterIsNotNull(bean, "bean");
        this.note = bean;
        render(bean);
    }

    public boolean isBrowsed() {
        return bridge.isVideo();
    }

    public final void render(EventReporter bean) {
        float ratio;
        // logo types 0..4 and 6..7 show the sponsor label, all others the plain ad label
        if (bean.getLogoType() < 0 || 4 < bean.getLogoType()) {
            // Example: logo type 5, 8 or -1 gets the plain ads_logo string, while 6 or 7 gets the
            // sponsor string. The bean's branding is passed along in every case.
            if (6 <= bean.getLogoType() && 7 >= bean.getLogoType()) {
                view.setLogoText(view.getContext().getString(R.string.ads_logo_sponsor), bean.getBranding());
            } else {
                view.setLogoText(view.getContext().getString(R.string.ads_logo), bean.getBranding());
            }
        } else {
            view.setLogoText(view.getContext().getString(R.string.ads_logo_sponsor), bean.getBranding());
        }
        // Each render starts with the browsed status cleared. Clicks on the card later set it from
        // bridge.isExposed().
        view.setStatusAsBrowsed(false);
        // The ratio and URL are held in Ref objects so the anonymous failure listener below can
        // read them.
        FloatRef coverRatio = new FloatRef();
        IconBean icon = bean.getCover();
        // A zero height falls back to 0.75 to avoid dividing by zero. Example: an 800x600 cover
        // gives 1.3333334, and a 1200x600 cover gives 2.0, which is then clamped down to
        // 1.3333334.
        if (icon.getHeight() != 0) {
            ratio = ((float) icon.getWidth()) / ((float) icon.getHeight());
        } else {
            ratio = 0.75f;
        }
        // keep the cover between 3:4 and 4:3
        coverRatio.element = ratio < 0.75f ? 0.75f : ratio > 1.3333334f ? 1.3333334f : ratio;
        ObjectRef coverUrl = new ObjectRef();
        // Stays null when the bean has no video cover, which sends rendering down the static-cover
        // path.
        coverUrl.element = bean.getVideoCover() == null ? null : bean.getVideoCover().getUrl();
        // The video cover is loaded with autoFetch true only when the bridge is clickable and the
        // URL is non-empty. Every other case shows the static cover without autoFetch.
        if (bridge.isClickable()) {
            String str = (String) coverUrl.element;
            if (str != null && str.length() != 0) {
                // The VIDEO_ICON drawable is passed as the play overlay. The listener replaces the
                // video cover with the static one if the load fails.
                view.setCoverImage((String) coverUrl.element, true, coverRatio.element, bridge.createDrawable(NoteIconType.VIDEO_ICON), new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                        // On failure the static cover is shown without autoplay or callback,
                        // so a second failure does not retry again.
                        NoteCardView.NoteCardViewDefaults.setCoverImage(view, bean.getCover().getUrl(), false, coverRatio.element, null, null, 24, null);
                    }
                });
            } else {
                // Mask 24 is 0x8 | 0x10, so the play drawable and the image callback both fall
                // back to null.
                NoteCardView.NoteCardViewDefaults.setCoverImage(view, bean.getCover().getUrl(), false, coverRatio.element, null, null, 24, null);
            }
        } else {
            NoteCardView.NoteCardViewDefaults.setCoverImage(view, bean.getCover().getUrl(), false, coverRatio.element, null, null, 24, null);
        }
        String title = bean.getTitle();
        // A null or blank title shows only the description. A title the view reports as fitting is
        // followed by a space and the description. Otherwise the title is shown alone. Example:
        // title "A" and description "B" that fit give "A B".
        String desc = (title == null || StringsKt.isBlank(title)) ? bean.getDesc() : view.fitsTitle(bean.getTitle()) ? bean.getTitle() + ' ' + bean.getDesc() : bean.getTitle();
        this.view.setTitle(desc);
        view.setUserInfo(bean.getUserName(), bean.getUserImage(), bean.getUserLevel());
        // The count is formatted by formatCount and set without animation. NoteLikeAction later
        // updates it with animation.
        view.setLikeState(bean.isLiked(), formatCount(bean.getLikeCount()), false);
    }

    /**
     * Does nothing when no bean is bound. Otherwise it hands a NoteLikeAction to
     * LoginActionManager with a DelayLoginAction guard, and that manager decides whether and when
     * the action runs. It returns true in both cases.
     */
    public boolean toggleLike() {
        EventReporter eventReporter = note;
        if (eventReporter != null) {
            LoginActionManager instance = LoginActionManager.instance;
            instance.setAction(new NoteLikeAction(eventReporter, this));
            instance.setGuard(new DelayLoginAction(view.getContext(), 1));
            instance.execute();
        }
        return true;
    }

    /**
     * Used by render, the click handler, the detach callback and NoteLikeAction.
     */
    public final NoteCardView view;

    /**
     * Returns false when no bean has been bound.
     */
    @Override
    public boolean isLiked() {
        EventReporter eventReporter = note;
        return eventReporter != null && eventReporter.isLiked();
    }

    /**
     * Returns false until bind has run, and otherwise reflects the bound bean's show-tag flag.
     */
    @Override
    public boolean shouldShowLogo() {
        return note != null && note.getShowTag();
    }

    /**
     * All fields, including the empty disposables list, are assigned before the view receives this
     * presenter and before the detach listener can run, since both read them.
     */
    public NoteCardPresenterImpl(NoteCardView view, NoteCardBridge bridge, Function0<Unit> longClick) {
        Intrinsics.checkParameterIsNotNull(view, "mView");
        Intrinsics.checkParameterIsNotNull(bridge, "mBridge");
        Intrinsics.checkParameterIsNotNull(longClick, "longClick");
        this.view = view;
        this.bridge = bridge;
        this.longClick = longClick;
        this.disposables = new ArrayList();
        view.bindPresenter(this, new ViewClickHandler());
        view.getAdView().addOnAttachStateChangeListener(new ViewAttachCallback());
    }

    /**
     * Clicks on PARENT, COVER, TITLE or USER update the browsed status from bridge.isExposed().
     * LIKE toggles the like, NEGATIVEFEEDBACK runs longClick, and any other element is ignored.
     */
    private final class ViewClickHandler extends Lambda<Unit> implements Function1<AdViewElement, Unit> {
        ViewClickHandler() {
            super(1);
        }

        public final void handleClick(AdViewElement viewType) {
            Intrinsics.checkParameterIsNotNull(viewType, "viewType");
            switch (viewType) {
                case PARENT:
                case COVER:
                case TITLE:
                case USER:
                    isBrowsed();
                    view.setStatusAsBrowsed(bridge.isExposed());
                    return;

                case LIKE:
                    toggleLike();
                    return;

                case NEGATIVEFEEDBACK:
                    longClick.invoke();
                    return;
            }
        }

        @Override
        public Unit invoke(AdViewElement adViewElement) {
            handleClick(adViewElement);
            return Unit.INSTANCE;
        }
    }

    // releases pending like requests once the card leaves the window
    private final class ViewAttachCallback implements OnAttachStateChangeListener {

        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Each subscription is disposed and the list is then emptied, so a later detach does
            // not dispose them again.
            Iterator it = disposables.iterator();
            while (it.hasNext()) {
                ((Disposable) it.next()).dispose();
            }
            disposables.clear();
            // The listener removes itself, so this cleanup runs on the first detach only.
            view.getAdView().removeOnAttachStateChangeListener(this);
        }
    }
}
