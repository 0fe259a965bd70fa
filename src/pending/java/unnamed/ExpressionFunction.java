/*
 * Evaluates one of five operations chosen by an int, each built from three stored operands. Kinds
 * 0 to 3 treat the operands as child functions, evaluate them against the argument context and
 * return result objects; exceptions inside their try blocks become the shared error result. Each
 * branch reads its child result's type case through a switch map and dispatches on the mapped
 * index. Kind 0 picks a branch by a condition, kind 1 takes a slice of bytes or code points, and
 * kinds 2 and 3 move a timestamp forward or back by an amount in a named unit. Any other kind runs
 * an initializer and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.os.Build;

import java.time.Instant;
import java.time.temporal.TemporalUnit;

public final class ExpressionFunction implements OneArgFunction {
    /**
     * Values 0 to 3 select an evaluator; every other value runs the initializer branch.
     */
    public final int kind;
    /**
     * For kinds 0 to 3 the three operands are child functions; for the default branch they are the
     * initializer, the Context and the entry points, cast when invoked.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The kind comes last in the constructor but is the first thing `invoke` dispatches on.
     */
    public ExpressionFunction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Number amount = null;
        switch (kind) {
            case 0: {
                EvalContext context = (EvalContext) obj;
                // This null check sits outside the try, so a null context throws instead of
                // returning the error result.
                context.getClass();
                OneArgFunction condition = (OneArgFunction) first;
                OneArgFunction whenTrue = (OneArgFunction) second;
                OneArgFunction whenFalse = (OneArgFunction) third;
                try {
                    EvalResult evalResult = (EvalResult) condition.invoke(context);
                    // An erroring condition returns error before either branch is evaluated.
                    if (evalResult.isError()) {
                        return EvalResults.error;
                    }
                    LocalizedLabel value = evalResult.value();
                    // A missing value (type case 0 maps to -1) or mapped index 1 evaluates the
                    // false branch, so an absent condition acts as false; only index 2 is read as
                    // a boolean.
                    int typeCase = value != null ? value.typeCase() : 0;
                    int mode = typeCase == 0 ? -1 : ModeSwitchMap.modeIndexes[CommonUtils.ordinalOf(typeCase)];
                    if (mode == -1 || mode == 1) {
                        return (EvalResult) whenFalse.invoke(context);
                    }
                    if (mode != 2) {
                        return EvalResults.error;
                    }
                    return value.booleanValue() ? (EvalResult) whenTrue.invoke(context) : (EvalResult) whenFalse.invoke(context);
                } catch (Exception unused) {
                    return EvalResults.error;
                }
            }
            case 1: {
                EvalContext context = (EvalContext) obj;
                context.getClass();
                OneArgFunction input = (OneArgFunction) first;
                OneArgFunction startArg = (OneArgFunction) second;
                OneArgFunction lengthArg = (OneArgFunction) third;
                try {
                    // Start and length are evaluated before the input; if either cannot be read as
                    // a long, or the length is negative, the input is never evaluated.
                    Long start = NumberConverter.asLong((EvalResult) startArg.invoke(context));
                    if (start == null) {
                        return EvalResults.error;
                    }
                    long longValue = start.longValue();
                    Long length = NumberConverter.asLong((EvalResult) lengthArg.invoke(context));
                    if (length == null) {
                        return EvalResults.error;
                    }
                    long longValue2 = length.longValue();
                    if (longValue2 < 0) {
                        return EvalResults.error;
                    }
                    LocalizedLabel value = ((EvalResult) input.invoke(context)).value();
                    int typeCase = value != null ? value.typeCase() : 0;
                    int valueType = typeCase == 0 ? -1 : SubstringSwitchMap.typeIndexes[CommonUtils.ordinalOf(typeCase)];
                    // Mapped index 2 slices bytes and index 1 slices a string; any other type,
                    // including a missing value, is an error.
                    if (valueType == 2) {
                        ByteChunk bytes = value.bytesValue();
                        int size = bytes.size();
                        int lastIndex = size - 1;
                        // A negative start counts from the end: size 5 gives lastIndex 4, so start
                        // -2 becomes 3, and start -10 is floored to 0.
                        if (longValue < 0) {
                            longValue = Math.max(0L, lastIndex + longValue + 1L);
                        }
                        // A start beyond the last byte yields empty bytes; for empty input
                        // lastIndex is -1, so every start gives an empty result.
                        if (lastIndex < longValue) {
                            return new EvaluateResultValue(LabelFactory.ofBytes(new byte[0]));
                        }
                        // The end is the clamped start plus length, capped at the size: size 5,
                        // start 3, length 10 gives end 5, so bytes 3 and 4 are returned.
                        int end = Math.min(Integer.MAX_VALUE,
                                Math.min(IntClamp.clamp((long) IntClamp.clamp(longValue) + IntClamp.clamp(longValue2)), size));
                        ByteChunk slice = bytes.substring((int) longValue, end);
                        Checks.checkNotNull(slice, "Provided ByteString must not be null.");
                        ValueBuilder builder = LocalizedLabel.newBuilder();
                        builder.copyOnWrite();
                        ((LocalizedLabel) builder.instance).setBytesValue(slice);
                        return new EvaluateResultValue((LocalizedLabel) builder.build());
                    }
                    if (valueType != 1) {
                        return EvalResults.error;
                    }
                    String text = value.stringValue();
                    // For strings a negative start is relative to the code point count, not char
                    // count: "héllo" has 5 code points, so start -2 becomes 3.
                    if (longValue < 0) {
                        text.getClass();
                        longValue = Math.max(0L, text.codePointCount(0, text.length()) + longValue);
                    }
                    text.getClass();
                    if (longValue >= text.codePointCount(0, text.length())) {
                        return new EvaluateResultValue(LabelFactory.ofString(""));
                    }
                    StringBuilder sb = new StringBuilder();
                    // Converts the code point start into a char index, so a surrogate pair counts
                    // as one position.
                    int offsetByCodePoints = text.offsetByCodePoints(0, (int) Math.min(longValue, 2147483647L));
                    long j = 0;
                    // Copies at most length code points and stops early at the end of the text:
                    // "abc" with start 1 and length 5 gives "bc"; length 0 gives "".
                    while (j < longValue2) {
                        if (offsetByCodePoints >= text.length()) {
                            return new EvaluateResultValue(LabelFactory.ofString(sb.toString()));
                        }
                        sb.append(Character.toChars(text.codePointAt(offsetByCodePoints)));
                        offsetByCodePoints = text.offsetByCodePoints(offsetByCodePoints, 1);
                        j++;
                    }
                    return new EvaluateResultValue(LabelFactory.ofString(sb.toString()));
                } catch (Exception unused) {
                    return EvalResults.error;
                }
            }
            case 2: {
                EvalContext context = (EvalContext) obj;
                context.getClass();
                OneArgFunction timestampArg = (OneArgFunction) first;
                OneArgFunction unitArg = (OneArgFunction) second;
                OneArgFunction amountArg = (OneArgFunction) third;
                try {
                    // Each argument function is invoked twice, once to check for an error and
                    // again to read its value.
                    if (((EvalResult) timestampArg.invoke(context)).isError()) {
                        return EvalResults.error;
                    }
                    LocalizedLabel timestampValue = ((EvalResult) timestampArg.invoke(context)).value();
                    if (((EvalResult) unitArg.invoke(context)).isError()) {
                        return EvalResults.error;
                    }
                    LocalizedLabel unitValue = ((EvalResult) unitArg.invoke(context)).value();
                    if (((EvalResult) amountArg.invoke(context)).isError()) {
                        return EvalResults.error;
                    }
                    LocalizedLabel amountValue = ((EvalResult) amountArg.invoke(context)).value();
                    int timestampCase = timestampValue != null ? timestampValue.typeCase() : 0;
                    int timestampType = timestampCase == 0 ? -1 : TypeSwitchMap.typeIndexes[CommonUtils.ordinalOf(timestampCase)];
                    // Only a missing timestamp, index 1 or index 3 is accepted; the first two
                    // leave the timestamp null, and any other type is an error.
                    if (timestampType != -1 && timestampType != 1 && timestampType != 3) {
                        return EvalResults.error;
                    }
                    com.google.protobuf.Timestamp timestamp = (timestampType == -1 || timestampType == 1) ? null : timestampValue.timestampValue();
                    int unitCase = unitValue != null ? unitValue.typeCase() : 0;
                    // The unit must map to index 4 and be read as a string; any other unit type
                    // falls through to the error return after this block.
                    if ((unitCase == 0 ? -1 : TypeSwitchMap.typeIndexes[CommonUtils.ordinalOf(unitCase)]) == 4) {
                        String unit = unitValue.stringValue();
                        unit.getClass();
                        int amountCase = amountValue != null ? amountValue.typeCase() : 0;
                        int amountType = amountCase == 0 ? -1 : TypeSwitchMap.typeIndexes[CommonUtils.ordinalOf(amountCase)];
                        // A missing amount or index 1 leaves the amount null, index 5 reads an
                        // integer, and any other type is an error.
                        if (amountType != -1 && amountType != 1) {
                            if (amountType != 5) {
                                return EvalResults.error;
                            }
                            amount = amountValue.integerValue();
                        }
                        // A null timestamp or amount gives the null result rather than an error,
                        // but only after the unit and amount types have been validated.
                        if (timestamp == null || amount == null) {
                            return EvalResult.nullValue;
                        }
                        long longValue = amount.longValue();
                        // On API 26 and later the shift uses `java.time.Instant`; older releases
                        // take the manual per-unit switch below.
                        if (Build.VERSION.SDK_INT >= 26) {
                            Instant instant = Instant.ofEpochSecond(timestamp.getSeconds(), timestamp.getNanos()).plus(longValue, AnimatorAttributes.unitOf(unit));
                            long epochSecond = instant.getEpochSecond();
                            // The range check runs after the addition; an overflow thrown by
                            // `Instant.plus` is turned into the error result by the catch.
                            return !AnimatorAttributes.isValidTimestamp(instant.getNano(), epochSecond) ? EvalResults.error : TimestampResults.of(instant.getNano(), instant.getEpochSecond());
                        }
                        com.google.protobuf.Timestamp shifted;
                        // Only these six lowercase unit names are handled on the manual path; any
                        // other string is an error.
                        switch (unit) {
                            case "minute":
                                // Whole units become seconds: 2 hours is 2 × 3600 = 7200 seconds,
                                // and a day is 86400 seconds.
                                shifted = AnimatorAttributes.shiftSeconds(timestamp, CheckedMath.multiply(longValue, 60L));
                                break;
                            case "second":
                                shifted = AnimatorAttributes.shiftSeconds(timestamp, longValue);
                                break;
                            case "microsecond":
                                // Microseconds are split into seconds and nanoseconds: 2,500,000
                                // becomes 2 s plus 500,000,000 ns, and -1,500,000 becomes -1 s
                                // plus -500,000,000 ns because Java's remainder keeps the sign.
                                shifted = AnimatorAttributes.shift(timestamp, longValue / 1000000, (longValue % 1000000) * 1000);
                                break;
                            case "day":
                                shifted = AnimatorAttributes.shiftSeconds(timestamp, CheckedMath.multiply(longValue, 86400L));
                                break;
                            case "hour":
                                shifted = AnimatorAttributes.shiftSeconds(timestamp, CheckedMath.multiply(longValue, 3600L));
                                break;
                            case "millisecond":
                                // Milliseconds split the same way: 1500 becomes 1 s plus
                                // 500,000,000 ns.
                                shifted = AnimatorAttributes.shift(timestamp, longValue / 1000, (longValue % 1000) * 1000000);
                                break;
                            default:
                                return EvalResults.error;
                        }
                        long seconds = shifted.getSeconds();
                        // The shifted timestamp is range-checked before it is wrapped, so an
                        // out-of-range result returns error rather than a value.
                        if (!AnimatorAttributes.isValidTimestamp(shifted.getNanos(), seconds)) {
                            return EvalResults.error;
                        }
                        ValueBuilder builder = LocalizedLabel.newBuilder();
                        builder.copyOnWrite();
                        ((LocalizedLabel) builder.instance).setTimestampValue(shifted);
                        return new EvaluateResultValue((LocalizedLabel) builder.build());
                    }
                    return EvalResults.error;
                } catch (Exception unused) {
                    return EvalResults.error;
                }
            }
            // Works like kind 2 in every check and null rule, but moves the timestamp backwards by
            // the amount.
            case 3: {
                EvalContext context = (EvalContext) obj;
                context.getClass();
                OneArgFunction timestampArg = (OneArgFunction) first;
                OneArgFunction unitArg = (OneArgFunction) second;
                OneArgFunction amountArg = (OneArgFunction) third;
                try {
                    if (((EvalResult) timestampArg.invoke(context)).isError()) {
                        return EvalResults.error;
                    }
                    LocalizedLabel timestampValue = ((EvalResult) timestampArg.invoke(context)).value();
                    if (((EvalResult) unitArg.invoke(context)).isError()) {
                        return EvalResults.error;
                    }
                    LocalizedLabel unitValue = ((EvalResult) unitArg.invoke(context)).value();
                    if (((EvalResult) amountArg.invoke(context)).isError()) {
                        return EvalResults.error;
                    }
                    LocalizedLabel amountValue = ((EvalResult) amountArg.invoke(context)).value();
                    int timestampCase = timestampValue != null ? timestampValue.typeCase() : 0;
                    int timestampType = timestampCase == 0 ? -1 : TypeSwitchMap.typeIndexes[CommonUtils.ordinalOf(timestampCase)];
                    if (timestampType != -1 && timestampType != 1 && timestampType != 3) {
                        return EvalResults.error;
                    }
                    com.google.protobuf.Timestamp timestamp = (timestampType == -1 || timestampType == 1) ? null : timestampValue.timestampValue();
                    int unitCase = unitValue != null ? unitValue.typeCase() : 0;
                    if ((unitCase == 0 ? -1 : TypeSwitchMap.typeIndexes[CommonUtils.ordinalOf(unitCase)]) == 4) {
                        String unit = unitValue.stringValue();
                        unit.getClass();
                        int amountCase = amountValue != null ? amountValue.typeCase() : 0;
                        int amountType = amountCase == 0 ? -1 : TypeSwitchMap.typeIndexes[CommonUtils.ordinalOf(amountCase)];
                        if (amountType != -1 && amountType != 1) {
                            if (amountType != 5) {
                                return EvalResults.error;
                            }
                            amount = amountValue.integerValue();
                        }
                        if (timestamp == null || amount == null) {
                            return EvalResult.nullValue;
                        }
                        long longValue = amount.longValue();
                        if (Build.VERSION.SDK_INT >= 26) {
                            // The unit's result is cast to TemporalUnit, and the amount is
                            // subtracted rather than added.
                            Instant instant = Instant.ofEpochSecond(timestamp.getSeconds(), timestamp.getNanos()).minus(longValue, (TemporalUnit) AnimatorAttributes.unitOf(unit));
                            long epochSecond = instant.getEpochSecond();
                            return !AnimatorAttributes.isValidTimestamp(instant.getNano(), epochSecond) ? EvalResults.error : TimestampResults.of(instant.getNano(), instant.getEpochSecond());
                        }
                        com.google.protobuf.Timestamp shifted;
                        switch (unit) {
                            case "minute":
                                // Uses the offset helpers with the same conversions as kind 2: 90
                                // minutes becomes 5400 seconds.
                                shifted = AnimatorAttributes.offsetSeconds(timestamp, CheckedMath.multiply(longValue, 60L));
                                break;
                            case "second":
                                shifted = AnimatorAttributes.offsetSeconds(timestamp, longValue);
                                break;
                            case "microsecond":
                                // Microseconds split as in kind 2: 2,500,000 becomes 2 s and
                                // 500,000,000 ns before the offset is applied.
                                shifted = AnimatorAttributes.offset(timestamp, longValue / 1000000, (longValue % 1000000) * 1000);
                                break;
                            case "day":
                                shifted = AnimatorAttributes.offsetSeconds(timestamp, CheckedMath.multiply(longValue, 86400L));
                                break;
                            case "hour":
                                shifted = AnimatorAttributes.offsetSeconds(timestamp, CheckedMath.multiply(longValue, 3600L));
                                break;
                            case "millisecond":
                                shifted = AnimatorAttributes.offset(timestamp, longValue / 1000, (longValue % 1000) * 1000000);
                                break;
                            default:
                                return EvalResults.error;
                        }
                        long seconds = shifted.getSeconds();
                        // As in kind 2, the result must be in range or the error result is
                        // returned.
                        if (!AnimatorAttributes.isValidTimestamp(shifted.getNanos(), seconds)) {
                            return EvalResults.error;
                        }
                        ValueBuilder builder = LocalizedLabel.newBuilder();
                        builder.copyOnWrite();
                        ((LocalizedLabel) builder.instance).setTimestampValue(shifted);
                        return new EvaluateResultValue((LocalizedLabel) builder.build());
                    }
                    return EvalResults.error;
                } catch (Exception unused) {
                    return EvalResults.error;
                }
            }
            // obj must be a Throwable or null, or the cast throws. This branch only runs the
            // initializer and returns Unit, and it is outside any try, so exceptions
            // propagate.
            default: {
                Throwable throwable = (Throwable) obj;
                // First, second and third must be an Initializer, a Context and entry points, or
                // the casts throw ClassCastException.
                InitializerRunner.run((Initializer) first, (Context) second, (EntryPoints) third);
                return Unit.INSTANCE;
            }
        }
    }
}
