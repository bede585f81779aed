// Stand-in for the B4A platform runtime (anywheresoftware.b4a): wraps an android ImageView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView newView(Context context) {
        return new ImageView(context);
    }

    /** Sets the image; null clears it. */
    public void setBitmap(Object bitmap) {
        if (bitmap == null) getObject().setImageDrawable(null);
        else getObject().setImageBitmap((Bitmap) bitmap);
    }

    /** The shown bitmap, or null when no image is set. */
    public Object getBitmap() {
        Drawable d = getObject().getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** FILL bits scale the image to fill; CENTER centres it unscaled; otherwise top-left unscaled. */
    public void setGravity(int gravity) {
        ImageView.ScaleType t;
        if ((gravity & Gravity.FILL) == Gravity.FILL) t = ImageView.ScaleType.FIT_XY;
        else if ((gravity & Gravity.CENTER) == Gravity.CENTER) t = ImageView.ScaleType.CENTER;
        else t = ImageView.ScaleType.MATRIX;
        getObject().setScaleType(t);
    }

    /** The colour may arrive as an Object (a boxed int). */
    public void setColor(Object color) {
        setColor(((Number) color).intValue());
    }
}
