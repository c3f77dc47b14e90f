/*
 * Computes the size, position, bounds, color, letter spacing and shadow of one line of text for a
 * host view as it moves between expandedBounds and collapsedBounds. recalculate lays the text out
 * twice, at collapsedTextSize and at expandedTextSize, to fix the anchor points expandedX/Y and
 * collapsedX/Y, then applies the current expansionFraction. setExpansionFraction reapplies only
 * that interpolation, using the stored anchors. calculateOffsets builds the single-line
 * StaticLayout in textPaint and keeps it until the size, the typeface or sizeDirty calls for a new
 * one. Each state change ends by invalidating the view.
 */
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

public final class CollapsingTextHelper {
  public final Rect expandedBounds;
  public final Rect collapsedBounds;
  /**
   * Interpolated between the two bounds rectangles according to expansionFraction.
   */
  public final RectF currentBounds;
  public final TextPaint measurePaint;
  public final View view;
  public int expandedGravity = Gravity.CENTER_VERTICAL;
  public int collapsedGravity = Gravity.CENTER_VERTICAL;
  public float expandedTextSize = 15.0f;
  public float collapsedTextSize = 15.0f;
  /**
   * Set by calculateBounds; true only when both rectangles have positive width and height.
   */
  public boolean boundsValid;
  /**
   * Size the current textLayout was built at; it is updated only when the layout width is
   * positive.
   */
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
  /**
   * 1 when the text is laid out at exactly the collapsed or expanded size; otherwise the requested
   * size divided by expandedTextSize.
   */
  public float textScale;
  public Typeface expandedTypeface;
  public Typeface collapsedTypeface;
  public Typeface currentTypeface;
  public CharSequence text;
  public CharSequence layoutText;
  public StaticLayout textLayout;
  /**
   * Forces the next calculateOffsets with a positive width to rebuild the layout, after which it
   * is reset.
   */
  public boolean sizeDirty;
  public float letterSpacing;
  /**
   * Drawable state used to pick colors; null selects each list's default color.
   */
  public int[] stateSet;
  public Bitmap textureBitmap;
  /**
   * Kept within 0..1 by setExpansionFraction.
   */
  public float expansionFraction;
  public final TextPaint textPaint;
  public TimeInterpolator positionInterpolator;
  public TimeInterpolator sizeInterpolator;
  public TextAppearance textAppearance;
  /**
   * Text from the collapsed pass, ellipsized to the layout width; it keeps an earlier value if the
   * layout is missing.
   */
  public CharSequence ellipsizedText;

  public CollapsingTextHelper(View view) {
    this.view = view;
    this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    this.measurePaint = new TextPaint(this.textPaint);
    this.collapsedBounds = new Rect();
    this.expandedBounds = new Rect();
    this.currentBounds = new RectF();
  }

  /**
   * Linear blend per channel: fraction=0 gives startColor and fraction=1 gives endColor. For
   * example, red 200 to 100 at fraction=0.25 gives 175; fractions are truncated.
   */
  public static int blendColors(float fraction, int startColor, int endColor) {
    float inverseFraction = 1.0f - fraction;
    return Color.argb(
        (int) ((((float) Color.alpha(endColor)) * fraction)
            + (((float) Color.alpha(startColor)) * inverseFraction)),
        (int) ((((float) Color.red(endColor)) * fraction)
            + (((float) Color.red(startColor)) * inverseFraction)),
        (int) ((((float) Color.green(endColor)) * fraction)
            + (((float) Color.green(startColor)) * inverseFraction)),
        (int) ((((float) Color.blue(endColor)) * fraction)
            + (((float) Color.blue(startColor)) * inverseFraction)));
  }

  /**
   * Shapes fraction with timeInterpolator when one is given; a null interpolator leaves the raw
   * fraction. The shaped value then goes to MathUtils.lerp together with both end values.
   */
  public static float interpolate(float startValue, float endValue, float fraction, TimeInterpolator timeInterpolator) {
    if (timeInterpolator != null) {
      fraction = timeInterpolator.getInterpolation(fraction);
    }
    LinearInterpolator linearInterpolator = MotionEasing.linear;
    return MathUtils.lerp(endValue, startValue, fraction, startValue);
  }

