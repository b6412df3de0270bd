/*
 * Drives the Sku page by connecting presenter events, toolbar streams, adapter item binders and
 * activity lifecycle events to SkuDataModel loads and SkuTrackHelper tracking. onAttach first
 * subscribes to the attach event, then gives the adapter to the view and binds every other
 * listener. Each attach event calls refreshData. refreshData registers the item binders once,
 * replaces the adapter items using a DiffUtil result, and updates the toolbar title, collect state
 * and score from the first SkuPageInfoV3. Most handlers look up that same first SkuPageInfoV3 or
 * SkuBaseInfo in the data model's list. The public fields must be assigned before use, because
 * reading one that is null throws UninitializedPropertyAccessException.
 */
package sku.page;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.entities.bean.FilterTag;
import com.lorvodex.lanbevio.entities.bean.FilterTagListWrapper;
import com.lorvodex.lanbevio.pages.param.SkuPageParamDialog;
import com.lorvodex.lanbevio.pages.score.PageScoreDialog;
import com.lorvodex.lanbevio.pages.sku.entities.BrandInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SimpleImageInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuBaseInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuExceptionBean;
import com.lorvodex.lanbevio.pages.sku.entities.SkuFooterBean;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageInfoV3;
import com.lorvodex.lanbevio.pages.sku.entities.SkuPageRelatedProduct;
import com.lorvodex.lanbevio.pages.sku.entities.SkuRankInfo;
import com.lorvodex.lanbevio.pages.sku.entities.SkuRedHeartInfo;
import com.lorvodex.lanbevio.pages.sku.entities.TagScoreInfo;
import com.lorvodex.lanbevio.pages.sku.page.SkuPresenter;
import com.lorvodex.lanbevio.pages.vendor.activity.VendorListBottomSheetActivity;
import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.foundation.framework.v2.dialog.XhsBottomSheetDialog;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import share.entities.RelatedNoteModel;
import app.modules.common.route.PageRouter;
import com.lorvodex.foundation.framework.v2.BaseController;
import app.modules.theme.lifecycle.ActivityLifecycle;
import lanbevio.search.core.GoodsClickTracker;
import lanbevio.filter.widget.FilterClickEvent;
import lanbevio.filter.widget.FilterTagItem;
import poi.model.CapaSource;
import poi.model.CapaExtraInfo;
import lanbevio.score.PageScoreListener;
import app.torsavan.CapaTorsaVanInfo;
import app.torsavan.CapaPageTag;
import app.torsavan.ScoreSourceType;
import lanbevio.sku.page.SkuActionType;
import lanbevio.sku.page.SkuDataModel;
import lanbevio.sku.page.SkuSection;
import lanbevio.sku.page.SortOptions;
import lanbevio.sku.page.SkuTrackHelper;
import app.sku.filter.model.CollectStatus;
import app.sku.filter.model.SkuRelatedProductItem;
import search.note.adapter.NoteItemAdapter;
import search.note.adapter.SkuBaseInfoItemBinder;
import search.note.adapter.SkuExceptionItemBinder;
import search.note.adapter.SkuFilterItemBinder;
import search.note.adapter.SkuFooterItemBinder;
import sku.page.SkuRelatedProductBinder;
import xhs.lanbevio.skutagfilter.SkuSortItemBinder;
import lanbevio.toolbar.ToolbarClickAction;
import lanbevio.toolbar.ToolbarTitleState;
import lanbevio.toolbar.ToolbarUIState;
import lanbevio.toolbar.ToolbarUIStateFactory;
import search.helpers.ErrorReporter;
import utils.core.DelayedTaskRunner;
import search.helpers.RelatedNoteMerger;
import app.modules.utils.rx.RxExtensions;
import lib.common.widgets.recycler.RecyclerViewUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.PublishSubject;

public final class SkuPageController extends BaseController<SkuPresenter, SkuPageController, SkuLinker> {

    /**
     * Host activity used for routing, dialogs and lifecycle events; every read checks for null and
     * throws UninitializedPropertyAccessException.
     */
    public XhsActivity activity;

    /**
     * Emits a chosen good id; listenSimilarDialogConfirm reloads the page only when that id
     * differs from the data model's current one.
     */
    public PublishSubject<String> similarDialogConfirmSubject;
    public SkuDataModel dataModel;
    public SkuTrackHelper trackHelper;
    /**
     * Receives the alpha values that ToolbarAlphaMapper computes from scroll offsets, subscribed
     * in bindToolbarAlpha.
     */
    public Observer<Float> toolbarAlphaChangeObserver;
    /**
     * Source of toolbar actions; branch 1 goes back and branch 2 shares, as handled in
     * listenToolbarClickEvent.
     */
    public Observable<ToolbarClickAction> toolbarClickActionObservable;
    /**
     * Receives each new toolbarUIState that updateToolbarTitle builds.
     */
    public Observer<ToolbarUIState> toolbarUIStateObserver;

    /**
     * Shared list adapter; registerAdapterTypes adds its item types once, and every load replaces
     * its whole item list before the diff is dispatched.
     */
    public MultiTypeAdapter adapter;
    /**
     * Id passed to loadAllSkuInfo on every refresh; refreshData throws if it is null.
     */
    public String intentAwardId;
    /**
     * Cleared by the first successful refresh emission, so RefreshTrackRunnable is posted only
     * once per controller.
     */
    public boolean isFirstLoad = true;
    /**
     * Guards registerAdapterTypes, so binders and their event subscriptions are created once even
     * though refreshData can run many times.
     */
    public boolean adapterRegistered;

