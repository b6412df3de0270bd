package alpha.gift.panel.choose

import app.core.alpha.utils.Toast
import io.reactivex.functions.Consumer

/**
 * Shows the throwable's message as a toast, used as the error handler of Rx subscriptions.
 */
class ErrorToastConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        showErrorToast(throwable)
    }

    private fun showErrorToast(throwable: Throwable) {
        Toast.showToast(throwable.message)
    }
}
