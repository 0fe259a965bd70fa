/*
 * Reads and writes a ButtonView's weight through ButtonView.readWeight and writeWeight, casting
 * each target to ButtonView.
 */
package unnamed;

public final class FloatPropertyAdapter extends AppUtils3 {
    @Override
    public final float measureValue(Object obj) {
        return ButtonView.readWeight((ButtonView) obj);
    }

    @Override
    public final void setWeight(v93 target, float f) {
        ButtonView.writeWeight((ButtonView) (Object) target, f);
    }
}
