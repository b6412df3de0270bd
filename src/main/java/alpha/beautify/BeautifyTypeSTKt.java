/*
 * Maps each BeautifyType value to a fixed integer code through a switch with one case per
 * constant, and returns the code for the given value.
 */
package alpha.beautify;

import com.lorvodex.alpha.telrorio.beautify.BeautifyType;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class BeautifyTypeSTKt {
    public static final int toSTType(BeautifyType beautifyType) {
        Intrinsics.checkParameterIsNotNull(beautifyType, "$this$toSTType");
        switch (beautifyType) {
            case SMOOTH:
                return 3;
            case WHITE:
                return 4;
            case ENLARGE_EYE:
                return 5;
            case SHRINK_FACE:
                return 6;
            case SHRINK_JAW:
                return 7;
            case REDDEN:
                return 1;
            case NARROW_FACE:
                return 11;
            // Reached for a constant with no case above, such as one added to BeautifyType later,
            // so a missing mapping fails loudly instead of returning a code.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
