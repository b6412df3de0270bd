/*
 * Exposes the default sort value both as a constant and through a stateless companion getter. The
 * value equals FilterState.DEFAULT_SORT.
 */
package search.result.goods.recommend;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SortDefaults {
    public static final String DEFAULT_VALUE = "default";
    public static final DefaultHolder Companion = new DefaultHolder(null);

    public static final class DefaultHolder {
        public DefaultHolder() {
        }

        public DefaultHolder(DefaultConstructorMarker marker) {
            this();
        }

        public final String getDefaultValue() {
            return SortDefaults.DEFAULT_VALUE;
        }
    }
}
