/*
 * Copies each name and value pair into a Bundle, choosing the put method by the value's runtime
 * type, and attaches that bundle to an explicit intent for the target class. A value of a type it
 * cannot store throws instead of being dropped.
 */
package lib.common.utils.ext;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Builds an explicit intent for a screen, with each pair put as an extra under its name.
 */
public final class IntentUtils {
    private IntentUtils() {
    }

    public static Intent createIntent(Context context, Class<?> target, Pair<String, ?>[] extras) {
        Intent intent = new Intent(context, target);
        Bundle bundle = new Bundle();
        for (Pair<String, ?> pair : extras) {
            String key = pair.getFirst();
            Object value = pair.getSecond();
            // A null value is still stored under its key, so the extra exists but reads back as
            // null.
            if (value == null) {
                bundle.putSerializable(key, null);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Intent extra " + key + " has an unsupported type " + value.getClass().getName());
            }
        }
        intent.putExtras(bundle);
        return intent;
    }
}
