/*
 * Keeps the state of an image search on one image of a note: anchors, the selected anchor, the
 * shown result items, and the loading and more flags that gate paging. fetchAnchors makes the
 * first request and fills anchors and items. selectAnchor reruns the search for one anchor and
 * replaces the items. loadMore appends the next page using the last item's cursor. toggleLike
 * swaps one note for a liked or unliked copy. Items and anchors are written only in steps after
 * observeOn(main thread), and the last three calls emit the new items paired with a DiffUtil
 * result against the current list.
 */
package app.search.imagesearch;

import androidx.recyclerview.widget.DiffUtil;

import com.lorvodex.lanbevio.imagesearch.ImageSearchDiffCalculator;
import com.lorvodex.lanbevio.imagesearch.ImageSearchService;
import com.lorvodex.entities.ImageBean;
import com.lorvodex.entities.NoteItemBean;
import app.share.like.LikeRequestBuilder.LikeService;
import com.lorvodex.net.api.XhsApi;

import java.util.ArrayList;
import java.util.Collection;

import lanbevio.search.model.AnchorInfo;
import lanbevio.search.model.GoodsItem;
import lanbevio.search.model.ImageSearchBean;
import lanbevio.search.model.ImageSearchItemBean;
import app.search.loading.LoadingItem;
import app.core.utils.collection.ListUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSearchSession {
    /**
     * Filled by fetchAnchors with the mapped anchors; selectAnchor flips isSelect on these same
     * objects.
     */
    public ArrayList<AnchorInfo> anchors = new ArrayList();
    public final ImageBean imageInfo;
    /**
     * Mixed list of whatever getNote or getGoods return, plus an end LoadingItem once paging
     * stops. fetchAnchors and selectAnchor change it in place, while toggleLike and loadMore
     * replace the reference, so a list taken earlier from getItemList() may stop tracking the
     * session.
     */
    public ArrayList<Object> items = new ArrayList();
    /**
     * Raised when a request is subscribed. It is cleared when the results are applied, and for
     * selectAnchor and loadMore also when the request fails.
     */
    public boolean loading;
    /**
     * Starts true. loadMore sets it false on an empty page, and selectAnchor sets it back to true.
     */
    public boolean more = true;
    public final NoteItemBean noteItem;
    /**
     * Null when no anchor from fetchAnchors is marked isSelect; requests then send "" as the
     * anchor id.
     */
    public AnchorInfo selectedAnchor;

    public ImageSearchSession(NoteItemBean noteItemBean, ImageBean imageBean) {
        Intrinsics.checkParameterIsNotNull(noteItemBean, "noteItemBean");
        Intrinsics.checkParameterIsNotNull(imageBean, "imageInfo");
        this.noteItem = noteItemBean;
        this.imageInfo = imageBean;
    }

    /**
     * Static accessors used by the anonymous Rx callbacks below. Each one only reads or assigns
     * one field, or forwards to computeDiff.
     */
    public static final ArrayList<Object> access$getItems$p(ImageSearchSession session) {
        return session.items;
    }

    public static final Pair<ArrayList<Object>, DiffUtil.DiffResult> access$computeDiff(ImageSearchSession session, ArrayList<Object> newItems, ArrayList<Object> oldItems) {
        return session.computeDiff(newItems, oldItems);
    }

    public static final void access$setAnchors$p(ImageSearchSession session, ArrayList<AnchorInfo> anchors) {
        session.anchors = anchors;
    }

    public static final void access$setSelectedAnchor$p(ImageSearchSession session, AnchorInfo selectedAnchor) {
        session.selectedAnchor = selectedAnchor;
    }

    public static final void access$setLoading$p(ImageSearchSession session, boolean loading) {
        session.loading = loading;
    }

    public static final void access$setItems$p(ImageSearchSession session, ArrayList<Object> items) {
        session.items = items;
    }

    public static final void access$setMore$p(ImageSearchSession session, boolean more) {
        session.more = more;
    }

    public final NoteItemBean getNoteItem() {
        return this.noteItem;
    }

    public final ImageBean getImageInfo() {
        return this.imageInfo;
    }

    public final ArrayList<Object> getItemList() {
        return this.items;
    }

    /**
     * Emits the current list unchanged, diffed against itself, unless index i holds a NoteItemBean
     * whose id equals noteItemBean's id. Only in that case is a like or dislike request sent.
     */
    public final Observable<Pair<ArrayList<Object>, DiffUtil.DiffResult>> toggleLike(final int i, NoteItemBean noteItemBean) {
        Intrinsics.checkParameterIsNotNull(noteItemBean, "noteItemBean");
        // getOrNull gives null for an out-of-range index, so a bad index ends in the unchanged
        // branch instead of throwing.
        Object item = CollectionsKt.getOrNull(this.items, i);
        if (!(item instanceof NoteItemBean)) {
            item = null;
        }
        NoteItemBean noteItemBean2 = (NoteItemBean) item;
        if (noteItemBean2 == null) {
            ArrayList arrayList = this.items;
            Observable c = Observable.just(computeDiff(arrayList, arrayList));
            Intrinsics.checkExpressionValueIsNotNull(c, "Observable.just(getDiffR\u2026rentItems, currentItems))");
            return c;
        } else if (Intrinsics.areEqual(noteItemBean2.getId(), noteItemBean.getId())) {
            Observable c2;
            // The stored item is cloned so the list element itself is left alone. The copy takes
            // the opposite of the passed bean's inlikes.
            Object clone = noteItemBean2.clone();
            if (!(clone instanceof NoteItemBean)) {
                clone = null;
            }
            NoteItemBean noteItemBean3 = (NoteItemBean) clone;
            if (noteItemBean3 != null) {
                // Optimistic copy showing the like state after the request.
                noteItemBean3.inlikes = true ^ noteItemBean.inlikes;
                // Example: a passed bean with inlikes true, and a stored item with likes 10, give
                // a copy with inlikes false and likes 9.
                noteItemBean3.likes = noteItemBean3.likes + (noteItemBean.inlikes ? -1 : 1);
            } else {
                noteItemBean3 = null;
            }
            LikeService commonNoteService = (LikeService) XhsApi.INSTANCE.getEdithApi(LikeService.class);
            // The direction follows the passed bean's inlikes, not the stored item's: if it is
            // already liked, a dislike is sent. The id is sent with the "discovery." prefix.
            if (noteItemBean.inlikes) {
                c2 = commonNoteService.dislike("discovery." + noteItemBean.getId());
            } else {
                c2 = commonNoteService.like("discovery." + noteItemBean.getId());
            }
            // merge passes on both the optimistic copy and the request's response. ofType keeps
            // only NoteItemBean values, so a response of any other type is dropped, and each kept
            // bean yields one emission.
            c2 = Observable.merge(c2, Observable.just(noteItemBean3)).ofType(NoteItemBean.class).map(new Function<NoteItemBean, Pair<ArrayList<Object>, DiffUtil.DiffResult>>() {
                @Override
                public final Pair<ArrayList<Object>, DiffUtil.DiffResult> apply(NoteItemBean it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Each emission copies items as they are when this map runs, puts the bean at
                    // index i, and diffs the copy against that current list.
                    ArrayList list = new ArrayList(access$getItems$p(ImageSearchSession.this));
                    list.set(i, it);
                    ImageSearchSession session = ImageSearchSession.this;
                    return access$computeDiff(session, list, access$getItems$p(session));
                }
            }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Pair<ArrayList<Object>, DiffUtil.DiffResult>>() {
                @Override
                public final void accept(Pair<ArrayList<Object>, DiffUtil.DiffResult> pair) {
                    // The new list replaces items only here, on the main thread, after the diff
                    // has been computed.
                    access$setItems$p(ImageSearchSession.this, (ArrayList) pair.getFirst());
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(c2, "Observable.merge(likeReq\u2026t.first\n                }");
            return c2;
        } else {
            ArrayList arrayList2 = this.items;
            Observable c3 = Observable.just(computeDiff(arrayList2, arrayList2));
            Intrinsics.checkExpressionValueIsNotNull(c3, "Observable.just(getDiffR\u2026rentItems, currentItems))");
            return c3;
        }
    }

    /**
     * Moves the selection to the passed anchor, allows paging again, and requests results for that
     * anchor. The emitted items replace the current ones in place.
     */
    public final Observable<Pair<ArrayList<Object>, DiffUtil.DiffResult>> selectAnchor(AnchorInfo anchorBean) {
        Intrinsics.checkParameterIsNotNull(anchorBean, "anchorBean");
        Object obj = null;
        // Looks for the anchor whose id equals the current selection's id, using "" when there is
        // no selection or its id is null.
        for (Object next : this.anchors) {
            String id = ((AnchorInfo) next).getId();
            AnchorInfo anchorBean2 = this.selectedAnchor;
            String selectedId;
            if (anchorBean2 == null || (selectedId = anchorBean2.getId()) == null) {
                selectedId = "";
            }
            if (Intrinsics.areEqual(id, selectedId)) {
                obj = next;
                break;
            }
        }
        AnchorInfo old = (AnchorInfo) obj;
        if (old != null) {
            old.setSelect(false);
        }
        obj = null;
        for (Object next2 : this.anchors) {
            if (Intrinsics.areEqual(((AnchorInfo) next2).getId(), anchorBean.getId())) {
                obj = next2;
                break;
            }
        }
        AnchorInfo target = (AnchorInfo) obj;
        // If the passed anchor's id is not among anchors, no entry is marked, but the passed
        // object still becomes selectedAnchor.
        if (target != null) {
            target.setSelect(true);
        }
        // selectedAnchor holds the passed object, not the matching entry in anchors.
        this.selectedAnchor = anchorBean;
        // A new anchor starts a fresh result list, so paging is allowed again even after an
        // earlier empty page.
        this.more = true;
        ImageSearchService imageSearchService = (ImageSearchService) XhsApi.INSTANCE.getEdithApi(ImageSearchService.class);
        String id2 = this.noteItem.getId();
        Intrinsics.checkExpressionValueIsNotNull(id2, "noteItemBean.id");
        String fileid = this.imageInfo.getFileid();
        AnchorInfo current = this.selectedAnchor;
        String anchorId;
        if (current == null || (anchorId = current.getId()) == null) {
            anchorId = "";
        }
        // The request carries the selected anchor's id and no cursor. loading is raised first and
        // cleared once the new items are applied or the request fails.
        Observable c = ImageSearchService.ImageSearchDefaults.imageSearch$default(imageSearchService, id2, fileid, null, 0, anchorId, 12, null).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                access$setLoading$p(ImageSearchSession.this, true);
            }
        }).map(new Function<ImageSearchBean, Pair<ArrayList<Object>, DiffUtil.DiffResult>>() {
            @Override
            public final Pair<ArrayList<Object>, DiffUtil.DiffResult> apply(ImageSearchBean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                Iterable<ImageSearchItemBean> searchItems = it.getItems();
                Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(searchItems, 10));
                for (ImageSearchItemBean searchItem : searchItems) {
                    // Items of type "note" carry a note, all others carry goods.
                    Object note;
                    if (Intrinsics.areEqual(searchItem.getType(), "note")) {
                        note = searchItem.getNote();
                    } else {
                        note = searchItem.getGoods();
                    }
                    collection.add(note);
                }
                ArrayList list = new ArrayList(collection);
                ImageSearchSession session = ImageSearchSession.this;
                // The diff is computed against the current items before the switch to the main
                // thread.
                return access$computeDiff(session, list, access$getItems$p(session));
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Pair<ArrayList<Object>, DiffUtil.DiffResult>>() {
            @Override
            public final void accept(Pair<ArrayList<Object>, DiffUtil.DiffResult> pair) {
                // The list is cleared and refilled in place rather than replaced, so earlier
                // references to it see the new items.
                access$getItems$p(ImageSearchSession.this).clear();
                access$getItems$p(ImageSearchSession.this).addAll((Collection) pair.getFirst());
                access$setLoading$p(ImageSearchSession.this, false);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                access$setLoading$p(ImageSearchSession.this, false);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(c, "XhsApi.getEdithApi(Image\u2026= false\n                }");
        return c;
    }

    /**
     * Gives the cursor for the next page. It is the last item's cursorScore when that item is a
     * NoteItemBean or GoodsItem, and "" otherwise, for example for an empty list or a trailing
     * LoadingItem.
     */
    public final String getCursorScore2() {
        Object last = CollectionsKt.lastOrNull(this.items);
        if (last instanceof NoteItemBean) {
            String cursorScore = ((NoteItemBean) last).cursorScore;
            Intrinsics.checkExpressionValueIsNotNull(cursorScore, "data.cursorScore");
            return cursorScore;
        } else if (!(last instanceof GoodsItem)) {
            return "";
        } else {
            return ((GoodsItem) last).getCursorScore();
        }
    }

    /**
     * True only when no request is in flight and no empty page has ended paging since the last
     * anchor change.
     */
    public final boolean canLoadMore() {
        if (!this.loading && this.more) {
            return true;
        }
        return false;
    }

    /**
     * Makes the first request for this image, with no cursor and no anchor id. AnchorMapper
     * rewrites the anchors before they reach the main thread. This call emits the bean itself
     * rather than a diff pair.
     */
    public final Observable<ImageSearchBean> fetchAnchors() {
        ImageSearchService imageSearchService = (ImageSearchService) XhsApi.INSTANCE.getEdithApi(ImageSearchService.class);
        String id = this.noteItem.getId();
        Intrinsics.checkExpressionValueIsNotNull(id, "noteItemBean.id");
        Observable a = ImageSearchService.ImageSearchDefaults.imageSearch$default(imageSearchService, id, this.imageInfo.getFileid(), null, 0, null, 28, null).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                access$setLoading$p(ImageSearchSession.this, true);
            }
        }).map(AnchorMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<ImageSearchBean>() {
            @Override
            public final void accept(ImageSearchBean bean) {
                // anchors now refers to the bean's own list, the same one AnchorMapper refilled.
                access$setAnchors$p(ImageSearchSession.this, bean.getAnchors());
                // New results are appended to the existing items in place, with no diff; any items
                // already present stay in front.
                ArrayList list = access$getItems$p(ImageSearchSession.this);
                Iterable<ImageSearchItemBean> searchItems = bean.getItems();
                Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(searchItems, 10));
                for (ImageSearchItemBean searchItem : searchItems) {
                    Object note;
                    if (Intrinsics.areEqual(searchItem.getType(), "note")) {
                        note = searchItem.getNote();
                    } else {
                        note = searchItem.getGoods();
                    }
                    collection.add(note);
                }
                list.addAll(collection);
                ImageSearchSession session = ImageSearchSession.this;
                Object selected = null;
                // The first anchor marked isSelect becomes selectedAnchor, or null if none is
                // marked.
                for (Object next : bean.getAnchors()) {
                    if (((AnchorInfo) next).isSelect()) {
                        selected = next;
                        break;
                    }
                }
                access$setSelectedAnchor$p(session, (AnchorInfo) selected);
                access$setLoading$p(ImageSearchSession.this, false);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(a, "XhsApi.getEdithApi(Image\u2026= false\n                }");
        return a;
    }

    /**
     * Fetches the page after the last shown item. It uses getCursorScore2 as the cursor and the
     * selected anchor's id, or "" when there is none.
     */
    public final Observable<Pair<ArrayList<Object>, DiffUtil.DiffResult>> loadMore() {
        ImageSearchService imageSearchService = (ImageSearchService) XhsApi.INSTANCE.getEdithApi(ImageSearchService.class);
        String id = this.noteItem.getId();
        Intrinsics.checkExpressionValueIsNotNull(id, "noteItemBean.id");
        String fileid = this.imageInfo.getFileid();
        String cursorScore2 = getCursorScore2();
        AnchorInfo anchorBean = this.selectedAnchor;
        String anchorId;
        if (anchorBean == null || (anchorId = anchorBean.getId()) == null) {
            anchorId = "";
        }
        Observable c = ImageSearchService.ImageSearchDefaults.imageSearch$default(imageSearchService, id, fileid, cursorScore2, 0, anchorId, 8, null).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                access$setLoading$p(ImageSearchSession.this, true);
            }
        }).map(new Function<ImageSearchBean, Pair<ArrayList<Object>, DiffUtil.DiffResult>>() {
            @Override
            public final Pair<ArrayList<Object>, DiffUtil.DiffResult> apply(ImageSearchBean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                ArrayList list = new ArrayList(access$getItems$p(ImageSearchSession.this));
                ArrayList result;
                // Example: items [a, b] and an empty page give [a, b, LoadingItem], and more is
                // set to false.
                if (ListUtils.INSTANCE.isEmpty(it.getItems())) {
                    // Nothing more to load: append the end marker and stop paging.
                    list.add(new LoadingItem(false, 0, 2, null));
                    // more is set in the map step, before observeOn, whereas items and loading are
                    // set only after the switch to the main thread.
                    access$setMore$p(ImageSearchSession.this, false);
                    result = list;
                } else {
                    // Example: items [a, b] and a page that maps to [c, d] give [a, b, c, d].
                    ArrayList list2 = new ArrayList(access$getItems$p(ImageSearchSession.this));
                    Iterable<ImageSearchItemBean> searchItems = it.getItems();
                    Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(searchItems, 10));
                    for (ImageSearchItemBean searchItem : searchItems) {
                        Object note;
                        if (Intrinsics.areEqual(searchItem.getType(), "note")) {
                            note = searchItem.getNote();
                        } else {
                            note = searchItem.getGoods();
                        }
                        collection.add(note);
                    }
                    list2.addAll(collection);
                    result = list2;
                }
                ImageSearchSession session = ImageSearchSession.this;
                return access$computeDiff(session, result, access$getItems$p(session));
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Pair<ArrayList<Object>, DiffUtil.DiffResult>>() {
            @Override
            public final void accept(Pair<ArrayList<Object>, DiffUtil.DiffResult> pair) {
                // Unlike selectAnchor, this replaces the list reference, so lists taken earlier
                // from getItemList() keep the old contents.
                access$setItems$p(ImageSearchSession.this, (ArrayList) pair.getFirst());
                access$setLoading$p(ImageSearchSession.this, false);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                access$setLoading$p(ImageSearchSession.this, false);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(c, "XhsApi.getEdithApi(Image\u2026= false\n                }");
        return c;
    }

    /**
     * Returns newItems itself together with the DiffUtil result that ImageSearchDiffCalculator
     * builds from the new and old lists. calculateDiff runs on the calling thread, which in the
     * request chains is before observeOn.
     */
    public final Pair<ArrayList<Object>, DiffUtil.DiffResult> computeDiff(ArrayList<Object> newItems, ArrayList<Object> oldItems) {
        return new Pair(newItems, DiffUtil.calculateDiff(new ImageSearchDiffCalculator(newItems, oldItems)));
    }
}
