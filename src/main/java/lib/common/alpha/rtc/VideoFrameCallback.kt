/*
 * onProcessFrame's result is the texture id to push, which may differ from the input frame's.
 */
package lib.common.alpha.rtc

/** Processes each camera frame before it is pushed; answers the texture to push. */
interface VideoFrameCallback {
    fun onProcessFrame(videoFrame: VideoFrame): Int

    fun onRelease()
}
