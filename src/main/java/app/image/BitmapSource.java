package app.image;

/**
 * Where a bitmap comes from, handed to a {@link BitmapProvider} to decode.
 */
public interface BitmapSource {
}
