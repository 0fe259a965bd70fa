package unnamed;

/**
 * The crash reporter's feature switches from its settings: whether crash reports, ANRs and build
 * ids are collected.
 */
public final class ReportSettings {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public ReportSettings(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
