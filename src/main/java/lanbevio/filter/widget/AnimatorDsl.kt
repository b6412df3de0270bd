/*
 * The JvmName puts createAnimator into a Java class named AnimatorDsl. Each builder method wraps
 * whatever AnimatorController hands it: a controller becomes an AnimatorGroup, so nested blocks
 * use the same addStep and addGroup calls.
 */
@file:JvmName("AnimatorDsl")

package lanbevio.filter.widget

/**
 * The animator DSL as Kotlin code writes it, over AnimatorController: createAnimator's block
 * adds steps (addStep / play, each one AnimatorStepBuilder) that run one after another, and groups
 * (addGroup / parallel) whose steps run together.
 */
class AnimatorGroup(private val controller: AnimatorController) {
    fun addStep(block: AnimatorStepBuilder.() -> Unit) = controller.addAnimator { it.block() }

    fun play(block: AnimatorStepBuilder.() -> Unit) = addStep(block)

    /**
     * The nested group is built on the controller that addSet hands the block, so its steps go to
     * that controller, not to this one.
     */
    fun addGroup(block: AnimatorGroup.() -> Unit) = controller.addSet { AnimatorGroup(it).block() }

    fun parallel(block: AnimatorGroup.() -> Unit) = addGroup(block)
}

/** Configures an animation without starting it; the caller starts the handle. */
fun createAnimator(block: AnimatorGroup.() -> Unit): AnimatorController.AnimatorHandle =
    AnimatorFactoryKt.createAnimator { AnimatorGroup(it).block() }

/** createAnimator under the name the search bars use. */
object AnimatorFactory {
    /**
     * Wraps the unstarted handle so the search bars can call start() and chain it.
     */
    fun animator(block: AnimatorGroup.() -> Unit): AnimatorBuilder.Controller = AnimatorBuilder.Controller(createAnimator(block))
}
