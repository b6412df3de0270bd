/*
 * Registers one OnBackPressedCallback per call on the activity's dispatcher and ties its removal
 * to the controller's scope. addBackPressedCallback does the work. onBackPressed, setOnBackPressed
 * and interceptBackPress are aliases, and each $default variant applies the rule for an omitted
 * flag before delegating.
 */
package com.lorvodex.foundation.framework.v2;

import androidx.activity.OnBackPressedCallback;

import io.reactivex.Completable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Back-key handling for controllers: the action runs instead of the screen's own back handling
 * while the controller is attached; the callback is removed when the controller detaches.
 * The flag is the callback's initial enabled state (true unless given).
 */
public final class ControllerExtensionsKt {
    private ControllerExtensionsKt() {
    }

    public static OnBackPressedCallback addBackPressedCallback(BaseController<?, ?, ?> controller,
            XhsActivity activity, boolean enabled, final Function0<Unit> action) {
        final OnBackPressedCallback callback = new OnBackPressedCallback(enabled) {
            @Override
            public void handleOnBackPressed() {
                action.invoke();
            }
        };
        // The activity is the lifecycle owner, so the callback acts only while the activity is
        // started and is dropped when it is destroyed; among enabled callbacks the dispatcher
        // calls the one added last.
        activity.getOnBackPressedDispatcher().addCallback(activity, callback);
        // Subscribes to the current scope, so detach completes it and runs remove. On a controller
        // already detached the scope is complete, so the callback is removed at once, and a later
        // re-attach does not add it back.
        Completable.wrap(controller.requestScope()).subscribe(callback::remove);
        return callback;
    }

    public static OnBackPressedCallback addBackPressedCallback$default(BaseController<?, ?, ?> controller,
            XhsActivity activity, boolean enabled, Function0<Unit> action, int mask, Object marker) {
        // Bit 2 of mask marks enabled as left out, which makes it true: mask 2 with enabled false
        // gives true, and mask 0 keeps the given flag. marker is unused.
        return addBackPressedCallback(controller, activity, (mask & 2) != 0 || enabled, action);
    }

    public static OnBackPressedCallback onBackPressed(BaseController<?, ?, ?> controller,
            XhsActivity activity, boolean enabled, Function0<Unit> action) {
        return addBackPressedCallback(controller, activity, enabled, action);
    }

    public static OnBackPressedCallback onBackPressed(BaseController<?, ?, ?> controller,
            XhsActivity activity, boolean enabled, Function0<Unit> action, int mask, Object marker) {
        return addBackPressedCallback$default(controller, activity, enabled, action, mask, marker);
    }

    public static OnBackPressedCallback setOnBackPressed(BaseController<?, ?, ?> controller,
            XhsActivity activity, boolean enabled, Function0<Unit> action) {
        return addBackPressedCallback(controller, activity, enabled, action);
    }

    public static OnBackPressedCallback setOnBackPressed$default(BaseController<?, ?, ?> controller,
            XhsActivity activity, boolean enabled, Function0<Unit> action, int mask, Object marker) {
        return addBackPressedCallback$default(controller, activity, enabled, action, mask, marker);
    }

    public static OnBackPressedCallback interceptBackPress(BaseController<?, ?, ?> controller,
            XhsActivity activity, boolean enabled, Function0<Unit> action) {
        return addBackPressedCallback(controller, activity, enabled, action);
    }

    public static OnBackPressedCallback interceptBackPress$default(BaseController<?, ?, ?> controller,
            XhsActivity activity, boolean enabled, Function0<Unit> action, int mask, Object marker) {
        return addBackPressedCallback$default(controller, activity, enabled, action, mask, marker);
    }
}
