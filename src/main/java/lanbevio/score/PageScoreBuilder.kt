/*
 * Builds the score page shown in a bottom sheet dialog. createScorePage inflates the view and
 * creates a ScoreController. It bundles the activity, dialog, identifiers, source type, name,
 * current TagScoreInfo and listener into the module of a Dagger component. It returns a
 * ScoreRouter over that same view, controller and component. The module binds only the activity
 * and a ScorePagePresenter, and the dependency interface declares nothing.
 */
package lanbevio.score

import android.view.LayoutInflater
import android.view.ViewGroup
import app.torsavan.ScoreSourceType
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.score.PageScoreView
import com.lorvodex.lanbevio.pages.sku.entities.TagScoreInfo
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.foundation.framework.v2.dialog.XhsBottomSheetDialog
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.Component
import com.lorvodex.foundation.framework.v2.ViewRouter

class PageScoreBuilder(dependency: PageScoreDependency) : BaseBuilder<PageScoreView, ScoreRouter, PageScoreBuilder.PageScoreDependency>(dependency) {

    /**
     * Each call builds a new PageScoreModule from these arguments, so each page gets its own graph
     * holding them; the view is created first because both the module and the router take it.
     */
    fun createScorePage(
            parentViewGroup: ViewGroup,
            activity: XhsActivity,
            dialog: XhsBottomSheetDialog,
            id: String,
            poiId: String,
            type: ScoreSourceType,
            name: String,
            score: TagScoreInfo,
            scoreCallback: PageScoreListener
    ): ScoreRouter {
        val view: PageScoreView = createView(parentViewGroup)
        val controller = ScoreController()
        val component = ScoreComponentImpl
                .builder()
                .dependency(dependency)
                .module(PageScoreModule(view, controller, activity, dialog, id, poiId, type, name, score, scoreCallback))
                .build()
        return ScoreRouter(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): PageScoreView {
        // attachToRoot is false, so parentViewGroup only supplies layout parameters for the root,
        // and the caller must place the returned view.
        return inflater.inflate(R.layout.lanbevio_page_score_layout, parentViewGroup, false) as PageScoreView
    }

    @dagger.Component(modules = [PageScoreModule::class], dependencies = [PageScoreDependency::class])
    interface PageScoreComponent : Component<ScoreController> {
    }

    @dagger.Module
    class PageScoreModule(view: PageScoreView, controller: ScoreController,
                                                                                val activity: XhsActivity,
                                                                                val dialog: XhsBottomSheetDialog,
                                                                                val id: String,
                                                                                val poiId: String,
                                                                                val type: ScoreSourceType,
                                                                                val name: String,
                                                                                val score: TagScoreInfo,
                                                                                val callback: PageScoreListener) : ViewRouter<PageScoreView, ScoreController>(view, controller) {

        @dagger.Provides
        fun activity(): XhsActivity {
            return activity
        }

        @dagger.Provides
        fun presenter(): ScorePagePresenter {
            // Built from the view kept by ViewRouter, which is the same instance the returned
            // ScoreRouter holds.
            return ScorePagePresenter(view)
        }
    }

    interface PageScoreDependency {

    }
}
