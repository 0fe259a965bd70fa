/*
 * Callback that receives each picker event passed to onEvent.
 */
package unnamed;

public interface PickerEventListener {

    void onEvent(PickerEvent event);
}
