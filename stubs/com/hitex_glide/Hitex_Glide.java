// Stand-in for the Hitex_Glide library (com.hitex_glide): loads an image (synchronously) into an ImageView, fitted or cut to a circle.
package com.hitex_glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Hitex_Glide {
    private String dir, name;
    private boolean circle;

    public Hitex_Glide Load(BA ba, String dir, String name) {
        this.dir = dir;
        this.name = name;
        circle = false;
        return this;
    }

    public Hitex_Glide FitCenter() {
        circle = false;
        return this;
    }

    public Hitex_Glide CircleCrop() {
        circle = true;
        return this;
    }

    public void Into(ImageViewWrapper target) {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        // Decodes the file at its full stored size, while Glide samples the image down to the
        // target view's size, so a large file costs more memory here than with the library.
        bw.Initialize(dir, name);
        Bitmap src = bw.getObject();
        ImageView iv = target.getObject();
        if (!circle) {
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setImageBitmap(src);
            return;
        }
        // centred circle of the shorter side, transparent outside
        int s = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
        BitmapShader sh = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix m = new Matrix();
        m.setTranslate(-(src.getWidth() - s) / 2f, -(src.getHeight() - s) / 2f);
        sh.setLocalMatrix(m);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setShader(sh);
        new Canvas(out).drawCircle(s / 2f, s / 2f, s / 2f, p);
        iv.setImageBitmap(out);
    }
}
