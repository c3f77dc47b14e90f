/*
 * Setup screen that checks whether this app's input method is enabled and changes the instruction
 * text once it is. isImeEnabled looks through the enabled input methods for one whose package
 * matches this app. It runs in both onCreate and onResume, so returning from system settings
 * refreshes the text. Clicks on the next button, the policy text and the enable area go to
 * EnableActivityClickListener with tags 0, 1 and 2, while a fading gradient animation runs on the
 * background.
 */
package com.brinelia.keyboard;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.EnableActivityClickListener;

public class EnableActivity extends AppCompatActivity {

    public ImageView nexbutton;
    public RelativeLayout enableKeyboardlayout;
    public TextView policy;
    public TextView enableTextView;
    public TextView txtimeinstruction;
    public RelativeLayout gradientbackground;

    /**
     * Reads the secure DEFAULT_INPUT_METHOD setting, a flattened component name, and returns true
     * when the string contains this package name. An empty or null setting gives false. The match
     * is a substring test on the whole string.
     */
    public static boolean isDefaultInputMethod(EnableActivity enableActivity) {
        String defaultId = Settings.Secure.getString(enableActivity.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        if (TextUtils.isEmpty(defaultId)) {
            return false;
        }
        ComponentName.unflattenFromString(defaultId);
        return defaultId.contains(enableActivity.getPackageName());
    }

    public final boolean isImeEnabled() {
        // result starts false, so an empty enabled list returns false; the loop stops at the first
        // match.
        boolean result = false;
        for (InputMethodInfo inputMethodInfo : ((InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE)).getEnabledInputMethodList()) {
            if (inputMethodInfo.getPackageName().equals(this.getPackageName())) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_enable);
        this.policy = (TextView) findViewById(R.id.tvPolicy);

        this.nexbutton = (ImageView) findViewById(R.id.nextbtn);
        this.gradientbackground = (RelativeLayout) findViewById(R.id.gradientgbacg);

        this.enableKeyboardlayout = (RelativeLayout) findViewById(R.id.enableKeyboard);

        this.enableTextView = (TextView) findViewById(R.id.enabletxtid);

        this.txtimeinstruction = (TextView) findViewById(R.id.txtid);

        this.nexbutton.setOnClickListener(new EnableActivityClickListener(this, 0));
        this.policy.setOnClickListener(new EnableActivityClickListener(this, 1));
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.mytransiotion);
        loadAnimation.setDuration(1000);
        this.gradientbackground.startAnimation(loadAnimation);
        // R.drawable.btngrd must inflate to an AnimationDrawable, or the cast on the next line
        // throws ClassCastException.
        this.gradientbackground.setBackgroundResource(R.drawable.btngrd);
        AnimationDrawable animationDrawable = (AnimationDrawable) this.gradientbackground.getBackground();
        // Fades of 500 ms when each frame enters and exits blend the gradient frames into one
        // another.
        animationDrawable.setEnterFadeDuration(500);
        animationDrawable.setExitFadeDuration(500);
        animationDrawable.start();
        this.enableKeyboardlayout.setOnClickListener(new EnableActivityClickListener(this, 2));
        if (isImeEnabled()) {
            this.enableTextView.setText("");
            this.txtimeinstruction.setText("Select Keyboadrd");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checking again on resume picks up a change made in system settings while this activity
        // was paused. Only the enabled case changes the text; nothing here sets it back.
        if (isImeEnabled()) {
            this.enableTextView.setText("");
            this.txtimeinstruction.setText("Select Keyboadrd");

        }
    }
}
