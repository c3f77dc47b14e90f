// Stand-in for the colour picker view: a grid of `density` colour swatches; a tap selects one and tells the listeners.
package app.colorpicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.colorpicker.ColorSelectListener;
import app.support.ColorRenderer;

public class ColorPickerView extends View {
    public final List<ColorSelectListener> colorSelectedListeners = new ArrayList<>();
    public int selectedColor = Color.WHITE;
    private ColorRenderer renderer = new ColorRenderer(0);
    private int[] colors = new int[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        setDensity(10);
    }

    public void setRenderer(ColorRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    /** White, black and density - 2 hues evenly round the colour wheel. */
    public void setDensity(int density) {
        colors = new int[Math.max(2, density)];
        colors[0] = Color.WHITE;
        colors[1] = Color.BLACK;
        for (int i = 2; i < colors.length; i++)
            colors[i] = Color.HSVToColor(new float[]{360f * (i - 2) / (colors.length - 2), 1f, 1f});
        requestLayout();
        invalidate();
    }

    private int columns() {
        return (int) Math.ceil(Math.sqrt(colors.length));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec);
        if (w == 0) w = (int) (240 * getResources().getDisplayMetrics().density);
        int cols = columns();
        setMeasuredDimension(w, w / cols * ((colors.length + cols - 1) / cols));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() != MotionEvent.ACTION_UP) return true;
        int cols = columns(), cell = getWidth() / cols;
        if (cell == 0) return true;
        int i = (int) (e.getY() / cell) * cols + (int) (e.getX() / cell);
        if (e.getX() >= 0 && e.getX() < cols * cell && e.getY() >= 0 && i < colors.length) {
            selectedColor = colors[i];
            invalidate();
            for (ColorSelectListener l : colorSelectedListeners) l.onColorSelected(selectedColor);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cols = columns(), cell = getWidth() / cols;
        for (int i = 0; i < colors.length; i++) {
            float cx = (i % cols + 0.5f) * cell, cy = (i / cols + 0.5f) * cell;
            renderer.draw(canvas, cx, cy, cell * 0.4f, colors[i], colors[i] == selectedColor, paint);
        }
    }
}
