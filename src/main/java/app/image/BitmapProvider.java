/*
 * Declares one decode step that turns a BitmapSource into a Bitmap, or into null.
 */
package app.image;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapProvider {

    @Nullable
    Bitmap decode(BitmapSource bitmapSource);

}
