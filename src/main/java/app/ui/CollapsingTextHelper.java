package app.ui;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.internal.ads.MathUtils;

import appearance.TextAppearance;

import textdirection.TextDirectionHeuristic;

import viewcompat.ViewDirection;
import viewcompat.ViewInvalidator;
import viewcompat.ViewTags;

import interpolator.MotionInterpolator;

import motion.MotionEasing;

import java.util.WeakHashMap;

/**
 * Computes the layout, position, size, colour and shadow of text that moves between two bounds as
 * expansionFraction goes from 0 to 1.
 */
public final class CollapsingTextHelper {
  public final Rect expandedBounds;
  public final Rect collapsedBounds;
  public final RectF currentBounds;
  public final TextPaint measurePaint;
  public final View view;
  public int expandedGravity = Gravity.CENTER_VERTICAL;
  public int collapsedGravity = Gravity.CENTER_VERTICAL;
  public float expandedTextSize = 15.0f;
  public float collapsedTextSize = 15.0f;
  public boolean boundsValid;
  public float currentTextSize;
  public float currentX;
  public float currentY;
  public float expandedX;
  public float expandedY;
  public float collapsedY;
  public float collapsedX;
  public boolean rtl;
  public ColorStateList shadowColor;
  public ColorStateList collapsedColor;
  public ColorStateList expandedColor;
  public float shadowDx;
  public float shadowDy;
  public float shadowRadius;
  public float textScale;
  public Typeface expandedTypeface;
  public Typeface collapsedTypeface;
  public Typeface currentTypeface;
  public CharSequence text;
  public CharSequence layoutText;
  public StaticLayout textLayout;
  public boolean sizeDirty;
  public float letterSpacing;
  public int[] stateSet;
  public Bitmap textureBitmap;
  public float expansionFraction;
  public final TextPaint textPaint;
  public TimeInterpolator positionInterpolator;
  public TimeInterpolator sizeInterpolator;
  public TextAppearance textAppearance;
  public CharSequence ellipsizedText;

  public CollapsingTextHelper(View view) {
    this.view = view;
    this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    // A separate paint, so measureTextWidth never changes textPaint's animated size or typeface.
    this.measurePaint = new TextPaint(this.textPaint);
    this.collapsedBounds = new Rect();
    this.expandedBounds = new Rect();
    this.currentBounds = new RectF();
  }

  /**
   * Linear blend per channel: f=0 gives i and f=1 gives i2. For example, red 200 to 100 at f=0.25
   * gives 175; fractions are truncated.
   */
  public static int blendColors(float f, int i, int i2) {
    float f2 = 1.0f - f;
    return Color.argb(
        (int) ((((float) Color.alpha(i2)) * f)
            + (((float) Color.alpha(i)) * f2)),
        (int) ((((float) Color.red(i2)) * f)
            + (((float) Color.red(i)) * f2)),
        (int) ((((float) Color.green(i2)) * f)
            + (((float) Color.green(i)) * f2)),
        (int) ((((float) Color.blue(i2)) * f)
            + (((float) Color.blue(i)) * f2)));
  }

  /**
   * The interpolator, when given, reshapes the fraction before the lerp; null means the fraction
   * is used as is.
   */
  public static float interpolate(float f, float f2, float f3, TimeInterpolator timeInterpolator) {
    if (timeInterpolator != null) {
      f3 = timeInterpolator.getInterpolation(f3);
    }
    LinearInterpolator linearInterpolator = MotionEasing.linear;
    return MathUtils.lerp(f2, f, f3, f);
  }

  /**
   * Measures with the collapsed size, typeface and spacing; null text gives 0.
   */
  public final float measureTextWidth() {
    CharSequence text = this.text;
    if (text == null) {
      return 0.0f;
    }
    TextPaint textPaint = this.measurePaint;
    textPaint.setTextSize(this.collapsedTextSize);
    textPaint.setTypeface(this.collapsedTypeface);
    textPaint.setLetterSpacing(this.letterSpacing);
    CharSequence charSequence = this.text;
    return textPaint.measureText(charSequence, 0, charSequence.length());
  }

  public final boolean isRtl(CharSequence charSequence) {
    TextDirectionHeuristic textDirectionHeuristic;
    WeakHashMap weakHashMap = ViewTags.viewMap;
    // A layout direction of 1 selects the rtl heuristic, otherwise the ltr one; the heuristic then
    // judges the whole text.
    boolean z = ViewDirection.getLayoutDirection(this.view) == 1;
    if (z) {
      textDirectionHeuristic = TextDirectionHeuristic.rtl;
    } else {
      textDirectionHeuristic = TextDirectionHeuristic.ltr;
    }
    return textDirectionHeuristic.isRtl(charSequence, charSequence.length());
  }

