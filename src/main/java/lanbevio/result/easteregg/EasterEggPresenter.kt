/*
 * Plays a one-shot animated overlay from a locally cached file and tears it down afterwards.
 * bindEasterEgg loads the cached immersive file into the view through Fresco. When the final image
 * arrives, bindAnimationListener hooks the animated drawable so it emits an impression event on
 * start, stops after a single pass, and on stop reports highlight and end events before removing
 * the view. releaseAnimation is the manual path: it sets animationStopped before stopping, so the
 * stop handler can tell a cancel from a natural end, then releases the controller and removes the
 * view. Both paths share removeFromWindow, which takes the view off the activity's decor view and
 * detaches the linker.
 */
package lanbevio.result.easteregg

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.ViewGroup
import lanbevio.search.model.OneBoxItem
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.fresco.animation.drawable.BaseAnimationListener
import com.lorvodex.lanbevio.search.result.notes.item.onebox.easteregg.EasterEggView
import com.lorvodex.foundation.framework.v2.XhsActivity
import framework.base.BasePresenter
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.android.synthetic.main.lanbevio_global_search_easter_egg_layout.view.*
import resource.cache.ResourceFileCache
import search.result.convert.EasterEggAction
import search.result.convert.EasterEggEvent
import search.result.convert.FollowEventData
import app.core.utils.view.ViewClickObservable

class EasterEggPresenter(view:EasterEggView):BasePresenter<EasterEggView>(view){
    /**
     * Set only in onFinalImageSet; while it is null, releaseAnimation neither stops the animation
     * nor releases the controller.
     */
    private var animatable:Animatable ?= null
    /**
     * Flips to true only in releaseAnimation and is never reset.
     */
    private var animationStopped = false
    var controllerListener: BaseControllerListener<Any> ?= null
    var draweeController: AbstractDraweeController<Any, Any>? = null
    val cancelClicks : Observable<Unit>
        get() = ViewClickObservable.clicks(view.cancelView)
    fun bindEasterEgg(activity: XhsActivity,highLightAnimationSubject: PublishSubject<Boolean>,easterEgg : OneBoxItem.EasterEggData,actionSubject: Subject<FollowEventData>,easterEggLinker: EasterEggLinker?){
        val immersiveFile = ResourceFileCache.getCachedFile(easterEgg.immersive)
        // Without a cached file nothing is loaded, and the overlay is removed at once.
        if (immersiveFile != null){
            controllerListener = object : BaseControllerListener<Any>() {
                override fun onRelease(id: String?) {

                }

                override fun onSubmit(id: String?, callerContext: Any?) {
                }

                override fun onFailure(id: String?, throwable: Throwable?) {

                }

                override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {

                }

                override fun onIntermediateImageSet(id: String?, imageInfo: Any?) {
                }

                override fun onFinalImageSet(id: String?, imageInfo: Any?, animatable: Animatable?) {
                    this@EasterEggPresenter.animatable = animatable
                    // The animation listener can only be attached here, once Fresco has produced
                    // the animatable.
                    bindAnimationListener(animatable,activity,highLightAnimationSubject,easterEgg,actionSubject,easterEggLinker)
                }
            }
            val draweeControllerBuilder = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.fromFile(immersiveFile))
                    as PipelineDraweeControllerBuilder
            // Autoplay starts the animation as soon as the image is set, with no separate start
            // call.
            draweeControllerBuilder.setAutoPlayAnimations(true)
            draweeControllerBuilder.setControllerListener(controllerListener)
            draweeController = draweeControllerBuilder.build() as AbstractDraweeController<Any, Any>
            view.immersiveAnimateView.setController(draweeController)
        }else{
            removeFromWindow(activity, easterEggLinker)
        }
    }
    private fun bindAnimationListener(animatable: Animatable?,activity: XhsActivity,highLightSubject: PublishSubject<Boolean>,easterEgg: OneBoxItem.EasterEggData,actionSubject: Subject<FollowEventData>,easterEggLinker: EasterEggLinker?){
        // Results that are not AnimatedDrawable2 get no listener, so no events are sent and this
        // path does not remove the view.
        if (animatable is AnimatedDrawable2) {
            val animatedDrawable = animatable as AnimatedDrawable2
            val frameCount = animatedDrawable.frameCount
            animatedDrawable.setAnimationListener(object : BaseAnimationListener() {
                private var lastFrameIndex = 0
                override fun onAnimationStart(drawable: AnimatedDrawable2) {
                    // Starting at -1 lets the first callback pass both checks; for a single-frame
                    // image, frame 0 sets it to 0 and the next callback stops the drawable.
                    lastFrameIndex = -1
                    actionSubject.onNext(EasterEggEvent(EasterEggAction.SEARCH_ONEBOX_EASTEREGG_IMPRESSION, easterEgg))
                }
                override fun onAnimationFrame(drawable: AnimatedDrawable2, frameNumber: Int) {
                    if (lastFrameIndex == 0 && frameCount <= 1) {
                        //只播放第一帧情况
                        animatedDrawable.stop()
                        return
                    }
                    // A drop in the frame number means the drawable looped; for example, with 5
                    // frames, frames 0 to 4 play, then frame 0 after frame 4 stops it, giving one
                    // pass.
                    if (lastFrameIndex > frameNumber) {
                        //最后一帧情况
                        animatedDrawable.stop()
                        return
                    }
                    lastFrameIndex = frameNumber
                }
                override fun onAnimationStop(drawable: AnimatedDrawable2) {
                    /**动画未被手动停止时继续高亮图标*/
                    highLightSubject.onNext(!animationStopped)
                    if(!animationStopped){
                        actionSubject.onNext(EasterEggEvent(EasterEggAction.SEARCH_ONEBOX_EASTEREGG_END, easterEgg))
                    }
                    removeFromWindow(activity, easterEggLinker)
                }
            })
        }
    }
    fun releaseAnimation(activity: XhsActivity,easterEggLinker: EasterEggLinker?){
        animatable?.run {
            if (isRunning){
                animationStopped = true
                stop()
            }
            // This block is nested inside the animatable block, so the controller is released only
            // if an image was set.
            draweeController?.run {
                release()
                removeControllerListener(controllerListener)
                onDetach()
            }
        }
        removeFromWindow(activity, easterEggLinker)
    }
    private fun removeFromWindow(activity: XhsActivity,easterEggLinker: EasterEggLinker?) {
        (activity.window.decorView as ViewGroup).removeView(view)
        easterEggLinker?.run {
            detach()
        }
    }
}
