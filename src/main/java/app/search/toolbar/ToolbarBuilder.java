/*
 * Builds the search toolbar screen: a vertical container, its controller, a Dagger component and a
 * router that later attaches the action bar and result list as children. ToolbarView owns the Rx
 * subjects that link these parts: children push clicks into one that the controller reads, and the
 * controller pushes UI state and share events into two that children read. The component reads
 * every dependency from this one ToolbarView, so all consumers share the same subjects.
 */
package app.search.toolbar;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvodex.lanbevio.entities.SearchActionData;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.xhstheme.R;

import lanbevio.search.model.SearchActionType;
import lanbevio.toolbar.ToolbarClickAction;
import lanbevio.toolbar.ToolbarUIState;

import framework.types.ViewType;
import com.lorvodex.foundation.framework.v2.BaseBuilder;
import framework.base.BasePresenter;
import com.lorvodex.foundation.framework.v2.Component;
import com.lorvodex.foundation.framework.v2.ViewRouter;
import app.share.theme.color.ColorUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Unit;

import app.share.lanbevio.search.result.sku.inject.ResultSkuBuilder;

public final class ToolbarBuilder extends BaseBuilder<LinearLayout, ToolbarRouter, ViewType> {

    public ToolbarBuilder() {
        super(ViewType.LINEAR);
    }

    /**
     * 构建工具栏路由.
     */
    public final ToolbarRouter build(ViewGroup parentViewGroup, XhsActivity activity) {
        LinearLayout view = createView(parentViewGroup);
        // The controller must exist before ToolbarView is built, since the view router is
        // constructed with it.
        ToolbarController controller = new ToolbarController();
        ToolbarComponent component = ToolbarComponentImpl.builder()
            .toolbarView(new ToolbarView(view, controller, activity))
            .build();
        // The same component serves as the dependency of both child builders, so the results
        // module and the action bar read the subjects held by this ToolbarView.
        return new ToolbarRouter(view, controller, component, new ResultSkuBuilder(component), new lanbevio.toolbar.ToolbarBuilder(component));
    }

    @Override
    public LinearLayout inflateView(LayoutInflater inflater, ViewGroup parentViewGroup) {
        LinearLayout layout = new LinearLayout(parentViewGroup.getContext());
        layout.setBackground(ColorUtils.getDrawable(R.color.xhsTheme_colorGrayLevel7));
        // Vertical orientation stacks children in the order ToolbarRouter adds them: action bar
        // first, results below.
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    /**
     * Holds the activity and the subjects shared by controller and children; each accessor returns
     * a subject typed as Observable or Observer, exposing only one side.
     */
    public static final class ToolbarView extends ViewRouter<LinearLayout, ToolbarController> {
        public final BehaviorSubject<Unit> screenshotShareSubject;
        public final Subject<ToolbarClickAction> toolbarClickSubject;
        public final Subject<ToolbarUIState> btnStateSubject;
        public final XhsActivity activity;

        public ToolbarView(LinearLayout view, ToolbarController controller, XhsActivity activity) {
            super(view, controller);
            this.activity = activity;
            // BehaviorSubject replays its latest value to new subscribers. A subscriber that
            // arrives after an emission, such as after the title state posted in onAttach, still
            // gets it. Clicks are one-off events and are not replayed.
            BehaviorSubject<Unit> screenshotSubject = BehaviorSubject.create();
            screenshotShareSubject = screenshotSubject;
            PublishSubject<ToolbarClickAction> clickSubject = PublishSubject.create();
            toolbarClickSubject = clickSubject;
            BehaviorSubject<ToolbarUIState> stateSubject = BehaviorSubject.create();
            btnStateSubject = stateSubject;
        }

        public final Observable<Float> alphaChangeObservable() {
            // A new subject is created on every call and no reference is kept here; the
            // component's DoubleCheck provider calls this once and reuses the result.
            PublishSubject<Float> subject = PublishSubject.create();
            return subject;
        }

        public final XhsActivity activity() {
            return activity;
        }

        public final Observable<Unit> screenshotShareObservable() {
            return this.screenshotShareSubject;
        }

        public final Observable<ToolbarUIState> btnStateObservable() {
            return this.btnStateSubject;
        }

        public final Observer<ToolbarUIState> btnStateObserver() {
            return this.btnStateSubject;
        }

        public final Observer<Unit> screenshotShareObserver() {
            return this.screenshotShareSubject;
        }

        public final Observable<SearchActionData> searchActionObservable() {
            String keyword = Uri.parse(activity.getIntent().getStringExtra("key_raw_url")).getQueryParameter("keyword");
            // A URL without keyword produces an empty keyword rather than null.
            if (keyword == null) {
                keyword = "";
            }
            // Observable.just emits this single DEEP_LINK action to each subscriber and then
            // completes.
            Observable<SearchActionData> observable = Observable.just(new SearchActionData(keyword, SearchActionType.DEEP_LINK, null, 4, null));
            return observable;
        }

        public final Observable<ToolbarClickAction> toolbarClickObservable() {
            return this.toolbarClickSubject;
        }

        /**
         * Same subject as toolbarClickObservable(): clicks pushed here by the action bar reach the
         * controller's subscription.
         */
        public final Observer<ToolbarClickAction> toolbarClickObserver() {
            return toolbarClickSubject;
        }

        public final BasePresenter presenter() {
            return new BasePresenter();
        }
    }

    /**
     * Combines controller injection with the dependency interfaces of both child builders, so one
     * component instance satisfies all three.
     */
    public interface ToolbarComponent extends Component<ToolbarController>, ResultSkuBuilder.Dependency, lanbevio.toolbar.ToolbarBuilder.ToolbarDependency {
    }
}
