package unnamed

/**
 * The migration step a preferences migration runs: it takes the old shared preferences view and the
 * current data and returns the migrated data.
 */
typealias PreferencesMigrationStep = suspend (Any?, Any?) -> Any?
