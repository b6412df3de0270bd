/*
 * Keeps a container of filter children in step with two injected streams. Each new
 * ResultGoodsStickerData is stored. When its type changes, the router detaches the old children
 * and attaches new ones, and stickerMode records which set was chosen. Each scroll event compares
 * the list item at the data's startPos with the top of the list. The result either shows or hides
 * the container, and ResultGoodsStickerChildData items (a visibility code paired with general or
 * external filter data) are pushed to childDataObserver. All three stream fields must be injected
 * before onAttach, which subscribes to both streams for the controller's lifetime.
 */
package lanbevio.goodssticker;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent;

import com.lorvodex.foundation.framework.v2.BaseController;
import app.core.utils.view.ViewClickObservable;
import search.goods.filter.GoodsFilterData;
import search.result.feedback.SortFilterState;

public final class GoodsStickerController extends BaseController<StickerContainerRouter, GoodsStickerController, GoodsStickerRouter> {
    /**
     * Current data; its type is compared on each update and its startPos is read on every scroll
     * event.
     */
    public ResultGoodsStickerData stickerData;
    /**
     * Which child set the router was asked to attach; it picks the detach call on the next type
     * change and decides which children get items.
     */
    public StickerType stickerMode;
    /**
     * Set by GoodsStickerControllerMembersInjector and subscribed in onAttach; null until
     * injected.
     */
    public Observable<ResultGoodsStickerData> dataObservable;
    /**
     * Receives every child item this controller emits, general and external alike; each emitting
     * method throws UninitializedPropertyAccessException while it is still null.
     */
    public Observer<ResultGoodsStickerChildData> childDataObserver;
    /**
     * Scroll events whose RecyclerView is searched for the item at stickerData's startPos.
     */
    public Observable<RecyclerViewScrollEvent> recyclerViewScrollEventObservable;

    /**
     * Starts with placeholder data whose startPos is -1, so scroll events are ignored until real
     * data arrives, and with NO_STICKER, so the first type change detaches nothing.
     */
    public GoodsStickerController(){
        this.stickerData = new ResultGoodsStickerData("", -1, (SortFilterState)null, (GoodsFilterData)null);
        this.stickerMode = StickerType.NO_STICKER;
    }

    /**
     * Replaces the stored data; the router is used only when the new type differs from the current
     * one. A null type that differs from the current one throws NullPointerException, since its
     * hashCode is taken.
     */
    public final void setStickerData(ResultGoodsStickerData newData) {
        // Same type: only the data is swapped, so the attached children and stickerMode stay as
        // they are.
        if (Intrinsics.areEqual(this.stickerData.getType(), newData.getType())) {
            this.stickerData = newData;
        } else {
            GoodsStickerRouter linker;
            // Detach by the old mode before the new type is read; NO_STICKER detaches nothing, and
            // each router call is skipped when getLinker returns null.
            switch(stickerMode) {
                case GENERAL:
                    linker = this.getLinker();
                    if (linker != null) {
                        linker.detachGeneral();
                    }
                    break;
                case GENERALV1:
                    linker = this.getLinker();
                    if (linker != null) {
                        linker.detachGeneralV1();
                    }
                    break;
                case GROUP:
                    linker = this.getLinker();
                    if (linker != null) {
                        linker.detachGeneralAndExternal();
                    }
                    break;
                default:
                    break;
            }

            String type = newData.getType();
            StickerType mode;
            // Matching is by hashCode first, then confirmed with equals, because different strings
            // can share a hash. "external_filer" attaches general and external (GROUP),
            // "general_filter" attaches GENERALV1, and any other string gives NO_STICKER with
            // nothing attached.
            switch(type.hashCode()) {
                case -132170494:
                    if (type.equals("external_filer")) {
                        linker = this.getLinker();
                        if (linker != null) {
                            linker.attachGeneralAndExternal();
                        }

                        mode = StickerType.GROUP;
                    } else {
                        mode = StickerType.NO_STICKER;
                    }
                    break;
                case 630680239:
                    if (type.equals("general_filter")) {
                        linker = this.getLinker();
                        if (linker != null) {
                            linker.attachGeneralV1();
                        }

                        mode = StickerType.GENERALV1;
                    } else {
                        mode = StickerType.NO_STICKER;
                    }
                    break;
                default:
                    mode = StickerType.NO_STICKER;
            }

            // The mode is recorded even when getLinker returned null and nothing was attached.
            this.stickerMode = mode;
            this.stickerData = newData;
        }
    }

