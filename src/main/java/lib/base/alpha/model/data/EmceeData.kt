package lib.base.alpha.model.data

/** The host room's data holder, made new for each room by the emcee DataFactory. */
class EmceeData