  /**
   * Uses the separate measurePaint at the collapsed size, typeface and spacing, so textPaint's
   * animated settings are untouched; null text measures 0.
   */
  public final float measureTextWidth() {
    CharSequence text = this.text;
    if (text == null) {
      return 0.0f;
    }
    TextPaint measurePaint = this.measurePaint;
    measurePaint.setTextSize(this.collapsedTextSize);
    measurePaint.setTypeface(this.collapsedTypeface);
    measurePaint.setLetterSpacing(this.letterSpacing);
    return measurePaint.measureText(text, 0, text.length());
  }

  public final boolean isRtl(CharSequence text) {
    TextDirectionHeuristic textDirectionHeuristic;
    WeakHashMap weakHashMap = ViewTags.viewMap;
    // View.LAYOUT_DIRECTION_RTL is 1, so the view's layout direction picks the heuristic that then
    // judges the text.
    boolean layoutRtl = ViewDirection.getLayoutDirection(this.view) == 1;
    if (layoutRtl) {
      textDirectionHeuristic = TextDirectionHeuristic.rtl;
    } else {
      textDirectionHeuristic = TextDirectionHeuristic.ltr;
    }
    return textDirectionHeuristic.isRtl(text, text.length());
  }

  public final void calculateOffsets(float textSize) {
    if (this.text == null) {
      return;
    }
    float collapsedWidth = (float) this.collapsedBounds.width();
    float layoutWidth = (float) this.expandedBounds.width();
    boolean needsLayout = false;
    // Sizes within 0.001 of each other count as the collapsed size, so float rounding does not
    // miss a match.
    if (Math.abs(textSize - this.collapsedTextSize) < 0.001f) {
      this.textScale = 1.0f;
      Typeface collapsedTypeface = this.collapsedTypeface;
      if (this.currentTypeface != collapsedTypeface) {
        this.currentTypeface = collapsedTypeface;
        needsLayout = true;
      }
      // Collapsed text is laid out within the collapsed bounds' width.
      layoutWidth = collapsedWidth;
      textSize = this.collapsedTextSize;
    } else {
      float expandedTextSize = this.expandedTextSize;
      Typeface expandedTypeface = this.expandedTypeface;
      if (this.currentTypeface != expandedTypeface) {
        this.currentTypeface = expandedTypeface;
        needsLayout = true;
      }
      if (Math.abs(textSize - expandedTextSize) < 0.001f) {
        this.textScale = 1.0f;
      } else {
        this.textScale = textSize / this.expandedTextSize;
      }
      // Limits the width so the text, shrunk by sizeRatio, fits the collapsed width. Example:
      // expanded 30, collapsed 15, widths 600 and 250, request 20 gives textScale 20/30≈0.67 and
      // sizeRatio 0.5. Since 600×0.5=300>250, layoutWidth=min(500, 600)=500.
      float sizeRatio = this.collapsedTextSize / this.expandedTextSize;
      if (layoutWidth * sizeRatio > collapsedWidth) {
        layoutWidth = Math.min(collapsedWidth / sizeRatio, layoutWidth);
      }
      // This branch always lays out at expandedTextSize; textScale covers any in-between size.
      textSize = expandedTextSize;
    }
    // With no positive width, the size and the dirty flag are left alone, but a typeface change or
    // a missing layout still triggers a rebuild below.
    if (layoutWidth > 0.0f) {
      needsLayout = this.currentTextSize != textSize || this.sizeDirty || needsLayout;
      this.currentTextSize = textSize;
      this.sizeDirty = false;
    }
    // Rebuilds only when nothing has been laid out yet or when the size, typeface or sizeDirty
    // changed; otherwise the cached layout is kept.
    if (this.layoutText == null || needsLayout) {
      TextPaint textPaint = this.textPaint;
      textPaint.setTextSize(this.currentTextSize);
      textPaint.setTypeface(this.currentTypeface);
      // Linear text is turned on whenever the text is scaled.
      textPaint.setLinearText(this.textScale != 1.0f);
      // rtl is kept for the gravity resolution in recalculate.
      boolean isRtl = this.rtl = isRtl(this.text);
      StaticLayout layout;
      try {
        StaticLayoutBuilder layoutBuilder = new StaticLayoutBuilder(this.text, textPaint, (int) layoutWidth);
        layoutBuilder.ellipsize = TextUtils.TruncateAt.END;
        layoutBuilder.rtl = isRtl;

        layoutBuilder.alignment = Layout.Alignment.ALIGN_NORMAL;

        layoutBuilder.includePad = false;

        // A single line, ellipsized at the end to fit layoutWidth.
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

  /**
   * A null list gives 0, which is fully transparent. With a state set, the color for that state is
   * used, falling back to 0 when nothing matches.
   */
  public final int getCurrentColor(ColorStateList colorStateList) {
    if (colorStateList == null) {
      return 0;
    }
    int[] stateSet = this.stateSet;
    if (stateSet != null) {
      return colorStateList.getColorForState(stateSet, 0);
    }
    return colorStateList.getDefaultColor();
  }

  /**
   * Only updates boundsValid; the anchors still need recalculate.
   */
  public final void calculateBounds() {
    Rect collapsedBounds = this.collapsedBounds;
    this.boundsValid =
    collapsedBounds.width() > 0 && collapsedBounds.height() > 0 && this.expandedBounds.width() > 0 && this.expandedBounds.height() > 0;

  }

  public final void recalculate() {
    View view = this.view;
    // Nothing is computed until the view has a positive size, so this must be called again after
    // layout.
    if (view.getHeight() <= 0 || view.getWidth() <= 0) {
      return;
    }
    // Both measuring passes overwrite the layout and currentTextSize; updateDrawing(previousTextSize)
    // later restores the size held here.
    float previousTextSize = this.currentTextSize;
    // Collapsed pass: layoutText, textLayout and rtl now reflect collapsedTextSize.
    calculateOffsets(this.collapsedTextSize);
    CharSequence collapsedLayoutText = this.layoutText;
    if (collapsedLayoutText != null) {
      Layout collapsedLayout = this.textLayout;
      if (collapsedLayout != null) {
        this.ellipsizedText = TextUtils.ellipsize(collapsedLayoutText, this.textPaint, (float) collapsedLayout.getWidth(), TextUtils.TruncateAt.END);
      }
    }
    CharSequence ellipsizedText = this.ellipsizedText;
    float collapsedTextWidth = 0.0f;
    if (ellipsizedText != null) {
      collapsedTextWidth = this.textPaint.measureText(ellipsizedText, 0, ellipsizedText.length());
    }
    // Gravity is resolved with rtl from the collapsed pass, which turns START and END into LEFT
    // and RIGHT.
    int collapsedAbsoluteGravity = Gravity.getAbsoluteGravity(this.collapsedGravity, this.rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    int collapsedVerticalGravity = collapsedAbsoluteGravity & Gravity.VERTICAL_GRAVITY_MASK;
    Rect collapsedBounds = this.collapsedBounds;
    // expandedY is anchored inside collapsedBounds according to collapsedGravity. With the default
    // CENTER_VERTICAL, bounds 0..100, ascent -15 and descent 5, it is 50 − (5 − (−15))/2 = 40. Any
    // vertical value other than TOP or BOTTOM takes the centered branch.
    if (collapsedVerticalGravity == Gravity.TOP) {
      this.expandedY = (float) collapsedBounds.top;
    } else if (collapsedVerticalGravity != Gravity.BOTTOM) {
      this.expandedY = ((float) collapsedBounds.centerY()) - ((this.textPaint.descent() - this.textPaint.ascent()) / 2.0f);
    } else {
      this.expandedY = (((float) collapsedBounds.bottom) + this.textPaint.ascent());
    }
    int collapsedHorizontalGravity = collapsedAbsoluteGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    // For expandedX, centered text starts half its measured width left of the center, RIGHT text
    // ends at the right edge, and anything else starts at left.
    if (collapsedHorizontalGravity == Gravity.CENTER_HORIZONTAL) {
      this.expandedX = ((float) collapsedBounds.centerX()) - (collapsedTextWidth / 2.0f);
    } else if (collapsedHorizontalGravity != Gravity.RIGHT) {
      this.expandedX = (float) collapsedBounds.left;
    } else {
      this.expandedX = ((float) collapsedBounds.right) - collapsedTextWidth;
    }
    // Expanded pass: textLayout, layoutText and rtl now reflect expandedTextSize.
    calculateOffsets(this.expandedTextSize);
    StaticLayout expandedLayout = this.textLayout;
    float expandedTextHeight = 0.0f;
    if (expandedLayout != null) {
      expandedTextHeight = (float) expandedLayout.getHeight();
    }
    CharSequence expandedLayoutText = this.layoutText;
    float expandedTextWidth = 0.0f;
    if (expandedLayoutText != null) {
      expandedTextWidth = this.textPaint.measureText(expandedLayoutText, 0, expandedLayoutText.length());
    }
    if (expandedLayout != null) {
      expandedLayout.getLineLeft(0);
    }
    int expandedAbsoluteGravity = Gravity.getAbsoluteGravity(this.expandedGravity, this.rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    int expandedVerticalGravity = expandedAbsoluteGravity & Gravity.VERTICAL_GRAVITY_MASK;
    Rect expandedBounds = this.expandedBounds;
    // collapsedY is anchored inside expandedBounds according to expandedGravity. It uses the
    // layout height rather than the font ascent and descent, and bottom gravity adds the descent
    // back.
    if (expandedVerticalGravity == Gravity.TOP) {
      this.collapsedY = (float) expandedBounds.top;
    } else if (expandedVerticalGravity != Gravity.BOTTOM) {
      this.collapsedY = ((float) expandedBounds.centerY()) - (expandedTextHeight / 2.0f);
    } else {
      this.collapsedY = (((float) expandedBounds.bottom) - expandedTextHeight) + this.textPaint.descent();
    }
    int expandedHorizontalGravity = expandedAbsoluteGravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK;
    // Same horizontal rule as above, but measured with the text width from the expanded pass.
    if (expandedHorizontalGravity == Gravity.CENTER_HORIZONTAL) {
      this.collapsedX = ((float) expandedBounds.centerX()) - (expandedTextWidth / 2.0f);
    } else if (expandedHorizontalGravity != Gravity.RIGHT) {
      this.collapsedX = (float) expandedBounds.left;
    } else {
      this.collapsedX = ((float) expandedBounds.right) - expandedTextWidth;
    }
    // Any cached bitmap is recycled and dropped once the anchors have been recomputed.
    Bitmap bitmap = this.textureBitmap;
    if (bitmap != null) {
      bitmap.recycle();
      this.textureBitmap = null;
    }
    updateDrawing(previousTextSize);
    float expansionFraction = this.expansionFraction;
    TimeInterpolator positionInterpolator = this.positionInterpolator;
    RectF currentBounds = this.currentBounds;
    // From here on the steps match setExpansionFraction; keep the two in step when changing
    // either.
    currentBounds.left = interpolate((float) expandedBounds.left, (float) collapsedBounds.left, expansionFraction, positionInterpolator);
    // top is taken from the text anchors collapsedY and expandedY, not from the rectangles.
    currentBounds.top = interpolate(this.collapsedY, this.expandedY, expansionFraction, positionInterpolator);
    currentBounds.right = interpolate((float) expandedBounds.right, (float) collapsedBounds.right, expansionFraction, positionInterpolator);
    currentBounds.bottom = interpolate((float) expandedBounds.bottom, (float) collapsedBounds.bottom, expansionFraction, positionInterpolator);
    this.currentX = interpolate(this.collapsedX, this.expandedX, expansionFraction, positionInterpolator);
    this.currentY = interpolate(this.collapsedY, this.expandedY, expansionFraction, positionInterpolator);
    // The text size moves between expandedTextSize and collapsedTextSize using sizeInterpolator,
    // and calculateOffsets lays the text out again.
    updateDrawing(interpolate(this.expandedTextSize, this.collapsedTextSize, expansionFraction, this.sizeInterpolator));
    MotionInterpolator standardEasing = MotionEasing.standard;
    interpolate(0.0f, 1.0f, 1.0f - expansionFraction, standardEasing);
    WeakHashMap weakHashMap = ViewTags.viewMap;
    ViewInvalidator.invalidate(view);
    interpolate(1.0f, 0.0f, expansionFraction, standardEasing);
    ViewInvalidator.invalidate(view);
    ColorStateList collapsedColor = this.collapsedColor;
    TextPaint textPaint = this.textPaint;
    // Different lists are blended from the expanded color at fraction 0 to the collapsed color at
    // 1. The check compares references, so passing the same list skips the blending.
    if (collapsedColor != this.expandedColor) {
      textPaint.setColor(blendColors(expansionFraction, getCurrentColor(this.expandedColor), getCurrentColor(this.collapsedColor)));
    } else {
      textPaint.setColor(getCurrentColor(collapsedColor));
    }
    float letterSpacing = this.letterSpacing;
    // Nonzero spacing is eased in from 0 with MotionEasing.standard; zero spacing is set as it is.
    if (letterSpacing != 0.0f) {
      textPaint.setLetterSpacing(interpolate(0.0f, letterSpacing, expansionFraction, standardEasing));
    } else {
      textPaint.setLetterSpacing(letterSpacing);
    }
    // The shadow radius and offsets scale linearly from 0, and the shadow color blends from
    // transparent toward shadowColor.
    textPaint.setShadowLayer(interpolate(0.0f, this.shadowRadius, expansionFraction, null), interpolate(0.0f, this.shadowDx, expansionFraction, null), interpolate(0.0f, this.shadowDy, expansionFraction, null), blendColors(expansionFraction, getCurrentColor(null), getCurrentColor(this.shadowColor)));
    ViewInvalidator.invalidate(view);
  }

  public final void setCollapsedColor(ColorStateList colorStateList) {
    // The same list as before triggers no recalculation.
    if (this.collapsedColor == colorStateList) {
      return;
    }
    this.collapsedColor = colorStateList;
    recalculate();
  }

  public final void setExpansionFraction(float fraction) {
    float expansionFraction;

    // Clamps to 0..1, so 1.3 becomes 1 and −0.2 becomes 0; a value equal to the current one does
    // nothing.
    if (fraction < 0.0f) {
      expansionFraction = 0.0f;
    } else {
      expansionFraction = fraction > 1.0f ? 1.0f : fraction;
    }
    // Only reapplies the interpolation with the anchors from the last recalculate; changed bounds
    // or gravity need recalculate first.
    if (expansionFraction != this.expansionFraction) {
      this.expansionFraction = expansionFraction;
      TimeInterpolator positionInterpolator = this.positionInterpolator;
      RectF currentBounds = this.currentBounds;
      Rect expandedBounds = this.expandedBounds;
      currentBounds.left = interpolate((float) expandedBounds.left, (float) this.collapsedBounds.left, expansionFraction, positionInterpolator);
      currentBounds.top = interpolate(this.collapsedY, this.expandedY, expansionFraction, positionInterpolator);
      currentBounds.right = interpolate((float) expandedBounds.right, (float) this.collapsedBounds.right, expansionFraction, positionInterpolator);
      currentBounds.bottom = interpolate((float) expandedBounds.bottom, (float) this.collapsedBounds.bottom, expansionFraction, positionInterpolator);
      this.currentX = interpolate(this.collapsedX, this.expandedX, expansionFraction, positionInterpolator);
      this.currentY = interpolate(this.collapsedY, this.expandedY, expansionFraction, positionInterpolator);
      updateDrawing(interpolate(this.expandedTextSize, this.collapsedTextSize, expansionFraction, this.sizeInterpolator));
      MotionInterpolator standardEasing = MotionEasing.standard;
      interpolate(0.0f, 1.0f, 1.0f - expansionFraction, standardEasing);
      WeakHashMap weakHashMap = ViewTags.viewMap;
      View view = this.view;
      ViewInvalidator.invalidate(view);
      interpolate(1.0f, 0.0f, expansionFraction, standardEasing);
      ViewInvalidator.invalidate(view);
      TextPaint textPaint = this.textPaint;
      ColorStateList collapsedColor = this.collapsedColor;
      if (collapsedColor != this.expandedColor) {
        textPaint.setColor(blendColors(expansionFraction, getCurrentColor(this.expandedColor), getCurrentColor(this.collapsedColor)));
      } else {
        textPaint.setColor(getCurrentColor(collapsedColor));
      }
      float letterSpacing = this.letterSpacing;
      if (letterSpacing != 0.0f) {
        textPaint.setLetterSpacing(interpolate(0.0f, letterSpacing, expansionFraction, standardEasing));
      } else {
        textPaint.setLetterSpacing(letterSpacing);
      }
      textPaint.setShadowLayer(interpolate(0.0f, this.shadowRadius, expansionFraction, null), interpolate(0.0f, this.shadowDx, expansionFraction, null), interpolate(0.0f, this.shadowDy, expansionFraction, null), blendColors(expansionFraction, getCurrentColor(null), getCurrentColor(this.shadowColor)));
      ViewInvalidator.invalidate(view);
    }
  }

  public final void updateDrawing(float textSize) {
    // Lays out again at size textSize, then asks the view to redraw.
    calculateOffsets(textSize);
    WeakHashMap weakHashMap = ViewTags.viewMap;
    ViewInvalidator.invalidate(this.view);
  }
}
