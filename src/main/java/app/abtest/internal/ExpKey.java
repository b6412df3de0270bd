/*
 * Pairs a flag name with the Kotlin class its value is read as. equals and hashCode both cover key
 * and valueClass, so the pair can key the observer map in ExperimentRegistry.
 */
package app.abtest.internal;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;

public final class ExpKey {
    public String key;
    public KClass<?> valueClass;

    public final KClass<?> getValueClass() {
        return this.valueClass;
    }

    public final String getKey() {
        return this.key;
    }

    public boolean equals(Object other) {
        boolean result;
        // The same reference is equal at once. Otherwise both fields must match through the
        // null-safe Intrinsics.areEqual, and breaking the labeled block skips the false result.
        if (this != other) {
            matches:
            {
                if (other instanceof ExpKey) {
                    ExpKey that = (ExpKey) other;
                    if (Intrinsics.areEqual(this.key, that.key) && Intrinsics.areEqual(this.valueClass, that.valueClass)) {
                        break matches;
                    }
                }

                result = false;
                return result;
            }
        }

        result = true;
        return result;
    }

    public int hashCode() {
        String currentKey = this.key;
        int classHash = 0;
        int keyHash;
        if (currentKey != null) {
            keyHash = currentKey.hashCode();
        } else {
            keyHash = 0;
        }

        KClass clazz = this.valueClass;
        if (clazz != null) {
            classHash = clazz.hashCode();
        }

        // Null fields count as 0; for example, key "ab" (hash 3105) with a null class gives 3105 *
        // 31 = 96255.
        return keyHash * 31 + classHash;
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("ExpKey(key=").append(this.key).append(", clazz=");
        KClass clazz = this.valueClass;
        return builder.append(clazz).append(")").toString();
    }
}