    /**
     * Current toolbar model; updateToolbarTitle replaces it with a copy that carries a new title
     * state.
     */
    public ToolbarUIState toolbarUIState = ToolbarUIStateFactory.INSTANCE.getSkuToolbarModel();
    /**
     * BehaviorSubject, so a late subscriber still gets the latest Unit; openPosterPage hands it to
     * the poster and then emits into it.
     */
    public Subject<Unit> pageLoadedSubject = BehaviorSubject.create();

    /**
     * Static forwarders to instance members; each passes its arguments straight through, letting
     * outside callers reach the controller without holding its internals.
     */
    public static final void access$registerAdapterTypes(SkuPageController skuPageController) {
        skuPageController.registerAdapterTypes();
    }

    public static final void access$updateToolbarTitle(SkuPageController skuPageController, String str) {
        skuPageController.updateToolbarTitle(str);
    }

    public static final void access$handleSkuActionClick(SkuPageController skuPageController, SkuActionType skuActionType) {
        skuPageController.handleSkuActionClick(skuActionType);
    }

    public static final void access$handleFilterClickEvent(SkuPageController skuPageController, FilterClickEvent filterClickEvent) {
        skuPageController.handleFilterClickEvent(filterClickEvent);
    }

    public static final void access$handleNoteClickEvent(SkuPageController skuPageController, Pair pair) {
        skuPageController.handleNoteClickEvent(pair);
    }

    public static final void access$setFirstLoad$p(SkuPageController skuPageController, boolean firstLoad) {
        skuPageController.isFirstLoad = firstLoad;
    }

    public static final boolean access$isFirstLoad$p(SkuPageController skuPageController) {
        return skuPageController.isFirstLoad;
    }

    public static final void access$loadMore(SkuPageController skuPageController) {
        skuPageController.loadMore();
    }

    public static final void access$refreshData(SkuPageController skuPageController) {
        skuPageController.refreshData();
    }

    /**
     * Called by CollectSuccessHandler once a collect is confirmed.
     */
    public static final void openPosterPageSafe(SkuPageController skuPageController) {
        skuPageController.openPosterPage();
    }

    public static final void showScoreDialogSafe(SkuPageController skuPageController) {
        skuPageController.showScoreDialog();
    }

    /**
     * Each collect click starts a new toggle request through CollectToggleHandler, with this
     * controller passed as the provider.
     */
    public final void bindCollectClick() {
        RxExtensions.subscribeWithProvider(getPresenter().collectClicks(), this, new CollectToggleHandler(this));
    }

