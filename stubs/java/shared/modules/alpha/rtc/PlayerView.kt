/*
 * Stand-in for the mixing RTC engine's player view (the engine can't be had here): the view that
 * the engine renders a stream into. It decodes nothing; it takes the click, the shift and the
 * scale that the app gives it, as the engine's view does for its video.
 */
package shared.modules.alpha.rtc

import android.content.Context
import android.widget.FrameLayout

class PlayerView(context: Context) : FrameLayout(context) {
    fun setClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }

    fun setTranslation(translationX: Float = 0f, translationY: Float = 0f) {
        this.translationX = translationX
        this.translationY = translationY
    }

    fun setScale(scaleX: Float, scaleY: Float) {
        this.scaleX = scaleX
        this.scaleY = scaleY
    }
}
