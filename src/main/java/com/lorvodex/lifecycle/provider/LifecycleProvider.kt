/*
 * Declares the six lifecycle events that this AutoDispose scope type emits; ProviderUtils maps
 * each one to the event that ends it.
 */
package com.lorvodex.lifecycle.provider

import com.uber.autodispose.lifecycle.LifecycleScopeProvider

/**
 * An AutoDispose scope provider that emits the screen-like events of a dialog or view.
 */
interface LifecycleProvider : LifecycleScopeProvider<LifecycleProvider.LifecycleEvent> {

    enum class LifecycleEvent {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY
    }
}
