/*
 * Drives the image-search loading screen. On attach it records the search start, shows the image,
 * binds the close, cancel and retry clicks, and requests anchors for the image. A successful fetch
 * hides loading, passes the anchors and the shared anchor subject to the presenter, asks the
 * router to attach the bottom-sheet page, then sets up the sheet. A failure is logged and, when
 * there is no network, shows the network-error state. Close and cancel both end tracking, detach
 * the router and finish the activity.
 */
package imagesearch;

import android.os.Bundle;

import com.lorvodex.foundation.framework.v2.BaseController;
import com.lorvodex.foundation.framework.v2.Linker;
import search.helpers.ErrorReporter;
import app.search.imagesearch.ImageSearchSession;
import app.search.track.SearchTracker;
import lanbevio.search.model.AnchorInfo;
import lanbevio.search.model.ImageSearchBean;
import com.app.base.utils.DeviceUtil;
import app.modules.utils.rx.RxExtensions;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final public class ImageSearchController extends BaseController<ImageSearchBottomSheetHolder, ImageSearchController, ImageSearchRouter> {

    public ImageSearchSession imageSearchRepo;
    public XhsActivity activity;
    public PublishSubject<AnchorInfo> selectAnchorChangeObservable;

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        SearchTracker searchTracker = SearchTracker.INSTANCE;
        // The injected session and presenter must be set before attach; a missing session throws
        // NullPointerException here.
        searchTracker.startSearchByImage(imageSearchRepo.getNoteItem(), imageSearchRepo.getImageInfo().getFileid());
        bindPresenterStreams();
        // Streams are bound before the first load, so a retry click can start another loadSearch.
        loadSearch();
    }

    public final void closeSearch() {
        SearchTracker searchTracker = SearchTracker.INSTANCE;
        searchTracker.endNoteTrack(imageSearchRepo.getNoteItem());
        Linker linker = getLinker();
        // getLinker may return null, in which case detach is skipped and the activity still
        // finishes.
        if (linker != null) {
            linker.detach();
        }
        activity.finish();
    }

    public final XhsActivity getActivity() {
        return activity;
    }

    public final ImageSearchSession getImageSearchRepo() {
        return imageSearchRepo;
    }

    public final PublishSubject<AnchorInfo> getSelectAnchorChangeObservable() {
        return selectAnchorChangeObservable;
    }

    public final void bindPresenterStreams() {
        getPresenter().showImage(imageSearchRepo.getImageInfo());
        RxExtensions.subscribe(getPresenter().closeClicks(), this, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                closeSearch();
                return Unit.INSTANCE;
            }
        }, ErrorLoggerOne.instance);

        RxExtensions.subscribe(getPresenter().cancelClicks(), this, new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                closeSearch();
                return Unit.INSTANCE;
            }
        }, ErrorLoggerTwo.instance);

        RxExtensions.subscribe(getPresenter().retryClicks(), this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                loadSearch();
                return Unit.INSTANCE;
            }
        });
    }

    public final void loadSearch() {
        // Each call, including one from a retry click, hides the network error first and then
        // starts a new fetchAnchors subscription.
        getPresenter().setNetworkErrorVisible(false);
        RxExtensions.subscribe(imageSearchRepo.fetchAnchors(), this, new Function1<ImageSearchBean, Unit>() {
            @Override
            public Unit invoke(ImageSearchBean it) {
                getPresenter().setLoading(false);
                getPresenter().bindAnchors(activity, selectAnchorChangeObservable, it.getAnchors());
                // The page child is attached only after the anchors are bound, and before
                // setupBottomSheet runs on the same image.
                ImageSearchRouter linker = getLinker();
                if (linker != null) {
                    linker.attachBottomSheet();
                }
                getPresenter().setupBottomSheet(activity, imageSearchRepo.getImageInfo());
                return Unit.INSTANCE;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                loadError(throwable);
                return Unit.INSTANCE;
            }
        });
    }

    public final void loadError(Throwable e) {
        ErrorReporter.logThrowable(e);
        // When the network is available, the error is only logged, so the loading and
        // network-error views keep their current state.
        if (!DeviceUtil.isNetworkAvailable(activity)) {
            getPresenter().setNetworkErrorVisible(true);
            getPresenter().setLoading(false);
        }
    }

    /**
     * Error handler for the close-click stream: it logs the throwable through ErrorReporter and
     * returns Unit.
     */
    public static final class ErrorLoggerOne implements Function1<Throwable, Unit> {
        public static final ErrorLoggerOne instance = new ErrorLoggerOne();

        public ErrorLoggerOne() {
        }

        public final void logError(Throwable it) {
            ErrorReporter.logThrowable(it);
        }

        @Override
        public Unit invoke(Throwable error) {
            logError(error);
            return Unit.INSTANCE;
        }
    }

    /**
     * Error handler for the cancel-click stream; it logs the same way as ErrorLoggerOne.
     */
    public static final class ErrorLoggerTwo implements Function1<Throwable, Unit> {
        public static final ErrorLoggerTwo instance = new ErrorLoggerTwo();

        public ErrorLoggerTwo() {
        }

        public final void logError(Throwable it) {
            ErrorReporter.logThrowable(it);
        }

        @Override
        public Unit invoke(Throwable error) {
            logError(error);
            return Unit.INSTANCE;
        }
    }
}
