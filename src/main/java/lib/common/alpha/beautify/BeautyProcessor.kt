/*
 * Holds the state of one host camera session. The setters store the chosen filter and beauty
 * settings, process counts frames and returns the input texture id unchanged, and release stops
 * the counting.
 */
package lib.common.alpha.beautify

import android.content.Context
import alpha.beautify.UserBeautifyItemSetting
import com.lorvodex.android.avfoundation.entity.FilterModel

/**
 * The host's beauty and filter settings as applied to each camera frame. Drawing the effect is
 * the video SDK's work, which is not here: process hands the frame's texture on as it came, after
 * counting it; the settings in force are kept for the SDK to read.
 */
class BeautyProcessor(context: Context) {
    /**
     * Only the application context is kept, so an activity is not held.
     */
    private val appContext: Context = context.applicationContext
    var filter: FilterModel? = null
        private set
    var beautySettings: List<UserBeautifyItemSetting> = emptyList()
        private set
    var processedFrames = 0L
        private set
    var isReleased = false
        private set

    fun setFilter(filterModel: FilterModel?) {
        filter = filterModel
    }

    fun setBeautySettings(settings: List<UserBeautifyItemSetting>) {
        // A copy is stored, so later changes to the caller's list do not reach it.
        beautySettings = settings.toList()
    }

    fun process(textureId: Int, width: Int, height: Int): Int {
        // After release the texture still passes through, but processedFrames stays fixed. Nothing
        // here sets isReleased back to false.
        if (isReleased) return textureId
        processedFrames++
        return textureId
    }

    fun release() {
        isReleased = true
    }
}
