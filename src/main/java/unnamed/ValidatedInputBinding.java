package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * An input whose text is checked by validator against the current value; the outcome is set with
 * setValid.
 */
public final class ValidatedInputBinding {
    public final RadioFragmentBiAction validator;
    public final Function0 valueSupplier;
    public final Function1 validSink;

    public ValidatedInputBinding(RadioFragmentBiAction validator, Function0 valueSupplier, Function1 validSink) {
        this.validator = validator;
        this.valueSupplier = valueSupplier;
        this.validSink = validSink;
    }

    public Object currentValue() {
        return valueSupplier.invoke();
    }

    public void setValid(Boolean valid) {
        validSink.invoke(valid);
    }
}
