/*
 * Controller for the nearby search screen that, on attach, announces the trending recommend type,
 * forwards the view's hide-keyboard events as false into the keyboard subject, and closes the
 * activity on either a SEARCH_BACK action or a system back press. Its four fields are filled by
 * SearchControllerInjector before onAttach, and each use checks its field and throws an
 * uninitialized-property exception when it is null. The keyboard subscription ends with the
 * controller's scope through AutoDispose.
 */
package nearby;

import android.os.Bundle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.lorvodex.foundation.framework.v2.ControllerExtensionsKt;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import com.lorvodex.foundation.framework.v2.BaseController;
import app.core.utils.view.ViewClickObservable;

import nearby.search.model.SearchType;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import search.helpers.ErrorReporter;
import search.model.SearchPageType;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public final class SearchController extends BaseController<NearbySearchPresenter, SearchController, NearbySearchRouter> {
  public XhsActivity activity;
  public Observer<SearchType> searchRecommendTypeObserver;
  public BehaviorSubject<Pair<SearchPageType, Object>> searchActionObservable;
  public Subject<Boolean> showKeyboardOrNotSubject;

  @Override
  public void onAttach(Bundle savedInstanceState) {
    super.onAttach(savedInstanceState);

    // These run before the back handlers are registered, so both happen even if a later null field
    // throws.
    notifyRecommendType();
    observeKeyboardHide();

    BehaviorSubject<Pair<SearchPageType, Object>> actionSubject = this.searchActionObservable;
    if (actionSubject != null) {
      // Only SEARCH_BACK pairs close the activity; other page types arriving on the subject are
      // ignored here.
      final class SearchBackHandler extends Lambda implements Function1 {
         public final void invoke(Pair it) {
            if ((SearchPageType)it.getFirst() == SearchPageType.SEARCH_BACK) {
               SearchController.handleSearchBack(SearchController.this);
            }

         }

         @Override
         public Object invoke(Object value) {
            this.invoke((Pair)value);
            return Unit.INSTANCE;
         }

         SearchBackHandler() {
            super(1);
         }
      }

      // SearchBackHandler handles each emitted pair; ErrorReportFunction takes a Throwable and
      // passes it to ErrorReporter.e.
      ViewClickObservable.subscribe(actionSubject, this, new SearchBackHandler(), new ErrorReportFunction(ErrorReporter.INSTANCE));
      XhsActivity xhsActivity = this.activity;
      if (xhsActivity != null) {
         final class ActivityBackHandler extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
               this.handleBack();
               return Unit.INSTANCE;
            }

            public final void handleBack() {
               SearchController.handleSearchBack(SearchController.this);
            }

            ActivityBackHandler() {
               super(0);
            }
         }

         // System back and a SEARCH_BACK action both end in handleSearchBack, so the screen closes
         // the same way either way.
         ControllerExtensionsKt.onBackPressed((BaseController)this, xhsActivity, false, new ActivityBackHandler(), 2, (Object)null);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("activity");
      }
   } else {
         Intrinsics.throwUninitializedPropertyAccessException("searchActionObservable");
      }

    }

  /**
   * supportFinishAfterTransition lets a shared-element exit transition play before the activity
   * finishes, unlike a plain finish.
   */
  public final void finishActivity() {
    XhsActivity activity = this.activity;
    if (activity != null) {
      activity.supportFinishAfterTransition();
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("activity");
    }
  }

  /**
   * Pushes the fixed NEARBY_SEARCH_TRENDING type into the injected observer; called from onAttach,
   * so each attach emits it again.
   */
  public final void notifyRecommendType() {
    Observer<SearchType> searchRecommendTypeSubject = this.searchRecommendTypeObserver;
    if (searchRecommendTypeSubject != null) {
      searchRecommendTypeSubject.onNext(SearchType.NEARBY_SEARCH_TRENDING);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("searchRecommendTypeObserver");
    }
  }

  public static final void handleSearchBack(SearchController controller) {
    controller.finishActivity();
  }

  public final void observeKeyboardHide() {
    // The presenter returns the view's hide subject, and HideKeyboardMapper turns each Unit it
    // emits into false.
    Observable hideEvent = ((Observable)((NearbySearchPresenter)this.getPresenter()).hideKeyboardEvent()).map(HideKeyboardMapper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(hideEvent, "presenter.hideKeyboardEvent().map { false }");
    // autoDisposable(this) ends the subscription when the controller's scope ends, so the view's
    // subject stops pushing into the keyboard subject afterwards.
    Object converted = hideEvent.as(AutoDispose.autoDisposable(this));
    Intrinsics.checkExpressionValueIsNotNull(converted, "this.`as`(AutoDispose.autoDisposable(provider))");
    ObservableSubscribeProxy subscribeProxy = (ObservableSubscribeProxy)converted;
    Subject keyboardSubject = this.showKeyboardOrNotSubject;
    if (keyboardSubject != null) {
      // Subscribing a subject as the Observer forwards each false, and also completion or error,
      // straight into showKeyboardOrNotSubject.
      subscribeProxy.subscribe(keyboardSubject);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("showKeyboardOrNotSubject");
    }

  }

   // Hiding the keyboard always means "do not show it".
   public static final class HideKeyboardMapper<T, R> implements Function<Unit, Boolean> {
      /**
       * Stateless, so one shared instance serves every map call.
       */
      public static final HideKeyboardMapper INSTANCE = new HideKeyboardMapper();

      public final boolean mapToKeyboardShown(Unit it) {
         Intrinsics.checkParameterIsNotNull(it, "it");
         return false;
      }

      @Override
      public Boolean apply(Unit it) {
         return mapToKeyboardShown(it);
      }

   }

   /**
    * Function-reference object standing for ErrorReporter.e, so the error callback can be passed
    * where a Function1 is expected; getName, getOwner and getSignature describe that target for
    * reflection.
    */
   public static final class ErrorReportFunction extends FunctionReference implements Function1 {
      @Override
      public Object invoke(Object value) {
         this.invoke((Throwable)value);
         return Unit.INSTANCE;
      }

      public final void invoke(Throwable p1) {
         Intrinsics.checkParameterIsNotNull(p1, "p1");
         ErrorReporter.e(p1);
      }

      @Override
      public final String getName() {
         return "e";
      }

      @Override
      public final KDeclarationContainer getOwner() {
         return Reflection.getOrCreateKotlinClass(ErrorReporter.class);
      }

      @Override
      public final String getSignature() {
         return "e(Ljava/lang/Throwable;)V";
      }

      public ErrorReportFunction(ErrorReporter receiver) {
         super(1, receiver);
      }
   }
}
