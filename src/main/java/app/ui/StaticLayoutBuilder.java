/*
 * Collects text, paint, width and optional layout settings, then makes a StaticLayout from them in
 * one call. The public fields may be changed between construction and build().
 */
package app.ui;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Builds the one StaticLayout that CollapsingTextHelper draws. A failure of the framework builder is
 * reported as a TextLayoutException.
 */
public final class StaticLayoutBuilder {
    public final CharSequence source;
    public final TextPaint paint;
    public final int width;
    public TextUtils.TruncateAt ellipsize;
    public boolean rtl;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public boolean includePad = true;
    public int maxLines = Integer.MAX_VALUE;

    public StaticLayoutBuilder(CharSequence source, TextPaint paint, int width) {
        // A null source becomes an empty string, so source.length() in build() never throws.
        this.source = source == null ? "" : source;
        this.paint = paint;
        this.width = width;
    }

    public StaticLayout build() throws TextLayoutException {
        try {
            // Negative widths are clamped to 0 for both the layout width and the ellipsis width,
            // so -12 becomes 0. The text direction is forced from rtl rather than detected from
            // the text.
            return StaticLayout.Builder.obtain(source, 0, source.length(), paint, Math.max(0, width))
                    .setAlignment(alignment)
                    .setIncludePad(includePad)
                    .setEllipsize(ellipsize)
                    .setEllipsizedWidth(Math.max(0, width))
                    .setMaxLines(maxLines)
                    .setTextDirection(rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR)
                    .build();
        } catch (RuntimeException e) {
            throw new TextLayoutException(e);
        }
    }
}
