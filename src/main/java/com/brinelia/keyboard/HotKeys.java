/*
 * Lets the user edit ten hot key texts stored in the "photo_keyboard" preferences under the keys
 * "ed0" to "ed9". onCreate fills each EditText from its preference and passes this activity to
 * HotKeysClickListener for save (tag 0) and back (tag 1). prefs and prefsEditor are public fields
 * opened in onCreate before the listeners are attached.
 */
package com.brinelia.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.HotKeysClickListener;

public class HotKeys extends AppCompatActivity {
    public SharedPreferences prefs;
    /**
     * Editor opened once in onCreate; changes made through it are kept only after it is committed
     * or applied.
     */
    public SharedPreferences.Editor prefsEditor;
    public LinearLayout saveLayout;
    public ImageView backButton;
    public EditText hotKey0;
    public EditText hotKey1;
    public EditText hotKey2;
    public EditText hotKey3;
    public EditText hotKey4;
    public EditText hotKey5;
    public EditText hotKey6;
    public EditText hotKey7;
    public EditText hotKey8;
    public EditText hotKey9;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hot_keys);
        this.prefs = getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.prefsEditor = this.prefs.edit();



        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.saveLayout = (LinearLayout) findViewById(R.id.ll_save);
        // Field hotKeyN is bound to view R.id.edN and to the preference key "edN", so index N
        // means the same slot in all three places.
        this.hotKey0 = (EditText) findViewById(R.id.ed0);
        this.hotKey1 = (EditText) findViewById(R.id.ed1);
        this.hotKey2 = (EditText) findViewById(R.id.ed2);
        this.hotKey3 = (EditText) findViewById(R.id.ed3);
        this.hotKey4 = (EditText) findViewById(R.id.ed4);
        this.hotKey5 = (EditText) findViewById(R.id.ed5);
        this.hotKey6 = (EditText) findViewById(R.id.ed6);
        this.hotKey7 = (EditText) findViewById(R.id.ed7);
        this.hotKey8 = (EditText) findViewById(R.id.ed8);
        this.hotKey9 = (EditText) findViewById(R.id.ed9);

        // Keys that were never stored read as "", so on first use all ten fields start empty.
        this.hotKey0.setText(prefs.getString("ed0", ""));

        this.hotKey1.setText(prefs.getString("ed1", ""));

        this.hotKey2.setText(prefs.getString("ed2", ""));

        this.hotKey3.setText(prefs.getString("ed3", ""));

        this.hotKey4.setText(prefs.getString("ed4", ""));

        this.hotKey5.setText(prefs.getString("ed5", ""));

        this.hotKey6.setText(prefs.getString("ed6", ""));

        this.hotKey7.setText(prefs.getString("ed7", ""));

        this.hotKey8.setText(prefs.getString("ed8", ""));

        this.hotKey9.setText(prefs.getString("ed9", ""));

        // Listeners are attached last, after every field holds its saved text.
        this.saveLayout.setOnClickListener(new HotKeysClickListener(this, 0));
        this.backButton.setOnClickListener(new HotKeysClickListener(this, 1));

    }


}
