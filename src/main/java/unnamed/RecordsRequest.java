package unnamed;

import android.view.InputEvent;

import java.util.List;

/**
 * A source registration request that MeasurementApi.insertRecords takes: the uris to register and
 * the input event that caused them (null for a view).
 */
public interface RecordsRequest {
    List getRegistrationUris();

    InputEvent getInputEvent();
}
