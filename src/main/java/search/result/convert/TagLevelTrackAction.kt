/*
 * Writes a one-based position and a tag-level label into a position builder.
 */
package search.result.convert

import app.track.event.model.PositionBuilder

class TagLevelTrackAction(private val level: Int, private val isSecond: Boolean) :
    Function1<PositionBuilder, Unit> {
    override fun invoke(builder: PositionBuilder) {
        // The level is zero-based: level 0 becomes position 1.
        builder.position(level + 1)
        val name = if (isSecond) {
            "二级标签"
        } else "一级标签"
        builder.name(name)
    }
}
