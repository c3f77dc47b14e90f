/*
 * Crops the image at Photo.tempImageUri in a CropImageView locked to a 7:6 aspect ratio. The back,
 * next and skip buttons go to CropSaveClickListener instances told apart by tags 0, 1 and 2.
 * Photo.tempImageUri is read once in onCreate, so it must be set before this activity starts.
 */
package com.brinelia.keyboard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropOverlayView;

import app.handlers.CropSaveClickListener;

@SuppressLint("WrongConstant")

public class Crop extends AppCompatActivity {
    public Button iv_next;

    public Button iv_skip;



    public ImageView iv_back;
    public CropImageView cropImageView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crop);

        this.iv_back = (ImageView) findViewById(R.id.iv_back);
        this.iv_next = (Button) findViewById(R.id.iv_next);
        this.iv_skip = (Button) findViewById(R.id.iv_skip);
        CropImageView cropImageView = (CropImageView) findViewById(R.id.cropImageView);
        this.cropImageView = cropImageView;
        CropOverlayView cropOverlayView = cropImageView.b;
        // The ratio is 7 wide to 6 high; for example, a crop box 700 pixels wide is 600 pixels
        // high.
        cropOverlayView.setAspectRatioX(7);
        cropOverlayView.setAspectRatioY(6);
        // A fixed aspect ratio makes the crop box keep 7:6 while the user resizes it.
        cropImageView.setFixedAspectRatio(true);

        // The image loads asynchronously, so it may appear after onCreate returns.
        this.cropImageView.setImageUriAsync(Photo.tempImageUri);
        this.iv_back.setOnClickListener(new CropSaveClickListener(this, 0));
        this.iv_next.setOnClickListener(new CropSaveClickListener(this, 1));
        this.iv_skip.setOnClickListener(new CropSaveClickListener(this, 2));
    }
}
