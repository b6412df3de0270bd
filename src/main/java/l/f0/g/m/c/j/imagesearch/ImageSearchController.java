/*
 * Reacts to taps on image-search result cards. On attach it binds the presenter's note-click and
 * like-click streams to jumpNoteDetail and likeOrDisLike through small function-reference
 * callbacks. jumpNoteDetail logs the click and routes to a video feed page or a note detail page,
 * depending on the note type. likeOrDisLike logs the tap, asks the repository to toggle the like,
 * and applies the returned item list and diff to the presenter's adapter. All three injected
 * fields must be set before any tap arrives, since each access throws when its field is null.
 */
package l.f0.g.m.c.j.imagesearch;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.entities.VideoInfo;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.pages.NoteDetailV2Page;
import com.lorvodex.pages.Page;
import com.lorvodex.pages.PageExtensionsKt;
import com.lorvodex.pages.VideoFeedV2Page;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.List;

import com.lorvodex.foundation.framework.v2.BaseController;
import search.helpers.ErrorReporter;
import app.search.imagesearch.ImageSearchSession;
import app.search.track.SearchTracker;
import app.core.utils.view.ViewClickObservable;
import app.core.view.arch.list.component.NoteCardContentItemComponents.ClickInfo;
import app.core.view.arch.list.component.NoteCardUserLikeItemComponent.LikeClickInfo;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import app.track.event.model.ActionType;

