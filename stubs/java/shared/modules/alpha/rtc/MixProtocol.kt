/*
 * Stand-in for the mixing RTC engine's stream protocols (the engine can't be had here): how a
 * player or container takes the stream; the same as the video SDK's PlayMode.
 */
package shared.modules.alpha.rtc

typealias MixProtocol = com.lorvodex.alpha.mixrtc.PlayMode
