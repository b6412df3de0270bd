/*
 * Runs a place-detail page built on a multi-type RecyclerView: it connects presenter streams, item
 * binders and toolbar observers to the page model, applies each loaded list with DiffUtil, and
 * turns taps into navigation, dialogs and tracking. onAttach subscribes the listeners, and the
 * presenter's attach stream then starts refreshData. Subscribing to refreshData first runs
 * initAdapter, so binders are registered before any items arrive. Binders and presenter streams
 * push (RoomEventType, payload) pairs into poiClickSubject, and listenPoiClickEvents switches on
 * that type. Static helpers at the end forward to instance methods for the anonymous callbacks.
 */
package poi.page2;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.entities.SearchNoteItem;
import com.lorvodex.lanbevio.pages.poi.activity.PoiActivity;
import com.lorvodex.lanbevio.pages.poi.dialog.info.RestaurantBasicInfoDialog;
import com.lorvodex.lanbevio.pages.poi.dialog.reserve.PoiHotelReserveInfoDialog;
import com.lorvodex.lanbevio.pages.poi.entities.PoiRestaurantRecommendDish;
import com.lorvodex.lanbevio.pages.poi.entities.PoiRestaurantRecommendDishItem;
import com.lorvodex.lanbevio.pages.poi.item.PoiNoteFilterItemBinder;
import com.lorvodex.lanbevio.pages.poi.item.PoiSurroundSiteFilterItemBinder;
import com.lorvodex.lanbevio.pages.poi.item.PoiSurroundSiteItemBinder;
import com.lorvodex.lanbevio.pages.poi.item.hotel.PoiRoomInfoItemBinder;
import com.lorvodex.lanbevio.pages.poi.item.restaurant.PoiRecommendDishItemBinder;
import com.lorvodex.lanbevio.pages.poi.item.scene.PoiChildScenesItemBinder;
import com.lorvodex.lanbevio.pages.poi.page.PoiPagePresenter;
import com.lorvodex.lanbevio.pages.previewv2.PoiPreviewImageActivity;
import com.lorvodex.lanbevio.pages.score.PageScoreDialog;
import com.lorvodex.lanbevio.pages.secondary.answer.PoiAnswerDetailActivity;
import com.lorvodex.lanbevio.pages.secondary.childScene.PoiChildSceneListActivity;
import com.lorvodex.lanbevio.pages.secondary.questions.PoiQuestionAnswerListActivity;
import com.lorvodex.lanbevio.pages.secondary.recdish.PoiRecDishRelatedNotesActivity;
import com.lorvodex.lanbevio.pages.sku.entities.TagScoreInfo;
import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;
import com.lorvodex.widgets.XYImageView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import lanbevio.search.core.GoodsClickTracker;
import lanbevio.anim.AnimatorDsl;
import lanbevio.anim.AnimatorSetBuilder;
import lanbevio.anim.ValueAnimatorBuilder;
import search.helpers.ErrorReporter;
import search.helpers.RelatedNoteMerger;
import search.helpers.SearchUtils;
import app.share.entities.FollowResult;
import app.core.utils.view.ViewClickObservable;
import lib.core.utils.screen.ScreenUtils;
import widgets.dialog.DialogHolder;
import widgets.dialog.DialogAction;
import widgets.dialog.anim.preset.ExitAnimator;
import widgets.dialog.anim.preset.EnterAnimator;
import com.lorvodex.foundation.framework.v2.BaseController;
import app.core.widgets.image.ImageLoader;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.modules.theme.lifecycle.ActivityLifecycle;
import app.share.like.LikeRequestBuilder;
import login.gate.DelayLoginAction;
import login.gate.LoginActionManager;
import search.note.adapter.NoteItemAdapter;
import io.reactivex.subjects.Subject;
import poi.page.PoiPageModel;
import poi.page.PoiTracker;
import lanbevio.poi.BusinessStatusDelegate;
import lanbevio.poi.LoadMoreDelegate;
import lanbevio.poi.LocationDelegate;
import lanbevio.poi.NoteTitleDelegate;
import lanbevio.poi.HeadItemBinder;
import lanbevio.poi.FacilityDelegate;
import lanbevio.poi.PoiQuestionBinder;
import poi.binder.PoiSurroundTitleBinder;
import lanbevio.poi.ReserveInfoBinder;
import poi.model.SiteFilterList;
import poi.model.SiteFilterTag;
import poi.model.QuestionInfo;
import poi.model.CapaPoiAttachInfo;
import poi.model.CapaPoiTag;
import poi.model.QuestionItem;
import poi.model.CapaSource;
import poi.model.ChildScenes;
import poi.model.ReserveInfo;
import poi.model.Room;
import poi.model.ChildSenseItem;
import poi.model.RoomInfo;
import poi.model.HotelPriorityFacility;
import app.core.search.pages.poi.entities.SurroundSite;
import poi.model.SurroundSiteList;
import poi.model.PoiBusinessStateInfo;
import poi.model.PoiCategory;
import poi.model.RoomEventType;
import poi.model.PoiDetail;
import poi.model.PoiFilterList;
import poi.model.PoiFilterTag;
import poi.model.PoiLocationInfo;
import poi.model.LoadMoreItem;
import poi.model.PoiNoteTitle;
import poi.model.PoiPageHeadInfo;
import poi.model.PoiSurroundLocationTitle;
import poi.model.CapaExtraInfo;
import poi.model.PoiLinkItem;
import lanbevio.score.PageScoreListener;
import app.torsavan.CapaTorsaVanInfo;
import app.torsavan.CapaPageTag;
import app.torsavan.ScoreSourceType;
import share.ShareLauncher;
import share.entities.PoiShareModel;
import lanbevio.toolbar.ToolbarClickAction;
import lanbevio.toolbar.ToolbarTitleState;
import lanbevio.toolbar.ToolbarUIState;
import lanbevio.toolbar.ToolbarUIStateFactory;
import app.track.event.model.ActionType;
import lib.common.widgets.recycler.RecyclerViewUtils;

/**
 * Typed on its presenter, itself and its router, so getPresenter() returns a PoiPagePresenter that
 * is used without casts throughout.
 */
public final class PoiPageFragment extends BaseController<PoiPagePresenter, PoiPageFragment, PoiPageRouter> {
    /**
     * Shared event stream for page actions. initAdapter subscribes binder click sources into it,
     * and listenPoiClickEvents is the consumer in this class. The Object half of each pair holds a
     * payload whose type depends on the RoomEventType, such as a PoiLinkItem, a String link or a
     * (tag, position) Pair, so the consumer checks it with instanceof before use.
     */
    public Subject<Pair<RoomEventType, Object>> poiClickSubject;
    /**
     * Stays true until the first refreshData delivery, which clears it and schedules the idle
     * warm-up task; later refreshes skip that step.
     */
    public boolean isFirstLoad = true;
    /**
     * Page data source. Every load method here delegates to it, and the callbacks read POI detail,
     * head info, note title and filter lists from it. It has no initializer, so it must be
     * assigned before onAttach or the first load throws NullPointerException.
     */
    public PoiPageModel model;

    public final PoiPageModel getModel() {
        return this.model;
    }

    /**
     * Passed to the presenter through initView in onAttach. Each load replaces its whole item list
     * before dispatching the diff, and initAdapter registers its binders; like model, it must be
     * set before onAttach.
     */
    public MultiTypeAdapter adapter;

    public final MultiTypeAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Makes initAdapter register binders and subscribe their streams only once per controller,
     * even though refreshData calls it on every subscription.
     */
    public boolean adapterInitialized;
    /**
     * Receives each new ToolbarUIState built by setToolbarTitle.
     */
    public Observer<ToolbarUIState> toolbarUIStateObserver;
    /**
     * Receives the scroll fraction stream wired in bindToolbarAlphaObserver.
     */
    public Observer<Float> toolbarAlphaChangeObserver;
    /**
     * Source of toolbar actions handled by listenToolbarClickEvent; it must be set before onAttach
     * subscribes to it.
     */
    public Observable<ToolbarClickAction> toolbarClickActionObservable;
    /**
     * Starts with an empty reference, so the first showCollectSuccessView inflates the view.
     * Because the reference is weak, a view that has been garbage collected is inflated again on
     * the next call.
     */
    public WeakReference<View> collectSuccessView = new WeakReference<>(null);
    /**
     * True while the collect view is attached to the root layout. The show animation's onStart
     * sets it, the hide animation's onEnd clears it, and playCollectSuccessAnim checks it so a
     * view still on screen is detached before it is added again.
     */
    public boolean collectViewShown;
    /**
     * Context for inflation, routing and dialogs, and the source of the lifecycle stream in
     * listenLifecycleEvent.
     */
    public XhsActivity activity;

