package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * The data part of the radio browse state (Browse3RadioBrowseState.dataState): the station sets,
 * the sub-filter and mood snapshots, the source key with the rows loaded for it, the personal
 * source's snapshot and a revision. The presenter's data reducers (MultiCaseFunction,
 * BrowseQueryMapper) change it through copy. Equality covers every field.
 */
public final class PersonalUiState {
    public final StationSetHolder stationSets;
    public final Object second;
    public final RadioSubFilterSnapshotState subFilterSnapshot;
    public final RadioSnapshot moodSnapshot;
    public final String sourceKey;
    public final PersonalSnapshot personalSnapshot;
    public final List rows;
    public final long revision;

    public PersonalUiState(StationSetHolder stationSets, Object second, RadioSubFilterSnapshotState subFilterSnapshot,
            RadioSnapshot moodSnapshot, String sourceKey, PersonalSnapshot personalSnapshot, List rows, long revision) {
        this.stationSets = stationSets;
        this.second = second;
        this.subFilterSnapshot = subFilterSnapshot;
        this.moodSnapshot = moodSnapshot;
        this.sourceKey = sourceKey;
        this.personalSnapshot = personalSnapshot;
        this.rows = rows;
        this.revision = revision;
    }

    /**
     * Each set bit of mask keeps that field from state and ignores the argument: 1 stationSets, 2
     * second, 4 subFilterSnapshot, 8 moodSnapshot, 16 sourceKey, 32 personalSnapshot, 64 rows and
     * 128 revision. For example, mask 223 replaces only personalSnapshot.
     */
    public static PersonalUiState copy(PersonalUiState state, StationSetHolder stationSets, Object second,
            RadioSubFilterSnapshotState subFilterSnapshot, RadioSnapshot moodSnapshot, String sourceKey,
            PersonalSnapshot personalSnapshot, List rows, long revision, int mask) {
        return new PersonalUiState(
                (mask & 1) != 0 ? state.stationSets : stationSets,
                (mask & 2) != 0 ? state.second : second,
                (mask & 4) != 0 ? state.subFilterSnapshot : subFilterSnapshot,
                (mask & 8) != 0 ? state.moodSnapshot : moodSnapshot,
                (mask & 16) != 0 ? state.sourceKey : sourceKey,
                (mask & 32) != 0 ? state.personalSnapshot : personalSnapshot,
                (mask & 64) != 0 ? state.rows : rows,
                (mask & 128) != 0 ? state.revision : revision);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonalUiState)) {
            return false;
        }
        PersonalUiState that = (PersonalUiState) other;
        return Objects.equals(stationSets, that.stationSets) && Objects.equals(second, that.second)
                && Objects.equals(subFilterSnapshot, that.subFilterSnapshot) && Objects.equals(moodSnapshot, that.moodSnapshot)
                && Objects.equals(sourceKey, that.sourceKey) && Objects.equals(personalSnapshot, that.personalSnapshot)
                && Objects.equals(rows, that.rows) && revision == that.revision;
    }

    @Override
    public int hashCode() {
        return Objects.hash(stationSets, second, subFilterSnapshot, moodSnapshot, sourceKey, personalSnapshot, rows, revision);
    }

    @Override
    public String toString() {
        return "PersonalUiState(stationSets=" + stationSets + ", second=" + second + ", subFilterSnapshot="
                + subFilterSnapshot + ", moodSnapshot=" + moodSnapshot + ", sourceKey=" + sourceKey
                + ", personalSnapshot=" + personalSnapshot + ", rows=" + rows + ", revision=" + revision + ")";
    }
}
