/*
 * Captures speech with the platform recognizer and opens a web search for the best match.
 * getSpeechInput builds a free-form recognition intent in the default locale and starts it with
 * request code 10. onActivityResult accepts only that code with RESULT_OK, shows the first result
 * and opens the search URL with ACTION_VIEW.
 */
package com.brinelia.keyboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

import app.handlers.VoiceSearchClickListener;

@SuppressLint("WrongConstant")
public class VoiceSearch extends AppCompatActivity {
	public TextView resultText;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_voice_search);

		resultText = (TextView)findViewById(R.id.txvResult);
		ImageView imageView = (ImageView) findViewById(R.id.iv_back);

		imageView.setOnClickListener(new VoiceSearchClickListener(this, 0));
		LinearLayout voiceSearchLayout = (LinearLayout) findViewById(R.id.ll_custom_kbd);
		voiceSearchLayout.setOnClickListener(new VoiceSearchClickListener(this, 1));
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	public void getSpeechInput(View view) {
		// The recognizer is asked for free-form text in the device's current locale.
		Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
		speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
		speechIntent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
		// ! Show Error
		if (speechIntent.resolveActivity(getPackageManager()) != null) {
			// Request code 10 must match the check in onActivityResult, or the result is ignored.
			startActivityForResult(speechIntent, 10);
		} else {
			Toast.makeText(this, "Your Device Don't Support Speech Input", Toast.LENGTH_SHORT).show();
		}


	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or empty results are ignored.
		if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
			// ! Speech Input
			ArrayList results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
			// The recognizer returns its results best match first, so entry 0 is both shown and
			// searched.
			resultText.setText((CharSequence) results.get(0));
			String Search_name = (String) results.get(0);
			try {
				// Uri.encode escapes the spoken text for the query string. For example, "red
				// shoes" becomes "red%20shoes".
				String Url = "https://search.example/2021/10/blog-post.html/search?q=" + Uri.encode(Search_name.toString());
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Url));
				startActivity(intent);
			} catch (Exception e){
				// no app can open the link
			}

		}


	}


}
