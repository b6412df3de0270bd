/*
 * Builds an item view for SkinModifyItemDialog: build inflates the item layout, creates a
 * controller, and wraps view, controller and the caller's inputs in a Module. It then generates a
 * Dagger component from that module and returns a SkinModifyItemLinker over view, controller and
 * component. The Module returns the activity, the item, the confirm observer and the owning
 * dialog, and a new presenter. Its methods carry SkinModifyItemScope, the same scope annotation
 * the component carries.
 */
package com.lorvodex.lanbevio.pages.secondary.skinDetect.history.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.pages.secondary.skinDetect.history.entites.SkinModifyItem
import com.lorvodex.foundation.framework.v2.XhsActivity
import io.reactivex.Observer
import javax.inject.Scope
import com.lorvodex.foundation.framework.v2.BaseBuilder
import com.lorvodex.foundation.framework.v2.ViewRouter

class SkinModifyItemBuilder : BaseBuilder<SkinModifyItemView, SkinModifyItemLinker, Unit>(Unit) {

    fun build(
        parentView: ViewGroup,
        context: XhsActivity,
        modifyItem: SkinModifyItem,
        confirmCallback: Observer<SkinModifyItem>,
        dialog: SkinModifyItemDialog
    ): SkinModifyItemLinker {
        val view = createView(parentView)
        val controller = SkinModifyItemController()
        val component = Module(
            view,
            controller,
            context,
            modifyItem,
            confirmCallback,
            dialog
        )
            .run {
                // Inside run, this is the Module just built, so the component takes all its values
                // from that one instance.
                DaggerSkinModifyItemBuilder_Component
                    .builder()
                    .module(this)
                    .build()
            }
        return SkinModifyItemLinker(view, controller, component)
    }


    override fun inflateView(
        inflater: LayoutInflater,
        parentView: ViewGroup
    ): SkinModifyItemView {
        // The parent only supplies layout params and the view is not attached. The cast requires
        // the layout root to be a SkinModifyItemView.
        return inflater.inflate(
            R.layout.lanbevio_dialog_skin_modify_item, parentView, false
        ) as SkinModifyItemView
    }


    class Module(
        view: SkinModifyItemView,
        controller: SkinModifyItemController,
        val context: XhsActivity,
        val modifyItem: SkinModifyItem,
        private val confirmCallback: Observer<SkinModifyItem>,
        val dialog: SkinModifyItemDialog
    ) : ViewRouter<SkinModifyItemView, SkinModifyItemController>(view, controller) {
        /**
         * Unlike the other methods, which return stored values, this creates a new presenter over
         * the module's view on each call.
         */
        @SkinModifyItemScope
        fun presenter(): SkinModifyItemPresenter {
            return SkinModifyItemPresenter(view)
        }

        @SkinModifyItemScope
        fun provideContext(): XhsActivity {
            return context
        }

        @SkinModifyItemScope
        fun provideModifyItem(): SkinModifyItem {
            return modifyItem
        }

        @SkinModifyItemScope
        fun callback(): Observer<SkinModifyItem> {
            return confirmCallback
        }

        @SkinModifyItemScope
        fun provideDialog(): SkinModifyItemDialog {
            return dialog
        }

    }

    @dagger.Component(modules = [Module::class])
    @SkinModifyItemScope
    interface Component : com.lorvodex.foundation.framework.v2.Component<SkinModifyItemController>


    /**
     * Binary retention keeps the annotation in class files for annotation processing but not
     * visible to runtime reflection.
     */
    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class SkinModifyItemScope
}
