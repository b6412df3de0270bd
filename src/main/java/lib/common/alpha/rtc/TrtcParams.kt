/*
 * Parameters for entering or playing an RTC room. The identity fields are fixed at construction,
 * the push-side fields are writable only through their setters, and the viewer fields are freely
 * writable.
 */
package lib.common.alpha.rtc

/**
 * Where and as whom the host enters the RTC room: room, user and its signature, plus the push URL,
 * the stream's extra info and, on Agora, its token and uid; or where a viewer plays the room.
 */
class TrtcParams(val roomId: String, val userId: String, val userSig: String = "") {
    /**
     * Empty until setExtraInfo is called, like pushUrl and agoraToken.
     */
    var extraInfo: String = ""
        private set
    var pushUrl: String = ""
        private set
    var agoraToken: String = ""
        private set
    /**
     * 0 until setAgoraUid is called.
     */
    var agoraUid: Int = 0
        private set

    /** A viewer's side: the stream URL to play, the TRTC app id, and whether it plays over TRTC. */
    var playUrl: String = ""
    var appId: Int = 0
    /**
     * Starts false, and playUrl and appId start as empty and 0.
     */
    var playback: Boolean = false

    fun setExtraInfo(extraInfo: String) {
        this.extraInfo = extraInfo
    }

    fun setPushUrl(pushUrl: String) {
        this.pushUrl = pushUrl
    }

    fun setAgoraToken(token: String) {
        agoraToken = token
    }

    fun setAgoraUid(uid: Int) {
        agoraUid = uid
    }
}
