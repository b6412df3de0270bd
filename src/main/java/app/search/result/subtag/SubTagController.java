/*
 * Drives the secondary filter-tag popup. Each emission from the injected tag stream fills the
 * adapter with one sub tag per word and shows the popup anchored at the emitted view. onAttach
 * ties every subscription to this controller through AutoDispose. Presenter attach and detach
 * events start and stop exposure tracking, and each exposed (sub tag, position) pair goes to the
 * track helper. Root clicks dismiss the popup, while presenter actions dismiss it and are
 * forwarded, together with the current word list, into the shared click subject.
 */
package app.search.result.subtag;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterSubTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroupWrapper;
import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagActionInfo;
import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagInfo;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import com.lorvodex.foundation.framework.v2.BaseController;
import app.core.utils.view.ViewClickObservable;
import search.helpers.ErrorReporter;
import search.result.convert.NoteSessionState;
import search.result.convert.NoteTrackHelper;
import search.result.convert.SearchUiConverterKt;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 筛选副标签
 *
 */
public final class SubTagController extends BaseController<ResultNoteSubTagPresenter, SubTagController, SubTagControllerScope> {
    /**
     * Owns the exposure tracker and the subject of exposed sub tags; it is created with the
     * controller, so its subject exists before onAttach subscribes to it.
     */
    public final SubTagExposureHelper selectionHelper = new SubTagExposureHelper();
    /**
     * The words from the latest tag emission; it stays null until one arrives, or whenever that
     * emission had no word list.
     */
    public List<String> wordList;
    public MultiTypeAdapter adapter;
    public NoteTrackHelper trackHelper;
    /**
     * Each item pairs the anchor view with the tag whose words fill the popup.
     */
    public Observable<Pair<View, ResultNoteFilterTag>> secondaryTagDataObservable;
    public NoteSessionState resultNoteModel;
    /**
     * Receives every action mapped in onAttach; it is set by injection and checked before that
     * subscription.
     */
    public Subject<ResultNoteSubTagInfo> subTagClickSubject;

    /**
     * Darkens the presenter's anchor view, then asks the presenter to show the popup at
     * anchorView, offset by the gap between the bottoms of the anchor's grandparent and the
     * anchor.
     */
    public final void showFilterPopup(View anchorView) {
        getPresenter().getAnchorView().setBackgroundResource(R.color.xhsTheme_colorBlack_alpha_40);
        Rect anchorRect = new Rect();
        ViewParent parent = anchorView.getParent();
        Intrinsics.checkExpressionValueIsNotNull(parent, "anchorView.parent");
        ViewParent grandParent = parent.getParent();
        // When the grandparent is not a View, anchorRect stays all zeros, so the offset becomes
        // the negative of the anchor's bottom.
        View container = grandParent instanceof View ? (View) grandParent : null;
        if (container != null) {
            container.getGlobalVisibleRect(anchorRect);
        }

        Rect selfRect = new Rect();
        anchorView.getGlobalVisibleRect(selfRect);
        // Example: a container bottom of 900 and an anchor bottom of 700 give an offset of 200.
        int verticalOffset = anchorRect.bottom - selfRect.bottom;

        getPresenter().showPopup(anchorView, verticalOffset);
    }

    /**
     * This getter and the next two throw an UninitializedPropertyAccessException while injection
     * has not yet set the field, rather than returning null.
     */
    public final MultiTypeAdapter getAdapter() {
        MultiTypeAdapter multiTypeAdapter = adapter;
        if (multiTypeAdapter != null) {
            return multiTypeAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final NoteTrackHelper getTrackHelper() {
        NoteTrackHelper helper = trackHelper;
        if (helper != null) {
            return helper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
        throw null;
    }

    public final NoteSessionState getResultNoteModel() {
        NoteSessionState model = resultNoteModel;
        if (model != null) {
            return model;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resultNoteModel");
        throw null;
    }

    /**
     * Runs on each presenter attach event; the tracker is built over the presenter's current
     * RecyclerView.
     */
    public final class AttachRecyclerAction extends Lambda implements Function1 {
        AttachRecyclerAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Unit) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Unit it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            selectionHelper.startExposureTracking(getPresenter().getRecyclerView());
        }
    }

    /**
     * Reports one exposed sub tag; the pair holds the tag and its adapter position.
     */
    public final class TrackSubTagAction extends Lambda implements Function1 {
        TrackSubTagAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Pair<ResultNoteFilterSubTag, Integer>) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Pair<ResultNoteFilterSubTag, Integer> it) {
            ResultNoteFilterTagGroup resultTagGroup;
            // The word request id comes from the session's filter group wrapper; without a wrapper
            // it is passed as null.
            ResultNoteFilterTagGroupWrapper wrapper = getResultNoteModel().getFilterGroupWrapper();
            if (wrapper != null) {
                resultTagGroup = SearchUiConverterKt.getTagFilterTagGroup(wrapper);
            } else {
                resultTagGroup = null;
            }
            // Rebuilds a filter tag from the sub tag's id and content, marked selected, using the
            // fixed remaining arguments shown.
            ResultNoteFilterTag resultTag = new ResultNoteFilterTag(it.getFirst().getId(), it.getFirst().getContent(), true, 1, null, null, 48, null);
            getTrackHelper().trackNoteFilterTag(it.getSecond().intValue(), resultTag, resultTagGroup != null ? resultTagGroup.getWordRequestId() : null, true, true);
        }
    }

