package lanbevio.filter.widget

/** AnimatorSet2 under the name AnimatorController.addAnimator gives its configurers. */
class AnimatorBuilder : AnimatorSet2() {
    /** A built animation, started, paused, resumed and cancelled as one. */
    class Controller(private val handle: AnimatorController.AnimatorHandle) {
        fun start(): Controller {
            handle.start()
            return this
        }

        fun pause() = handle.pause()

        fun resume() = handle.resume()

        fun cancel() = handle.cancel()
    }
}