public final class ImageSearchController extends BaseController<ImageSearchPresenter, ImageSearchController, ImageSearchRouter> {
    /**
     * These three fields are written by ImageSearchMembersInjector during component injection;
     * reading any of them while null throws an UninitializedPropertyAccessException.
     */
    public ImageSearchSession repo;
    public XhsActivity activity;
    public String originalNoteId;

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        // Each callback holds this controller as its receiver and forwards the click to the
        // matching method.
        ViewClickObservable
                .bind(((ImageSearchPresenter)this.getPresenter()).noteClicks(), this,
                        (Function1)(new ImageSearchController.JumpNoteDetailCallback(this)));
        ViewClickObservable
                .bind(((ImageSearchPresenter)this.getPresenter()).likeClicks(), this,
                        (Function1)(new ImageSearchController.LikeClickCallback(this)));
    }

    public final void jumpNoteDetail(ClickInfo info) {
        // Tracking happens before routing, so a click is still logged even if opening the page
        // then throws for a missing activity.
        SearchTracker.INSTANCE
                .trackNoteAction(this.getOriginalNoteId(), info.getPosition(), info.getNoteItemBean(), ActionType.click);
        Page page;
        RouterBuilder builder;
        // Only the exact type "video" goes to the video feed; any other type, including null,
        // opens note detail.
        if (Intrinsics.areEqual(info.getNoteItemBean().getType(), "video")) {
            String noteId = info.getNoteItemBean().getId();
            Intrinsics.checkExpressionValueIsNotNull(noteId, "info.noteItemBean.id");
            NoteItemBean noteItemBean = info.getNoteItemBean();
            VideoInfo videoInfo = info.getNoteItemBean().videoInfo;
            float whRatio;
            // With no video info the ratio falls back to -1.0; for example, a video note whose
            // videoInfo is null still opens, with whRatio -1.0F.
            if (videoInfo != null) {
                whRatio = videoInfo.getWhRatio();
            } else {
                whRatio = -1.0F;
            }

            // Both branches tag the page with the source "image_search" and pass the clicked note
            // bean along; the page is then turned into a URL and a bundle for the router.
            page = new VideoFeedV2Page(noteId, "image_search", null, null,
                    0L, null, noteItemBean, whRatio, 0L, 0, null, null);
            builder = Routers.build(page.getUrl(), PageExtensionsKt.toBundle(page));
            XhsActivity activity = this.activity;
            if (activity != null) {
                builder.open(activity);
            } else {
                // Throws UninitializedPropertyAccessException, so the router never opens without
                // an activity.
                Intrinsics.throwUninitializedPropertyAccessException("activity");
            }
        } else {
            String noteId = info.getNoteItemBean().getId();
            Intrinsics.checkExpressionValueIsNotNull(noteId, "info.noteItemBean.id");
            page = new NoteDetailV2Page(noteId, "image_search", null, null,
                    null, null, null, null, null,
                    null, null, info.getNoteItemBean(), false);
            builder = Routers.build(page.getUrl(), PageExtensionsKt.toBundle(page));
            XhsActivity activity = this.activity;
            if (activity != null) {
                builder.open(activity);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
            }
        }
    }

    // Tracks the tap, then toggles the like and refreshes the list with the returned diff
    public final void likeOrDisLike(final LikeClickInfo info) {
        SearchTracker.INSTANCE
                .trackNoteAction(this.getOriginalNoteId(), info.getPosition(), info.getNoteItemBean(),
                        info.getNoteItemBean().inlikes ? ActionType.unlike : ActionType.like);
        ImageSearchSession repo = this.repo;
        if (repo != null) {
            final class LikeResultCallback extends Lambda implements Function1 {
                LikeResultCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object p1) {
                    this.invoke((Pair)p1);
                    return Unit.INSTANCE;
                }


                public final void invoke(Pair it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    SearchTracker tracker = SearchTracker.INSTANCE;
                    String noteId = ImageSearchController.this.getOriginalNoteId();
                    LikeClickInfo clickInfo = info;
                    NoteItemBean noteItemBean = info.getNoteItemBean();
                    ActionType actionType;
                    // inlikes is read again when the result arrives, so the api action depends on
                    // the bean's state at that moment.
                    if (info.getNoteItemBean().inlikes) {
                        actionType = ActionType.unlike_api;
                    } else {
                        actionType = ActionType.like_api;
                    }

                    tracker.trackNoteAction(noteId, clickInfo.getPosition(), noteItemBean, actionType);
                    MultiTypeAdapter adapter = ((ImageSearchPresenter)ImageSearchController.this.getPresenter()).getAdapter();
                    // The new list must be set before the diff is dispatched, because the
                    // notifications describe positions in the new list and the adapter reads items
                    // from it.
                    adapter.setItems((List)it.getFirst());
                    DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult)it.getSecond();
                    diffResult.dispatchUpdatesTo((RecyclerView.Adapter)adapter);
                }
            }
            // toggleLike emits a pair of the new item list and its DiffResult; failures go to
            // ImageSearchErrorHandler instead of the success callback.
            ViewClickObservable.bind(repo.toggleLike(info.getPosition(), info.getNoteItemBean()), this,
                    (Function1)(new LikeResultCallback()),
                    (Function1)(new ImageSearchErrorHandler(ErrorReporter.INSTANCE)));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imageSearchRepo");
        }
    }

    /**
     * Returns the injected source note id used in every tracking call, and throws if injection has
     * not happened yet.
     */
    public final String getOriginalNoteId() {
        String noteId = this.originalNoteId;
        if (noteId != null) {
            return noteId;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("originalNoteId");
            return noteId;
        }
    }

    /**
     * Function1 adapter bound to a controller. invoke forwards a ClickInfo to jumpNoteDetail,
     * while getName, getOwner and getSignature describe that target method for Kotlin reflection.
     */
    static final class JumpNoteDetailCallback extends FunctionReference implements Function1 {
        public JumpNoteDetailCallback(ImageSearchController controller) {
            // Arity 1 and the controller become the reference's receiver, which invoke casts back.
            super(1, controller);
        }

        public final void invoke(ClickInfo p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            ((ImageSearchController) this.receiver).jumpNoteDetail(p1);
        }

        public final String getName() {
            return "jumpNoteDetail";
        }

        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ImageSearchController.class);
        }

        public final String getSignature() {
            return "jumpNoteDetail(Lcom/lorvodex/redview/multiadapter/biz/component/NoteCardContentItemComponents$ClickInfo;)V";
        }

        /**
         * The untyped invoke casts its argument and returns Unit.INSTANCE because Function1 must
         * return a value.
         */
        @Override
        public Object invoke(Object p1) {
            this.invoke((ClickInfo) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same adapter shape for like clicks, forwarding a LikeClickInfo to likeOrDisLike.
     */
    static final class LikeClickCallback extends FunctionReference implements Function1 {
        public LikeClickCallback(ImageSearchController controller) {
            super(1, controller);
        }

        public final void invoke(LikeClickInfo p1) {
            Intrinsics.checkParameterIsNotNull(p1, "p1");
            ((ImageSearchController) this.receiver).likeOrDisLike(p1);
        }

        public final String getName() {
            return "likeOrDisLike";
        }

        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(ImageSearchController.class);
        }

        public final String getSignature() {
            return "likeOrDisLike(Lcom/lorvodex/redview/multiadapter/biz/component/NoteCardUserLikeItemComponent$LikeClickInfo;)V";
        }

        @Override
        public Object invoke(Object p1) {
            this.invoke((LikeClickInfo) p1);
            return Unit.INSTANCE;
        }
    }
}
