/*
 * Lazy initializer that returns a new default Gson; the repository hands INSTANCE to LazyKt.lazy,
 * so each repository creates its Gson on first use.
 */
package alpha.beautify;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {

        public static final GsonFactory INSTANCE = new GsonFactory();

        @Override
        public final Gson invoke() {
            return new Gson();
        }

        public GsonFactory() {
            super(0);
        }

    }
