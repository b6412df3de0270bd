package lib.base.alpha.panel.provider

/** The host room's panel provider, made new for each room by the emcee ProviderFactory. */
class PanelProvider
