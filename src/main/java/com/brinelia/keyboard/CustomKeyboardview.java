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

    public CustomKeyboardview(Context context2, AttributeSet attributeSet) {
        super(context2, attributeSet);
        this.context = context2;
    }

    @Override
    public final boolean isShifted() {
        return super.isShifted();
    }


    /**
     * Draws every key by hand on top of the default drawing. Preferences are read again on each
     * draw, so a new theme shows on the next redraw.
     */
    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        int i = 0;
        this.prefs = this.context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.prefs.edit();
        List<Keyboard.Key> keys = getKeyboard() != null ? getKeyboard().getKeys() : null;
        if (keys != null) {


            Iterator<Keyboard.Key> it = keys.iterator();
            while (it.hasNext()) {
                Keyboard.Key next = it.next();

                // An orientation of 0 selects key_bg and text_color, and any other value selects
                // key_bg2 and text_color2. A stored 0 means unset and falls back to k13.
                if (this.prefs.getInt("orientation", i) == i) {

                    if (this.prefs.getInt("key_bg", i) == i) {
                        drawKeyBackground(R.mipmap.k13, canvas, next);
                    } else {
                        drawKeyBackground(this.prefs.getInt("key_bg", i), canvas, next);
                    }
                } else if (this.prefs.getInt("key_bg2", i) == i) {
                    drawKeyBackground(R.mipmap.k13, canvas, next);
                } else {
                    drawKeyBackground(this.prefs.getInt("key_bg2", i), canvas, next);
                }
                Rect rect = new Rect();
                Paint paint = new Paint();
                paint.setTextAlign(Paint.Align.CENTER);

                paint.setAntiAlias(true);

                // setting the text color;
                if (this.prefs.getInt("orientation", i) == i) {
                    if (this.prefs.getInt("text_color", i) == i) {
                        // White is used when no text color is saved.
                        // Because 0 means unset, a saved color of 0 can never be used.
                        paint.setColor(Color.WHITE);
                    } else {
                        paint.setColor(this.prefs.getInt("text_color", i));
                    }
                } else if (this.prefs.getInt("text_color2", i) == i) {
                    paint.setColor(Color.WHITE);
                } else {
                    paint.setColor(this.prefs.getInt("text_color2", i));
                }

                if (next.label != null) {
                    String charSequence = next.label.toString();

                    // A key labelled "sssss" gets size 0 and the hide color, so it takes up space
                    // but shows no text.
                    if (charSequence.equals("sssss")) {
                        paint.setTextSize(0.0f);
                        paint.setColor(this.context.getResources().getColor(R.color.text_hide_color));
                    } else if (charSequence.length() > 1 && next.codes.length < 2) {

                        int i2 = 0;
                        try {
                            // Reads the hidden label text size of KeyboardView
                            Field declaredField = KeyboardView.class.getDeclaredField("mLabelTextSize");
                            declaredField.setAccessible(true);
                            i2 = ((Integer) declaredField.get(this)).intValue();

                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();


                            paint.setTextSize(0.0f);
                            paint.setTypeface(Typeface.defaultFromStyle(i));
                            paint.getTextBounds(next.label.toString(), 0, next.label.toString().length(), rect);
                            canvas.drawText(next.label.toString(), (float) (next.width / 2 + next.x), (float) (rect.height() / 2 + next.height / 2 + next.y), paint);
                            paint.setTextSize((float) i);
                            paint.setTypeface(Typeface.defaultFromStyle(i));
                            paint.getTextBounds(next.label.toString(), 0, next.label.toString().length(), rect);
                            canvas.drawText(next.label.toString(), (float) (next.width / 2 + next.x), (float) (rect.height() / 2 + next.height / 2 + next.y), paint);

                        } catch (IllegalAccessException e2) {
                            e2.printStackTrace();

                            paint.setTextSize(0.0f);
                            paint.setTypeface(Typeface.defaultFromStyle(i));
                            paint.getTextBounds(next.label.toString(), 0, next.label.toString().length(), rect);
                            canvas.drawText(next.label.toString(), (float) (next.width / 2 + next.x), (float) (rect.height() / 2 + next.height / 2 + next.y), paint);
                            paint.setTextSize((float) i);
                            paint.setTypeface(Typeface.defaultFromStyle(i));
                            paint.getTextBounds(next.label.toString(), 0, next.label.toString().length(), rect);
                            canvas.drawText(next.label.toString(), (float) (next.width / 2 + next.x), (float) (rect.height() / 2 + next.height / 2 + next.y), paint);

                        }
                        // If the reflection fails, i2 stays 0 and the label is drawn at size 0.
                        paint.setTextSize((float) i2);
                        paint.setTypeface(Typeface.defaultFromStyle(i));

                    } else {
                        try {
                            Field declaredField2 = KeyboardView.class.getDeclaredField("mLabelTextSize");
                            declaredField2.setAccessible(true);
                            int intValue = ((Integer) declaredField2.get(this)).intValue();
                            // Single-character labels, and labels with two or more codes, always
                            // use 45 px text in the default typeface.
                            paint.setTextSize(45.0f);
                            paint.setTypeface(Typeface.defaultFromStyle(0));
                        } catch (NoSuchFieldException e3) {
                            e3.printStackTrace();

                            paint.setTextSize(45.0f);
                            paint.setTypeface(Typeface.defaultFromStyle(0));
                        } catch (IllegalAccessException e4) {
                            e4.printStackTrace();

                            paint.setTextSize(45.0f);
                            paint.setTypeface(Typeface.defaultFromStyle(0));
                        }
                    }
                    paint.getTextBounds(next.label.toString(), 0, next.label.toString().length(), rect);
                    // The text is centered on the key. For example, a key at y=100 with height 60
                    // and text bounds 30 high gets its baseline at 100 + 30 + 15 = 145.
                    canvas.drawText(next.label.toString(), (float) (next.width / 2 + next.x), (float) (rect.height() / 2 + next.height / 2 + next.y), paint);
                } else {
                    Drawable drawable = next.icon;
                    if (drawable != null) {
                        Keyboard.Key key = next;

                        // The icon is centered at its natural size. For example, a 40 px icon in a
                        // key at x=0 with width 100 spans 30 to 70.
                        int i3 = key.x + ((key.width - next.icon.getIntrinsicWidth()) / 2);
                        int i4 = next.y;
                        Keyboard.Key key2 = next;
                        key2.icon.setBounds(i3, i4 + ((key2.height - next.icon.getIntrinsicHeight()) / 2), next.x + ((next.width - next.icon.getIntrinsicWidth()) / 2) + next.icon.getIntrinsicWidth(), next.y + ((next.height - next.icon.getIntrinsicHeight()) / 2) + next.icon.getIntrinsicHeight());
                        next.icon.draw(canvas);
                    }
                }
                i = 0;
            }
        }
    }

    /**
     * The argument i must be a drawable resource id, because saved key_bg values are passed
     * straight in. Key codes must not be empty.
     */
    public final void drawKeyBackground(int i, Canvas canvas, Keyboard.Key key) {
        Drawable drawable = this.context.getResources().getDrawable(i);
        int[] currentDrawableState = key.getCurrentDrawableState();
        // Keys whose first code is 0 keep the drawable's default state, so they never show a
        // pressed look.
        if (key.codes[0] != 0) {
            drawable.setState(currentDrawableState);
        }
        drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
        drawable.draw(canvas);
    }
}
