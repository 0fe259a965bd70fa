package unnamed;

/**
 * What the radio browse header's category row shows. RadioSectionBuilder switches on the ordinal:
 * the first two hide the row, then playlist chips, top-list filter chips and category chips.
 */
public enum CategoryRowMode {
    UtilityOnly,
    Hidden,
    Playlists,
    TopFilters,
    Categories
}