    /**
     * Dismisses the popup on each root click.
     */
    public final class ResetSubTagAction extends Lambda implements Function1 {
        ResetSubTagAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Unit) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Unit it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            getPresenter().dismiss();
        }
    }

    /**
     * Stops the current exposure tracker on each presenter detach event.
     */
    public final class DetachRecyclerAction extends Lambda implements Function1 {
        DetachRecyclerAction() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            invoke((Unit) o);
            return Unit.INSTANCE;
        }

        public final void invoke(Unit it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            selectionHelper.stopExposureTracking();
        }
    }

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        // Injection must have run first, because getAdapter throws otherwise. The presenter then
        // gets the recycler adapter, then creates its popup, then binds its actions, in that
        // order.
        getPresenter().initRecyclerView(getAdapter());
        getPresenter().createPopup();
        getPresenter().bindActions();
        Observable<Pair<View, ResultNoteFilterTag>> tagObservable = secondaryTagDataObservable;
        if (tagObservable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("secondaryTagDataObservable");
            throw null;
        }
        // AutoDispose ends this subscription according to the controller's lifecycle scope; the
        // same wrapping is used for each stream below.
        Object tagProxy = tagObservable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(tagProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) tagProxy).subscribe(new Consumer<Pair<? extends View, ? extends ResultNoteFilterTag>>() {
            @Override
            public final void accept(Pair<? extends View, ? extends ResultNoteFilterTag> pair) {
                // wordList is replaced on every emission, so the later action mapping uses the
                // words of the most recent tag.
                SubTagController.this.wordList = pair.getSecond().getWordList();
                List<String> words = SubTagController.this.wordList;
                if (words != null) {
                    // One sub tag per word, selected only when the word equals the tag's title.
                    // Example: words [a, b] with title b give a unselected and b selected.
                    ArrayList<ResultNoteFilterSubTag> filterSubTagList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(words, 10));
                    for (String word : words) {
                        filterSubTagList.add(new ResultNoteFilterSubTag(pair.getSecond().getId(), word, Intrinsics.areEqual(pair.getSecond().getTitle(), word)));
                    }

                    // The items are replaced as a whole and the adapter is then fully refreshed
                    // before the popup opens.
                    SubTagController.this.getAdapter().setItems(filterSubTagList);
                    SubTagController.this.getAdapter().notifyDataSetChanged();
                    // When the word list is null, none of this runs: the adapter keeps its old
                    // items and no popup is shown.
                    SubTagController.this.showFilterPopup(pair.getFirst());
                }
            }
        }, new FunctionConsumer(new ErrorLogger(ErrorReporter.INSTANCE)));
        // Attach and detach events from the presenter start and stop exposure tracking.
        Object attachProxy = getPresenter().attachObservable().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(attachProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ViewClickObservable.subscribe((ObservableSubscribeProxy) attachProxy, new AttachRecyclerAction());
        Object detachProxy = getPresenter().detachObservable().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(detachProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ViewClickObservable.subscribe((ObservableSubscribeProxy) detachProxy, new DetachRecyclerAction());
        // Exposed sub tags come from the helper's PublishSubject, which is subscribed here before
        // tracking can start.
        Object selectedProxy = selectionHelper.getSelectedSubject().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(selectedProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        ViewClickObservable.subscribe((ObservableSubscribeProxy) selectedProxy, new TrackSubTagAction());
        ViewClickObservable.subscribe(getPresenter().rootClicks(), this, new ResetSubTagAction());
        // Each presenter action first dismisses the popup and is then paired with the current word
        // list.
        Observable subTagInfoObservable = ((Observable) getPresenter().getActionSubject()).doOnNext(new Consumer<ResultNoteSubTagActionInfo>() {
            @Override
            public final void accept(ResultNoteSubTagActionInfo it) {
                getPresenter().dismiss();
            }
        }).map(new Function<ResultNoteSubTagActionInfo, ResultNoteSubTagInfo>() {
            @Override
            public ResultNoteSubTagInfo apply(ResultNoteSubTagActionInfo it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                List words = SubTagController.this.wordList;
                if (words == null) {
                    // With no word list received yet, a one-element list holding an empty string
                    // is sent instead of null.
                    words = CollectionsKt.mutableListOf(new String[]{""});
                }
                return new ResultNoteSubTagInfo(it, words);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subTagInfoObservable, "presenter.mSubTagEventOb\u2026Of(\"\"))\n                }");
        Object subTagInfoProxy = subTagInfoObservable.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(subTagInfoProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
        // The mapped actions are forwarded straight into the injected subject; if injection never
        // set it, this throws before the subscription is made.
        Subject<ResultNoteSubTagInfo> clickSubject = subTagClickSubject;
        if (clickSubject == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSubTagClickSubject");
            throw null;
        }
        ((ObservableSubscribeProxy) subTagInfoProxy).subscribe(clickSubject);
    }
}
