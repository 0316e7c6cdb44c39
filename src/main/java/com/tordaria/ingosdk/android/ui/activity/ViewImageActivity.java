/*
 * Shows an image passed as a byte array in the intent extra inside a zoomable view, with the
 * action bar hidden. It finishes at once when the extra is absent.
 */
package com.tordaria.ingosdk.android.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.tordaria.ingosdk.android.R;
import com.tordaria.ingosdk.android.ui.view.TouchImageView;

public class ViewImageActivity extends AbstractIngoActivity {

    public TouchImageView imageView;

    @Override
    public void initOnCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_view_image);
        byte[] imageBytes = getIntent().getByteArrayExtra("com.tordaria.ingosdk.android.extra.transaction.data");
        getSupportActionBar().hide();
        if (imageBytes != null) {
            // decodeByteArray returns null for bytes it cannot decode, which leaves the view empty
            // instead of finishing.
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            // With no image bytes there is nothing to show, so the activity closes immediately.
            finish();
        }
    }

    @Override
    public void gatherViews() {
        imageView = (TouchImageView) findViewById(R.id.activity_view_image);
    }
}
