// Stand-in for the CanvasView library (canvasviewwrapper): a freehand drawing view (pen and eraser strokes over a background colour).
package canvasviewwrapper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.util.ArrayList;
import java.util.List;

public class canvasviewWrapper extends ViewWrapper<View> {
    public Object MODE_DRAW = "DRAW";
    public Object MODE_ERASER = "ERASER";
    public Object DRAWER_PEN = "PEN";

    private static class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean eraser;
    }

    /** Draws the background colour and the strokes; fingers add strokes. */
    static class DrawView extends View {
        int background = Color.WHITE, color = Color.BLACK;
        float width = 3;
        boolean eraser;
        final List<Stroke> strokes = new ArrayList<>();
        private Stroke current;

        DrawView(Context c) {
            super(c);
        }

        void render(Canvas c) {
            c.drawColor(background);
            for (Stroke s : strokes) {
                if (s.eraser) s.paint.setColor(background); // the eraser paints the background colour
                c.drawPath(s.path, s.paint);
            }
        }

        @Override
        protected void onDraw(Canvas c) {
            render(c);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            float x = e.getX(), y = e.getY();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    current = new Stroke();
                    current.eraser = eraser;
                    current.paint.setColor(color);
                    current.paint.setStrokeWidth(width);
                    current.paint.setStyle(Paint.Style.STROKE);
                    current.paint.setStrokeCap(Paint.Cap.ROUND);
                    current.paint.setStrokeJoin(Paint.Join.ROUND);
                    current.path.moveTo(x, y);
                    current.path.lineTo(x, y);
                    strokes.add(current);
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    if (current != null) current.path.lineTo(x, y);
                    if (e.getActionMasked() == MotionEvent.ACTION_UP) current = null;
                    break;
            }
            invalidate();
            return true;
        }
    }

    @Override
    protected View newView(Context context) {
        return new DrawView(context);
    }

    private DrawView view() {
        return (DrawView) getObject();
    }

    /** The background colour. */
    @Override
    public void setColor(int color) {
        view().background = color;
        view().invalidate();
    }

    public void setMode(Object mode) {
        view().eraser = MODE_ERASER.equals(mode);
    }

    /** Only the pen drawer exists. */
    public void setDrawer(Object drawer) {
    }

    public void setPaintStrokeColor(int color) {
        view().color = color;
    }

    public void setPaintStrokeWidth(int width) {
        view().width = width;
    }

    /** Removes all strokes. */
    public void clear() {
        view().strokes.clear();
        view().invalidate();
    }

    /** Background plus strokes, at the view's size. */
    public Object getBitmap() {
        Bitmap b = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        view().render(new Canvas(b));
        return b;
    }
}
