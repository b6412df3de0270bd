package lib.common.alpha.rtc

import app.module.alpha.stream.VideoResolution

/** How the local preview is drawn: from which camera, mirrored or not, at what resolution. */
data class RenderConfig(
    val isFrontCamera: Boolean,
    val isMirror: Boolean,
    val resolution: VideoResolution
)
