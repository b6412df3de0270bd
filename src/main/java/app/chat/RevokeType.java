/*
 * Protobuf enum with two wire numbers, Sys (0) and Revoke (1), plus UNRECOGNIZED; forNumber and
 * internalValueMap turn a wire number back into a constant.
 */
package app.chat;

import com.google.protobuf.Internal;

public enum RevokeType
        implements Internal.EnumLite {
    /**
     * <code>Sys = 0;</code>
     */
    Sys(0),
    /**
     * <code>Revoke = 1;</code>
     */
    Revoke(1),
    /**
     * Stored as -1, a number no other constant uses; forNumber never returns it.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>Sys = 0;</code>
     */
    public static final int Sys_VALUE = 0;
    /**
     * <code>Revoke = 1;</code>
     */
    public static final int Revoke_VALUE = 1;


    public final int getNumber() {
        return value;
    }

    @Deprecated
    public static RevokeType valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number other than 0 or 1, so callers must check the
     * result for null.
     */
    public static RevokeType forNumber(int value) {
        switch (value) {
            case 0:
                return Sys;
            case 1:
                return Revoke;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<RevokeType>
    internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Adapter the protobuf runtime uses for number-to-constant lookups; it shares forNumber's null
     * result for unknown numbers.
     */
    public static final Internal.EnumLiteMap<
            RevokeType> internalValueMap =
            new Internal.EnumLiteMap<RevokeType>() {
                @Override
                public RevokeType findValueByNumber(int number) {
                    return RevokeType.forNumber(number);
                }
            };

    public final int value;

    private RevokeType(int value) {
        this.value = value;
    }
}