    /**
     * Shows the container and sends each child of the current mode its item. The presenter gets 0
     * whatever the argument. containerVisibility only matters in GROUP mode, where true gives the
     * general child 0 and false gives it 8; the external child gets 0 either way. GENERAL and
     * GENERALV1 send one general item, and NO_STICKER sends nothing.
     */
    public final void updateChildVisibility(boolean containerVisibility) {
        ((StickerContainerRouter)this.getPresenter()).setContainerVisibility(0);
        Observer<ResultGoodsStickerChildData> observer;
        switch (stickerMode) {
            case GENERAL:
                observer = this.childDataObserver;
                if (observer == null) {
                    throw new UninitializedPropertyAccessException("lateinit property childDataObserver has not been initialized");
                }

                observer.onNext(new ResultGoodsStickerChildData(0, stickerData.getGeneralData()));
                break;
            case GENERALV1:
                observer = this.childDataObserver;
                if (observer == null) {
                    throw new UninitializedPropertyAccessException("lateinit property childDataObserver has not been initialized");
                }

                observer.onNext(new ResultGoodsStickerChildData(0, stickerData.getGeneralData()));
                break;
            case GROUP:
                // True comes from a scroll with negative dy in onAttach; both items go to the same
                // observer, general first, then external.
                if (containerVisibility) {
                    observer = this.childDataObserver;
                    if (observer == null) {
                        throw new UninitializedPropertyAccessException("lateinit property childDataObserver has not been initialized");
                    }

                    observer.onNext(new ResultGoodsStickerChildData(0, stickerData.getGeneralData()));
                    Observer<ResultGoodsStickerChildData> externalObserver = this.childDataObserver;
                    if (externalObserver == null) {
                        throw new UninitializedPropertyAccessException("lateinit property childDataObserver has not been initialized");
                    }

                    externalObserver.onNext(new ResultGoodsStickerChildData(0, stickerData.getExternalData()));
                } else {
                    observer = this.childDataObserver;
                    if (observer == null) {
                        throw new UninitializedPropertyAccessException("lateinit property childDataObserver has not been initialized");
                    }

                    observer.onNext(new ResultGoodsStickerChildData(8, stickerData.getGeneralData()));
                    Observer<ResultGoodsStickerChildData> externalObserver = this.childDataObserver;
                    if (externalObserver == null) {
                        throw new UninitializedPropertyAccessException("lateinit property childDataObserver has not been initialized");
                    }

                    externalObserver.onNext(new ResultGoodsStickerChildData(0, stickerData.getExternalData()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both subscriptions are bound through AutoDispose to this controller, so they end with its
     * lifecycle; a stream field still null here throws UninitializedPropertyAccessException.
     */
    @Override
    public void onAttach(Bundle savedInstance) {
        super.onAttach(savedInstance);
        if (dataObservable == null) {
            throw new UninitializedPropertyAccessException("lateinit property dataObservable has not been initialized");
        }
        Object o = dataObservable.as(AutoDispose.autoDisposable(this));
        ViewClickObservable.subscribe((ObservableSubscribeProxy) o, new Function1<ResultGoodsStickerData, Unit>() {
            @Override
            public Unit invoke(ResultGoodsStickerData data) {
                // Store first, then reset, so resetChildren emits for the mode the new data just
                // selected.
                GoodsStickerController.this.setStickerData(data);
                GoodsStickerController.this.resetChildren();
                return Unit.INSTANCE;
            }
        });
        if (recyclerViewScrollEventObservable == null) {
            throw new UninitializedPropertyAccessException("lateinit property recyclerViewScrollEventObservable has not been initialized");
        }
        Object scrollProxy = recyclerViewScrollEventObservable.as(AutoDispose.autoDisposable(this));
        ViewClickObservable.subscribe((ObservableSubscribeProxy) scrollProxy, new Function1<RecyclerViewScrollEvent, Unit>() {
            @Override
            public Unit invoke(RecyclerViewScrollEvent event) {
                // -1 marks data without a start position, as in the constructor's placeholder;
                // such events are dropped.
                if (GoodsStickerController.this.stickerData.getStartPos() == -1) {
                    return Unit.INSTANCE;
                }

                RecyclerView.ViewHolder holder = event.getView().findViewHolderForAdapterPosition(GoodsStickerController.this.stickerData.getStartPos());
                // How far the sticker's start item has scrolled above the top; an item out of view counts as scrolled past
                int offset;
                if (holder == null) {
                    offset = Integer.MAX_VALUE;
                } else {
                    offset = -holder.itemView.getTop();
                }
                // Example: an item top of 12 gives offset -12, so the children are hidden. A top
                // of -40 gives offset 40, so they are updated, with true passed when dy is
                // negative, a scroll toward the start of the list.
                if (offset <= 0) {
                    GoodsStickerController.this.hideChildren();
                } else {
                    GoodsStickerController.this.updateChildVisibility(event.getDy() < 0);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Sets the container to 8. In GROUP mode the general child also gets 8; the external child and
     * the single child of GENERAL or GENERALV1 get no item.
     */
    public final void hideChildren() {
        ((StickerContainerRouter)this.getPresenter()).setContainerVisibility(8);
        if (stickerMode == StickerType.GROUP) {
            Observer<ResultGoodsStickerChildData> observer = this.childDataObserver;
            if (observer == null) {
                throw new UninitializedPropertyAccessException("lateinit property childDataObserver has not been initialized");
            }
            observer.onNext(new ResultGoodsStickerChildData(8, this.stickerData.getGeneralData()));
        }

    }

    /**
     * Sends visibility -1 to each child of the current mode: one general item for GENERAL or
     * GENERALV1, general then external for GROUP, and nothing for NO_STICKER.
     */
    public final void resetChildren() {
        StickerType mode = this.stickerMode;
        Observer<ResultGoodsStickerChildData> observer;
        switch(mode) {
            case GENERALV1:
                observer = this.childDataObserver;
                if (observer == null) {
                    throw new UninitializedPropertyAccessException("lateinit property childDataObserver has not been initialized");
                }

                observer.onNext(new ResultGoodsStickerChildData(-1, this.stickerData.getGeneralData()));
                break;
            case GENERAL:
                observer = this.childDataObserver;
                if (observer == null) {
                    throw new UninitializedPropertyAccessException("lateinit property childDataObserver has not been initialized");
                }

                observer.onNext(new ResultGoodsStickerChildData(-1, this.stickerData.getGeneralData()));
                break;
            case GROUP:
                observer = this.childDataObserver;
                if (observer == null) {
                    throw new UninitializedPropertyAccessException("lateinit property childDataObserver has not been initialized");
                }

                observer.onNext(new ResultGoodsStickerChildData(-1, this.stickerData.getGeneralData()));
                observer = this.childDataObserver;
                if (observer == null) {
                    throw new UninitializedPropertyAccessException("lateinit property childDataObserver has not been initialized");
                }

                observer.onNext(new ResultGoodsStickerChildData(-1, this.stickerData.getExternalData()));
                break;
            default:
                break;
        }

    }
}
