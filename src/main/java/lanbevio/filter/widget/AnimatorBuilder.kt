/*
 * Gives AnimatorStepBuilder one more name and holds Controller, which forwards every call to one
 * handle.
 */
package lanbevio.filter.widget

/** AnimatorStepBuilder under the name AnimatorController.addAnimator gives its configurers. */
class AnimatorBuilder : AnimatorStepBuilder() {
    /** A built animation, started, paused, resumed and cancelled as one. */
    class Controller(private val handle: AnimatorController.AnimatorHandle) {
        /**
         * Returns itself, so one expression can build, start and keep the controller.
         */
        fun start(): Controller {
            handle.start()
            return this
        }

        fun pause() = handle.pause()

        fun resume() = handle.resume()

        fun cancel() = handle.cancel()
    }
}
