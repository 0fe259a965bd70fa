/*
 * Three ways to show the library: grid, grid with overlay, or list.
 */
package unnamed;

public enum LibraryLayoutMode {
	GRID,
	GRID_OVERLAY,
	LIST;

	LibraryLayoutMode() {
	}
}
