/*
 * Sets expanded and collapsed bounds, sizes and colours on a 400 x 200 view, then checks position,
 * size, scale and colour at fractions 0, 0.5 and 1.4.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollapsingTextHelperTest {
    @Test
    public void textMovesShrinksAndBlendsColourFromExpandedToCollapsed() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 200);
        CollapsingTextHelper helper = new CollapsingTextHelper(view);
        helper.text = "Title";
        helper.expandedBounds.set(0, 100, 400, 200);
        helper.collapsedBounds.set(50, 0, 350, 50);
        helper.expandedTextSize = 30;
        helper.collapsedTextSize = 15;
        helper.expandedGravity = helper.collapsedGravity = Gravity.TOP | Gravity.LEFT;
        helper.expandedColor = ColorStateList.valueOf(Color.RED);
        helper.setCollapsedColor(ColorStateList.valueOf(Color.BLUE));
        assertState(helper, 0, 100, 0, 30, 1, Color.RED);
        helper.setExpansionFraction(0.5f);
        // At the halfway point, x goes from 0 to 50 and gives 25, and y goes from 100 to 0 and
        // gives 50. The size stays 30 while scale reaches 0.75, halfway between 1 and 15/30 = 0.5.
        // Red and blue blend to 127 each, since 255 x 0.5 = 127.5 is expected to round down.
        assertState(helper, 25, 50, 25, 30, 0.75f, Color.rgb(127, 0, 127));
        helper.setExpansionFraction(1.4f);
        // A fraction above 1 is expected to act as 1, giving the collapsed values, size 15 at
        // scale 1, and pure blue.
        assertState(helper, 50, 0, 50, 15, 1, Color.BLUE);
    }

    private static void assertState(CollapsingTextHelper h, float x, float y, float left, float size, float scale, int colour) {
        assertEquals(x, h.currentX, 0.01f);
        assertEquals(y, h.currentY, 0.01f);
        assertEquals(left, h.currentBounds.left, 0.01f);
        assertEquals(size, h.currentTextSize, 0.01f);
        assertEquals(scale, h.textScale, 0.01f);
        // Colours are compared as hex strings so that a failure shows readable ARGB values.
        assertEquals(Integer.toHexString(colour), Integer.toHexString(h.textPaint.getColor()));
    }
}
