/*
 * Builds the SKU parameter view shown inside SkuPageParamDialog. The builder inflates the view and
 * sets its height to a fixed share of the screen. It then creates a SkuParamController and builds
 * a Dagger component from a SkuPageParamScope module. That module supplies the presenter, the
 * hosting FragmentActivity, the SKU base info and the dialog to injected classes. The caller
 * receives a SkuParamLinker that ties the view, the controller and the component together.
 */
package sku.param

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.param.SkuPageParamDialog
import com.lorvodex.lanbevio.pages.param.SkuPageParamView
import com.lorvodex.lanbevio.pages.sku.entities.SkuBaseInfo
import lib.core.utils.screen.ScreenUtils
import dagger.Component
import dagger.Module
import dagger.Provides
import com.lorvodex.foundation.framework.v2.BaseBuilder
import framework.builder.BaseComponent
import com.lorvodex.foundation.framework.v2.ViewRouter

/**
 * Passes Unit as the dependency, because the component below declares only a module and no
 * dependencies.
 */
class SkuPageParamBuilder : BaseBuilder<SkuPageParamView, SkuParamLinker, Unit>(Unit) {

    fun createComponent(
            parentViewGroup: ViewGroup,
            baseInfo: SkuBaseInfo,
            context: FragmentActivity,
            dialog: SkuPageParamDialog
    ): SkuParamLinker {
        // Inflation here also applies the 70% screen-height sizing done in inflateView.
        val view = createView(parentViewGroup)
        val controller = SkuParamController()
        // Each call builds a new graph around its own view and controller, and wraps the dialog
        // and activity it is given.
        val component = DaggerSkuParamComponent
                .builder()
                .setModule(SkuPageParamScope(
                        view,
                        controller,
                        baseInfo,
                        context,
                        dialog))
                .build()

        return SkuParamLinker(view, controller, component)
    }

    override fun inflateView(inflater: LayoutInflater, parentViewGroup: ViewGroup): SkuPageParamView {
        // Worked example: on a screen 2000 px tall, the height becomes (2000 * 0.7).toInt() = 1400
        // px. The toInt() call truncates any fraction.
        return (inflater.inflate(R.layout.lanbevio_dialog_sku_page_param, parentViewGroup, false) as SkuPageParamView)
                .apply {
                    (layoutParams as ViewGroup.LayoutParams).height = (ScreenUtils.getScreenHeight() * 0.7).toInt()
                }
    }

    //Component
    @Component(modules = [SkuPageParamScope::class])
    interface SkuPageParamComponent : BaseComponent<SkuParamController>

    //Module
    @Module
    class SkuPageParamScope(
            view: SkuPageParamView,
            controller: SkuParamController,
            private val baseInfo: SkuBaseInfo,
            private val context: FragmentActivity,
            private val dialog: SkuPageParamDialog
    ) : ViewRouter<SkuPageParamView, SkuParamController>(view, controller) {

        @Provides
        fun presenter(): SkuParamPresenter = SkuParamPresenter(view)
        @Provides
        fun provideContext(): FragmentActivity = context
        @Provides
        fun getBaseInfo(): SkuBaseInfo = baseInfo
        @Provides
        fun provideDialog(): SkuPageParamDialog = dialog

    }
}
