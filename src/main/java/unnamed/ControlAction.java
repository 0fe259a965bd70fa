/*
 * Three outcomes: ignore, select the current source, or bind controls.
 */
package unnamed;

public enum ControlAction {
    Ignore,
    SelectCurrentSource,
    BindControls;

    ControlAction() {
    }
}
