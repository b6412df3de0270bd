/*
 * Immutable holder, mapped by Gson, of a type code, a deeplink string and a fallback string, with
 * the JSON keys set by the annotations.
 */
package ad.monitor;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLink {
        @SerializedName("type")
        public final int type;
        @SerializedName("deeplink")
        public final String deeplink;
        @SerializedName("fallback")
        public final String fallback;

        /**
         * Defaults to type 0 and empty strings, so both string fields start non-null.
         */
        public DeepLink() {
            this(0, "", "");
        }

        /**
         * Throws if deeplink or fallback is null, while type is taken as given.
         */
        public DeepLink(int type, String deeplink, String fallback) {
            // Kotlin runtime non-null parameter checks
            Intrinsics.checkParameterIsNotNull(deeplink, "deeplink");
            Intrinsics.checkParameterIsNotNull(fallback, "fallback");
            this.type = type;
            this.deeplink = deeplink;
            this.fallback = fallback;
        }

        public final String getDeeplink() {
            return this.deeplink;
        }

        public final String getFallback() {
            return this.fallback;
        }

        public final int getType() {
            return this.type;
        }
    }
