package unnamed;

/**
 * Told the path of the photo the user picked, or null when nothing was picked.
 */
public interface PhotoSelectListener {
    void onPhotoSelected(String absolutePath);
}
