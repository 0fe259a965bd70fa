/*
 * Listens to a radio group and, on every checked change, passes the nine captured objects to
 * RadioManualStationUtils.updatePlaylistTargetVisibility. The checkedId is ignored, so the update
 * works out the state from the radio buttons and inputs itself.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.util.ArrayList;

public final class RadioCheckedChangeListener
    implements RadioGroup.OnCheckedChangeListener
{
  public final RadioButton firstRadio;
  public final RadioButton secondRadio;
  public final Spinner spinner;
  public final EditText textInput;
  /**
   * A Ref.BooleanRef is a mutable boolean box, so the creator and every update call share one
   * value rather than a copy.
   */
  public final kotlin.jvm.internal.Ref.BooleanRef settings;
  public final ArrayList options;
  public final RadioPlaylistRepo tracker;
  public final FragmentActivity navigator;
  public final StyledSpinnerAdapter host;

  public RadioCheckedChangeListener(
      RadioButton firstRadio,
      RadioButton secondRadio,
      Spinner spinner,
      EditText textInput,
      kotlin.jvm.internal.Ref.BooleanRef settings,
      ArrayList options,
      RadioPlaylistRepo tracker,
      FragmentActivity navigator,
      StyledSpinnerAdapter host)
  {
    this.firstRadio = firstRadio;
    this.secondRadio = secondRadio;
    this.spinner = spinner;
    this.textInput = textInput;
    this.settings = settings;
    this.options = options;
    this.tracker = tracker;
    this.navigator = navigator;
    this.host = host;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    // A null group throws NullPointerException here before the update runs.
    group.getClass();
    RadioManualStationUtils.updatePlaylistTargetVisibility(
        firstRadio,
        secondRadio,
        spinner,
        textInput,
        settings,
        options,
        tracker,
        navigator,
        host);
  }
}
