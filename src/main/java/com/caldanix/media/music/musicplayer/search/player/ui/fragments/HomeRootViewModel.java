/*
 * Keeps the selected root section as a nullable integer in a mutable state flow and exposes a
 * read-only view of it for observers. Every write goes through setSelectedRootSection, which
 * normalizes the value to nav_radio or nav_library and skips a write equal to the stored value.
 * Readers either take the raw value, where null means nothing is chosen yet, or the value with a
 * radio default.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.DefaultArgsMarker;
import unnamed.StationUtils;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class HomeRootViewModel extends ViewModel {
    /**
     * The field is private and only setSelectedRootSection assigns it, so every non-null value is
     * one of the two normalized ids.
     */
    private final MutableStateFlow _selectedRootSection = StationUtils.wrapNullable(null);
    private final StateFlow selectedRootSectionState;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }

        /**
         * Any id other than nav_radio, including 0 or an unrelated id, becomes nav_library.
         */
        private final int normalize(int section) {
            return section == R.id.nav_radio ? R.id.nav_radio : R.id.nav_library;
        }
    }

    public HomeRootViewModel() {
        MutableStateFlow mutableStateFlow = this._selectedRootSection;
        // asStateFlow wraps the same flow read-only, so observers see every write but cannot
        // change the value.
        this.selectedRootSectionState = FlowKt.asStateFlow(mutableStateFlow);
    }

    public final StateFlow getSelectedRootSectionState() {
        return this.selectedRootSectionState;
    }

    public final Integer getSelectedRootSection() {
        MutableStateFlow mutableStateFlow = this._selectedRootSection;
        return (Integer) mutableStateFlow.getValue();
    }

    public final int getSelectedRootSectionOrDefault() {
        MutableStateFlow mutableStateFlow = this._selectedRootSection;
        Integer value = (Integer) mutableStateFlow.getValue();
        // A null value falls back to radio, while normalize falls back to library; the two
        // defaults differ.
        return value != null ? value.intValue() : R.id.nav_radio;
    }

    public final void setSelectedRootSection(int section) {
        int normalized = Companion.normalize(section);
        MutableStateFlow mutableStateFlow = this._selectedRootSection;
        Integer currentValue = (Integer) mutableStateFlow.getValue();
        // The check compares the normalized value, so setting nav_library when library is already
        // stored leaves the flow untouched.
        if (currentValue != null && currentValue.intValue() == normalized) {
            return;
        }
        MutableStateFlow source = this._selectedRootSection;
        Integer valueOf = normalized;
        MutableStateFlow mutableStateFlow2 = source;
        mutableStateFlow2.setValue(valueOf);
    }
}