  public final void calculateOffsets(float f) {
    if (this.text == null) {
      return;
    }
    float width = (float) this.collapsedBounds.width();
    float width2 = (float) this.expandedBounds.width();
    boolean z = false;
    // A size within 0.001 of collapsedTextSize uses the collapsed typeface and width at scale 1.
    if (Math.abs(f - this.collapsedTextSize) < 0.001f) {
      float f2 = this.collapsedTextSize;
      this.textScale = 1.0f;
      Typeface typeface = this.currentTypeface;
      Typeface typeface2 = this.collapsedTypeface;
      if (typeface != typeface2) {
        this.currentTypeface = typeface2;
        z = true;
      }
      // Collapsed text is laid out within the collapsed bounds' width.
      width2 = width;
      f = f2;
    } else {
      float f3 = this.expandedTextSize;
      Typeface typeface3 = this.currentTypeface;
      Typeface typeface4 = this.expandedTypeface;
      if (typeface3 != typeface4) {
        this.currentTypeface = typeface4;
        z = true;
      }
      if (Math.abs(f - f3) < 0.001f) {
        this.textScale = 1.0f;
      } else {
        // Intermediate sizes keep the layout at expandedTextSize and record a scale; for example,
        // 21 against 28 gives 0.75.
        this.textScale = f / this.expandedTextSize;
      }
      // Caps the layout width so the scaled-down text fits the collapsed bounds. With sizes 14 and
      // 28 (ratio 0.5), widths 800 expanded and 300 collapsed give 800*0.5=400 > 300, so the width
      // becomes 600.
      float f4 = this.collapsedTextSize / this.expandedTextSize;
      if (width2 * f4 > width) {
        width2 = Math.min(width / f4, width2);
      }
      f = f3;
    }
    // With zero width the size is not committed and sizeDirty stays set.
    if (width2 > 0.0f) {
      z = this.currentTextSize != f || this.sizeDirty || z;
      this.currentTextSize = f;
      this.sizeDirty = false;
    }
    // Layout is rebuilt only when none exists yet, or when the size, typeface or dirty flag
    // changed.
    if (this.layoutText == null || z) {
      TextPaint textPaint = this.textPaint;
      textPaint.setTextSize(this.currentTextSize);
      textPaint.setTypeface(this.currentTypeface);
      textPaint.setLinearText(this.textScale != 1.0f);
      boolean isRtl = this.rtl = isRtl(this.text);
      StaticLayout layout;
      try {
        // One line, ellipsized at the end, with the width truncated to int.
        StaticLayoutBuilder layoutBuilder = new StaticLayoutBuilder(this.text, textPaint, (int) width2);
        layoutBuilder.ellipsize = TextUtils.TruncateAt.END;
        layoutBuilder.rtl = isRtl;

        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        layoutBuilder.alignment = alignment;

        layoutBuilder.includePad = false;

        layoutBuilder.maxLines = 1;
        layout = layoutBuilder.build();
      } catch (TextLayoutException textLayoutException) {
        Log.e("CollapsingTextHelper", textLayoutException.getCause().getMessage(), textLayoutException);
        layout = null;
      }
      layout.getClass();
      this.textLayout = layout;
      this.layoutText = layout.getText();
    }
  }

  public final int getCurrentColor(ColorStateList colorStateList) {
    if (colorStateList == null) {
      return 0;
    }
    // A null list yields 0 (transparent). Without a state set, the default colour is used.
    int[] iArr = this.stateSet;
    if (iArr != null) {
      return colorStateList.getColorForState(iArr, 0);
    }
    return colorStateList.getDefaultColor();
  }

  public final void calculateBounds() {
    Rect rect = this.collapsedBounds;
    // Valid only when both rects have positive width and height.
    this.boundsValid =
    rect.width() > 0 && rect.height() > 0 && this.expandedBounds.width() > 0 && this.expandedBounds.height() > 0;

  }

