package app.image;

import android.graphics.Bitmap;

import support.annotation.ReturnHint;

/**
 * Implementations turn one BitmapSource into a Bitmap.
 */
public interface BitmapProvider {

    @ReturnHint
    Bitmap decode(BitmapSource bitmapSource);

}
