// Stand-in for the B4A platform runtime (anywheresoftware.b4a): a Canvas over a bitmap, with the Bitmap, Path and Rect wrappers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CanvasWrapper {
    /** Read by Reflection (GetField("canvas")). */
    public Canvas canvas;

    public void Initialize2(Object bitmap) {
        canvas = new Canvas((Bitmap) bitmap);
    }

    /** Saves the canvas state, then clips to the path. */
    public void ClipPath(Path path) {
        canvas.save();
        canvas.clipPath(path);
    }

    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** dir "AssetsDir" (File.getDirAssets) means an asset, name lower-cased; otherwise the file dir/name. */
        private static InputStream open(String dir, String name) throws IOException {
            if ("AssetsDir".equals(dir)) return BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul));
            return new FileInputStream(new java.io.File(dir, name));
        }

        private static Bitmap decode(String dir, String name, BitmapFactory.Options o) {
            try (InputStream in = open(dir, name)) {
                Bitmap b = BitmapFactory.decodeStream(in, null, o);
                if (b == null && (o == null || !o.inJustDecodeBounds))
                    throw new RuntimeException("Error loading bitmap: " + dir + "/" + name);
                return b;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        /** Decodes the whole image; throws when it cannot be read. */
        public void Initialize(String dir, String name) {
            setObject(decode(dir, name, null));
        }

        /** Decodes with a power-of-two inSampleSize so the result stays at least about maxWidth x maxHeight. */
        public void InitializeSample(String dir, String name, int maxWidth, int maxHeight) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            decode(dir, name, o);
            int s = 1;
            while (o.outWidth / (s * 2) >= Math.max(1, maxWidth) && o.outHeight / (s * 2) >= Math.max(1, maxHeight)) s *= 2;
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = s;
            setObject(decode(dir, name, o2));
        }

        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        /** Throws outside the bitmap. */
        public int GetPixel(int x, int y) {
            return getObject().getPixel(x, y);
        }

        public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
            getObject().compress(format, quality, out);
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }

    public static class PathWrapper extends AbsObjectWrapper<Path> {
        /** Starts the path at (x, y). */
        public void Initialize(int x, int y) {
            Path p = new Path();
            p.moveTo(x, y);
            setObject(p);
        }

        public void LineTo(int x, int y) {
            getObject().lineTo(x, y);
        }
    }

    public static class RectWrapper extends AbsObjectWrapper<Rect> {
        public void Initialize(int left, int top, int right, int bottom) {
            setObject(new Rect(left, top, right, bottom));
        }
    }
}