  public final void recalculate() {
    View view = this.view;
    // Does nothing until the view has a positive size.
    if (view.getHeight() <= 0 || view.getWidth() <= 0) {
      return;
    }
    // Both measuring passes overwrite the layout and currentTextSize; updateDrawing(f) later
    // restores the size held here.
    float f = this.currentTextSize;
    // First pass, at collapsedTextSize against collapsedBounds; its results are stored in
    // expandedX and expandedY.
    calculateOffsets(this.collapsedTextSize);
    CharSequence charSequence = this.layoutText;
    if (charSequence != null) {
      Layout layout = this.textLayout;
      if (layout != null) {
        this.ellipsizedText = TextUtils.ellipsize(charSequence, this.textPaint, (float) layout.getWidth(), TextUtils.TruncateAt.END);
      }
    }
    CharSequence charSequence2 = this.ellipsizedText;
    float f2 = 0.0f;
    if (charSequence2 != null) {
      f2 = this.textPaint.measureText(charSequence2, 0, charSequence2.length());
    }
    // Gravity is resolved against rtl from the last layout, so relative gravity maps to a fixed
    // side.
    int absoluteGravity = Gravity.getAbsoluteGravity(this.collapsedGravity, this.rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    int i = absoluteGravity & Gravity.VERTICAL_GRAVITY_MASK;
    Rect rect = this.collapsedBounds;
    // The first branch pins to the top, the last to the bottom plus the (negative) ascent, and the
    // rest center on the text height.
    if (i == Gravity.TOP) {
      this.expandedY = (float) rect.top;
    } else if (i != Gravity.BOTTOM) {
      this.expandedY = ((float) rect.centerY()) - ((this.textPaint.descent() - this.textPaint.ascent()) / 2.0f);
    } else {
      this.expandedY = (((float) rect.bottom) + this.textPaint.ascent());
    }
    // Centred or right-aligned using the measured ellipsized width, otherwise left-aligned.
    int i2 = absoluteGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    if (i2 == Gravity.CENTER_HORIZONTAL) {
      this.expandedX = ((float) rect.centerX()) - (f2 / 2.0f);
    } else if (i2 != Gravity.RIGHT) {
      this.expandedX = (float) rect.left;
    } else {
      this.expandedX = ((float) rect.right) - f2;
    }
    // Second pass, at expandedTextSize against expandedBounds; its results are stored in
    // collapsedX and collapsedY.
    calculateOffsets(this.expandedTextSize);
    StaticLayout staticLayout = this.textLayout;
    float f3 = 0.0f;
    if (staticLayout != null) {
      f3 = (float) staticLayout.getHeight();
    }
    CharSequence charSequence3 = this.layoutText;
    float f4 = 0.0f;
    if (charSequence3 != null) {
      f4 = this.textPaint.measureText(charSequence3, 0, charSequence3.length());
    }
    Layout layout2 = this.textLayout;
    if (layout2 != null) {
      layout2.getLineLeft(0);
    }
    int absoluteGravity2 = Gravity.getAbsoluteGravity(this.expandedGravity, this.rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    int i3 = absoluteGravity2 & Gravity.VERTICAL_GRAVITY_MASK;
    Rect rect2 = this.expandedBounds;
    if (i3 == Gravity.TOP) {
      this.collapsedY = (float) rect2.top;
    } else if (i3 != Gravity.BOTTOM) {
      // Vertical placement here uses the layout height rather than font metrics.
      this.collapsedY = ((float) rect2.centerY()) - (f3 / 2.0f);
    } else {
      this.collapsedY = (((float) rect2.bottom) - f3) + this.textPaint.descent();
    }
    int i4 = absoluteGravity2 & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    if (i4 == Gravity.CENTER_HORIZONTAL) {
      this.collapsedX = ((float) rect2.centerX()) - (f4 / 2.0f);
    } else if (i4 != Gravity.RIGHT) {
      this.collapsedX = (float) rect2.left;
    } else {
      this.collapsedX = ((float) rect2.right) - f4;
    }
    // Any cached texture is recycled and dropped because the positions have changed.
    Bitmap bitmap = this.textureBitmap;
    if (bitmap != null) {
      bitmap.recycle();
      this.textureBitmap = null;
    }
    // Restores the layout at the size held before the measuring passes.
    updateDrawing(f);
    float f5 = this.expansionFraction;
    TimeInterpolator timeInterpolator = this.positionInterpolator;
    RectF rectF = this.currentBounds;
    rectF.left = interpolate((float) rect2.left, (float) rect.left, f5, timeInterpolator);
    rectF.top = interpolate(this.collapsedY, this.expandedY, f5, timeInterpolator);
    rectF.right = interpolate((float) rect2.right, (float) rect.right, f5, timeInterpolator);
    rectF.bottom = interpolate((float) rect2.bottom, (float) rect.bottom, f5, timeInterpolator);
    this.currentX = interpolate(this.collapsedX, this.expandedX, f5, timeInterpolator);
    this.currentY = interpolate(this.collapsedY, this.expandedY, f5, timeInterpolator);
    updateDrawing(interpolate(this.expandedTextSize, this.collapsedTextSize, f5, this.sizeInterpolator));
    MotionInterpolator motionInterpolator = MotionEasing.standard;
    interpolate(0.0f, 1.0f, 1.0f - f5, motionInterpolator);
    WeakHashMap weakHashMap = ViewTags.viewMap;
    ViewInvalidator.invalidate(view);
    interpolate(1.0f, 0.0f, f5, motionInterpolator);
    ViewInvalidator.invalidate(view);
    ColorStateList colorStateList = this.collapsedColor;
    TextPaint textPaint = this.textPaint;
    // Compares references: one shared list skips blending, but equal yet distinct lists still
    // blend.
    if (colorStateList != this.expandedColor) {
      textPaint.setColor(blendColors(f5, getCurrentColor(this.expandedColor), getCurrentColor(this.collapsedColor)));
    } else {
      textPaint.setColor(getCurrentColor(colorStateList));
    }
    float f6 = this.letterSpacing;
    // Non-zero spacing eases in from 0 along the standard curve; zero is set directly.
    if (f6 != 0.0f) {
      textPaint.setLetterSpacing(interpolate(0.0f, f6, f5, motionInterpolator));
    } else {
      textPaint.setLetterSpacing(f6);
    }
    // The shadow grows from nothing and its colour blends from transparent, since
    // getCurrentColor(null) is 0.
    textPaint.setShadowLayer(interpolate(0.0f, this.shadowRadius, f5, null), interpolate(0.0f, this.shadowDx, f5, null), interpolate(0.0f, this.shadowDy, f5, null), blendColors(f5, getCurrentColor(null), getCurrentColor(this.shadowColor)));
    ViewInvalidator.invalidate(view);
  }

  public final void setCollapsedColor(ColorStateList colorStateList) {
    // Compares references only; passing the same list again skips recalculation.
    if (this.collapsedColor == colorStateList) {
      return;
    }
    this.collapsedColor = colorStateList;
    recalculate();
  }

  public final void setExpansionFraction(float f) {
    float f2;

    // Clamps to [0,1]; for example, 1.4 becomes 1 and -0.2 becomes 0.
    if (f < 0.0f) {
      f2 = 0.0f;
    } else {
      f2 = f > 1.0f ? 1.0f : f;
    }
    // An unchanged fraction does nothing. Otherwise this repeats the interpolation tail of
    // recalculate without measuring again.
    if (f2 != this.expansionFraction) {
      this.expansionFraction = f2;
      TimeInterpolator timeInterpolator = this.positionInterpolator;
      RectF rectF = this.currentBounds;
      Rect rect = this.expandedBounds;
      rectF.left = interpolate((float) rect.left, (float) this.collapsedBounds.left, f2, timeInterpolator);
      rectF.top = interpolate(this.collapsedY, this.expandedY, f2, timeInterpolator);
      rectF.right = interpolate((float) rect.right, (float) this.collapsedBounds.right, f2, timeInterpolator);
      rectF.bottom = interpolate((float) rect.bottom, (float) this.collapsedBounds.bottom, f2, timeInterpolator);
      this.currentX = interpolate(this.collapsedX, this.expandedX, f2, timeInterpolator);
      this.currentY = interpolate(this.collapsedY, this.expandedY, f2, timeInterpolator);
      updateDrawing(interpolate(this.expandedTextSize, this.collapsedTextSize, f2, this.sizeInterpolator));
      MotionInterpolator motionInterpolator = MotionEasing.standard;
      interpolate(0.0f, 1.0f, 1.0f - f2, motionInterpolator);
      WeakHashMap weakHashMap = ViewTags.viewMap;
      View view = this.view;
      ViewInvalidator.invalidate(view);
      interpolate(1.0f, 0.0f, f2, motionInterpolator);
      ViewInvalidator.invalidate(view);
      TextPaint textPaint = this.textPaint;
      ColorStateList colorStateList = this.collapsedColor;
      if (colorStateList != this.expandedColor) {
        textPaint.setColor(blendColors(f2, getCurrentColor(this.expandedColor), getCurrentColor(this.collapsedColor)));
      } else {
        textPaint.setColor(getCurrentColor(colorStateList));
      }
      float f3 = this.letterSpacing;
      if (f3 != 0.0f) {
        textPaint.setLetterSpacing(interpolate(0.0f, f3, f2, motionInterpolator));
      } else {
        textPaint.setLetterSpacing(f3);
      }
      textPaint.setShadowLayer(interpolate(0.0f, this.shadowRadius, f2, null), interpolate(0.0f, this.shadowDx, f2, null), interpolate(0.0f, this.shadowDy, f2, null), blendColors(f2, getCurrentColor(null), getCurrentColor(this.shadowColor)));
      ViewInvalidator.invalidate(view);
    }
  }

  public final void updateDrawing(float x) {
    // Lays out again at size x, then asks the view to redraw.
    calculateOffsets(x);
    WeakHashMap weakHashMap = ViewTags.viewMap;
    ViewInvalidator.invalidate(this.view);
  }
}
