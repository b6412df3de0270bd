/*
 * Stand-in for the mixing RTC engine's render modes (the engine can't be had here): how the video
 * fills its player view.
 */
package shared.modules.alpha.rtc

enum class RenderMode {
    /** Crops the video so that it fills the view. */
    RENDER_MODE_FILL,

    /** Shows the whole video inside the view, with bars where the shapes differ. */
    RENDER_MODE_FIT
}
