/*
 * Builds the recommended-users screen: it inflates the layout, creates a UserListController, and
 * assembles a component from the parent dependency and a RecommendUserModule that owns the view,
 * controller and activity. The module reads the keyword, search id and word-from extras from the
 * activity's intent and, from them, creates the one search pager, adapter and tracker that the
 * Dagger factories in this package hand out. The returned UserListLinker ties the view, controller
 * and component together.
 */
package app.follow.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.lanbevio.R;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.lorvodex.foundation.framework.v2.BaseBuilder;
import com.lorvodex.foundation.framework.v2.Component;
import com.lorvodex.foundation.framework.v2.ViewRouter;
import app.search.user.UserItemActionConsumer;
import app.search.user.UserItemRouter.UserItemDependency;

public final class RecommendUserBuilder extends BaseBuilder<View, UserListLinker, RecommendUserBuilder.ParentDependency> {
	
	public RecommendUserBuilder(final RecommendUserBuilder.ParentDependency dependency) {
		super(dependency);
		Intrinsics.checkParameterIsNotNull(dependency, "dependency");
	}
	
	/**
	 * Each call builds a new view, controller and module, so two builds share no adapter, pager or
	 * tracker.
	 */
	public final UserListLinker build(final ViewGroup parentViewGroup, final XhsActivity activity) {
		Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");
		Intrinsics.checkParameterIsNotNull(activity, "activity");
		final View view = createView(parentViewGroup);
		UserListController controller = new UserListController();
		final FollowItemComponent.Builder followComponentBuilder = FollowItemComponent.builder();
		// The parent dependency fills the presenter module, while the new RecommendUserModule
		// supplies the objects tied to this view and activity.
		followComponentBuilder.presenterModule((ParentDependency) getDependency());
		followComponentBuilder.viewModule(new RecommendUserModule(view, controller, activity));
		final RecommendUserComponent component = followComponentBuilder.build();
		Intrinsics.checkExpressionValueIsNotNull(component, "component");
		return new UserListLinker(view, controller, component);
}

	@Override
	public View inflateView(final LayoutInflater inflater, final ViewGroup parentViewGroup) {
		Intrinsics.checkParameterIsNotNull(inflater, "inflater");
		Intrinsics.checkParameterIsNotNull(parentViewGroup, "parentViewGroup");
		// With attachToRoot false the parent only supplies layout params; the inflated view is
		// returned unattached.
		View view = inflater.inflate(R.layout.lanbevio_recomment_users_layout, parentViewGroup, false);
		Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026, parentViewGroup, false)");
		return view;
	}

	/**
	 * Component built by FollowItemComponent; because it also extends UserItemDependency, it can
	 * be passed wherever that dependency is required.
	 */
	public interface RecommendUserComponent extends Component<UserListController>, UserItemDependency {}
	 /**
	  * Holds the per-screen objects. Its fields are set once in the constructor, so getActivity,
	  * getSearchParams, getTracker and provideAdapter always return the same instances, while
	  * createInteractor and presenter make new objects on each call.
	  */
	 public static final class RecommendUserModule extends ViewRouter<View, UserListController>{
	
		public final UserSearchPager searchParams;
		public final MultiTypeAdapter adapter;
		public final RecommendTracker tracker;
		public final XhsActivity activity;
		
		public RecommendUserModule(final View view, final UserListController controller, final XhsActivity activity) {
			super(view, controller);
			Intrinsics.checkParameterIsNotNull(view, "view");
			Intrinsics.checkParameterIsNotNull(controller, "controller");
			Intrinsics.checkParameterIsNotNull(activity, "activity");
			this.activity = activity;
			// A missing extra becomes an empty string, so the pager and tracker never receive
			// null.
			String param = ((Activity) this.activity).getIntent().getStringExtra("keyword");
			if (param == null) {
				param = "";
			}
			String searchId = ((Activity) this.activity).getIntent().getStringExtra("search_id");
			if (searchId == null) {
				searchId = "";
			}
			searchParams = new UserSearchPager(param, searchId);
			adapter = new MultiTypeAdapter(0, null, 3, null);
			// The keyword is read again for the tracker, and searchId is reused to hold the
			// word_from extra rather than the search id.
			param = ((Activity) this.activity).getIntent().getStringExtra("keyword");
			if (param == null) {
				param = "";
			}
			searchId = ((Activity) this.activity).getIntent().getStringExtra("word_from");
			if (searchId == null) {
				searchId = "";
			}
			tracker = new RecommendTracker(param, searchId);
		}

		public final XhsActivity getActivity() {
			return activity;
		}

		/**
		 * Each call creates a new FollowItemPresenter, but all of them share this module's
		 * adapter, search pager, controller and tracker.
		 */
		public final UserItemActionConsumer createInteractor() {
			return new FollowItemPresenter(activity, adapter, searchParams, getController(), tracker);
		}

		public final UserSearchPager getSearchParams() {
			return searchParams;
		}

		public final RecommendTracker getTracker() {
			return tracker;
		}

		/**
		 * Wraps this module's view in a new UserListView each time it is called.
		 */
		public final UserListView presenter() {
			return new UserListView(getView());
		}

		public final MultiTypeAdapter provideAdapter() {
			return adapter;
		}

	}

	/**
	 * Marker for what the parent must supply; build casts getDependency() to it.
	 */
	public interface ParentDependency {}
}
