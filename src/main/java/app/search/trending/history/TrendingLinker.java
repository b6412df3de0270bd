/*
 * Links the trending view's child screens to its controller. The history child is built in the
 * constructor and added to the history layout on attach. The two hot list routers are created only
 * on first access and attached as children at that time. createPagerView builds and attaches an
 * explore hot list child for each menu it is given and returns that child's view.
 */
package app.search.trending.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import lanbevio.search.model.HotListMenu;
import search.recommend.history.HistoryBuilder;
import search.recommend.history.HistoryView;
import explore.hotlist.page.ExploreHotListBuilder;
import lanbevio.trending.controller.SearchConfigHotListBuilder;
import lanbevio.trending.controller.TrendingPageRouter;
import lanbevio.store.trending.StoreHotListBuilder;
import com.lorvodex.foundation.framework.v2.ViewLinker;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.search.recommend.trending.TrendingController;
import com.lorvodex.lanbevio.search.recommend.trending.TrendingView;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class TrendingLinker extends ViewLinker<TrendingView, TrendingController, TrendingLinker, TrendingBuilder.TrendingComponent> {
   /**
    * Both delegates use LazyThreadSafetyMode.NONE, so their initialization is not synchronized and
    * access must stay on one thread.
    */
   public final Lazy snsTrendingLinker$delegate;
   public final Lazy storeTrendingLinker$delegate;
   /**
    * The history child, built from the component with no extra data, once per linker.
    */
   public final HistoryView pagerFactory;

   public final TrendingPageRouter getSnsTrendingLinker() {
      return (TrendingPageRouter) this.snsTrendingLinker$delegate.getValue();
   }

   public final lanbevio.store.trending.TrendingLinker getStoreTrendingLinker() {
      return (lanbevio.store.trending.TrendingLinker) this.storeTrendingLinker$delegate.getValue();
   }

   @Override
   public void onAttach() {
      super.onAttach();
      // Requires the view to contain a FrameLayout with the id historyLy; the cast fails
      // otherwise.
      FrameLayout historyLayout = (FrameLayout) this.getView().findCachedView(R.id.historyLy);
      historyLayout.addView(this.pagerFactory.getView());
      this.attachChild(this.pagerFactory);
   }

   public final View createPagerView(HotListMenu data) {
      // A null menu returns null and builds no child.
      if (data == null) {
         return null;
      } else {
         // The component is cast to the builder's Dependency, so it must implement that interface.
         // Each call builds and attaches a new child, even for the same menu.
         ViewLinker linker = new ExploreHotListBuilder((ExploreHotListBuilder.Dependency) this.getComponent())
               .build((ViewGroup) this.getView(), data);
         this.attachChild(linker);
         return linker.getView();
      }
   }

   public TrendingLinker(TrendingView view, TrendingController controller, TrendingBuilder.TrendingComponent component) {
      super(view, controller, component);
      // Built eagerly, unlike the two lazy routers below, and attached only in onAttach.
      this.pagerFactory = new HistoryBuilder(component).build(view, null);
      // The first getSnsTrendingLinker call builds and attaches this child; later calls return the
      // same child. The store delegate below works the same way.
      this.snsTrendingLinker$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<TrendingPageRouter>() {
         @Override
         public final TrendingPageRouter invoke() {
            TrendingPageRouter linker = new SearchConfigHotListBuilder(component).build(view);
            TrendingLinker.this.attachChild(linker);
            return linker;
         }
      });
      this.storeTrendingLinker$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<lanbevio.store.trending.TrendingLinker>() {
         @Override
         public final lanbevio.store.trending.TrendingLinker invoke() {
            lanbevio.store.trending.TrendingLinker linker = new StoreHotListBuilder(component).build(view);
            TrendingLinker.this.attachChild(linker);
            return linker;
         }
      });
   }
}
