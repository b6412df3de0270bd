package app.search.result.track

import app.track.event.model.PositionBuilder

class ItemPositionTrack(private val position: Int) : (PositionBuilder) -> Unit {

    override fun invoke(p1: PositionBuilder) {
        // Shifted by one so the first item reports 1, not 0.
        p1.position(position + 1)
    }
}
