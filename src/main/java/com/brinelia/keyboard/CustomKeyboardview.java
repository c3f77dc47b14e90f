/*
 * Draws every key of a KeyboardView again on top of the default drawing: first a background
 * drawable, then either the label text or a centered icon. Colors and backgrounds come from the
 * "photo_keyboard" shared preferences. When "orientation" is 0 the code uses key_bg and
 * text_color; any other value uses key_bg2 and text_color2. In each of these keys a stored 0 means
 * unset and falls back to R.mipmap.k13 or white. drawKeyBackground paints each key's background
 * and is called once per key from onDraw.
 */
package com.brinelia.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

@SuppressLint("WrongConstant")
public class CustomKeyboardview extends KeyboardView {
    public final Context context;
    public SharedPreferences prefs;

    public CustomKeyboardview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The context is kept to read preferences and resources on every draw.
        this.context = context;
    }

    @Override
    public final boolean isShifted() {
        return super.isShifted();
    }


    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Preferences are read again on every draw, so a change saved elsewhere shows at the next
        // redraw without recreating the view.
        this.prefs = this.context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.prefs.edit();
        // getKeyboard() is null before a keyboard is set; in that case only the default
        // super.onDraw output appears.
        List<Keyboard.Key> keys = getKeyboard() != null ? getKeyboard().getKeys() : null;
        if (keys != null) {


            Iterator<Keyboard.Key> it = keys.iterator();
            while (it.hasNext()) {
                Keyboard.Key key = it.next();

                // Example: orientation 0 with key_bg 0 draws k13, and orientation 1 with key_bg2
                // set to a resource id draws that id.
                if (this.prefs.getInt("orientation", 0) == 0) {

                    if (this.prefs.getInt("key_bg", 0) == 0) {
                        drawKeyBackground(R.mipmap.k13, canvas, key);
                    } else {
                        drawKeyBackground(this.prefs.getInt("key_bg", 0), canvas, key);
                    }
                } else if (this.prefs.getInt("key_bg2", 0) == 0) {
                    drawKeyBackground(R.mipmap.k13, canvas, key);
                } else {
                    drawKeyBackground(this.prefs.getInt("key_bg2", 0), canvas, key);
                }
                // A new Rect and Paint are made for each key. textBounds receives the measured
                // label height, which is used to center the text vertically.
                Rect textBounds = new Rect();
                Paint paint = new Paint();
                paint.setTextAlign(Paint.Align.CENTER);

                paint.setAntiAlias(true);

                // setting the text color;
                if (this.prefs.getInt("orientation", 0) == 0) {
                    if (this.prefs.getInt("text_color", 0) == 0) {
                        // White is used when no text color is saved.
                        // Because 0 means unset, a saved color of 0 can never be used.
                        paint.setColor(Color.WHITE);
                    } else {
                        paint.setColor(this.prefs.getInt("text_color", 0));
                    }
                } else if (this.prefs.getInt("text_color2", 0) == 0) {
                    paint.setColor(Color.WHITE);
                } else {
                    paint.setColor(this.prefs.getInt("text_color2", 0));
                }

                if (key.label != null) {
                    String label = key.label.toString();

                    // A label of "sssss" is drawn at text size 0 in the hide color.
                    if (label.equals("sssss")) {
                        paint.setTextSize(0.0f);
                        paint.setColor(this.context.getResources().getColor(R.color.text_hide_color));
                    } else if (label.length() > 1 && key.codes.length < 2) {

                        int labelTextSize = 0;
                        try {
                            // Reads the hidden label text size of KeyboardView
                            Field labelTextSizeField = KeyboardView.class.getDeclaredField("mLabelTextSize");
                            labelTextSizeField.setAccessible(true);
                            labelTextSize = ((Integer) labelTextSizeField.get(this)).intValue();

                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();


                            paint.setTextSize(0.0f);
                            paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), textBounds);
                            canvas.drawText(key.label.toString(), (float) (key.width / 2 + key.x), (float) (textBounds.height() / 2 + key.height / 2 + key.y), paint);
                            paint.setTextSize(0.0f);
                            paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), textBounds);
                            canvas.drawText(key.label.toString(), (float) (key.width / 2 + key.x), (float) (textBounds.height() / 2 + key.height / 2 + key.y), paint);

                        } catch (IllegalAccessException e) {
                            e.printStackTrace();

                            paint.setTextSize(0.0f);
                            paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), textBounds);
                            canvas.drawText(key.label.toString(), (float) (key.width / 2 + key.x), (float) (textBounds.height() / 2 + key.height / 2 + key.y), paint);
                            paint.setTextSize(0.0f);
                            paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), textBounds);
                            canvas.drawText(key.label.toString(), (float) (key.width / 2 + key.x), (float) (textBounds.height() / 2 + key.height / 2 + key.y), paint);

                        }
                        // If the reflection fails, labelTextSize stays 0 and the label is drawn at size 0.
                        paint.setTextSize((float) labelTextSize);
                        paint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                    } else {
                        try {
                            Field labelTextSizeField = KeyboardView.class.getDeclaredField("mLabelTextSize");
                            labelTextSizeField.setAccessible(true);
                            int labelTextSize = ((Integer) labelTextSizeField.get(this)).intValue();
                            // Whether reflection succeeds or throws, this branch ends with size 45
                            // and the default typeface.
                            paint.setTextSize(45.0f);
                            paint.setTypeface(Typeface.defaultFromStyle(0));
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();

                            paint.setTextSize(45.0f);
                            paint.setTypeface(Typeface.defaultFromStyle(0));
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();

                            paint.setTextSize(45.0f);
                            paint.setTypeface(Typeface.defaultFromStyle(0));
                        }
                    }
                    // Centering works like this: Align.CENTER puts x at the key's middle, and y
                    // adds half the text height to the key's vertical middle. Example: a key at y
                    // 100 with height 80 and text height 30 gets a baseline at 100 + 40 + 15 =
                    // 155.
                    paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), textBounds);
                    canvas.drawText(key.label.toString(), (float) (key.width / 2 + key.x), (float) (textBounds.height() / 2 + key.height / 2 + key.y), paint);
                } else {
                    // A key with no label draws its icon, if it has one, centered at the icon's
                    // intrinsic size. A key with neither a label nor an icon shows only its
                    // background.
                    if (key.icon != null) {

                        // Example: a key at x 0 with width 100 and an icon 40 wide gives an icon
                        // left of 30 and right of 70.
                        int iconLeft = key.x + ((key.width - key.icon.getIntrinsicWidth()) / 2);
                        key.icon.setBounds(iconLeft, key.y + ((key.height - key.icon.getIntrinsicHeight()) / 2), key.x + ((key.width - key.icon.getIntrinsicWidth()) / 2) + key.icon.getIntrinsicWidth(), key.y + ((key.height - key.icon.getIntrinsicHeight()) / 2) + key.icon.getIntrinsicHeight());
                        key.icon.draw(canvas);
                    }
                }
            }
        }
    }

    /**
     * The argument backgroundId must be a drawable resource id, because saved key_bg values are passed
     * straight in. Key codes must not be empty.
     */
    public final void drawKeyBackground(int backgroundId, Canvas canvas, Keyboard.Key key) {
        Drawable drawable = this.context.getResources().getDrawable(backgroundId);
        int[] currentDrawableState = key.getCurrentDrawableState();
        // The key's state, such as pressed, is applied only when its first code is not 0. Keys
        // whose first code is 0 always draw the drawable in its default state.
        if (key.codes[0] != 0) {
            drawable.setState(currentDrawableState);
        }
        // The bounds match the key rectangle, so the drawable is stretched to the key size.
        drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        drawable.draw(canvas);
    }
}
