// Stand-in for the BitmapLibrary (com.rootsoft.bitmaplibrary): bitmap cropping.
package com.rootsoft.bitmaplibrary;

import android.graphics.Bitmap;

public class BitmapLibrary {
    /** Crops src to the given rectangle. */
    public Object createBitmap3(Object src, int x, int y, int width, int height) {
        return Bitmap.createBitmap((Bitmap) src, x, y, width, height);
    }
}
