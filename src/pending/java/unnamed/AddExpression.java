/*
 * Numeric increment for LocalizedLabel values. computeBaseValue keeps an integer or double value
 * and turns anything else into integer 0, and applyToRemote returns the base it is given.
 * applyToLocal adds the operand to the base of the local result. An integer plus an integer stays
 * an integer and saturates at the long limits; a double on either side gives a double sum.
 */
package unnamed;

public final class AddExpression implements MutationTransform {
    public LocalizedLabel operand;

    /**
     * A value that is neither integer nor double becomes integer 0, so incrementing a text value
     * by integer 5 yields integer 5.
     */
    @Override
    public final LocalizedLabel computeBaseValue(LocalizedLabel currentValue) {
        if (LabelFactory.isIntegerValue(currentValue) || (currentValue != null && currentValue.hasDoubleValue())) {
            return currentValue;
        }
        MessageBuilder newBuilder = LocalizedLabel.newBuilder();
        newBuilder.ensureMutable();
        ((LocalizedLabel) newBuilder.instance).setIntegerValue(0L);
        return (LocalizedLabel) newBuilder.build();
    }

    /**
     * previousValue is ignored; the result is whatever baseValue was passed in.
     */
    @Override
    public final LocalizedLabel applyToRemote(LocalizedLabel previousValue, LocalizedLabel baseValue) {
        return baseValue;
    }

    @Override
    public final LocalizedLabel applyToLocal(LocalizedLabel localWriteResult, Timestamp baseWrite) {
        LocalizedLabel operand = this.operand;
        LocalizedLabel numberValue = computeBaseValue(localWriteResult);
        if (LabelFactory.isIntegerValue(numberValue) && LabelFactory.isIntegerValue(operand)) {
            long longValue = numberValue.getIntegerValue();
            long longValue2;
            if (operand != null && operand.hasDoubleValue()) {
                longValue2 = (long) operand.getDoubleValue();
            } else {
                if (!LabelFactory.isIntegerValue(operand)) {
                    MutationFactory.fail("Expected 'operand' to be of Number type, but was " + operand.getClass().getCanonicalName());
                    throw null;
                }
                longValue2 = operand.getIntegerValue();
            }
            long result = longValue + longValue2;
            // Saturates on signed overflow instead of wrapping around.
            if (((longValue ^ result) & (longValue2 ^ result)) < 0L) {
                // Overflow can occur only when both operands share a sign, so a negative wrapped
                // result came from two positives and a non-negative one from two negatives. E.g.
                // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE and is clamped back to
                // Long.MAX_VALUE.
                if (result >= 0L) {
                    result = Long.MIN_VALUE;
                } else {
                    result = Long.MAX_VALUE;
                }
            }
            MessageBuilder newBuilder = LocalizedLabel.newBuilder();
            newBuilder.ensureMutable();
            ((LocalizedLabel) newBuilder.instance).setIntegerValue(result);
            return (LocalizedLabel) newBuilder.build();
        }
        // With an integer base and a double operand, the base is widened and the sum is a double,
        // e.g. 3 + 0.5 gives 3.5.
        if (LabelFactory.isIntegerValue(numberValue)) {
            double doubleValue = numberValue.getIntegerValue();
            double d = operandAsDouble() + doubleValue;
            LabelBuilder newBuilder2 = LocalizedLabel.newBuilder();
            newBuilder2.setDoubleValue(d);
            return (LocalizedLabel) newBuilder2.build();
        }
        // Only a double base can remain here, because computeBaseValue returns either an integer
        // or a double value.
        MutationFactory.checkState(numberValue != null && numberValue.hasDoubleValue(), "Expected NumberValue to be of type DoubleValue, but was ", localWriteResult.getClass().getCanonicalName());
        double localDouble = numberValue.getDoubleValue();
        double d2 = operandAsDouble() + localDouble;
        LabelBuilder newBuilder3 = LocalizedLabel.newBuilder();
        newBuilder3.setDoubleValue(d2);
        return (LocalizedLabel) newBuilder3.build();
    }

    /**
     * Reads the operand as a double: a double operand is returned as it is and an integer is
     * widened, e.g. integer 7 gives 7.0.
     */
    public final double operandAsDouble() {
        LocalizedLabel operand = this.operand;
        LabelFactory labelFactory = LabelFactory.INSTANCE;
        if (operand != null && operand.hasDoubleValue()) {
            return operand.getDoubleValue();
        }
        if (!LabelFactory.isIntegerValue(operand)) {
            MutationFactory.fail("Expected 'operand' to be of Number type, but was " + operand.getClass().getCanonicalName());
            throw null;
        }
        return operand.getIntegerValue();
    }
}
