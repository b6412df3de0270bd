/*
 * Stand-in for the mixing RTC engine's scenes (the engine can't be had here): where the engine
 * plays, which it tunes its buffering for. Only the scene that the app's code names is listed.
 */
package shared.modules.alpha.rtc

enum class MixScene {
    /** The small floating window that keeps a room playing over other screens. */
    SCENE_MODE_FLOAT_WINDOW
}
