package unnamed;

/**
 * What a tap on a station row of the radio genre screen uses (its fetchBinder, RadioFragmentAction2
 * 13): the attached check (provider), the holder of the context (gate) and of the playback view
 * model (holder), where the row was tapped (bundle), the steps when a station starts (playStarted,
 * stationPlayed), the opening of podcasts and audiobooks (menuCallback, true when opened) and the
 * message shown when nothing could be opened (slot).
 */
public final class StationClickActions {
    public final FragmentPropertyGetter provider;
    public final FragmentPropertyGetter gate;
    public final FragmentPropertyGetter holder;
    public final StationPlayContext bundle;
    public final FragmentPropertyGetter playStarted;
    public final RadioCallback stationPlayed;
    public final RadioCallback menuCallback;
    public final RadioCallback slot;

    public StationClickActions(FragmentPropertyGetter provider, FragmentPropertyGetter gate,
            FragmentPropertyGetter holder, StationPlayContext bundle, FragmentPropertyGetter playStarted,
            RadioCallback stationPlayed, RadioCallback menuCallback, RadioCallback slot) {
        this.provider = provider;
        this.gate = gate;
        this.holder = holder;
        this.bundle = bundle;
        this.playStarted = playStarted;
        this.stationPlayed = stationPlayed;
        this.menuCallback = menuCallback;
        this.slot = slot;
    }
}
