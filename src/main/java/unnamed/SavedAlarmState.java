package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of an alarm setting view: its super state, then the setting.
 */
public final class SavedAlarmState extends SavedStateBase {
    public static final Parcelable.Creator<SavedAlarmState> CREATOR = new ParcelCreator(23);
    public int alarmSetting;

    /**
     * Reads only the super state; the creator reads the setting.
     */
    public SavedAlarmState(Parcel source) {
        super(source, null);
    }

    public SavedAlarmState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(alarmSetting);
    }
}
