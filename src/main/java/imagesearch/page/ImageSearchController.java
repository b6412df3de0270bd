/*
 * Drives the image search result list. On attach it binds the injected MultiTypeAdapter to the
 * ItemListHolder presenter, fills it from the ImageSearchSession, and subscribes to three streams
 * through ViewClickObservable. Load-finish events from the presenter call loadMore while the
 * session can load more. Anchors published on the injected subject call selectAnchorChange, and
 * positions from the presenter report impressions. Both loadMore and selectAnchorChange end in
 * updateData, which swaps the adapter's items and dispatches a DiffUtil result. All four injected
 * fields must be set before onAttach, because reading an unset one throws
 * UninitializedPropertyAccessException.
 */
package imagesearch.page;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import lanbevio.search.model.GoodsItem;
import lanbevio.search.model.AnchorInfo;
import app.search.imagesearch.ImageSearchSession;
import app.search.track.SearchTracker;
import search.helpers.ErrorReporter;
import com.lorvodex.entities.NoteItemBean;
import com.lorvodex.foundation.framework.v2.BaseController;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import app.core.utils.view.ViewClickObservable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import app.track.event.model.ActionType;

public final class ImageSearchController extends BaseController<ItemListHolder, ImageSearchController, ImageSearchRouter> {
    /**
     * Filled by ImageSearchControllerInjector. Each read below turns a null into
     * UninitializedPropertyAccessException naming the property.
     */
    public MultiTypeAdapter adapter;
    public XhsActivity activity;
    public PublishSubject<AnchorInfo> anchorObservable;
    public ImageSearchSession repo;

    /**
     * Tracks an impression for the row at pos, using the adapter's current list rather than the
     * session's list.
     */
    public final void reportImpression(int pos) {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        List<Object> dataList = multiTypeAdapter.getItems();
        // getOrNull returns null for a position outside the list, so an out-of-range position such
        // as 5 in a 3-item list is simply ignored, as is a null element.
        Object obj = CollectionsKt.getOrNull(dataList, pos);
        if (obj == null) {
            return;
        }
        // Notes and goods items are both reported with the session note's id and the position. Any
        // other row type, such as a loading row, is not tracked.
        if (obj instanceof NoteItemBean) {
            SearchTracker searchTracker = SearchTracker.INSTANCE;
            ImageSearchSession imageSearchSession = this.repo;
            if (imageSearchSession == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageSearchRepo");
            }
            String id = imageSearchSession.getNoteItem().getId();
            Intrinsics.checkExpressionValueIsNotNull(id, "imageSearchRepo.getNoteItem().id");
            searchTracker.trackNoteAction(id, pos, (NoteItemBean) obj, ActionType.impression);
        } else if (obj instanceof GoodsItem) {
            SearchTracker searchTracker2 = SearchTracker.INSTANCE;
            ImageSearchSession imageSearchSession2 = this.repo;
            if (imageSearchSession2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageSearchRepo");
            }
            String id2 = imageSearchSession2.getNoteItem().getId();
            Intrinsics.checkExpressionValueIsNotNull(id2, "imageSearchRepo.getNoteItem().id");
            searchTracker2.trackGoodsAction(id2, pos, (GoodsItem) obj, true);
        }
    }

    /**
     * The condition is passed as a function, so the session is asked canLoadMore each time the
     * presenter evaluates it, not once here.
     */
    public final void listenLoadMoreEvent() {
        final class LoadMoreCondition extends Lambda<Boolean> implements Function0<Boolean> {
            LoadMoreCondition() {
                super(0);
            }

            @Override
            public Boolean invoke() {
                // Reads through getRepo, so a missing session fails with a named exception.
                return getRepo().canLoadMore();
            }
        }
        // Kotlin function reference to this controller's loadMore. getName, getOwner and
        // getSignature describe it for reflection.
        final class LoadMoreReference extends FunctionReference implements Function0 {
            LoadMoreReference(ImageSearchController controller) {
                super(0, controller);
            }

            public final String getName() {
                return "loadMore";
            }

            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ImageSearchController.class);
            }

            public final String getSignature() {
                return "loadMore()V";
            }

