/*
 * Each constrain call makes a fresh builder, runs the block on it and writes it into the shared
 * set at once, so the set fills call by call.
 */
package app.share.layout.dsl

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Receiver of an ad card's constraint block: constrain(view) { ... } per child; the card applies
 * the set when the block is done.
 */
class ConstraintScope(private val set: ConstraintSet) {

    fun constrain(view: View, block: ConstraintBuilder.() -> Unit) {
        val builder = ConstraintBuilder(view)
        builder.block()
        builder.applyTo(set)
    }

    fun constrainView(view: View, block: ConstraintBuilder.() -> Unit) = constrain(view, block)
}
