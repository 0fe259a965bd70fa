package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.DefaultArgsMarker;
import unnamed.MutableFlowSource;
import unnamed.ReadOnlyStateFlow;
import unnamed.StationUtils;
import unnamed.ViewModelBase;
import unnamed.WrappedDataSource;
import unnamed.l46;

public final class HomeRootViewModel extends ViewModelBase {
    /**
     * Starts as null, meaning nothing chosen yet; getSelectedRootSection exposes that null, and
     * callers must handle it.
     */
    private final MutableFlowSource _selectedRootSection = StationUtils.wrapNullable(null);
    private final WrappedDataSource selectedRootSectionState;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }

        /**
         * Any id other than radio, including 0 or an unknown id, maps to library, so the stored
         * value is always one of the two.
         */
        private final int normalize(int section) {
            return section == R.id.nav_radio ? R.id.nav_radio : R.id.nav_library;
        }
    }

    public HomeRootViewModel() {
        l46 mutableStateFlow = (l46) this._selectedRootSection;
        this.selectedRootSectionState = new ReadOnlyStateFlow(mutableStateFlow);
    }

    public final WrappedDataSource getSelectedRootSectionState() {
        return this.selectedRootSectionState;
    }

    public final Integer getSelectedRootSection() {
        l46 mutableStateFlow = (l46) this._selectedRootSection;
        return (Integer) mutableStateFlow.getValue();
    }

    public final int getSelectedRootSectionOrDefault() {
        l46 mutableStateFlow = (l46) this._selectedRootSection;
        Integer value = (Integer) mutableStateFlow.getValue();
        // The unset default is radio, which differs from the library fallback used by normalize.
        return value != null ? value.intValue() : R.id.nav_radio;
    }

    public final void setSelectedRootSection(int section) {
        int normalized = Companion.normalize(section);
        l46 mutableStateFlow = (l46) this._selectedRootSection;
        Integer currentValue = (Integer) mutableStateFlow.getValue();
        // Compared after normalizing, so setting library over a stored library, or an unknown id
        // over library, writes nothing.
        if (currentValue != null && currentValue.intValue() == normalized) {
            return;
        }
        MutableFlowSource source = this._selectedRootSection;
        Integer valueOf = normalized;
        l46 mutableStateFlow2 = (l46) source;
        mutableStateFlow2.h(null, valueOf);
    }
}
