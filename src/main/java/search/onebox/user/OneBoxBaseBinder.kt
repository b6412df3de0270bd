/*
 * Shows an easter egg for a OneBoxItem. The first bind that carries egg data adds an
 * EasterEggBuilder overlay to the activity's decor view, once per binder instance. The overlay's
 * highlight subject then drives the egg image: true loads an animated image from a cached file
 * into the item's container, and false tears it down. The image view, container, Fresco
 * controller, listener and imageLoaded flag are single fields shared by loadEasterEgg and
 * releaseResources, so each load overwrites the references to the previous one.
 */
package search.onebox.user

import lanbevio.result.easteregg.EasterEggBuilder
import lanbevio.search.model.OneBoxItem
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.ControllerListener
import com.lorvodex.foundation.framework.v2.XhsActivity
import com.lorvodex.redview.multiadapter.KotlinViewHolder
import com.lorvodex.widgets.XYImageView
import resource.cache.ResourceFileCache
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import com.lorvodex.redview.multiadapter.ItemBinder
import search.helpers.ErrorReporter
import search.result.convert.FollowEventData
import app.core.utils.view.hide
import app.core.utils.view.show
import app.core.utils.ext.bindClick as subscribeWithLifecycle

abstract class OneBoxBaseBinder : ItemBinder<OneBoxItem, KotlinViewHolder>() {
    /**
     * Set once the overlay is attached and never reset, so later binds only update actionSubject.
     */
    private var eggStarted = false

    private var eggImageView: XYImageView? = null
    private var container: ViewGroup? = null
    private var draweeController: AbstractDraweeController<Any, Any>? = null
    private var controllerListener: ControllerListener<Any>? = null
    /**
     * Holds the latest subject passed to bind. The overlay's dependency reads it through a getter,
     * so a later bind changes where follow events go.
     */
    private var actionSubject: Subject<FollowEventData>? = null
    /**
     * Becomes true only once an animation has started. onSubmit uses it to decide whether to tear
     * the egg down.
     */
    private var imageLoaded = false

    private fun releaseResources() {
        // Teardown runs in this order: release the controller, remove the listener, detach, hide
        // the view, then remove it from the container. Every call is null-safe, so calling this
        // before any load does nothing. The fields are not cleared.
        draweeController?.release()
        draweeController?.removeControllerListener(controllerListener)
        draweeController?.onDetach()
        eggImageView?.let {
            it.hide()
        }
        container?.removeView(eggImageView)
    }

    private fun loadEasterEgg(view: View?, item: OneBoxItem) {
        // With no easter egg the highlight is an empty string. If no cached file exists, the
        // method returns before creating or adding anything.
        val highlight = item.easterEgg?.highlight ?: ""
        val file = ResourceFileCache.getCachedFile(highlight) ?: return
        imageLoaded = false

        // The view passed from bind must be a ViewGroup, because the egg image is added into it as
        // a child.
        container = view as ViewGroup
        val context = container?.context!!
        eggImageView = XYImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        container?.addView(eggImageView, eggImageView?.layoutParams)
        eggImageView?.let {
            it.show()
        }
        controllerListener = object : ControllerListener<Any> {
            override fun onFinalImageSet(id: String?, imageInfo: Any?, animatable: Animatable?) {
                // Only animated results start playing and set imageLoaded. A static image leaves
                // the flag false.
                if (animatable != null) {
                    animatable.start()
                    imageLoaded = true
                }
            }

            override fun onFailure(id: String?, throwable: Throwable?) {
            }

            override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {
            }

            override fun onIntermediateImageSet(id: String?, imageInfo: Any?) {
            }

            override fun onRelease(id: String?) {
            }

            // If the controller submits again after an animation has already played, the current
            // egg is released.
            override fun onSubmit(id: String?, callerContext: Any?) {
                if (imageLoaded) {
                    releaseResources()
                }
            }
        }
        // Loads from the local cached file rather than the network, with animations set to play
        // automatically.
        draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.fromFile(file))
                .setAutoPlayAnimations(true)
                .setControllerListener(controllerListener)
                .build()
        eggImageView?.controller = draweeController
    }

    // The easter egg overlay is attached at most once per binder.
    fun bind(containerView: View, item: OneBoxItem, actionSubject: Subject<FollowEventData>) {
        this.actionSubject = actionSubject
        if (!eggStarted) {
            // Items without an easter egg return before eggStarted is set, so a later item that
            // has an egg can still attach the overlay.
            item.easterEgg ?: return
            // The view's context must be an XhsActivity, because the overlay needs the activity
            // and its window.
            val xhsActivity = containerView.context as XhsActivity
            attachOverlay(xhsActivity, containerView, item)
            eggStarted = true
        }
    }

    private fun attachOverlay(activity: XhsActivity, view: View, item: OneBoxItem) {
        val window = activity.window
        // The overlay goes on the window's decor view, so it covers the whole screen rather than
        // only the item.
        val decorView = window.decorView as ViewGroup
        val highLightSubject = PublishSubject.create<Boolean>()
        val easterEggView = EasterEggBuilder(object : EasterEggBuilder.EasterEggDependency {
            // Falls back to a default EasterEggData when the item has no egg.
            override fun getEasterEggData(): OneBoxItem.EasterEggData = item.easterEgg ?: OneBoxItem.EasterEggData()

            override val actionSubject: Subject<FollowEventData>
                get() = this@OneBoxBaseBinder.actionSubject ?: BehaviorSubject.create()

            override fun getHighLightSubject(): PublishSubject<Boolean> = highLightSubject

            override fun activity(): XhsActivity = activity
        }).build(decorView)
        decorView.addView(easterEggView.getView())
        // Called after the view is added to the decor view, so the overlay is already in the
        // hierarchy when it is notified of the attach.
        easterEggView.dispatchAttach(null)
        // Subscribes through the bindClick helper with the activity. Errors go to ErrorReporter.e.
        highLightSubject.subscribeWithLifecycle(activity, {
            if (it) {
                loadEasterEgg(view, item)
            } else {
                releaseResources()
            }
        }, ErrorReporter::e)
    }
}
