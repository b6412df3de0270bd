/*
 * Shared position supplier that always returns -1; UserItemController starts with it until bind
 * supplies the real adapter position.
 */
package app.search.user;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoPositionProvider extends Lambda<Integer> implements Function0<Integer> {
    public static final NoPositionProvider INSTANCE = new NoPositionProvider();

    public NoPositionProvider() {
        super(0);
    }

    public final int invokeAsInt() {
        return -1;
    }

    @Override // kotlin.jvm.functions.Function0
    public Integer invoke() {
        return invokeAsInt();
    }
}
