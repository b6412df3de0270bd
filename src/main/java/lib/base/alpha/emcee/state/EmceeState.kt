package lib.base.alpha.emcee.state

/** The host room's state holder, made new for each room by TelrorioStateFactory. */
class EmceeState
