/*
 * An immutable holder whose texture id and size are fixed at construction and read back through
 * the accessors.
 */
package lib.common.alpha.rtc

/** One camera frame as an OpenGL texture, handed to the beauty processing before it is pushed. */
class VideoFrame(private val textureId: Int, private val width: Int, private val height: Int) {
    fun textureId(): Int = textureId

    fun width(): Int = width

    fun height(): Int = height
}
