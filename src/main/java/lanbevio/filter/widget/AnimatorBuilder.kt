package lanbevio.filter.widget

/** AnimatorSet2 under the name AnimatorController.addAnimator gives its configurers. */
class AnimatorBuilder : AnimatorSet2()
