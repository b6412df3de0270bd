package search.result.user;

import com.lorvodex.lanbevio.search.result.user.SearchResultUserView;

import lanbevio.search.model.SearchRecommendUserBean;
import recommend.user.RecommendUserBuilder;
import recommend.user.RecommendUserBuilderImpl;
import com.lorvodex.foundation.framework.v2.Linker;
import com.lorvodex.foundation.framework.v2.ViewLinker;
import com.lorvodex.redview.multiadapter.ItemBinder;
import app.modules.widgets.multiadapter.arch.item.ItemBuilder;
import app.modules.widgets.multiadapter.arch.item.LinkerItemBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchResultUserLinker extends ViewLinker<SearchResultUserView, UserResultController, SearchResultUserLinker, UserResultBuilder.UserResultComponent> {

    public SearchResultUserLinker(SearchResultUserView view, UserResultController controller, UserResultBuilder.UserResultComponent component) {
        super(view, controller, component);
    }

    /**
     * The component is cast to RecommendUserDependency, so it must implement that interface or a
     * ClassCastException follows. After this runs, SearchRecommendUserBean items in the controller's
     * adapter go through the new binder.
     */
    public final void bindActions() {
        // Linkers of the recommended-user items are attached as children of this linker
        Function1<Linker<?, ?, ?>, Unit> attachChildAction = linker -> {
            attachChild(linker);
            return Unit.INSTANCE;
        };
        ItemBuilder recommendUserBuilder = new RecommendUserBuilderImpl((RecommendUserBuilder.RecommendUserDependency) getComponent());
        LinkerItemBinder itemBinder = recommendUserBuilder.build(attachChildAction);
        getController().getAdapter().register(SearchRecommendUserBean.class, (ItemBinder) itemBinder);
    }
}
