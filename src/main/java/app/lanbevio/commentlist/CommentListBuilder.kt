/*
 * Builds the comment list page by inflating its view, creating a controller, and building a
 * dependency component from the builder's dependency and a module bound to that view, controller
 * and hosting activity. It returns a router that holds the view, the controller and the component.
 * The module supplies the page's collaborators, the source string from the launching intent, and
 * two subjects that carry filter and comment info events.
 */
package app.lanbevio.commentlist

import android.view.LayoutInflater
import android.view.ViewGroup
import sku.comments.CommentListInteractor
import sku.comments.CommentTrackHelper
import lanbevio.comment.filter.delegate.CommentFilterType
import app.core.alioth.util.extractSource
import com.lorvodex.foundation.framework.v2.BaseBuilder
import framework.builder.BaseComponent
import com.lorvodex.foundation.framework.v2.ViewRouter as BaseModule
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.comment.page.CommentListPageView
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentFilterTag
import com.lorvodex.lanbevio.pages.sku.entities.SkuCommentInfo
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.MultiTypeAdapter
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class CommentListBuilder(dependency: Dependency) :
    BaseBuilder<CommentListPageView, CommentListRouter, CommentListBuilder.Dependency>(dependency) {

    fun build(parentViewGroup: ViewGroup, activity: XhsActivity): CommentListRouter {

        val view = createView(parentViewGroup)

        val controller = SkuCommentController()

        val component = CommentComponentImpl.builder()
            .setDependencies(dependency)
            .setModule(
                CommentListModule(
                    view,
                    controller,
                    activity
                )
            )
            .build()

        // The router receives the same view and controller instances that the module was built
        // with.
        return CommentListRouter(view, controller, component)
    }

    override fun inflateView(
        inflater: LayoutInflater,
        parentViewGroup: ViewGroup
    ): CommentListPageView {
        // Passing false leaves the view unattached to the parent; the cast throws if the layout's
        // root is not a CommentListPageView.
        return inflater.inflate(
            R.layout.lanbevio_comment_list_page,
            parentViewGroup,
            false
        ) as CommentListPageView
    }

    interface Dependency

    interface Component : BaseComponent<SkuCommentController>

    @Module
    class CommentListModule(
        view: CommentListPageView,
        controller: SkuCommentController,
        private val activity: XhsActivity
    ) : BaseModule<CommentListPageView, SkuCommentController>(view, controller) {
        @Provides
        fun activity(): XhsActivity {
            return activity
        }

        @Provides
        fun adapter() = MultiTypeAdapter()

        @Provides
        fun presenter(): CommentListPresenter {
            return CommentListPresenter(view)
        }

        @Provides
        fun interactor(): CommentListInteractor {
            return CommentListInteractor()
        }

        @Provides
        fun trackHelper(): CommentTrackHelper {
            return CommentTrackHelper()
        }

        @Provides
        fun getSource(): String {
            // The source is read from the activity's intent each time this value is provided.
            return activity.intent.extractSource()
        }

        @Provides
        fun filterTagSubject(): Subject<Triple<SkuCommentFilterTag, CommentFilterType, Int>> {
            // New subscribers receive only the filter events emitted after they subscribe.
            return PublishSubject.create()
        }

        @Provides
        fun commentInfoSubject(): Subject<Pair<SkuCommentInfo, Map<String, Any>?>> {
            // New subscribers first receive the latest comment info emitted, and its map may be
            // null; since the method is unscoped, each injection point gets its own subject.
            return BehaviorSubject.create()
        }
    }

}
