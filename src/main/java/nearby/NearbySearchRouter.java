/*
 * Router for the nearby search view that owns a recommend child placed below the result. The child
 * is built lazily: the first getRecLinkerBlowResult call runs RecommendRouterFactory, which builds
 * a NearbyRecommendRouter from the component and view and attaches it as a child; onAttach then
 * adds that child's view into NearbySearchView.
 */
package nearby;

import com.lorvodex.lanbevio.nearby.NearbySearchView;

import com.lorvodex.foundation.framework.v2.Linker;
import com.lorvodex.foundation.framework.v2.ViewLinker;

import nearby.recommend.NearbyRecommendRouter;
import nearby.recommend.RecommendBuilder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import search.page.RecommendPosition;

public final class NearbySearchRouter extends ViewLinker<NearbySearchView, SearchController, NearbySearchRouter, NearbySearchBuilder.Component> {
   public static final KProperty[] $$delegatedProperties;
   public final Lazy recLinkerBlowResult$delegate;

   static {
      // Reflection metadata describing the recLinkerBlowResult property that the Lazy delegate
      // backs.
      PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NearbySearchRouter.class), "recLinkerBlowResult", "getRecLinkerBlowResult()Lcom/lorvodex/lanbevio/nearby/recommend/NearbyRecommendLinker;");
      Reflection.property1(property);
      $$delegatedProperties = new KProperty[]{property};
   }

   public static final void attachLinker(NearbySearchRouter router, Linker child) {
      router.attachChild(child);
   }

   /**
    * The first call triggers the factory, so the child is attached at that moment; later calls
    * return the same router.
    */
   public final NearbyRecommendRouter getRecLinkerBlowResult() {
      Lazy delegate = this.recLinkerBlowResult$delegate;
      KProperty property = $$delegatedProperties[0];
      return (NearbyRecommendRouter)delegate.getValue();
   }

   @Override
   public void onAttach() {
      // super.onAttach runs first, then this getter, which on first use builds and attaches the
      // child before its view is added.
      super.onAttach();
      ((NearbySearchView)this.getView()).addView(this.getRecLinkerBlowResult().getView());
   }

   public NearbySearchRouter(NearbySearchView view, SearchController controller, NearbySearchBuilder.Component component) {
      super(view, controller, component);
      // Builds the recommend linker on first use and attaches it as a child.
      final class RecommendRouterFactory extends Lambda<NearbyRecommendRouter> implements Function0<NearbyRecommendRouter> {
         @Override
         public final NearbyRecommendRouter invoke() {
            RecommendBuilder builder = new RecommendBuilder(component, RecommendPosition.BELOW_RESULT);
            NearbyRecommendRouter linker = builder.build(view);
            NearbySearchRouter.attachLinker(NearbySearchRouter.this, linker);
            return linker;
         }

         RecommendRouterFactory() {
            super(0);
         }
      }

      // NONE mode does no locking, so the first access must come from a single thread; behaviour
      // under concurrent first access is undefined.
      this.recLinkerBlowResult$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0)(new RecommendRouterFactory()));
   }
}