    /**
     * Attaches the poster through the linker, using the first image URL of the first
     * SkuPageInfoV3. It falls back to an empty URL when there is no page info, no image list, no
     * first image or no URL. With no linker nothing is attached, but pageLoadedSubject still emits
     * after the block.
     */
    public final void openPosterPage() {
        SkuLinker linker = getLinker();
        if (linker != null) {
            XhsActivity activity = this.activity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // The activity and the data model are checked before the search, so an unset field
            // throws before the poster is attached.
            ViewGroup rootView = getPresenter().getRootView();
            SkuDataModel skuDataModel = this.dataModel;
            if (skuDataModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataModel");
                throw null;
            }
            Object pageInfo = null;
            Iterator it = skuDataModel.getDataList().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (next instanceof SkuPageInfoV3) {
                    pageInfo = next;
                    break;
                }
            }
            SkuPageInfoV3 skuPageInfoV3 = (SkuPageInfoV3) pageInfo;
            List imageList;
            SimpleImageInfo imageInfo;
            String url;
            if (skuPageInfoV3 == null || (imageList = skuPageInfoV3.getImageList()) == null
                    || (imageInfo = (SimpleImageInfo) CollectionsKt.firstOrNull(imageList)) == null
                    || (url = imageInfo.getUrl()) == null) {
                url = "";
            }
            // The poster gets pageLoadedSubject, and the emission right after this block reaches
            // it because the subject replays its latest value.
            linker.attachPoster(activity, rootView, url, pageLoadedSubject);
        }
        ((Observer) pageLoadedSubject).onNext(Unit.INSTANCE);
    }

    /**
     * Opens PageScoreDialog for the first SkuPageInfoV3, then tracks the unfold click. The click
     * is tracked even when the list has no page info and no dialog opens.
     */
    public final void showScoreDialog() {
        SkuPageInfoV3 skuPageInfoV3;
        String brandTitle;
        String title;
        SkuDataModel skuDataModel = this.dataModel;
        if (skuDataModel != null) {
            Iterator it = skuDataModel.getDataList().iterator();
            while (true) {
                if (!it.hasNext()) {
                    skuPageInfoV3 = null;
                    break;
                }
                Object next = it.next();
                if (next instanceof SkuPageInfoV3) {
                    skuPageInfoV3 = (SkuPageInfoV3) next;
                    break;
                }
            }
            if (skuPageInfoV3 != null) {
                BrandInfo brand = skuPageInfoV3.getBrand();
                if (brand != null) {
                    brandTitle = brand.getTitle();
                } else {
                    brandTitle = null;
                }
                // The brand title, when present, is put in front of the product title
                if (brandTitle == null || brandTitle.length() == 0) {
                    title = skuPageInfoV3.getTitle();
                } else {
                    // For example, brand title "B" and title "T" give "B T"; a null or empty brand
                    // title gives just "T".
                    title = brandTitle + ' ' + skuPageInfoV3.getTitle();
                }
                XhsActivity xhsActivity = this.activity;
                if (xhsActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                SkuDataModel skuDataModel2 = this.dataModel;
                if (skuDataModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dataModel");
                    throw null;
                }
                String goodId = skuDataModel2.getGoodId();
                ScoreSourceType scoreSourceType = ScoreSourceType.SKU;
                TagScoreInfo scoreInfo = skuPageInfoV3.getScoreInfo();
                // An absent score is replaced with a default TagScoreInfo, so the dialog never
                // receives null.
                if (scoreInfo == null) {
                    scoreInfo = new TagScoreInfo();
                }
                new PageScoreDialog(xhsActivity, goodId, null, scoreSourceType, title, scoreInfo, new PageScoreListener() {
                    @Override
                    public void onScoreReset(int score) {
                        // Reset and selection both report the score through trackItemPosition.
                        SkuPageController.this.getTrackHelper().trackItemPosition(score);
                    }

                    @Override
                    public void onScoreSelected(int score) {
                        SkuPageController.this.getTrackHelper().trackItemPosition(score);
                    }

                    @Override
                    public void onSuccess(int score) {
                        // Builds a TagScoreInfo from the chosen score and
                        // System.currentTimeMillis(), stores it on the first SkuPageInfoV3 and
                        // shows it, so later reads such as the post-note tracking see the new
                        // score.
                        TagScoreInfo tagScoreInfo = new TagScoreInfo(score, System.currentTimeMillis());
                        Iterator iterator = SkuPageController.this.getDataModel().getDataList().iterator();
                        Object found;
                        while (true) {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            if (found instanceof SkuPageInfoV3) {
                                break;
                            }
                        }
                        SkuPageInfoV3 skuPageInfoV32 = (SkuPageInfoV3) found;
                        if (skuPageInfoV32 != null) {
                            skuPageInfoV32.setScoreInfo(tagScoreInfo);
                        }
                        // Collect info is passed as null here, while refreshData passes the page's
                        // collect info.
                        SkuPageController.this.getPresenter().showScoreStatus(tagScoreInfo, null);
                    }
                }, 4, null).show();
            }
            // This tracking runs whether or not a dialog was shown.
            SkuTrackHelper skuTrackHelper = this.trackHelper;
            if (skuTrackHelper != null) {
                skuTrackHelper.trackTagUnfoldClick();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dataModel");
            throw null;
        }
    }

    /**
     * Subscribes to the attach event first, then passes the adapter to initView and binds the
     * remaining listeners in order. An unset adapter throws after the attach subscription but
     * before any other listener is bound.
     */
    @Override
    public void onAttach(Bundle bundle) {
        super.onAttach(bundle);
        listenAttachEvent();
        SkuPresenter presenter = getPresenter();
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            presenter.initView(multiTypeAdapter);
            listenLoadMoreEvent();
            bindToolbarAlpha();
            listenToolbarClickEvent();
            listenSimilarDialogConfirm();
            bindCollectClick();
            listenScoreEvent();
            listenScoreDialogEvent();
            listenPostNoteEvent();
            listenLifecycleEvent();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the exposure tracking that the attach handler set up on the RecyclerView.
        SkuTrackHelper skuTrackHelper = this.trackHelper;
        if (skuTrackHelper != null) {
            skuTrackHelper.stopExposure();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
            throw null;
        }
    }

    /**
     * Acts on the first SkuBaseInfo in the list and ignores the click when there is none.
     * Switch-map branch 1 opens the brand link, 2 shows the parameter dialog, 3 tracks and opens
     * the vendor list bottom sheet, and any other branch does nothing.
     */
    public final void handleSkuActionClick(SkuActionType skuActionType) {
        SkuBaseInfo skuBaseInfo;
        SkuDataModel skuDataModel = this.dataModel;
        if (skuDataModel != null) {
            Iterator it = skuDataModel.getDataList().iterator();
            while (true) {
                if (!it.hasNext()) {
                    skuBaseInfo = null;
                    break;
                }
                Object next = it.next();
                if (next instanceof SkuBaseInfo) {
                    skuBaseInfo = (SkuBaseInfo) next;
                    break;
                }
            }
            if (skuBaseInfo != null) {
                int branch = WhenMappings.$EnumSwitchMapping$0[skuActionType.ordinal()];
                if (branch != 1) {
                    if (branch != 2) {
                        if (branch == 3) {
                            // The tracked position starts at 0 and adds 1 each for variants and
                            // for vendor info; with both present it is 2, with neither it is 0.
                            int paramIndex = skuBaseInfo.getVariants() != null ? 1 : 0;
                            if (skuBaseInfo.getVendorInfo() != null) {
                                paramIndex++;
                            }
                            SkuTrackHelper skuTrackHelper = this.trackHelper;
                            if (skuTrackHelper != null) {
                                skuTrackHelper.trackParamClick(paramIndex, "\u4ef7\u683c", false);
                                VendorListBottomSheetActivity.Companion companion = VendorListBottomSheetActivity.Companion;
                                XhsActivity xhsActivity = this.activity;
                                if (xhsActivity != null) {
                                    SkuDataModel skuDataModel2 = this.dataModel;
                                    if (skuDataModel2 != null) {
                                        VendorListBottomSheetActivity.Companion.start$default(companion, xhsActivity, skuDataModel2.getGoodId(), null, 4, null);
                                        return;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("dataModel");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
                                throw null;
                            }
                        }
                    } else {
                        XhsActivity xhsActivity2 = this.activity;
                        if (xhsActivity2 != null) {
                            ((XhsBottomSheetDialog) new SkuPageParamDialog(xhsActivity2, skuBaseInfo)).show();
                            SkuTrackHelper skuTrackHelper2 = this.trackHelper;
                            if (skuTrackHelper2 != null) {
                                // The tracked position is 1 when a brand exists, otherwise 0.
                                skuTrackHelper2.trackParamClick(skuBaseInfo.getBrand() != null ? 1 : 0, "\u53c2\u6570", false);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    }
                } else {
                    BrandInfo brand = skuBaseInfo.getBrand();
                    // Only a brand with a non-empty link is routed and tracked; with no brand or
                    // an empty link the click does nothing.
                    if (brand != null && brand.getLink().length() > 0) {
                        RouterBuilder routerBuilder = Routers.build(brand.getLink());
                        XhsActivity xhsActivity3 = this.activity;
                        if (xhsActivity3 != null) {
                            routerBuilder.open(xhsActivity3);
                            SkuTrackHelper skuTrackHelper3 = this.trackHelper;
                            if (skuTrackHelper3 != null) {
                                skuTrackHelper3.trackParamClick(0, "\u54c1\u724c", false);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                    }
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dataModel");
            throw null;
        }
    }

    /**
     * Indexes 1 to 3 re-sort the related notes by the general, popularity-descending or
     * time-descending option with no tag. Indexes 4 and 6 filter by the event's tag with no sort
     * type. Index 5 and every other index are ignored. Each handled case then tracks the choice.
     */
    public final void handleFilterClickEvent(FilterClickEvent filterClickEvent) {
        switch (filterClickEvent.getIndex()) {
            case 1:
                // Through the $default helper, mask 2 clears the tag and mask 1 clears the sort
                // type, so each call sends only one of the two.
                filterOrSortRelatedNote$default(this, SortOptions.INSTANCE.getGeneral(), null, 2, null);
                SkuTrackHelper skuTrackHelper = this.trackHelper;
                if (skuTrackHelper != null) {
                    skuTrackHelper.trackSortType(SortOptions.INSTANCE.getGeneral());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
                    throw null;
                }
            case 2:
                filterOrSortRelatedNote$default(this, SortOptions.INSTANCE.getPopularityDescending(), null, 2, null);
                SkuTrackHelper skuTrackHelper2 = this.trackHelper;
                if (skuTrackHelper2 != null) {
                    skuTrackHelper2.trackSortType(SortOptions.INSTANCE.getPopularityDescending());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
                    throw null;
                }
            case 3:
                filterOrSortRelatedNote$default(this, SortOptions.INSTANCE.getTimeDescending(), null, 2, null);
                SkuTrackHelper skuTrackHelper3 = this.trackHelper;
                if (skuTrackHelper3 != null) {
                    skuTrackHelper3.trackSortType(SortOptions.INSTANCE.getTimeDescending());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
                    throw null;
                }
            case 4:
                filterOrSortRelatedNote$default(this, null, filterClickEvent.getTag(), 1, null);
                SkuTrackHelper skuTrackHelper4 = this.trackHelper;
                if (skuTrackHelper4 != null) {
                    // Case 4 leaves the tag position to the default-argument overload, while case
                    // 6 looks it up with indexOfFilterTag.
                    SkuTrackHelper.trackFilterTag$default(skuTrackHelper4, filterClickEvent.getTag(), 0, 2, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
                    throw null;
                }
            case 5:
            default:
                return;
            case 6:
                filterOrSortRelatedNote$default(this, null, filterClickEvent.getTag(), 1, null);
                SkuDataModel skuDataModel = this.dataModel;
                if (skuDataModel != null) {
                    int position = skuDataModel.indexOfFilterTag(filterClickEvent.getTag());
                    SkuTrackHelper skuTrackHelper5 = this.trackHelper;
                    if (skuTrackHelper5 != null) {
                        skuTrackHelper5.trackFilterTag(filterClickEvent.getTag(), position);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dataModel");
                    throw null;
                }
        }
    }

    /**
     * Routes a note click by the "note_click_pos" value in the event map. Item, author and like
     * clicks track note exposure and a goods click from "spv_page". Live clicks open the author's
     * live link and track the room, note and user ids. Any other value, including null, is
     * ignored.
     */
    public final void handleNoteClickEvent(Pair<SearchNoteItem, ? extends Map<String, Object>> pair) {
        Object clickPos = pair.getSecond().get("note_click_pos");
        if (Intrinsics.areEqual(clickPos, "note_click_pos_item") || Intrinsics.areEqual(clickPos, "note_click_pos_author") || Intrinsics.areEqual(clickPos, "note_click_pos_like")) {
            SkuTrackHelper skuTrackHelper = this.trackHelper;
            if (skuTrackHelper != null) {
                SearchNoteItem searchNoteItem = pair.getFirst();
                Object position = pair.getSecond().get("note_click_item_position");
                // A position that is absent or not an Integer is tracked as 0.
                if (!(position instanceof Integer)) {
                    position = null;
                }
                Integer num = (Integer) position;
                skuTrackHelper.trackNoteExposure(searchNoteItem, num == null ? 0 : num.intValue(), false);
                GoodsClickTracker goodsClickTracker = GoodsClickTracker.INSTANCE;
                XhsActivity xhsActivity = this.activity;
                if (xhsActivity != null) {
                    GoodsClickTracker.clickNoteItemTracker$default(goodsClickTracker, xhsActivity, pair.getFirst(), "spv_page", null, null, null, 56, null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
                throw null;
            }
        } else if (Intrinsics.areEqual(clickPos, "note_click_pos_live")) {
            SearchNoteItem searchNoteItem2 = pair.getFirst();
            // The live link is read through the user and live objects of the clicked note.
            RouterBuilder routerBuilder = Routers.build(searchNoteItem2.getUser().getLive().getLiveLink());
            XhsActivity xhsActivity2 = this.activity;
            if (xhsActivity2 != null) {
                routerBuilder.open(xhsActivity2);
                SkuTrackHelper skuTrackHelper2 = this.trackHelper;
                if (skuTrackHelper2 != null) {
                    skuTrackHelper2.trackLiveNote(searchNoteItem2.getUser().getLive().getRoomId(), searchNoteItem2.getId(), searchNoteItem2.getUser().getLive().getUserId());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
    }

    /**
     * Builds a copy of the toolbar state with a new title state and pushes it to
     * toolbarUIStateObserver, which must already be assigned.
     */
    public final void updateToolbarTitle(String title) {
        this.toolbarUIState = ToolbarUIState.copyWithDefaults(this.toolbarUIState, null, new ToolbarTitleState(title, null, null, false, 14, null), null, null, 0.0f, 29, null);
        Observer<ToolbarUIState> observer = this.toolbarUIStateObserver;
        if (observer != null) {
            observer.onNext(this.toolbarUIState);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarUIStateObserver");
            throw null;
        }
    }

    /**
     * A score click opens the score dialog.
     */
    public final void listenScoreEvent() {
        RxExtensions.subscribeWithProvider(getPresenter().scoreClicks(), this, (Function1<Unit, Unit>) it -> {
            showScoreDialog();
            return Unit.INSTANCE;
        });
    }

    /**
     * A second click source that opens the same score dialog as listenScoreEvent.
     */
    public final void listenScoreDialogEvent() {
        RxExtensions.subscribeWithProvider(getPresenter().scoreDialogClicks(), this, (Function1<Unit, Unit>) it -> {
            showScoreDialog();
            return Unit.INSTANCE;
        });
    }

    /**
     * On each post-note click, opens the post_new_note route. It passes a Gson-serialised
     * CapaSource and an attachment that tags the current good id as "goods". It then tracks the
     * current score, or -1 when there is no page info or no score.
     */
    public final void listenPostNoteEvent() {
        RxExtensions.subscribeWithProvider(getPresenter().postNoteClicks(), this, (Function1<Unit, Unit>) it -> {
            CapaSource capaSource = new CapaSource(new CapaExtraInfo("pages_goods"), "pages", getDataModel().getGoodId());
            Routers.build("example://post_new_note").withString("source", new Gson().toJson(capaSource))
                    .withString("attach", new Gson().toJson(new CapaTorsaVanInfo(CollectionsKt.listOf(new CapaPageTag(getDataModel().getGoodId(), "goods")), null)))
                    .open(getActivity());
            SkuTrackHelper skuTrackHelper = getTrackHelper();
            Iterator iterator = getDataModel().getDataList().iterator();
            Object found;
            while (true) {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
                if (found instanceof SkuPageInfoV3) {
                    break;
                }
            }
            SkuPageInfoV3 skuPageInfoV3 = (SkuPageInfoV3) found;
            TagScoreInfo scoreInfo;
            int score;
            if (skuPageInfoV3 != null && (scoreInfo = skuPageInfoV3.getScoreInfo()) != null) {
                score = scoreInfo.getScore();
            } else {
                score = -1;
            }
            skuTrackHelper.trackTagUnfold(score);
            return Unit.INSTANCE;
        });
    }

    /**
     * Mask helper: bit 1 replaces the sort type with null and bit 2 replaces the filter tag with
     * null. For example, mask 2 keeps the sort and drops the tag.
     */
    public static void filterOrSortRelatedNote$default(SkuPageController skuPageController, String str, FilterTag filterTag, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            str = null;
        }
        if ((i2 & 2) != 0) {
            filterTag = null;
        }
        skuPageController.filterOrSortRelatedNote(str, filterTag);
    }

    /**
     * Branch 1 goes back through onBackPressed. Branch 2 converts the first SkuPageInfoV3 into a
     * RelatedNoteModel, opens it with PageRouter and tracks the share. Any other branch, or a list
     * with no page info, does nothing.
     */
    public final Disposable listenToolbarClickEvent() {
        Observable<ToolbarClickAction> observable = this.toolbarClickActionObservable;
        if (observable != null) {
            return RxExtensions.subscribeWithProviderAndError(observable, this, (Function1<ToolbarClickAction, Unit>) toolbarClickAction -> {
                int branch = WhenMappings.$EnumSwitchMapping$1[toolbarClickAction.ordinal()];
                if (branch == 1) {
                    ((ComponentActivity) getActivity()).onBackPressed();
                } else if (branch == 2) {
                    Iterator iterator = getDataModel().getDataList().iterator();
                    Object found;
                    while (true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        if (found instanceof SkuPageInfoV3) {
                            break;
                        }
                    }
                    SkuPageInfoV3 skuPageInfoV3 = (SkuPageInfoV3) found;
                    if (skuPageInfoV3 != null) {
                        // Red-heart rank info is read only from list index 1; when that slot is
                        // absent or holds another type, rankInfo is null.
                        Object second = CollectionsKt.getOrNull(getDataModel().getDataList(), 1);
                        SkuRedHeartInfo skuRedHeartInfo = second instanceof SkuRedHeartInfo ? (SkuRedHeartInfo) second : null;
                        SkuRankInfo rankInfo = skuRedHeartInfo != null ? skuRedHeartInfo.getRankInfo() : null;
                        RelatedNoteModel relatedNoteModel = RelatedNoteMerger.convertToSearchGoodsPageInfo(skuPageInfoV3, rankInfo);
                        PageRouter.INSTANCE.open(getActivity(), relatedNoteModel);
                        getTrackHelper().trackShare();
                    }
                }
                return Unit.INSTANCE;
            }, new ToolbarClickErrorHandler(ErrorReporter.INSTANCE));
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolbarClickActionObservable");
        throw null;
    }

    public final Disposable listenSimilarDialogConfirm() {
        Observable<String> observable = this.similarDialogConfirmSubject;
        if (observable != null) {
            // Only a good other than the one on screen triggers a reload
            Observable filter = observable.filter(new Predicate<String>() {
                @Override
                public boolean test(String goodId) {
                    return !Intrinsics.areEqual(goodId, SkuPageController.this.getDataModel().getGoodId());
                }
            });
            // The new id is set on the data model before refreshData, so the reload starts from
            // the chosen good.
            return RxExtensions.subscribeWithProviderAndError(filter, this, (Function1<String, Unit>) goodId -> {
                getDataModel().setGoodId(goodId);
                refreshData();
                return Unit.INSTANCE;
            }, new SimilarDialogErrorHandler(ErrorReporter.INSTANCE));
        }
        Intrinsics.throwUninitializedPropertyAccessException("similarDialogConfirmSubject");
        throw null;
    }

    /**
     * Passes the presenter a check that returns true only while the data model's loading-more flag
     * is false, and requests the next page on each emitted trigger.
     */
    public final Disposable listenLoadMoreEvent() {
        return RxExtensions.subscribeWithProviderAndError(
                getPresenter().loadMore((Function0<Boolean>) () -> !getDataModel().getLoadingMoreFlag().get()), this,
                (Function1<Unit, Unit>) it -> {
                    loadMore();
                    return Unit.INSTANCE;
                }, new LoadMoreErrorHandler(ErrorReporter.INSTANCE));
    }

    /**
     * Each attach event reloads the page, sets up exposure tracking on the RecyclerView and
     * records a page view; onDetach stops the exposure again.
     */
    public final Disposable listenAttachEvent() {
        return RxExtensions.subscribeWithProviderAndError(getPresenter().attachObservable(), this, (Function1<Unit, Unit>) it -> {
            refreshData();
            getTrackHelper().setupExposure(getPresenter().getRecyclerView());
            getTrackHelper().trackPageView();
            return Unit.INSTANCE;
        }, new AttachErrorHandler(ErrorReporter.INSTANCE));
    }

    public final Disposable listenLifecycleEvent() {
        BaseActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            return RxExtensions.subscribeWithProviderAndError(xhsActivity.lifecycle(), this, (Function1<ActivityLifecycle.LifecycleEvent, Unit>) event -> {
                // Null events are skipped. Switch-map branch 1 marks the page start, branch 2
                // tracks the page end, and any other event is ignored.
                if (event == null) {
                    return Unit.INSTANCE;
                }
                int branch = WhenMappings.$EnumSwitchMapping$2[event.ordinal()];
                if (branch == 1) {
                    getTrackHelper().markPageStart();
                } else if (branch == 2) {
                    getTrackHelper().trackPageEnd();
                }
                return Unit.INSTANCE;
            }, new LifecycleErrorHandler(ErrorReporter.INSTANCE));
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    /**
     * Loads the next page of related notes, observes the result on the main thread and disposes it
     * with this controller through AutoDispose.
     */
    public final void loadMore() {
        SkuDataModel skuDataModel = this.dataModel;
        if (skuDataModel != null) {
            Observable observable = skuDataModel.loadMoreRelatedNotes().observeOn(AndroidSchedulers.mainThread());
            Object proxy = observable.as(AutoDispose.autoDisposable(this));
            ((ObservableSubscribeProxy) proxy).subscribe(new Consumer<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>>() {
                @Override
                public final void accept(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
                    // setItems must come before dispatchUpdatesTo, because the diff describes the
                    // change to the new list and the adapter must already hold that list when the
                    // notifications arrive.
                    SkuPageController.this.getAdapter().setItems((List) pair.getFirst());
                    pair.getSecond().dispatchUpdatesTo(SkuPageController.this.getAdapter());
                }
            }, new FunctionConsumer(new LoadMoreRelatedErrorHandler(ErrorReporter.INSTANCE)));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataModel");
        throw null;
    }

    /**
     * Registers one binder per item class and subscribes to each binder's click, impression or
     * index stream, each with its own error logger. adapterRegistered becomes true only after the
     * last registration, so a throw partway through leaves it false.
     */
    public final void registerAdapterTypes() {
        if (!this.adapterRegistered) {
            MultiTypeAdapter multiTypeAdapter = this.adapter;
            if (multiTypeAdapter != null) {
                SkuBaseInfoItemBinder skuBaseInfoItemBinder = new SkuBaseInfoItemBinder();
                RxExtensions.subscribeWithProviderAndError(skuBaseInfoItemBinder.getClickSubject(), this, (Function1<SkuActionType, Unit>) skuActionType -> {
                    handleSkuActionClick(skuActionType);
                    return Unit.INSTANCE;
                }, new BaseInfoClickErrorHandler(ErrorReporter.INSTANCE));
                multiTypeAdapter.register(SkuBaseInfo.class, skuBaseInfoItemBinder);
                MultiTypeAdapter multiTypeAdapter2 = this.adapter;
                if (multiTypeAdapter2 != null) {
                    SkuRelatedProductBinder skuRelatedProductBinder = new SkuRelatedProductBinder();
                    RxExtensions.subscribeWithProviderAndError(skuRelatedProductBinder.getClickItemEvent(), this, (Function1<Pair<SkuPageRelatedProduct, Integer>, Unit>) productPair -> {
                        // A related-product click opens the product link and tracks its id with
                        // false; the impression stream below tracks the same id with true.
                        Routers.build(productPair.getFirst().getLink()).open(getActivity());
                        getTrackHelper().trackSplClick(productPair.getFirst().getId(), false);
                        return Unit.INSTANCE;
                    }, new RelatedClickErrorHandler(ErrorReporter.INSTANCE));
                    RxExtensions.subscribeWithProviderAndError(skuRelatedProductBinder.getImpressionItemEvent(), this, (Function1<Pair<SkuPageRelatedProduct, Integer>, Unit>) productPair -> {
                        getTrackHelper().trackSplClick(productPair.getFirst().getId(), true);
                        return Unit.INSTANCE;
                    }, new RelatedImpressionErrorHandler(ErrorReporter.INSTANCE));
                    multiTypeAdapter2.register(SkuRelatedProductItem.class, skuRelatedProductBinder);
                    MultiTypeAdapter multiTypeAdapter3 = this.adapter;
                    if (multiTypeAdapter3 != null) {
                        SkuFilterItemBinder skuFilterItemBinder = new SkuFilterItemBinder();
                        RxExtensions.subscribeWithProviderAndError(skuFilterItemBinder.getClickSubject(), this, (Function1<FilterClickEvent, Unit>) filterClickEvent -> {
                            handleFilterClickEvent(filterClickEvent);
                            return Unit.INSTANCE;
                        }, new FilterClickErrorHandler(ErrorReporter.INSTANCE));
                        multiTypeAdapter3.register(FilterTagItem.class, skuFilterItemBinder);
                        MultiTypeAdapter multiTypeAdapter4 = this.adapter;
                        if (multiTypeAdapter4 != null) {
                            SkuSortItemBinder skuSortItemBinder = new SkuSortItemBinder();
                            // Sort-row clicks go through the same handleFilterClickEvent as
                            // filter-row clicks, so both share one index scheme.
                            RxExtensions.subscribeWithProviderAndError(skuSortItemBinder.getClickSubject(), this, (Function1<FilterClickEvent, Unit>) filterClickEvent -> {
                                handleFilterClickEvent(filterClickEvent);
                                return Unit.INSTANCE;
                            }, new SortClickErrorHandler(ErrorReporter.INSTANCE));
                            // Each index emitted by the sort binder is tracked as a tag score.
                            RxExtensions.subscribeWithProviderAndError(skuSortItemBinder.getIndexSubject(), this, (Function1<Integer, Unit>) num -> {
                                SkuTrackHelper skuTrackHelper = getTrackHelper();
                                skuTrackHelper.trackTagScore(num.intValue());
                                return Unit.INSTANCE;
                            }, new FilterTagErrorHandler(ErrorReporter.INSTANCE));
                            multiTypeAdapter4.register(FilterTagListWrapper.class, skuSortItemBinder);
                            MultiTypeAdapter multiTypeAdapter5 = this.adapter;
                            if (multiTypeAdapter5 != null) {
                                NoteItemAdapter noteItemAdapter = new NoteItemAdapter();
                                RxExtensions.subscribeWithProviderAndError(noteItemAdapter.getClickSubject(), this, (Function1<Pair<SearchNoteItem, ? extends Map<String, Object>>, Unit>) notePair -> {
                                    handleNoteClickEvent(notePair);
                                    return Unit.INSTANCE;
                                }, new NoteClickErrorHandler(ErrorReporter.INSTANCE));
                                multiTypeAdapter5.register(SearchNoteItem.class, noteItemAdapter);
                                MultiTypeAdapter multiTypeAdapter6 = this.adapter;
                                if (multiTypeAdapter6 != null) {
                                    // Exception and footer rows are only registered; no event
                                    // subscriptions are made for them here.
                                    multiTypeAdapter6.register(SkuExceptionBean.class, new SkuExceptionItemBinder());
                                    MultiTypeAdapter multiTypeAdapter7 = this.adapter;
                                    if (multiTypeAdapter7 != null) {
                                        multiTypeAdapter7.register(SkuFooterBean.class, new SkuFooterItemBinder());
                                        this.adapterRegistered = true;
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Either argument may be null. The data model gets both, plus a callback that toggles the
     * presenter's loading view, and the result replaces the adapter items in the same way as
     * loadMore.
     */
    public final void filterOrSortRelatedNote(String sortType, FilterTag filterTag) {
        SkuDataModel skuDataModel = this.dataModel;
        if (skuDataModel != null) {
            Observable observable = skuDataModel.filterOrSortRelatedNote(sortType, filterTag, (Function1<Boolean, Unit>) isLoading -> {
                getPresenter().showLoading(isLoading);
                return Unit.INSTANCE;
            }).observeOn(AndroidSchedulers.mainThread());
            Object proxy = observable.as(AutoDispose.autoDisposable(this));
            ((ObservableSubscribeProxy) proxy).subscribe(new Consumer<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>>() {
                @Override
                public final void accept(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> pair) {
                    SkuPageController.this.getAdapter().setItems((List) pair.getFirst());
                    pair.getSecond().dispatchUpdatesTo(SkuPageController.this.getAdapter());
                }
            }, new FunctionConsumer(new FilterErrorHandler(ErrorReporter.INSTANCE)));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataModel");
        throw null;
    }

    /**
     * Like the other getters, this one throws UninitializedPropertyAccessException instead of
     * returning null, so callers such as lambdas need no null checks.
     */
    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity != null) {
            return xhsActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        throw null;
    }

    public final MultiTypeAdapter getAdapter() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            return multiTypeAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final SkuTrackHelper getTrackHelper() {
        SkuTrackHelper skuTrackHelper = this.trackHelper;
        if (skuTrackHelper != null) {
            return skuTrackHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
        throw null;
    }

    public final SkuDataModel getDataModel() {
        SkuDataModel skuDataModel = this.dataModel;
        if (skuDataModel != null) {
            return skuDataModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataModel");
        throw null;
    }

    /**
     * Reloads the whole page for intentAwardId and shows loading through the presenter while the
     * request runs. Binders are registered in doOnSubscribe, so they exist before the first result
     * reaches the adapter. Each emission is a section, the full item list and its diff.
     */
    public final void refreshData() {
        SkuDataModel skuDataModel = this.dataModel;
        if (skuDataModel != null) {
            String awardId = this.intentAwardId;
            if (awardId != null) {
                Observable observable = skuDataModel.loadAllSkuInfo(awardId, (Function1<Boolean, Unit>) isLoading -> {
                    getPresenter().showLoading(isLoading);
                    return Unit.INSTANCE;
                }).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        SkuPageController.this.registerAdapterTypes();
                    }
                });
                RxExtensions.subscribeWithProviderAndError(observable, this,
                        (Function1<Triple<? extends SkuSection, ? extends List<? extends Object>, ? extends DiffUtil.DiffResult>, Unit>) triple -> {
                    RecyclerView recyclerView = getPresenter().getRecyclerView();
                    RecyclerViewUtils.reset(recyclerView);
                    getAdapter().setItems((List) triple.getSecond());
                    triple.getThird().dispatchUpdatesTo(getAdapter());
                    // The list animation is posted through DelayedTaskRunner rather than run while
                    // the items are being replaced.
                    DelayedTaskRunner.post(new Runnable() {
                        @Override
                        public final void run() {
                            SkuPageController.this.getPresenter().openRecyclerViewAnim();
                        }
                    });
                    // Header state (toolbar title, collect button and score) is refreshed only for
                    // TOP_INFO emissions, using the first SkuPageInfoV3 in that emission's list.
                    if (triple.getFirst() == SkuSection.TOP_INFO) {
                        Iterator iterator = ((List) triple.getSecond()).iterator();
                        Object found;
                        while (true) {
                            if (!iterator.hasNext()) {
                                found = null;
                                break;
                            }
                            found = iterator.next();
                            if (found instanceof SkuPageInfoV3) {
                                break;
                            }
                        }
                        SkuPageInfoV3 skuPageInfoV3 = (SkuPageInfoV3) found;
                        if (skuPageInfoV3 != null) {
                            updateToolbarTitle(skuPageInfoV3.getTitle());
                            SkuPresenter presenter = getPresenter();
                            // The button shows collected only for the COLLECTED status.
                            presenter.setCollectState(skuPageInfoV3.getCollectInfo().getStatus() == CollectStatus.COLLECTED);
                            getPresenter().showScoreStatus(skuPageInfoV3.getScoreInfo(), skuPageInfoV3.getCollectInfo());
                        }
                    }
                    // Only the first successful emission clears isFirstLoad and posts
                    // RefreshTrackRunnable; later refreshes skip both.
                    if (isFirstLoad) {
                        isFirstLoad = false;
                        DelayedTaskRunner.post(RefreshTrackRunnable.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }, new RefreshErrorHandler(ErrorReporter.INSTANCE));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("intentAwardId");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataModel");
        throw null;
    }

    /**
     * Maps each scroll offset through ToolbarAlphaMapper, which casts to Integer, and subscribes
     * toolbarAlphaChangeObserver through AutoDispose scoped to this controller.
     */
    public final void bindToolbarAlpha() {
        Observable observable = ((Observable) getPresenter().getScrollSubject()).map(ToolbarAlphaMapper.INSTANCE);
        Object proxy = observable.as(AutoDispose.autoDisposable(this));
        ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy) proxy;
        Observer<Float> observer = this.toolbarAlphaChangeObserver;
        if (observer != null) {
            subscribeProxy.subscribe(observer);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarAlphaChangeObserver");
            throw null;
        }
    }
}
