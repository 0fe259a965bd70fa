/*
 * Bridges a CompoundButton's checked-state change to a two-state preference. It asks the
 * preference's change listener first and commits the new state only when that listener agrees. The
 * kind value picks the concrete type the stored preference is cast to: 0 for CheckBoxPreference, 1
 * for SwitchPreference, and anything else for SwitchPreferenceCompat. A kind that does not match
 * the runtime type makes the cast throw ClassCastException.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final TwoStatePreference preference;

    public CheckedChangeListener(TwoStatePreference preference, int kind) {
        this.kind = kind;
        this.preference = preference;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0:
                CheckBoxPreference checkBoxPreference = (CheckBoxPreference) preference;
                // A rejected change flips the button back to !isChecked, so the widget keeps
                // matching the preference, which is left unchanged.
                if (!checkBoxPreference.callChangeListener(Boolean.valueOf(isChecked))) {
                    compoundButton.setChecked(!isChecked);
                    return;
                } else {
                    checkBoxPreference.setChecked(isChecked);
                    return;
                }
            case 1:
                SwitchPreference switchPreference = (SwitchPreference) preference;
                if (!switchPreference.callChangeListener(Boolean.valueOf(isChecked))) {
                    compoundButton.setChecked(!isChecked);
                    return;
                } else {
                    switchPreference.setChecked(isChecked);
                    return;
                }
            default:
                SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) preference;
                if (!switchPreferenceCompat.callChangeListener(Boolean.valueOf(isChecked))) {
                    compoundButton.setChecked(!isChecked);
                    return;
                } else {
                    switchPreferenceCompat.setChecked(isChecked);
                    return;
                }
        }
    }
}
