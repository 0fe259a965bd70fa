/*
 * Decides, for each constraint type, whether a work spec asks for that constraint and whether the
 * tracked state leaves it unmet. The type given to the constructor picks the branch in isMet and
 * isUnsatisfied and also fixes the code that getReason returns. The tracker passed in is handed to
 * the base controller as the source of state.
 */
package unnamed;

import androidx.work.NetworkType;
import androidx.work.impl.model.WorkSpec;

import android.os.Build;

/**
 * One controller whose behavior depends on type. Types 2 and 3 read NetworkState; all other types
 * read a Boolean state.
 */
public final class ConstraintCondition extends ConstraintController {
    public final int type;
    public final int reason;

    /**
     * Type 2 or 3 gives reason 7, type 4 gives 9, and every other type gives 6; for example, type
     * 0 yields 6.
     */
    public ConstraintCondition(ConstraintTracker constraintTracker, int i) {
        super(constraintTracker);
        this.type = i;
        // Fails fast with a NullPointerException on a null tracker.
        constraintTracker.getClass();
        switch (i) {
            case 2:
            case 3:
                this.reason = 7;
                return;

            case 4:
                this.reason = 9;
                return;

            default:
                this.reason = 6;
        }
    }

    @Override
    public final int getReason() {
        // Every type returns the reason fixed at construction.
        switch (this.type) {
            case 0:
            default:
                return this.reason;
        }
    }

    @Override
    public final boolean isMet(WorkSpec workSpec) {
        switch (this.type) {
            case 0:
                return workSpec.constraints.requiresCharging();

            case 1:
                return workSpec.constraints.requiresBatteryNotLow();

            case 2:
                return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;

            case 3:
                NetworkType i = workSpec.constraints.getRequiredNetworkType();
                // TEMPORARILY_UNMETERED counts only on API 30 and above; below that, only UNMETERED
                // matches.
                return i == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && i == NetworkType.TEMPORARILY_UNMETERED);

            // Type 4 and any unlisted type check the storage-not-low requirement.
            default:
                return workSpec.constraints.requiresStorageNotLow();
        }
    }

    @Override
    public final boolean isUnsatisfied(Object obj) {
        boolean z;
        switch (this.type) {
            case 0:
                z = ((Boolean) obj).booleanValue();
                break;

            case 1:
                z = ((Boolean) obj).booleanValue();
                break;

            case 2:
                NetworkState networkState2 = (NetworkState) obj;
                networkState2.getClass();
                // On API 26 and above the network must be both connected and validated to count as
                // met; below that, being connected is enough.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? (networkState2.isConnected && networkState2.isValidated) ? false : true : !networkState2.isConnected;

            case 3:
                NetworkState networkState22 = (NetworkState) obj;
                networkState22.getClass();
                // Unmet when disconnected or when the network is metered, even if it is connected.
                return !networkState22.isConnected || networkState22.isMetered;

            default:
                z = ((Boolean) obj).booleanValue();
                break;
        }
        // For Boolean states, the constraint is unmet when the tracked value is false.
        return !z;
    }

    /**
     * Builds type 1 with reason 5, whereas the other constructor given type 1 would set reason 6.
     */
    public ConstraintCondition(NetworkTracker networkTracker) {
        super(networkTracker);
        this.type = 1;
        networkTracker.getClass();
        this.reason = 5;
    }
}
