/*
 * Runs the picture-and-video preview screen. On attach it first fills dataList from the injected
 * preview data, with any video at position 0 ahead of the pictures. It then builds one child view
 * per entry through the linker and gives them to the presenter in a pager adapter. Finally it
 * subscribes to the presenter's attach, page-selected and back-press streams and to the activity
 * lifecycle. The order of dataList is what ties pager positions to data, and isAttached, set by
 * the attach event, gates page-selection handling. Injected fields must be set before onAttach,
 * since their getters throw while they are still null.
 */
package app.preview.inject;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.lanbevio.pages.preview.PicAndVideoPreviewPagerAdapter;
import com.lorvodex.lanbevio.pages.preview.entities.PicPreviewData;
import com.lorvodex.lanbevio.pages.preview.entities.PreviewDataWrapper;
import com.lorvodex.lanbevio.pages.preview.entities.VideoPreviewData;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import search.helpers.ErrorReporter;
import app.preview.drag.DragState;
import lanbevio.filter.widget.DragCloseHelper;
import com.lorvodex.foundation.framework.v2.BaseController;
import app.modules.theme.lifecycle.ActivityLifecycle.LifecycleEvent;
import app.core.utils.view.ViewClickObservable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observer;

public final class PicAndVideoPreviewController extends BaseController<
  PicAndVideoPreviewPresenter,
  PicAndVideoPreviewController,
  PicAndVideoPreviewLinker
  > {

  /**
   * Host activity; it supplies the lifecycle stream and receives forwarded back presses.
   */
  public XhsActivity activity;

  /**
   * Goods id copied into PreviewTrackData when the attach event fires; createTrackData throws if
   * it was never injected.
   */
  public String intentGoodsId;

  /**
   * Shared tracker for page-view and page-end events; its page start time is reset on each resume.
   */
  public PreviewTrackHelper trackHelper;

  public DragCloseHelper serviceHelper;

  public Observer<DragState> actionEvents;

  /**
   * 外部传入的预览内容
   */
  public PreviewDataWrapper outterData;

  /**
   * Built once in initViewPager over the linker's child views, one view per dataList entry.
   */
  public PicAndVideoPreviewPagerAdapter pagerAdapter;

  /**
   * False until the presenter's attach stream emits; page-selected events that arrive earlier are
   * filtered out.
   */
  public boolean isAttached;

  /**
   * Entries in pager order: the video, if there is one, at index 0, then the pictures in the order
   * of the injected list. A pager position therefore indexes this list directly.
   */
  public final List<Object> dataList = new ArrayList<Object>();

  /**
   * Used by the attach listener to build fresh tracking data from the injected goods id.
   */
  public static final PreviewTrackData access$createTrackData(PicAndVideoPreviewController $this) {
    return $this.createTrackData();
  }

  public static final void access$setAttached$p(PicAndVideoPreviewController $this, boolean attached) {
    $this.isAttached = attached;
  }

  public static final boolean access$isAttached$p(PicAndVideoPreviewController $this) {
    return $this.isAttached;
  }

  public final XhsActivity getActivity() {
    XhsActivity activity = this.activity;
    if (activity == null) {
      Intrinsics.throwUninitializedPropertyAccessException("activity");
    }
    return activity;
  }

  public final PreviewTrackHelper getTrackHelper() {
    PreviewTrackHelper helper = this.trackHelper;
    if (helper == null) {
      Intrinsics.throwUninitializedPropertyAccessException("trackHelper");
    }
    return helper;
  }

  /**
   * ON_RESUME restarts the page timer and reports an image page view. ON_PAUSE reports a page end
   * whose duration runs from that restart. Null and all other events are ignored. Along with the
   * handler, the controller is passed in, and ErrorHandler receives failures and forwards each
   * Throwable to the shared ErrorReporter.
   */
  public final Disposable listenLifecycleEvent() {
    BaseActivity lifecycleActivity = this.activity;
    if (lifecycleActivity == null) {
      Intrinsics.throwUninitializedPropertyAccessException("activity");
    }

    return ViewClickObservable.subscribe(lifecycleActivity.lifecycle(), this, (Function1) (new Function1() {
      @Override
      public Object invoke(Object p1) {
        this.invoke((LifecycleEvent) p1);
        return Unit.INSTANCE;
      }

      public final void invoke(LifecycleEvent event) {
        if (event == null) {
          return;
        }
        if (event == LifecycleEvent.ON_RESUME) {
            PicAndVideoPreviewController.this.getTrackHelper().markPageStart();
            PicAndVideoPreviewController.this.getTrackHelper().trackImagePageView();
        } else if (event == LifecycleEvent.ON_PAUSE) {
            PicAndVideoPreviewController.this.getTrackHelper().trackPageEnd();
        }
      }
    }), (Function1) (new ErrorHandler(ErrorReporter.instance)));
  }

  @Override
  public void onAttach(Bundle savedInstanceState) {
    super.onAttach(savedInstanceState);
    // Must run before listenPageSelectedEvent is used, because that handler indexes dataList by
    // pager position.
    this.initViewPager();
    this.listenAttachEvent();
    this.listenPageSelectedEvent();
    this.listenBackPressEvent();
    this.listenLifecycleEvent();
  }

  public final List<Object> getDataList() {
    return this.dataList;
  }

  public final PreviewDataWrapper getOutterData() {
    PreviewDataWrapper data = this.outterData;
    if (data == null) {
      Intrinsics.throwUninitializedPropertyAccessException("outterData");
    }
    return data;
  }

  /**
   * Wraps the injected goods id for tracking; it throws if no id was injected.
   */
  public final PreviewTrackData createTrackData() {
    String goodsId = this.intentGoodsId;
    if (goodsId == null) {
      Intrinsics.throwUninitializedPropertyAccessException("intentGoodsId");
    }

    return new PreviewTrackData(goodsId);
  }

  public final void initViewPager() {
    // Pictures are added first, in list order; an empty picture list leaves dataList holding at
    // most the video.
    this.dataList.addAll(this.getOutterData().getPicList());

    VideoPreviewData videoData = this.getOutterData().getVideo();
    // Example: a video with three pictures gives [video, p1, p2, p3]. The counter is hidden
    // because page 0 is the video, and the presenter is told to prepare playback. Three pictures
    // with no video show "1/3" from the start.
    if (videoData != null) {
      this.dataList.add(0, videoData);
      ((PicAndVideoPreviewPresenter) this.getPresenter()).setIndexVisible(false);
      ((PicAndVideoPreviewPresenter) this.getPresenter()).prepareVideo();
    } else {
      ((PicAndVideoPreviewPresenter) this.getPresenter()).setIndexVisible(true);
      ((PicAndVideoPreviewPresenter) this.getPresenter()).setIndexText("1/" + this.getOutterData().getPicList().size());
    }

    PicAndVideoPreviewLinker linker = (PicAndVideoPreviewLinker) this.getLinker();
    // With no linker, the pager gets an empty view list instead of failing.
    List childViews = null;
    if (linker != null) {
      childViews = linker.buildChildViews(this.dataList);
    }
    if (childViews == null) {
      childViews = CollectionsKt.emptyList();
    }

    this.pagerAdapter = new PicAndVideoPreviewPagerAdapter(childViews);
    PicAndVideoPreviewPresenter presenter = (PicAndVideoPreviewPresenter) this.getPresenter();
    PicAndVideoPreviewPagerAdapter adapter = this.pagerAdapter;
    // The adapter was assigned just above, so this check cannot trip.
    if (adapter == null) {
      Intrinsics.throwNpe();
    }

    presenter.setPagerAdapter(adapter);
  }

  /**
   * On the presenter's attach signal, marks the controller attached, installs track data built
   * from the goods id and reports an image page view. AutoDispose ends the subscription with the
   * controller's scope.
   */
  public final void listenAttachEvent() {
    Object attachProxy = ((PicAndVideoPreviewPresenter) this.getPresenter()).attachObservable().as(AutoDispose.autoDisposable(this));
    Intrinsics.checkExpressionValueIsNotNull(attachProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
    ViewClickObservable.subscribe((ObservableSubscribeProxy) attachProxy, (Function1) (new Function1() {
      @Override
      public Object invoke(Object p1) {
        this.invoke((Unit) p1);
        return Unit.INSTANCE;
      }

      public final void invoke(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        PicAndVideoPreviewController.access$setAttached$p(PicAndVideoPreviewController.this, true);
        PicAndVideoPreviewController.this.getTrackHelper().setTrackData(PicAndVideoPreviewController.access$createTrackData(PicAndVideoPreviewController.this));
        PicAndVideoPreviewController.this.getTrackHelper().trackImagePageView();
      }
    }));
  }

  /**
   * Forwards each back-press signal from the presenter to the host activity's onBackPressed.
   */
  public final void listenBackPressEvent() {
    Object backPressProxy = ((PicAndVideoPreviewPresenter) this.getPresenter()).backPressEvents().as(AutoDispose.autoDisposable(this));
    Intrinsics.checkExpressionValueIsNotNull(backPressProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
    ViewClickObservable.subscribe((ObservableSubscribeProxy) backPressProxy, (Function1) (new Function1() {
      @Override
      public Object invoke(Object p1) {
        this.invoke((Unit) p1);
        return Unit.INSTANCE;
      }

      public final void invoke(Unit it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ((ComponentActivity) PicAndVideoPreviewController.this.getActivity()).onBackPressed();
      }
    }));
  }

  /**
   * Keeps the picture counter in step with the selected page, but only after the attach event has
   * set isAttached.
   */
  public final void listenPageSelectedEvent() {
    Observable<Integer> selectedEvents = ((PicAndVideoPreviewPresenter) this.getPresenter()).pagerSelectedEvent().filter(new Predicate<Integer>() {
      @Override
      public final boolean test(Integer it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return PicAndVideoPreviewController.access$isAttached$p(PicAndVideoPreviewController.this);
      }
    });
    Intrinsics.checkExpressionValueIsNotNull(selectedEvents, "presenter.pagerSelectedE…t().filter { isAttached }");
    Object selectedProxy = selectedEvents.as(AutoDispose.autoDisposable(this));
    Intrinsics.checkExpressionValueIsNotNull(selectedProxy, "this.`as`(AutoDispose.autoDisposable(provider))");
    ViewClickObservable.subscribe((ObservableSubscribeProxy) selectedProxy, (Function1) (new Function1() {
      @Override
      public Object invoke(Object p1) {
        this.invoke((Integer) p1);
        return Unit.INSTANCE;
      }

      public final void invoke(Integer integer) {
        List items = PicAndVideoPreviewController.this.getDataList();
        Intrinsics.checkExpressionValueIsNotNull(integer, "it");
        // The emitted position is used as a dataList index, so it must lie within the list's size,
        // otherwise get throws.
        Object data = items.get(integer.intValue());
        // For a picture, the counter shows its 1-based place among pictures only, not its pager
        // position. With a video at 0, position 2 holds p2, indexOf returns 1 and the text becomes
        // "2/3". indexOf matches by equals, so equal duplicates report the first one's place.
        // Videos and any other entries hide the counter.
        if (data instanceof PicPreviewData) {
          ((PicAndVideoPreviewPresenter) PicAndVideoPreviewController.this.getPresenter()).setIndexVisible(true);
          ((PicAndVideoPreviewPresenter) PicAndVideoPreviewController.this.getPresenter()).setIndexText((PicAndVideoPreviewController.this.getOutterData().getPicList().indexOf(data) + 1) + "/" + PicAndVideoPreviewController.this.getOutterData().getPicList().size());
        } else if (data instanceof VideoPreviewData) {
          ((PicAndVideoPreviewPresenter) PicAndVideoPreviewController.this.getPresenter()).setIndexVisible(false);
        } else {
          ((PicAndVideoPreviewPresenter) PicAndVideoPreviewController.this.getPresenter()).setIndexVisible(false);
        }
      }
    }));
  }

}
