/*
 * Mutable capture settings that start as the front camera, RESOLUTION_HIGH_540 and no pause image.
 * They change only through the setters, and passing null to setPauseImage clears the image.
 */
package lib.common.alpha.rtc

import android.graphics.Bitmap
import app.module.alpha.stream.VideoResolution

/**
 * The camera capture settings of the host's stream: which camera, the resolution, and the image
 * pushed while the host's app is in the background.
 */
class CommentController {
    var isFrontCamera: Boolean = true
        private set
    var resolution: VideoResolution = VideoResolution.RESOLUTION_HIGH_540
        private set
    var pauseImage: Bitmap? = null
        private set

    fun setFrontCamera(front: Boolean) {
        isFrontCamera = front
    }

    fun setResolution(resolution: VideoResolution) {
        this.resolution = resolution
    }

    fun setPauseImage(image: Bitmap?) {
        pauseImage = image
    }
}
