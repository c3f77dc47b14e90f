/*
 * Screen with a text input and three click targets: the back icon, a layout row and a search
 * button. Each target gets a GoogleSearchClickListener with tag 0, 1 or 2. Only the input is
 * stored in a field; the other views are found, wired to their listeners and not kept.
 */
package com.brinelia.keyboard;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.handlers.GoogleSearchClickListener;

public class GoogleSearch extends AppCompatActivity {
    public EditText editTextInput;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_google_search);

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new GoogleSearchClickListener(this, 0));
        ((LinearLayout) findViewById(R.id.ll_custom_kbd)).setOnClickListener(new GoogleSearchClickListener(this, 1));
        // Public field, so code that holds this activity, such as the listener given it, can reach
        // the typed text.
        this.editTextInput = (EditText)

                findViewById(R.id.editTextInput);
        ((Button) findViewById(R.id.btn_search)).setOnClickListener(new GoogleSearchClickListener(this, 2));
    }
}
