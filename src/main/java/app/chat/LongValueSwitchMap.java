/*
 * Holds lookup tables that turn an enum constant's ordinal into a small 1-based number, one table
 * each for Envelope.ElementCase, RenoEnvelope.PayloadCase and protobuf's MethodToInvoke. All three
 * are filled once in the static block when the class is first loaded, and a slot never assigned
 * stays 0. ChatSendMessage and PushPing also use the class as a marker parameter type, passing
 * null to their Builder constructors.
 */
package app.chat;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public class LongValueSwitchMap {
    public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke;
    /**
     * Sized from the enum's length so every ordinal has a slot; TIMESYNC's ordinal maps to 1 and
     * ELEMENT_NOT_SET's to 2.
     */
    public static final int[] $SwitchMap$lib$push$app$chat$PushMessage$ElementCase = new int[Envelope.ElementCase.values().length];
    public static final int[] $SwitchMap$app$chat$RenoEnvelope$PayloadCase = new int[RenoEnvelope.PayloadCase.values().length];

    static {
        // Unlike the stores below, these three are not wrapped in try, so a NoSuchFieldError from
        // a missing constant propagates out of class initialization.
        $SwitchMap$app$chat$RenoEnvelope$PayloadCase[RenoEnvelope.PayloadCase.RENOREQUEST.ordinal()] = 1;
        $SwitchMap$app$chat$RenoEnvelope$PayloadCase[RenoEnvelope.PayloadCase.RENORESPONSE.ordinal()] = 2;
        $SwitchMap$app$chat$RenoEnvelope$PayloadCase[RenoEnvelope.PayloadCase.ELEMENT_NOT_SET.ordinal()] = 3;
        // Each guarded store swallows NoSuchFieldError, thrown when the enum constant does not
        // exist at run time, and leaves that slot at 0.
        try {
            $SwitchMap$lib$push$app$chat$PushMessage$ElementCase[Envelope.ElementCase.TIMESYNC.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$lib$push$app$chat$PushMessage$ElementCase[Envelope.ElementCase.ELEMENT_NOT_SET.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        // Allocated here rather than at its declaration, but before the stores that follow, which
        // index into it.
        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[MethodToInvoke.values().length];

        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.IS_INITIALIZED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.MAKE_IMMUTABLE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.NEW_BUILDER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.VISIT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.MERGE_FROM_STREAM.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
            ;
        }

        try {
            $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[MethodToInvoke.GET_PARSER.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
            ;
        }

    }
}
