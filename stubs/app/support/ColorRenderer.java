// Stand-in for the colour picker's swatch renderer: draws one swatch (type 1 round, otherwise square).
package app.support;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class ColorRenderer {
    private final int type;

    public ColorRenderer(int type) {
        this.type = type;
    }

    public void draw(Canvas canvas, float cx, float cy, float r, int color, boolean selected, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        if (type == 1) canvas.drawCircle(cx, cy, r, paint);
        else canvas.drawRect(cx - r, cy - r, cx + r, cy + r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(selected ? r / 5 : 1);
        paint.setColor(selected ? Color.rgb(255, 152, 0) : Color.GRAY);
        if (type == 1) canvas.drawCircle(cx, cy, r, paint);
        else canvas.drawRect(cx - r, cy - r, cx + r, cy + r, paint);
    }
}
