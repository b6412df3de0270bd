/*
 * A mutable holder whose trackId is empty until someone sets it.
 */
package com.lorvodex.entities

/** The recommendation data of a note card that its feedback menu is opened with: the card's track id. */
class NoteRecommendInfo {
    var trackId: String = ""
}
