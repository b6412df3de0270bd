/*
 * Stand-in for the mixing RTC engine's video container (the engine can't be had here): the same
 * player container as VideoContainer, under the name the float window uses.
 */
package com.lorvodex.alpha.mixrtc

typealias MixViewContainer = VideoContainer
