/*
 * Adds and removes Consumer2 listeners for picture-in-picture mode changes.
 */
package unnamed;

public interface PictureInPictureModeHost {
    public void addOnPictureInPictureModeChangedListener(Consumer2 p0);

    public void removeOnPictureInPictureModeChangedListener(Consumer2 p0);
}