            @Override
            public Unit invoke() {
                ((ImageSearchController) receiver).loadMore();
                return Unit.INSTANCE;
            }
        }
        // The presenter's filtered load-finish stream drives loadMore through this reference.
        ViewClickObservable.subscribeAction(getPresenter().loadFinishEvents(new LoadMoreCondition()), this, new LoadMoreReference(this));
    }

    /**
     * Requests the next page from the session. On success, updateData applies the new list and its
     * diff. On failure, the Throwable goes to ErrorReporter through LoadMoreErrorLogger.
     */
    public final void loadMore() {
        ImageSearchSession imageSearchSession = this.repo;
        if (imageSearchSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageSearchRepo");
        }
        final class UpdateDataReference extends FunctionReference
                implements Function1 {
            UpdateDataReference(ImageSearchController controller) {
                super(1, controller);
            }

            /**
             * Checks the pair for null, then forwards it to the receiving controller's updateData.
             */
            public final void updateData(Pair<? extends ArrayList<Object>, ? extends DiffUtil.DiffResult> result) {
                Intrinsics.checkParameterIsNotNull(result, "p1");
                ((ImageSearchController) receiver).updateData(result);
            }

            public final String getName() {
                return "updateData";
            }

            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ImageSearchController.class);
            }

            public final String getSignature() {
                return "updateData(Lkotlin/Pair;)V";
            }

            @Override
            public Object invoke(Object value) {
                updateData((Pair<? extends ArrayList<Object>, ? extends DiffUtil.DiffResult>) value);
                return Unit.INSTANCE;
            }
        }
        ViewClickObservable.subscribe(imageSearchSession.loadMore(), this, new UpdateDataReference(this), new LoadMoreErrorLogger(ErrorReporter.instance));
    }

    /**
     * The pair's first element is the complete new list and the second is the DiffResult for the
     * change. The items must be set before dispatchUpdatesTo. For example, if 20 rows grow to 30,
     * the diff reports 10 insertions starting at 20, and those positions are only valid once the
     * 30-item list is in place.
     */
    public final void updateData(Pair<? extends ArrayList<Object>, ? extends DiffUtil.DiffResult> result) {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        multiTypeAdapter.setItems((List<?>) result.getFirst());
        DiffUtil.DiffResult diffResult = result.getSecond();
        MultiTypeAdapter multiTypeAdapter2 = this.adapter;
        if (multiTypeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        diffResult.dispatchUpdatesTo(multiTypeAdapter2);
    }

    /**
     * Asks the session for data for the chosen anchor. On success the list is replaced through
     * updateData and the session's note item is tracked. Failures go to ErrorReporter through
     * AnchorChangeErrorLogger.
     */
    public final void selectAnchorChange(AnchorInfo anchor) {
        ImageSearchSession imageSearchSession = this.repo;
        if (imageSearchSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageSearchRepo");
        }
        final class AnchorDataConsumer extends Lambda implements Function1 {
            AnchorDataConsumer() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Pair) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Pair<? extends ArrayList<Object>, ? extends DiffUtil.DiffResult> it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // Tracking runs after the list update and reads the note item from the session at
                // that moment, not when the anchor was chosen.
                updateData(it);
                SearchTracker.INSTANCE.trackNoteEvent(getRepo().getNoteItem());
            }
        }
        ViewClickObservable.subscribe(imageSearchSession.selectAnchor(anchor), this, new AnchorDataConsumer(), new AnchorChangeErrorLogger(ErrorReporter.instance));
    }

    /**
     * ImageSearchRouter.onAttach uses this adapter to register item binders, so injection must
     * already have happened.
     */
    public final MultiTypeAdapter getAdapter() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        return multiTypeAdapter;
    }

    public final ImageSearchSession getRepo() {
        ImageSearchSession imageSearchSession = this.repo;
        if (imageSearchSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageSearchRepo");
        }
        return imageSearchSession;
    }

    /**
     * Sends each AnchorInfo published on the injected subject to selectAnchorChange. Being a
     * PublishSubject, it does not replay anchors published before this subscription.
     */
    public final void observeAnchorChanges() {
        PublishSubject<AnchorInfo> publishSubject = this.anchorObservable;
        if (publishSubject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectAnchorChangeObservable");
        }
        final class AnchorChangeReference extends FunctionReference implements Function1 {
            AnchorChangeReference(ImageSearchController controller) {
                super(1, controller);
            }

            public final void selectAnchorChange(AnchorInfo anchor) {
                Intrinsics.checkParameterIsNotNull(anchor, "p1");
                ((ImageSearchController) receiver).selectAnchorChange(anchor);
            }

            public final String getName() {
                return "selectAnchorChange";
            }

            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(ImageSearchController.class);
            }

            public final String getSignature() {
                return "selectAnchorChange(Lcom/lorvodex/lanbevio/entities/AnchorInfo;)V";
            }

            @Override
            public Object invoke(Object value) {
                selectAnchorChange((AnchorInfo) value);
                return Unit.INSTANCE;
            }
        }
        ViewClickObservable.subscribe(publishSubject, this, new AnchorChangeReference(this));
    }

    @Override
    public void onAttach(Bundle savedInstanceState) {
        // The order is: bind the adapter, show the session's current list with a full refresh,
        // then subscribe. As a result, later diffs from updateData start from the list that is
        // already on screen.
        super.onAttach(savedInstanceState);
        ItemListHolder presenter = (ItemListHolder) getPresenter();
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        presenter.bindAdapter(multiTypeAdapter);
        MultiTypeAdapter multiTypeAdapter2 = this.adapter;
        if (multiTypeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        ImageSearchSession imageSearchSession = this.repo;
        if (imageSearchSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageSearchRepo");
        }
        // Seeds the adapter with whatever the session already holds. notifyDataSetChanged redraws
        // every row, because there is no diff for this first fill.
        multiTypeAdapter2.setItems(imageSearchSession.getItemList());
        MultiTypeAdapter multiTypeAdapter3 = this.adapter;
        if (multiTypeAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        multiTypeAdapter3.notifyDataSetChanged();
        // Subscriptions start only after the initial list is in place.
        listenLoadMoreEvent();
        observeAnchorChanges();
        // Reports an impression for every position the presenter emits.
        final class ImpressionConsumer extends Lambda implements Function1 {
            ImpressionConsumer() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((Integer) o);
                return Unit.INSTANCE;
            }

            public final void invoke(Integer pos) {
                Intrinsics.checkExpressionValueIsNotNull(pos, "pos");
                // Unboxes the position. reportImpression itself ignores indices outside the
                // adapter's list.
                reportImpression(pos.intValue());
            }
        }
        // Errors from the position stream are sent to ErrorReporter through ImpressionErrorLogger.
        ViewClickObservable.subscribe(getPresenter().getPositionSubject(), this, new ImpressionConsumer(), new ImpressionErrorLogger(ErrorReporter.instance));
    }
}