    public final XhsActivity getActivity() {
        return this.activity;
    }

    /**
     * Analytics sink used by almost every handler; onDetach releases it before the superclass
     * detaches.
     */
    public PoiTracker trackHelper;

    public final PoiTracker getTrackHelper() {
        return this.trackHelper;
    }

    /**
     * Current toolbar state. setToolbarTitle replaces it with a copy carrying the new title and
     * pushes it to toolbarUIStateObserver, so each later copy starts from the latest state.
     */
    public ToolbarUIState toolbarUiState = ToolbarUIStateFactory.INSTANCE.getPoiToolbarModel();

    /**
     * Runs the superclass attach first, then hands the adapter to the presenter's initView before
     * any listener subscribes, so a load started by the attach stream writes into the adapter the
     * presenter already holds.
     */
    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        PoiPagePresenter presenter = getPresenter();
        presenter.initView(this.adapter);
        // The attach listener is wired first. Its emissions call refreshData, which registers the
        // item binders through initAdapter; the other listeners only react to later user or
        // lifecycle events.
        this.listenAttachEvent();
        this.listenPoiClickEvents();
        this.listenToolbarClickEvent();
        this.listenPreviewImageEvent();
        this.listenPostNoteClickEvent();
        this.bindToolbarAlphaObserver();
        this.listenLoadMoreEvent();
        this.listenPresenterEvents();
        this.listenScoreClickEvents();
        this.listenPostLocationEvent();
        this.listenLifecycleEvent();
    }

    /**
     * Reloads the page through model.loadPoiInfo, turning the presenter's loading indicator on and
     * off through the Boolean callback, and applies each emitted (items, diff) pair to the
     * adapter. Only the reload event in listenPoiClickEvents calls it here. Unlike refreshData it
     * does not run initAdapter and does not update the head image, toolbar title or score views.
     * Errors go to PoiErrorLogRef.
     */
    public final Disposable loadPoiInfo() {
        return ViewClickObservable.subscribeWithProvider(this.model.loadPoiInfo(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean show) {
                    getPresenter().showLoading(show);
                    return Unit.INSTANCE;
                }
            }), this, new Function1<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>, Unit>() {
                @Override
                public Unit invoke(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> it) {
                    // The new list must be installed before dispatchUpdatesTo, because the
                    // notifications it sends make the RecyclerView rebind positions against the
                    // adapter's current items.
                    PoiPageFragment.this.getAdapter().setItems((List) it.getFirst());
                    // The diff comes from the model together with the list; dispatching it sends
                    // item-level insert, remove and change notifications instead of a full reset.
                    DiffUtil.DiffResult resultX = it.getSecond();
                    resultX.dispatchUpdatesTo(PoiPageFragment.this.getAdapter());
                    return Unit.INSTANCE;
                }

            }, new PoiErrorLogRef(ErrorReporter.instance));
    }

    /**
     * Maps the presenter's combined RecyclerView scroll and app bar changes to a Float through
     * ScrollOffsetFractionMapper and feeds them to toolbarAlphaChangeObserver. AutoDispose ends
     * the subscription together with this controller's scope.
     */
    public final void bindToolbarAlphaObserver() {
        Observable<Float> observable = getPresenter().rvScrollAndAppBarChanges().map(ScrollOffsetFractionMapper.INSTANCE);
        // as(autoDisposable) returns an ObservableSubscribeProxy, which is why the result is cast
        // before subscribe.
        Object asObserver = observable.as(AutoDispose.autoDisposable(this));
        ((ObservableSubscribeProxy<Float>) asObserver).subscribe(this.toolbarAlphaChangeObserver);
    }

    /**
     * Each collect click from the presenter is handled by a CollectToggleAction built around this
     * controller; the subscription uses this controller as its provider.
     */
    public final void listenPresenterEvents() {
        ViewClickObservable.subscribeWithProvider(getPresenter().collectClicks(), this, new CollectToggleAction(this));
    }

    /**
     * Inflates the collect-success view once and keeps it behind a weak reference. A repeat call
     * reuses the stored view and only replays the slide animation.
     */
    public final void showCollectSuccessView() {
        if (collectSuccessView.get() == null) {
            // Inflated with attachToRoot false, so the root layout only supplies layout
            // parameters. The view is added later, in the show animation's onStart.
            View view = LayoutInflater.from(this.activity)
                    .inflate(R.layout.lanbevio_poi_collect_success_view, getPresenter().getRootLayout(), false);
            // 8 dp is converted to pixels with the system display metrics; at density 2.0 the
            // corner radius is 16 px.
            float radius = 8;
            Resources system = Resources.getSystem();
            RecyclerViewUtils.setCornerRadius(view, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, system.getDisplayMetrics()));
            XYImageView headImage = (XYImageView) view.findViewById(R.id.headImage);
            PoiDetail poiDetail = this.model.getPoiDetail();
            String banner;
            // A missing detail or a null banner falls back to an empty string, so the image loader
            // always receives a non-null URL.
            if (poiDetail == null || (banner = poiDetail.getBanner()) == null) {
                banner = "";
            }
            // The head image is requested 42 dp square. Width and height are converted separately
            // but in the same way, so at density 3.0 both are 126 px.
            float imageSize = 42;
            Resources system1 = Resources.getSystem();
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageSize, system1.getDisplayMetrics());
            Resources system2 = Resources.getSystem();
            ImageLoader.loadImage$default(headImage, banner, width,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageSize, system2.getDisplayMetrics()), 0.0F, null, 24, null);
            // Taps on the whole view are throttled, then open the user page route with the "tab"
            // extra set to the board tag. Errors go to CollectViewClickErrorLogRef.
            ViewClickObservable.subscribeWithProvider(ViewClickObservable.throttleClicks$default(view, 0L, 1, null), this,
                    new Function1<Unit, Unit>() {
                        @Override
                        public Unit invoke(Unit it) {
                            Routers.build("appdiscover://my_user_page").withString("tab", "board.tag")
                                    .open(PoiPageFragment.this.getActivity());
                            return Unit.INSTANCE;
                        }
                    }, new CollectViewClickErrorLogRef(ErrorReporter.instance));
            // The view is stored only after its image and click subscription are set up, so a
            // reused view always has both.
            collectSuccessView = new WeakReference<>(view);
            playCollectSuccessAnim(view);
            return;
        }
        // The reference is read again. If it has been cleared since the null check, nothing is
        // shown.
        View view = collectSuccessView.get();
        if (view != null) {
            playCollectSuccessAnim(view);
        }
    }

    // Slides the collect view up from the bottom edge, then slides it back down after a delay.
    public final void playCollectSuccessAnim(final View collectView) {
        // A view still on screen from an earlier call loses its running animation and is detached
        // first. ViewGroup.addView throws IllegalStateException for a child that already has a
        // parent, and onStart below adds this view again.
        if (collectViewShown) {
            collectView.clearAnimation();
            getPresenter().getRootLayout().removeView(collectView);
            collectViewShown = false;
        }
        // Show set: one linear 200 ms animator moves the view's Y from the screen height to 62 dp
        // above it. On a 2400 px tall screen at density 2.5, 62 dp is 155 px, so Y runs from 2400
        // to 2245 and the view rises from below the bottom edge.
        AnimatorSetBuilder.Player showAnim = AnimatorDsl.animatorSet(new Function1<AnimatorSetBuilder, Unit>() {
            @Override
            public Unit invoke(AnimatorSetBuilder setBuilder) {
                setBuilder.valueAnimator(new Function1<ValueAnimatorBuilder, Unit>() {
                    @Override
                    public Unit invoke(ValueAnimatorBuilder animatorBuilder) {
                        float startY = ScreenUtils.getScreenHeight();
                        float screenHeight = ScreenUtils.getScreenHeight();
                        float offset = 62;
                        Resources system = Resources.getSystem();
                        float offsetPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset, system.getDisplayMetrics());
                        // Each animated value is written to setY of the captured collectView, not
                        // to the target argument the animator passes in.
                        ValueAnimatorBuilder.values$default(animatorBuilder, new float[]{startY, screenHeight - offsetPx}, null,
                                new Function2<View, Float, Unit>() {
                                    @Override
                                    public Unit invoke(View target, Float value) {
                                        collectView.setY(value);
                                        return Unit.INSTANCE;
                                    }
                                }, 2, null);
                        animatorBuilder.interpolator(new LinearInterpolator());
                        animatorBuilder.duration(200L);
                        // The view joins the root layout only when the animation starts, and the
                        // shown flag is raised at the same moment so a later call knows it must
                        // detach it first.
                        animatorBuilder.onStart(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                PoiPageFragment.setCollectViewShown(PoiPageFragment.this, true);
                                getPresenter().getRootLayout().addView(collectView);
                                return Unit.INSTANCE;
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
        // Hide set: the reverse path, from 62 dp above the bottom back down to the screen height,
        // also linear and 200 ms long.
        AnimatorSetBuilder.Player hideAnim = AnimatorDsl.animatorSet(new Function1<AnimatorSetBuilder, Unit>() {
            @Override
            public Unit invoke(final AnimatorSetBuilder setBuilder) {
                setBuilder.valueAnimator(new Function1<ValueAnimatorBuilder, Unit>() {
                    @Override
                    public Unit invoke(ValueAnimatorBuilder animatorBuilder) {
                        float screenHeight = ScreenUtils.getScreenHeight();
                        float offset = 62;
                        Resources system = Resources.getSystem();
                        float offsetPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset, system.getDisplayMetrics());
                        float endY = ScreenUtils.getScreenHeight();
                        ValueAnimatorBuilder.values$default(animatorBuilder, new float[]{screenHeight - offsetPx, endY}, null,
                                new Function2<View, Float, Unit>() {
                                    @Override
                                    public Unit invoke(View target, Float value) {
                                        collectView.setY(value);
                                        return Unit.INSTANCE;
                                    }
                                }, 2, null);
                        animatorBuilder.interpolator(new LinearInterpolator());
                        animatorBuilder.duration(200L);
                        // When the hide ends, the view leaves the root layout and the flag drops,
                        // so the next show adds the view without detaching it.
                        animatorBuilder.onEnd(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                getPresenter().getRootLayout().removeView(collectView);
                                PoiPageFragment.setCollectViewShown(PoiPageFragment.this, false);
                                return Unit.INSTANCE;
                            }
                        });
                        // The 3200 ms start delay on the hide set is what keeps the view resting
                        // in place. With the 200 ms show, the view is fully up at 200 ms, stays
                        // still for 3000 ms, starts leaving at 3200 ms and is gone at 3400 ms.
                        setBuilder.startDelay(3200L);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
        // Both sets start back to back; the hide set's delay, not the order of these calls, puts
        // the hide after the show.
        showAnim.start();
        hideAnim.start();
    }

    /**
     * Taps on the score entry and on the already-rated entry are merged, so both open the same
     * score dialog. This subscription passes no error handler.
     */
    public final void listenScoreClickEvents() {
        Observable<Unit> scoreClicks = Observable.merge(getPresenter().scoreClickEvent(), getPresenter().alreadyDoneClickEvent());
        ViewClickObservable.subscribeWithProvider(scoreClicks, this, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                PoiPageFragment.showScoreDialogOf(PoiPageFragment.this);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Opens the rating dialog only when the POI detail exists and has a non-empty page id. The
     * dialog is seeded with the score info from head info, or a new empty TagScoreInfo when there
     * is none. The entry click is tracked in every case, even when an empty page id keeps the
     * dialog closed.
     */
    public final void showScoreDialog() {
        PoiDetail poiDetail = model.getPoiDetail();
        if (poiDetail != null && poiDetail.getPageId().length() > 0) {
            String name = poiDetail.getName();
            XhsActivity activity = this.activity;
            String pageId = poiDetail.getPageId();
            String id = poiDetail.getId();
            ScoreSourceType scoreSource = ScoreSourceType.POI;
            PoiPageHeadInfo headInfo = this.model.getHeadInfo();
            TagScoreInfo scoreInfo = (headInfo != null) ? headInfo.getScoreInfo() : null;
            PageScoreDialog pageScoreDialog = new PageScoreDialog(activity, pageId, id, scoreSource, name, scoreInfo != null ? scoreInfo : new TagScoreInfo(), new PageScoreListener() {
                @Override
                public void onScoreReset(int score) {
                    // A reset reports the reset score through trackPostNote; a selection reports
                    // it through trackScoreClick.
                    PoiPageFragment.this.getTrackHelper().trackPostNote(score);
                }

                @Override
                public void onScoreSelected(int score) {
                    PoiPageFragment.this.getTrackHelper().trackScoreClick(score);
                }

                @Override
                public void onSuccess(int score) {
                    // A successful score is stamped with the current time, stored in head info
                    // when head info exists, and rebound to the presenter with null collect info,
                    // so the header shows the new score without another load.
                    TagScoreInfo tagScoreInfo = new TagScoreInfo(score, System.currentTimeMillis());
                    PoiPageHeadInfo headInfo2 = PoiPageFragment.this.getModel().getHeadInfo();
                    if (headInfo2 != null) {
                        headInfo2.setScoreInfo(tagScoreInfo);
                    }
                    PoiPageFragment.this.getPresenter().bindScoreInfo(tagScoreInfo, null);
                }
            });
            pageScoreDialog.show();
        }
        PoiTracker poiTracker = this.trackHelper;
        poiTracker.trackScoreEntryClick();
    }

    /**
     * Registers one binder per item class on the shared adapter and routes each binder stream to
     * navigation, to tracking or into poiClickSubject. refreshData calls it from doOnSubscribe, so
     * registration happens before the first item list arrives, and adapterInitialized limits the
     * work to one run.
     */
    public final void initAdapter() {
        if (!adapterInitialized) {
            HeadItemBinder facilityItemBinder = new HeadItemBinder();
            BusinessStatusDelegate businessDelegate = new BusinessStatusDelegate();
            LocationDelegate locationDelegate = new LocationDelegate();
            ReserveInfoBinder reserveInfoDelegate = new ReserveInfoBinder();
            PoiQuestionBinder poiQuestionItemBinder = new PoiQuestionBinder();
            PoiNoteFilterItemBinder poiNoteFilterItemBinder = new PoiNoteFilterItemBinder();
            NoteItemAdapter searchNoteItemBinder = new NoteItemAdapter();
            // Like buttons on note cards are enabled. Their taps arrive on the same click subject
            // as note opens, and handleNoteClickEvent tells them apart by the position key; errors
            // go to NoteClickErrorLogRef.
            searchNoteItemBinder.setLikeEnabled(true);
            ViewClickObservable.subscribeWithProvider(searchNoteItemBinder.getClickSubject(), this, new Function1<Pair<SearchNoteItem, ? extends Map<String, Object>>, Unit>() {
                    @Override
                    public Unit invoke(Pair<SearchNoteItem, ? extends Map<String, Object>> it) {
                        PoiPageFragment.handleNoteClickEventOf(PoiPageFragment.this, it);
                        return Unit.INSTANCE;
                    }

                }, new NoteClickErrorLogRef(ErrorReporter.instance));
            LoadMoreDelegate loadMoreDelegate = new LoadMoreDelegate();
            PoiSurroundTitleBinder poiSurroundTitleBinder = new PoiSurroundTitleBinder();
            PoiSurroundSiteFilterItemBinder poiSurroundSiteFilterBinder = new PoiSurroundSiteFilterItemBinder();
            PoiSurroundSiteItemBinder poiSurroundSiteBinder = new PoiSurroundSiteItemBinder();
            // Each item from the surround site binder's track subject is reported through
            // trackSurroundSite with true as its first argument. Clicks on the sites themselves
            // reach poiClickSubject through the merge below.
            ViewClickObservable.subscribeWithProvider(poiSurroundSiteBinder.trackSubject, this, new Function1<Pair<SurroundSite, Integer>, Unit>() {
                    @Override
                    public Unit invoke(Pair<SurroundSite, Integer> siteIntegerPair) {
                        getTrackHelper().trackSurroundSite(true, siteIntegerPair.getFirst());
                        return Unit.INSTANCE;
                    }

                }, new SiteTrackErrorLogRef(ErrorReporter.instance));
            // These twelve classes are registered for every category; the switch below adds at
            // most two more.
            adapter.register(PoiDetail.class, facilityItemBinder);
            adapter.register(PoiBusinessStateInfo.class, businessDelegate);
            adapter.register(PoiLocationInfo.class, locationDelegate);
            adapter.register(ReserveInfo.class, reserveInfoDelegate);
            adapter.register(QuestionInfo.class, poiQuestionItemBinder);
            adapter.register(PoiNoteTitle.class, new NoteTitleDelegate());
            adapter.register(PoiFilterList.class, poiNoteFilterItemBinder);
            adapter.register(SearchNoteItem.class, searchNoteItemBinder);
            adapter.register(LoadMoreItem.class, loadMoreDelegate);
            adapter.register(PoiSurroundLocationTitle.class, poiSurroundTitleBinder);
            adapter.register(SiteFilterList.class, poiSurroundSiteFilterBinder);
            adapter.register(SurroundSiteList.class, poiSurroundSiteBinder);

            // The category chooses extra binders through WhenMappings. A category outside the
            // mapping adds nothing, and a null category would throw on ordinal().
            PoiCategory category = model.getCategory();
            switch (WhenMappings.$EnumSwitchMapping$2[category.ordinal()]) {
                case 1: {
                    MultiTypeAdapter adapter2 = this.adapter;
                    // First mapped category: dish taps open the related-notes screen for this POI
                    // with the dish id and name, then track the dish with false. Dish impressions
                    // track it with true. The binder is registered for PoiRestaurantRecommendDish
                    // items.
                    PoiRecommendDishItemBinder recDishItemBinder = new PoiRecommendDishItemBinder();
                    ViewClickObservable.subscribeWithProvider(recDishItemBinder.getDishClickSubject(), this, new Function1<Pair<PoiRestaurantRecommendDishItem, Integer>, Unit>() {
                        @Override
                        public Unit invoke(Pair<PoiRestaurantRecommendDishItem, Integer> dishPair) {
                            PoiRecDishRelatedNotesActivity.Companion.launch(PoiPageFragment.this.getActivity(),
                                    PoiPageFragment.this.getModel().getPoiId(), dishPair.getFirst().getDishId(),
                                    dishPair.getFirst().getDishName());
                            PoiPageFragment.this.getTrackHelper().trackRecommendDish(dishPair.getFirst(), false);
                            return Unit.INSTANCE;
                        }
                    });
                    ViewClickObservable.subscribeWithProvider(recDishItemBinder.getDishImpressionSubject(), this, new Function1<Pair<PoiRestaurantRecommendDishItem, Integer>, Unit>() {
                        @Override
                        public Unit invoke(Pair<PoiRestaurantRecommendDishItem, Integer> dishPair) {
                            PoiPageFragment.this.getTrackHelper().trackRecommendDish(dishPair.getFirst(), true);
                            return Unit.INSTANCE;
                        }
                    }, new DishImpressionErrorLogRef(ErrorReporter.instance));
                    adapter2.register(PoiRestaurantRecommendDish.class, recDishItemBinder);
                    break;
                }
                case 2: {
                    MultiTypeAdapter adapter3 = this.adapter;
                    // Second mapped category: a child scene tap opens another POI page for that
                    // item's id and category and tracks its position with false. An exposure
                    // tracks the position with true. The impression subject, which emits Unit,
                    // opens the full child scene list for this POI.
                    PoiChildScenesItemBinder childSenseItemBinder = new PoiChildScenesItemBinder();
                    ViewClickObservable.subscribeWithProvider(childSenseItemBinder.getItemClickSubject(), this, new Function1<Pair<ChildSenseItem, Integer>, Unit>() {
                        @Override
                        public Unit invoke(Pair<ChildSenseItem, Integer> childSenseItemIntegerPair) {
                            PoiActivity.Companion.launch(PoiPageFragment.this.getActivity(), childSenseItemIntegerPair.getFirst().getPoiId(), childSenseItemIntegerPair.getFirst().getCategory());
                            PoiPageFragment.this.getTrackHelper().trackChildScene(childSenseItemIntegerPair.getSecond(), false);
                            return Unit.INSTANCE;
                        }
                    });
                    ViewClickObservable.subscribeWithProvider(childSenseItemBinder.getExposureSubject(), this, new Function1<Pair<ChildSenseItem, Integer>, Unit>() {
                        @Override
                        public Unit invoke(Pair<ChildSenseItem, Integer> childSenseItemIntegerPair) {
                            PoiPageFragment.this.getTrackHelper().trackChildScene(childSenseItemIntegerPair.getSecond(), true);
                            return Unit.INSTANCE;
                        }

                    }, new ChildSceneExposureErrorLogRef(ErrorReporter.instance));
                    ViewClickObservable.subscribeWithProvider(childSenseItemBinder.getImpressionSubject(), this, new Function1<Unit, Unit>() {
                            @Override
                            public Unit invoke(Unit unit) {
                                PoiChildSceneListActivity.companion.launch(PoiPageFragment.this.getActivity(), PoiPageFragment.this.getModel().getPoiId());
                                return Unit.INSTANCE;
                            }
                        });
                    adapter3.register(ChildScenes.class, childSenseItemBinder);
                    break;
                }
                case 3: {
                    MultiTypeAdapter adapter4 = this.adapter;
                    // Third mapped category: facility clicks and room reserve events are forwarded
                    // unchanged into poiClickSubject, so they are expected to be (RoomEventType,
                    // payload) pairs. A room tap opens the room's own link and tracks its position
                    // with false, and a room impression tracks it with true.
                    FacilityDelegate hotelFacilityInfoBinder = new FacilityDelegate();
                    Object asObserverHotel = ((Observable) hotelFacilityInfoBinder.getClickSubject()).as(AutoDispose.autoDisposable(this));
                    ObservableSubscribeProxy asObserverHotel2 = (ObservableSubscribeProxy) asObserverHotel;
                    asObserverHotel2.subscribe(this.poiClickSubject);
                    adapter4.register(HotelPriorityFacility.class, hotelFacilityInfoBinder);
                    MultiTypeAdapter adapter5 = this.adapter;
                    PoiRoomInfoItemBinder roomBinder = new PoiRoomInfoItemBinder();
                    Object poiClickSubjectObserver = ((Observable) roomBinder.getReserveEventSubject()).as(AutoDispose.autoDisposable(this));
                    ((ObservableSubscribeProxy) poiClickSubjectObserver).subscribe(this.poiClickSubject);
                    ViewClickObservable.subscribeWithProvider(roomBinder.getRoomClickSubject(), this, new Function1<Pair<Room, Integer>, Unit>() {
                        @Override
                        public Unit invoke(Pair<Room, Integer> roomPair) {
                            Routers.build(roomPair.getFirst().getLink()).open(PoiPageFragment.this.getActivity());
                            PoiPageFragment.this.getTrackHelper().trackRoom(roomPair.getSecond(), false);
                            return Unit.INSTANCE;
                        }
                    });
                    ViewClickObservable.subscribeWithProvider(roomBinder.getRoomImpressionSubject(), this, new Function1<Pair<Room, Integer>, Unit>() {
                        @Override
                        public Unit invoke(Pair<Room, Integer> roomPair) {
                            PoiPageFragment.this.getTrackHelper().trackRoom(roomPair.getSecond(), true);
                            return Unit.INSTANCE;
                        }
                    }, new RoomImpressionErrorLogRef(ErrorReporter.instance));
                    adapter5.register(RoomInfo.class, roomBinder);
                    break;
                }
                default:
                    break;
            }
            // Ten click sources are merged into one stream. The first five are used as they come;
            // the other five first pass through mapper singletons before reaching poiClickSubject.
            Observable itemClicks = Observable.mergeArray(
                    new ObservableSource[]{
                        facilityItemBinder.getClickSubject(),
                        businessDelegate.getClickSubject(),
                        locationDelegate.getClickSubject(),
                        reserveInfoDelegate.getClickSubject(),
                        poiQuestionItemBinder.clicks(),
                        ((Observable) poiNoteFilterItemBinder.getSelectSubject()).map(CollectNoteFilterMapper.INSTANCE),
                        ((Observable) loadMoreDelegate.getLoadMoreSubject()).map(LoadMoreMapper.INSTANCE),
                        ((Observable) poiSurroundTitleBinder.clicks()).map(TitleMapper.INSTANCE),
                        ((Observable) poiSurroundSiteFilterBinder.getSelectSubject()).map(FilterMapper.INSTANCE),
                        ((Observable) poiSurroundSiteBinder.getClickSubject()).map(SiteMapper.INSTANCE)
                    });
            // The merged stream is bound with AutoDispose to this controller, so its subscription
            // ends with the controller's scope.
            Object asObserver1 = itemClicks.as(AutoDispose.autoDisposable(this));
            ObservableSubscribeProxy proxy = (ObservableSubscribeProxy) asObserver1;
            proxy.subscribe(this.poiClickSubject);
            // Set only after every registration and subscription above has run.
            adapterInitialized = true;
        }
    }

    /**
     * Dispatches a note card event by its "note_click_pos" value. Item, author and live taps track
     * a click and open the note with source "poi_page". A like tap runs a login-gated like or
     * dislike. Any other value, or a missing key, does nothing.
     */
    public final void handleNoteClickEvent(final Pair<SearchNoteItem, ? extends Map<String, Object>> it) {
        Object clickPositionName = it.getSecond().get("note_click_pos");
        if (Intrinsics.areEqual(clickPositionName, "note_click_pos_item") || Intrinsics.areEqual(clickPositionName, "note_click_pos_author") || Intrinsics.areEqual(clickPositionName, "note_click_pos_live")) {
            PoiTracker poiTracker = this.trackHelper;

            // The tracked position is used only when "note_click_item_position" holds an Integer.
            // A missing key or another boxed type, such as a Long of 3, falls back to 0. The like
            // callbacks below read it the same way.
            int noteClickIndex = 0;
            Object type = it.getSecond().get("note_click_item_position");
            if(type instanceof Integer) {
                noteClickIndex = (int)type;
            } else {
                noteClickIndex = 0;
            }

            poiTracker.trackNoteAction(it.getFirst(), noteClickIndex, ActionType.click);
            GoodsClickTracker goodsClickTracker = GoodsClickTracker.INSTANCE;
            XhsActivity activity = this.activity;
            GoodsClickTracker.openNoteWithDefaults$default(goodsClickTracker, activity, it.getFirst(), "poi_page", null, null, null, 56, null);
        } else if (Intrinsics.areEqual(clickPositionName, "note_click_pos_like")) {
            // The like work is set as the manager's action, then a DelayLoginAction guard built
            // from the activity is set, and execute runs last. The action reads the item's
            // isLike() at the moment it runs.
            LoginActionManager loginActionManager = LoginActionManager.instance;
            loginActionManager.setAction(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // When isLike() is true a like request is sent and like_api is tracked on
                        // a successful reply; otherwise a dislike is sent and unlike_api is
                        // tracked. Failures go to the like and unlike error loggers.
                        if (it.getFirst().isLike()) {
                            Object asLikeObserver = new LikeRequestBuilder().like(it.getFirst().getId()).as(AutoDispose.autoDisposable(PoiPageFragment.this));
                            ((ObservableSubscribeProxy<FollowResult>)asLikeObserver).subscribe(new Consumer<FollowResult>() {
                                @Override
                                public void accept(FollowResult followResult) {
                                    PoiTracker poiTracker = PoiPageFragment.this.getTrackHelper();

                                        int noteLikeIndex = 0;
                                        Object type = it.getSecond().get("note_click_item_position");

                                        if(type instanceof Integer) {
                                            noteLikeIndex = (int)type;
                                        } else {
                                            noteLikeIndex = 0;
                                        }

                                        poiTracker.trackNoteAction(it.getFirst(), noteLikeIndex, ActionType.like_api);

                                }
                            }, new FunctionConsumer(new LikeErrorLogRef(ErrorReporter.instance)));
                        } else {
                            Object asLikeObserver2 = (new LikeRequestBuilder()).dislike(it.getFirst().getId()).as(AutoDispose.autoDisposable(PoiPageFragment.this));
                            ((ObservableSubscribeProxy<FollowResult>)asLikeObserver2).subscribe(new Consumer<FollowResult>() {
                                @Override
                                public void accept(FollowResult followResult) {
                                    PoiTracker poiTracker = PoiPageFragment.this.getTrackHelper();

                                    int noteUnLikeIndex = 0;
                                    Object type = it.getSecond().get("note_click_item_position");

                                    if(type instanceof Integer) {
                                        noteUnLikeIndex = (int)type;
                                    } else {
                                        noteUnLikeIndex = 0;
                                    }

                                    poiTracker.trackNoteAction(it.getFirst(), noteUnLikeIndex, ActionType.unlike_api);

                                }
                            }, new FunctionConsumer(new UnlikeErrorLogRef(ErrorReporter.instance)));
                        }
                        // The user action itself is tracked as like or unlike right after the
                        // request is subscribed, independent of the server's reply.
                        PoiTracker poiTracker = PoiPageFragment.this.getTrackHelper();

                            int noteUpdateLike = 0;
                            Object type = it.getSecond().get("note_click_item_position");

                            if(type instanceof Integer) {
                                noteUpdateLike = (int)type;
                            } else {
                                noteUpdateLike = 0;
                            }

                            poiTracker.trackNoteAction(it.getFirst(), noteUpdateLike, (it.getFirst().isLike()) ? ActionType.like : ActionType.unlike);

                        return Unit.INSTANCE;
                    }
                });
            XhsActivity activity = this.activity;
            loginActionManager.setGuard(new DelayLoginAction(activity, 1));
            loginActionManager.execute();
        }
    }

    /**
     * Loads notes for one filter category through model.loadNotesByFilter, showing loading state
     * through the callback, and replaces the adapter items with the result. The note filter
     * selection event in listenPoiClickEvents calls it. Errors go to NotesFilterErrorLogRef.
     */
    public final Disposable loadNotesWithFilter(final String categoryId) {
        Observable<Pair<List<Object>, DiffUtil.DiffResult>> items = this.model.loadNotesByFilter(categoryId, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean show) {
                    PoiPagePresenter presenter = getPresenter();
                    presenter.showLoading(show);
                    return Unit.INSTANCE;
                }
            });
        return ViewClickObservable.subscribeWithProvider(items, this, new Function1<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>, Unit>() {
                @Override
                public Unit invoke(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> it) {
                    PoiPageFragment.this.getAdapter().setItems((List) it.getFirst());
                    DiffUtil.DiffResult resultX = it.getSecond();
                    resultX.dispatchUpdatesTo(PoiPageFragment.this.getAdapter());
                    return Unit.INSTANCE;
                }

            }, new NotesFilterErrorLogRef(ErrorReporter.instance));
    }

    /**
     * Requests sites for the given filter id through model.loadSitesByFilter and applies the
     * result the same way as the other loads. Both the site filter selection event and
     * listenLoadMoreEvent call it with a SiteFilterTag id. Errors go to SitesFilterErrorLogRef.
     */
    public final Disposable loadMoreNotes(final String categoryId) {
        Observable<Pair<List<Object>, DiffUtil.DiffResult>> items = this.model.loadSitesByFilter(categoryId, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean show) {
                            PoiPagePresenter presenter = getPresenter();
                            presenter.showLoading(show);
                            return Unit.INSTANCE;
                        }
                    });
        return ViewClickObservable.subscribeWithProvider(items, this, new Function1<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>, Unit>() {
                @Override
                public Unit invoke(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> it) {
                    PoiPageFragment.this.getAdapter().setItems((List) it.getFirst());
                    DiffUtil.DiffResult resultX = it.getSecond();
                    resultX.dispatchUpdatesTo(PoiPageFragment.this.getAdapter());
                    return Unit.INSTANCE;
                }

            }, new SitesFilterErrorLogRef(ErrorReporter.instance));
    }

    /**
     * Full page load through model.loadAllPoiInfo. The doOnSubscribe hook runs initAdapter before
     * any data can arrive. Each result then replaces the adapter items, and when the first item is
     * a PoiDetail its banner becomes the head image and its name the toolbar title.
     */
    public final Disposable refreshData() {
        Observable<Pair<List<Object>, DiffUtil.DiffResult>> items = this.model.loadAllPoiInfo(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean show) {
                    PoiPagePresenter presenter = getPresenter();
                    presenter.showLoading(show);
                    return Unit.INSTANCE;
                }
            }).doOnSubscribe(
                new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) {
                            PoiPageFragment.callInitAdapter(PoiPageFragment.this);
                        }

                    });
        return ViewClickObservable.subscribeWithProvider(items, this, new Function1<Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult>, Unit>() {
                @Override
                public Unit invoke(Pair<? extends List<? extends Object>, ? extends DiffUtil.DiffResult> it) {
                    PoiPageFragment.this.getAdapter().setItems((List) it.getFirst());
                    DiffUtil.DiffResult resultX = it.getSecond();
                    resultX.dispatchUpdatesTo(PoiPageFragment.this.getAdapter());
                    // firstOrNull returns null for an empty list, and null fails the instanceof
                    // check, so an empty page leaves the head image and title as they were.
                    Object headInfo = CollectionsKt.firstOrNull(it.getFirst());
                    PoiDetail headInfoCheck = (headInfo instanceof PoiDetail) ? (PoiDetail) headInfo : null;
                    if (headInfoCheck != null) {
                        getPresenter().loadHeadImage(headInfoCheck.getBanner());
                        PoiPageFragment.setToolbarTitleOf(PoiPageFragment.this, headInfoCheck.getName());
                    }
                    // Score and collect info are rebound from head info on every delivery,
                    // whatever the first item is.
                    PoiPageHeadInfo pageHeadInfo = PoiPageFragment.this.getModel().getHeadInfo();
                    if(pageHeadInfo != null) {
                        getPresenter().bindScoreInfo(pageHeadInfo.getScoreInfo(), pageHeadInfo.getCollectInfo());
                    }

                    PoiPagePresenter presenter = getPresenter();

                    // The list animation is opened on each refresh, but the idle warm-up task runs
                    // only on the first one, when isFirstLoad is cleared.
                    presenter.openRecyclerViewAnim();
                    if (PoiPageFragment.isFirstLoadOf(PoiPageFragment.this)) {
                        PoiPageFragment.setFirstLoad(PoiPageFragment.this, false);
                        SearchUtils.runOnIdle(BackgroundWarmUpTask.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }

            }, new RefreshErrorLogRef(ErrorReporter.instance));
    }

    /**
     * Opens the new-note composer from the location entry. The source JSON carries
     * "pages_location", "pages" and the page id. The attach JSON lists a location tag for the page
     * id plus a tag holding the POI id. A missing detail, page id or id becomes an empty string.
     */
    public final void listenPostLocationEvent() {
        ViewClickObservable.subscribeWithProvider(getPresenter().postLocationClicks(), this,
                new Function1<Unit, Unit>() {
                    @Override
                    public Unit invoke(Unit it) {
                        CapaExtraInfo extraInfo = new CapaExtraInfo("pages_location");
                        PoiDetail poiDetail = PoiPageFragment.this.getModel().getPoiDetail();
                        String pageId;

                        if (poiDetail == null || (pageId = poiDetail.getPageId()) == null) {
                            pageId = "";
                        }
                        // Gson serialises the CapaSource into the router's "source" string extra;
                        // the attach JSON below is added as "attach" on the same builder.
                        String sourceJson = new Gson().toJson(new CapaSource(extraInfo,"pages", pageId));
                        RouterBuilder router = Routers.build("appdiscover://post_new_note").withString("source",sourceJson);
                        Gson gson = new Gson();

                        PoiDetail poiDetail2 = PoiPageFragment.this.getModel().getPoiDetail();
                        String pageId2;

                        if (poiDetail2 == null || (pageId2 = poiDetail2.getPageId()) == null) {
                            pageId2 = "";
                        }

                        List attachs = CollectionsKt.listOf(new CapaPageTag(pageId2,"location"));
                        PoiDetail poiDetail3 = PoiPageFragment.this.getModel().getPoiDetail();
                        String id2;

                        if (poiDetail3 == null || (id2 = poiDetail3.getId()) == null) {
                            id2 = "";
                        }

                        String attachUrl;
                        // The second CapaPageTag pairs the POI id with an empty type string.
                        CapaTorsaVanInfo attach2 = new CapaTorsaVanInfo(attachs,new CapaPageTag(id2,""));
                        attachUrl = gson.toJson(attach2);
                        RouterBuilder attachUrl2 = router.withString("attach",attachUrl);
                        attachUrl2.open(PoiPageFragment.this.getActivity());
                        PoiTracker poiTracker2 = PoiPageFragment.this.getTrackHelper();

                        // The post is tracked with the current score, or -1 when head info or its
                        // score info is missing; a stored score of 4 is tracked as 4.
                        PoiPageHeadInfo headInfo = PoiPageFragment.this.getModel().getHeadInfo();
                        TagScoreInfo scoreInfo;
                        int score;
                        if (headInfo != null && (scoreInfo = headInfo.getScoreInfo()) != null) {
                            score = scoreInfo.getScore();
                        } else {
                            score = -1;
                        }
                        poiTracker2.trackPostNote(score);
                        return Unit.INSTANCE;
                    }

                });
    }

    /**
     * Gates the presenter's load-more stream with a supplier that is true only while the model is
     * not already loading more. A filter then lets an event through only when the site filter list
     * has at least one tag and no site list has been loaded yet. With tags [A, B] and a null site
     * list, sites for A are requested; once a site list exists, later events are dropped.
     */
    public final Disposable listenLoadMoreEvent() {
        Observable<Unit> loadMoreEvents = getPresenter().loadMore(new Function0<Boolean>() {
                @Override
                public Boolean invoke() {
                    return !getModel().isLoadingMore().get();
                }
            }).filter(new Predicate<Unit>() {
                @Override
                public boolean test(Unit it) {
                    SiteFilterList siteFilterList = getModel().getSiteFilterList();
                    boolean mustLoadMore = false;
                    List list = siteFilterList != null ? siteFilterList.getList() : null;
                    if (list != null && !list.isEmpty()) {
                        if (getModel().getSiteInfoList() == null) {
                            mustLoadMore = true;
                        }
                    }
                    return mustLoadMore;
                }
            });

        return ViewClickObservable.subscribeWithProvider(loadMoreEvents, this, new Function1<Unit, Unit>() {

                @Override
                public Unit invoke(Unit it) {
                    // The first tag is read from the model again here; if the list is missing or
                    // empty at this point, nothing loads.
                    SiteFilterList siteFilterList = getModel().getSiteFilterList();

                    if (siteFilterList != null) {
                        List siteFilterTags = siteFilterList.getList();
                        if (siteFilterTags != null) {
                            SiteFilterTag siteFilterTag = (SiteFilterTag) CollectionsKt.firstOrNull(siteFilterTags);

                            if (siteFilterTag != null) {
                                PoiPageFragment.loadMoreNotesOf(PoiPageFragment.this, siteFilterTag.getId());
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

            }, new LoadMoreErrorLogRef(ErrorReporter.instance));
    }

    public final void setToolbarTitle(String title) {
        // A null title leaves the toolbar unchanged. Otherwise a copy of the current state with a
        // new ToolbarTitleState for the title is stored and then emitted.
        if(title != null) {
            toolbarUiState = ToolbarUIState.copyWithDefaults(toolbarUiState, null, new ToolbarTitleState(title,null,null,false,14,null),null,null,0.0f,29,null);
            Observer<ToolbarUIState> observer = this.toolbarUIStateObserver;
            observer.onNext(toolbarUiState);
        }
    }

    /**
     * Each attach emission reloads the whole page, clears earlier impressions and binds impression
     * tracking to the presenter's RecyclerView, so a re-attached page counts impressions from
     * scratch. Errors go to AttachErrorLogRef.
     */
    public final Disposable listenAttachEvent() {
        return ViewClickObservable.subscribeWithProvider(getPresenter().attachObservable(), this,
                new Function1<Unit, Unit>() {

                    @Override
                    public Unit invoke(Unit it) {
                        PoiPageFragment.refreshDataOf(PoiPageFragment.this);
                        PoiTracker poiTracker = getTrackHelper();
                        poiTracker.resetImpression();
                        poiTracker = getTrackHelper();
                        RecyclerView recyclerView = getPresenter().getRecyclerView();
                        poiTracker.bindImpression(recyclerView);
                        return Unit.INSTANCE;
                    }

                }, new AttachErrorLogRef(ErrorReporter.instance));
    }

    /**
     * Maps activity lifecycle events through WhenMappings. The first mapped event clears
     * impressions and starts page tracking, the second ends page tracking, and any other event is
     * ignored.
     */
    public final Disposable listenLifecycleEvent() {
        XhsActivity activity = this.activity;
        return ViewClickObservable.subscribeWithProvider(activity.lifecycle(), this, new Function1<ActivityLifecycle.LifecycleEvent, Unit>() {
            @Override
            public Unit invoke(ActivityLifecycle.LifecycleEvent event) {
                // A null event returns early, before ordinal() could throw.
                if (event == null) {
                    return Unit.INSTANCE;
                }
                int index = WhenMappings.$EnumSwitchMapping$0[event.ordinal()];
                switch (index) {
                    case 1: {
                        PoiTracker poiTracker = getTrackHelper();

                        poiTracker.resetImpression();
                        poiTracker = getTrackHelper();
                        poiTracker.trackPageStart();
                        break;
                    }

                    case 2: {
                        PoiTracker poiTracker = getTrackHelper();
                        poiTracker.trackPageEnd();
                        break;
                    }

                    default:
                        break;
                }
                return Unit.INSTANCE;
            }

        }, new LifecycleErrorLogRef(ErrorReporter.instance));
    }

    /**
     * A tap on the head image opens the image preview with the page id and banner, but only when
     * the POI detail exists and its page id is non-empty.
     */
    public final Disposable listenPreviewImageEvent() {
        return ViewClickObservable.subscribeWithProvider(getPresenter().headImageClicks(), this, new Function1<Unit, Unit>() {

                @Override
                public Unit invoke(Unit it) {
                    PoiDetail poiDetail = getModel().getPoiDetail();
                    if (poiDetail != null && poiDetail.getPageId().length() > 0) {
                        PoiPreviewImageActivity.Companion.start(PoiPageFragment.this.getActivity(), poiDetail.getPageId(), poiDetail.getBanner());
                    }
                    return Unit.INSTANCE;
                }

            }, new PreviewImageErrorLogRef(ErrorReporter.instance));
    }

    /**
     * Opens the note composer from the post button. Unlike the location flow, the source uses the
     * model's poiId, and the attach JSON wraps only a POI tag holding the detail id, or an empty
     * string when the detail or its id is missing.
     */
    public final Disposable listenPostNoteClickEvent() {
        return ViewClickObservable.subscribeWithProvider(getPresenter().postNoteClicks(), this,
                new Function1<Unit, Unit>() {
                    @Override
                    public Unit invoke(Unit it) {
                        CapaSource source = new CapaSource(new CapaExtraInfo("pages_location"), "pages",getModel().getPoiId());
                        String poiRouterJson = new Gson().toJson(source);
                        RouterBuilder router = Routers.build("appdiscover://post_new_note").withString("source",poiRouterJson);
                        Gson gson = new Gson();
                        PoiDetail poiDetail = getModel().getPoiDetail();
                        String id;
                        if (poiDetail == null || (id = poiDetail.getId()) == null) {
                            id = "";
                        }
                        String poiAttachInfoDataJson = gson.toJson(new CapaPoiAttachInfo(new CapaPoiTag(id)));
                        RouterBuilder attachUrl = router.withString("attach",poiAttachInfoDataJson);
                        attachUrl.open(PoiPageFragment.this.getActivity());
                        return Unit.INSTANCE;
                    }

                },
                new PostNoteClickErrorLogRef(ErrorReporter.instance));
    }

    /**
     * The first mapped toolbar action goes back through the activity and the second shares the
     * page. Sharing needs head info; nothing opens if conversion returns null. Errors go to
     * ToolbarClickErrorLogRef.
     */
    public final Disposable listenToolbarClickEvent() {
        Observable<ToolbarClickAction> observable = toolbarClickActionObservable;
        return ViewClickObservable.subscribeWithProvider(observable, this, new Function1<ToolbarClickAction, Unit>() {

                @Override
                public Unit invoke(ToolbarClickAction it) {
                    int index = WhenMappings.$EnumSwitchMapping$1[it.ordinal()];
                    switch (index) {
                        case 1: {
                            getActivity().onBackPressed();
                            break;
                        }

                        case 2: {
                            PoiPageHeadInfo headInfo = getModel().getHeadInfo();
                            if (headInfo != null) {
                                PoiNoteTitle noteTitle = getModel().getNoteTitle();

                                // count stays null when there is no note title; otherwise it holds
                                // the title's count.
                                Long count = null;
                                if (noteTitle != null) {
                                    count = noteTitle.getCount();
                                }

                                PoiShareModel poiPageShareInfo = RelatedNoteMerger.convertToPoiPageShareInfo(headInfo, count);
                                if (poiPageShareInfo != null) {
                                    ShareLauncher.Companion.share(getActivity(), poiPageShareInfo);
                                }
                            }
                            break;
                        }

                        default:
                            break;
                    }
                    return Unit.INSTANCE;
                }

            },
            new ToolbarClickErrorLogRef(ErrorReporter.instance));
    }

    /**
     * Central handler for poiClickSubject. Branches that need the POI detail read it from head
     * info and do nothing when either is missing. Branches that use the payload check the second
     * value's type and ignore anything else.
     */
    public final Disposable listenPoiClickEvents() {
        return ViewClickObservable.subscribeWithProvider(this.poiClickSubject, this, new Function1<Pair<? extends RoomEventType, ? extends Object>, Unit>() {
            @Override
            public Unit invoke(Pair<? extends RoomEventType, ? extends Object> event) {
                RoomEventType eventType = event.getFirst();
                // Case numbers come from WhenMappings over RoomEventType, not from the enum
                // ordinals directly.
                switch (WhenMappings.$EnumSwitchMapping$3[eventType.ordinal()]) {
                    case 1: {
                        // Tracks basic info with false, then opens the basic info dialog for the
                        // detail.
                        PoiPageHeadInfo headInfo = getModel().getHeadInfo();
                        if (headInfo != null) {
                            PoiDetail poiDetail = headInfo.getPoiDetail();
                            if (poiDetail != null) {
                                getTrackHelper().trackBasicInfo(false);
                                new RestaurantBasicInfoDialog(getActivity(), poiDetail).show();
                            }
                        }
                        break;
                    }
                    case 2: {
                        PoiPageHeadInfo headInfo = getModel().getHeadInfo();
                        if (headInfo != null) {
                            PoiDetail poiDetail = headInfo.getPoiDetail();
                            if (poiDetail != null) {
                                // Only the first telephone is offered. The confirm dialog has no
                                // title, centred content (gravity 17 is Gravity.CENTER), a 5
                                // corner radius and zero-length enter and exit animations. Its two
                                // buttons are built from a dismiss action and a dial action for
                                // that number, and the call is tracked once the dialog shows.
                                List telephones = poiDetail.getTelephones();
                                if (telephones != null) {
                                    String phone = (String) CollectionsKt.firstOrNull(telephones);
                                    if (phone != null) {
                                        DialogHolder dialog = new DialogHolder(getActivity());
                                        dialog.setTitleVisible(false);
                                        String format = dialog.getContext()
                                                .getString(R.string.lanbevio_poi_business_status_telephone_call);
                                        dialog.setContent(String.format(format, phone));
                                        dialog.setContentGravity(17);
                                        dialog.setCornerRadius(5.0F);
                                        EnterAnimator showAnimation = new EnterAnimator();
                                        showAnimation.setDuration(0L);
                                        dialog.setShowAnimation(showAnimation);
                                        ExitAnimator dismissAnimation = new ExitAnimator();
                                        dismissAnimation.setDuration(0L);
                                        dialog.setDismissAnimation(dismissAnimation);
                                        dialog.setButtonActions(new DialogAction[]{
                                                new DismissDialogAction(dialog), new DialPhoneAction(dialog, phone)});
                                        dialog.show();
                                        getTrackHelper().trackTelephoneCall();
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 3: {
                        PoiPageHeadInfo headInfo = getModel().getHeadInfo();
                        if (headInfo != null) {
                            PoiDetail poiDetail = headInfo.getPoiDetail();
                            if (poiDetail != null) {
                                // Opens a chat with the detail's brand user, passing the user id
                                // and nickname as string extras, then tracks the chat.
                                Routers.build("appdiscover://message/chat")
                                        .withString("userId", poiDetail.getBrandUserId())
                                        .withString("nickname", poiDetail.getBrandUserName())
                                        .open(getActivity());
                                getTrackHelper().trackChat();
                            }
                        }
                        break;
                    }
                    case 4: {
                        PoiPageHeadInfo headInfo = getModel().getHeadInfo();
                        if (headInfo != null) {
                            PoiDetail poiDetail = headInfo.getPoiDetail();
                            if (poiDetail != null) {
                                // Tracks navigation with false, then passes name, address and the
                                // numeric coordinates, turned into strings with String.valueOf.
                                getTrackHelper().trackNavigation(false);
                                GoodsClickTracker.INSTANCE.openNavigation(getActivity(), poiDetail.getName(),
                                        poiDetail.getAddress(), String.valueOf(poiDetail.getLatitude()),
                                        String.valueOf(poiDetail.getLongitude()));
                            }
                        }
                        break;
                    }
                    case 5: {
                        // A PoiLinkItem payload opens its link and tracks a reserve click with
                        // false; any other payload is ignored.
                        Object second = event.getSecond();
                        PoiLinkItem linkItem = (second instanceof PoiLinkItem) ? (PoiLinkItem) second : null;
                        if (linkItem != null) {
                            Routers.build(linkItem.getLink()).open(getActivity());
                            getTrackHelper().trackReserve(false);
                        }
                        break;
                    }
                    case 6: {
                        PoiPageHeadInfo headInfo = getModel().getHeadInfo();
                        if (headInfo != null) {
                            PoiDetail poiDetail = headInfo.getPoiDetail();
                            if (poiDetail != null) {
                                // The reserve dialog opens only for reserve info with at least one
                                // detail. An empty details list shows nothing and tracks nothing.
                                ReserveInfo reserveInfo = poiDetail.getReserveInfo();
                                if (reserveInfo != null && !reserveInfo.getDetails().isEmpty()) {
                                    new PoiHotelReserveInfoDialog(getActivity(), reserveInfo).show();
                                    getTrackHelper().trackReserve(false);
                                }
                            }
                        }
                        break;
                    }
                    case 7: {
                        PoiPageHeadInfo headInfo = getModel().getHeadInfo();
                        if (headInfo != null) {
                            QuestionInfo questionInfo = headInfo.getQuestionInfo();
                            if (questionInfo != null) {
                                getTrackHelper().trackQuestion(false);
                                // Exactly one question goes straight to its answer page, using an
                                // empty id when the item or its id is null. Zero or several
                                // questions open the question list with the POI id and name, the
                                // name being empty when missing. The break inside the if ends the
                                // whole case.
                                int size = questionInfo.getList().size();
                                if (size == 1) {
                                    XhsActivity activity = getActivity();
                                    QuestionItem questionItem = (QuestionItem) CollectionsKt.getOrNull(questionInfo.getList(), 0);
                                    String id;
                                    if (questionItem == null || (id = questionItem.getId()) == null) {
                                        id = "";
                                    }
                                    PoiAnswerDetailActivity.companion.launch(activity, id);
                                    break;
                                }
                                XhsActivity activity = getActivity();
                                String poiId = getModel().getPoiId();
                                PoiDetail poiDetail = getModel().getPoiDetail();
                                String name = "";
                                if (poiDetail != null && poiDetail.getName() != null) {
                                    name = poiDetail.getName();
                                }
                                PoiQuestionAnswerListActivity.launcher.start(activity, poiId, name);
                            }
                        }
                        break;
                    }
                    case 8: {
                        // Reloads through loadPoiInfo and tracks the reload.
                        PoiPageFragment.loadPoiInfoOf(PoiPageFragment.this);
                        getTrackHelper().trackReload();
                        break;
                    }
                    case 9: {
                        Object second = event.getSecond();
                        // The payload is a (PoiFilterTag, position) Pair. Notes reload for the tag
                        // id, and the filter is tracked with the position, or 0 when it is not an
                        // Integer.
                        Pair tagPair = (second instanceof Pair) ? (Pair) second : null;
                        if (tagPair != null) {
                            Object first = tagPair.getFirst();
                            PoiFilterTag filterTag = (first instanceof PoiFilterTag) ? (PoiFilterTag) first : null;
                            if (filterTag != null) {
                                PoiPageFragment.loadNotesWithFilterOf(PoiPageFragment.this, filterTag.getId());
                                PoiTracker poiTracker = getTrackHelper();
                                Object position = tagPair.getSecond();
                                int index = (position instanceof Integer) ? (Integer) position : 0;
                                poiTracker.trackFilterTag(filterTag.getId(), index, filterTag.getName());
                            }
                        }
                        break;
                    }
                    case 10: {
                        Object second = event.getSecond();
                        // A String payload is opened as a route, then the link click is tracked.
                        String link = (second instanceof String) ? (String) second : null;
                        if (link != null) {
                            Routers.build(link).open(getActivity());
                            getTrackHelper().trackLinkClick();
                        }
                        break;
                    }
                    case 11: {
                        Object second = event.getSecond();
                        // Same shape as the note filter case, but for a SiteFilterTag, so sites
                        // reload through loadMoreNotes.
                        Pair tagPair = (second instanceof Pair) ? (Pair) second : null;
                        if (tagPair != null) {
                            Object first = tagPair.getFirst();
                            SiteFilterTag siteFilterTag = (first instanceof SiteFilterTag) ? (SiteFilterTag) first : null;
                            if (siteFilterTag != null) {
                                PoiPageFragment.loadMoreNotesOf(PoiPageFragment.this, siteFilterTag.getId());
                                PoiTracker poiTracker = getTrackHelper();
                                Object position = tagPair.getSecond();
                                int index = (position instanceof Integer) ? (Integer) position : 0;
                                poiTracker.trackFilterTag(siteFilterTag.getId(), index, siteFilterTag.getName());
                            }
                        }
                        break;
                    }
                    case 12: {
                        Object second = event.getSecond();
                        // Only a SurroundSite payload opens its link. This branch tracks
                        // nothing.
                        SurroundSite site = (second instanceof SurroundSite) ? (SurroundSite) second : null;
                        if (site != null) {
                            Routers.build(site.getLink()).open(getActivity());
                        }
                        break;
                    }
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
        }, new PoiErrorLogRef(ErrorReporter.instance));
    }

    @Override
    public void onDetach() {
        // The tracker is released before the superclass detaches.
        PoiTracker poiTracker = trackHelper;
        poiTracker.release();
        super.onDetach();
    }

    /**
     * Static forwarders let the anonymous callbacks above reach fields and methods through a plain
     * fragment argument. Each one only performs the single call or field access it wraps.
     */
    public static final void setCollectViewShown(PoiPageFragment fragment, boolean shown) {
        fragment.collectViewShown = shown;
    }

    public static final Disposable loadNotesWithFilterOf(PoiPageFragment fragment, String categoryId) {
        return fragment.loadNotesWithFilter(categoryId);
    }

    public static final Disposable loadPoiInfoOf(PoiPageFragment fragment) {
        return fragment.loadPoiInfo();
    }

    public static final Disposable refreshDataOf(PoiPageFragment fragment) {
        return fragment.refreshData();
    }

    /**
     * Read by refreshData to decide whether to schedule the warm-up task.
     */
    public static final boolean isFirstLoadOf(PoiPageFragment fragment) {
        return fragment.isFirstLoad;
    }

    public static final Disposable loadMoreNotesOf(PoiPageFragment fragment, String categoryId) {
        return fragment.loadMoreNotes(categoryId);
    }

    public static final void setToolbarTitleOf(PoiPageFragment fragment, String title) {
        fragment.setToolbarTitle(title);
    }

    /**
     * Called from refreshData's doOnSubscribe; repeat calls return at once because of
     * adapterInitialized.
     */
    public static final void callInitAdapter(PoiPageFragment fragment) {
        fragment.initAdapter();
    }

    /**
     * Set to false on the first refreshData delivery.
     */
    public static final void setFirstLoad(PoiPageFragment fragment, boolean firstLoad) {
        fragment.isFirstLoad = firstLoad;
    }

    public static final void handleNoteClickEventOf(PoiPageFragment fragment, Pair it) {
        fragment.handleNoteClickEvent(it);
    }

    public static final void showCollectSuccessViewOf(PoiPageFragment fragment) {
        fragment.showCollectSuccessView();
    }

    public static final void showScoreDialogOf(PoiPageFragment fragment) {
        fragment.showScoreDialog();
    }

}
