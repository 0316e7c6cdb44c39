/*
 * Shows a preview of a check image (front, back or void) inside the check_preview_view layout,
 * along with a progress spinner, a status icon, a caption, a camera icon, a border and a
 * translucent overlay that callers toggle. Images come from stored bytes, a Base64 string or a
 * ready bitmap. Byte sources are downsampled to roughly the view's size before the full decode, so
 * large photos are not decoded at full resolution. showProgress and hideProgress work as a pair:
 * they track the inProgress and valid flags and switch between the spinner and the status icon.
 */
package com.tordaria.ingosdk.android.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordaria.ingosdk.android.R;
import com.tordaria.ingosdk.android.manager.IngoBranding;
import com.tordaria.ingosdk.android.util.Base64Utils;
import com.tordaria.ingosdk.android.util.FilesUtil;

public class CheckPreviewView extends RelativeLayout {
    /**
     * Chooses which stored image loadCheckImage reads through FilesUtil.
     */
    public enum IMAGE {
	FRONT, BACK, VOID
    }

    /**
     * inProgress is true between showProgress and hideProgress; valid holds the result passed to
     * hideProgress and is reset to false by showProgress.
     */
    public boolean inProgress;
    public boolean valid;
    public boolean isIngoCamera;

    public CheckPreviewView(Context context) {
	super(context);

	inProgress = false;
	valid = false;

	LayoutInflater.from(context).inflate(R.layout.check_preview_view, this);
    }

    public CheckPreviewView(Context context, AttributeSet attrs) {
	super(context, attrs);

	inProgress = false;
	valid = false;

	LayoutInflater.from(context).inflate(R.layout.check_preview_view, this);
    }

    public CheckPreviewView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);

	inProgress = false;
	valid = false;

	LayoutInflater.from(context).inflate(R.layout.check_preview_view, this);
    }

    /**
     * Ends the progress state and records the result. An invalid result shows the status icon with
     * the branding's small failure image, or the bundled red error icon if none is set, while a
     * valid result hides the icon.
     */
    public void hideProgress(boolean valid) {
	this.valid = valid;
	inProgress = false;

	findViewById(R.id.check_preview_progress).setVisibility(View.GONE);

	if (!this.valid) {
	    findViewById(R.id.check_preview_status).setVisibility(View.VISIBLE);
	    // The branding supplies a drawable resource name, which is resolved against the host app's
	    // package at run time.
	    if (!TextUtils.isEmpty(IngoBranding.getInstance().getFailureIndicatorImageSmall())) {
		((ImageView) findViewById(R.id.check_preview_status)).setImageResource(getResources().getIdentifier(
			IngoBranding.getInstance().getFailureIndicatorImageSmall(), "drawable", getContext().getPackageName()));
	    } else {
		((ImageView) findViewById(R.id.check_preview_status)).setImageDrawable(getResources().getDrawable(
			R.drawable.red_error_icon_sm));
	    }
	} else {
	    findViewById(R.id.check_preview_status).setVisibility(View.GONE);
	}

	// Relayout and redraw so the changed visibilities take effect.
	requestLayout();
	invalidate();
    }

    public void hideRootBorder() {
	// Resource id 0 clears the background; showRootBorder puts the border drawable back.
	findViewById(R.id.check_preview_root).setBackgroundResource(0);
    }

    public void hideTextAndCamera() {
	findViewById(R.id.check_preview_text).setVisibility(View.GONE);
	findViewById(R.id.check_preview_camera_icon).setVisibility(View.GONE);
    }

    public void hideTranslucentView() {
	// INVISIBLE, unlike GONE, keeps the overlay's space in the layout.
	findViewById(R.id.check_preview_translucent_overlay).setVisibility(View.INVISIBLE);
    }

    public void hideWarningIcon() {
	((ImageView) findViewById(R.id.check_preview_status)).setVisibility(View.GONE);
    }

    public void loadBackCheckImage() {
	loadCheckImage(IMAGE.BACK);
    }

    public void loadCheckImage(IMAGE image) {
	byte[] data = new byte[0];

	// The empty array is only the starting value before the switch picks the matching FilesUtil
	// source.
	switch (image) {
	case FRONT:
	    data = FilesUtil.getFrontCheckBytes(getContext());
	    break;
	case BACK:
	    data = FilesUtil.getBackCheckBytes(getContext());
	    break;
	case VOID:
	    data = FilesUtil.getVoidBytes(getContext());
	    break;
	}

	// decode image size
	BitmapFactory.Options o = new BitmapFactory.Options();
	// The bounds-only pass fills outWidth and outHeight without allocating pixels; the runnable
	// uses them to work out the sample size.
	o.inJustDecodeBounds = true;
	BitmapFactory.decodeByteArray(data, 0, data.length, o);

	// Posting defers the full decode to the UI thread's queue, so the view's measured width may be
	// available to drive the sample size.
	post(new DecodeBytesRunnable(o, data));
    }

    public void loadFrontCheckImage() {
	loadCheckImage(IMAGE.FRONT);
    }

    public void loadVoidImage() {
	loadCheckImage(IMAGE.VOID);
    }

    /**
     * Recycles the bitmap behind the preview's BitmapDrawable to free its pixel memory; the image
     * view still holds it, so it must not be drawn again before a new image is set.
     */
    public void recycle() {
	final ImageView imageView = (ImageView) findViewById(R.id.check_preview_image_view);
	if (imageView != null) {
	    if (imageView.getDrawable() != null && imageView.getDrawable() instanceof BitmapDrawable) {
		final Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
		if (bitmap != null && !bitmap.isRecycled()) {
		    bitmap.recycle();
		}
	    }
	}
    }

    public void setPreviewFromBase64(String base64Check) {
	final ImageView imageView = (ImageView) findViewById(R.id.check_preview_image_view);

	// Base64Utils turns the string into a bitmap, which is shown as is, without downsampling.
	Bitmap bitmap = Base64Utils.stringToImage(base64Check);

	imageView.setImageBitmap(bitmap);
	imageView.setVisibility(View.VISIBLE);
    }

    public void setPreviewFromBytes(byte[] data) {
	// decode image size
	BitmapFactory.Options o = new BitmapFactory.Options();
	o.inJustDecodeBounds = true;
	BitmapFactory.decodeByteArray(data, 0, data.length, o);

	// Scales by height using integer division: a 1200 px tall image in a 400 px tall view gives 3,
	// which the decoder rounds down to 2. Before measurement the view reports 0, and the image
	// decodes at full size.
	int sampleSize = getMeasuredHeight() > 0 ? (int) (o.outHeight / getMeasuredHeight()) : 1;

	// decode with inSampleSize
	o.inJustDecodeBounds = false;
	o.inSampleSize = sampleSize;

	final ImageView imageView = (ImageView) findViewById(R.id.check_preview_image_view);

	Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, o);

	imageView.setImageBitmap(bitmap);
	imageView.setVisibility(View.VISIBLE);
    }

    public void setText(final String text) {
	((TextView) findViewById(R.id.check_preview_text)).setText(text);
	((TextView) findViewById(R.id.check_preview_text)).setVisibility(View.VISIBLE);
    }

    public void showBitmap(Bitmap bitmap) {
	final ImageView imageView = (ImageView) findViewById(R.id.check_preview_image_view);
	imageView.setImageBitmap(bitmap);
	imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the progress state, clearing any earlier result and hiding the status icon while the
     * spinner shows.
     */
    public void showProgress() {
	inProgress = true;

	findViewById(R.id.check_preview_progress).setVisibility(View.VISIBLE);

	valid = false;

	findViewById(R.id.check_preview_status).setVisibility(View.GONE);

	requestLayout();
	invalidate();
    }

    public void showRootBorder() {
	findViewById(R.id.check_preview_root).setBackgroundResource(R.drawable.check_preview_border);
    }

    public void showTranslucentView() {
	findViewById(R.id.check_preview_translucent_overlay).setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the status image view to show the yellow warning icon; hideWarningIcon hides the same
     * view.
     */
    public void showWarningIcon() {
	((ImageView) findViewById(R.id.check_preview_status)).setVisibility(View.VISIBLE);
	((ImageView) findViewById(R.id.check_preview_status)).setImageDrawable(getResources().getDrawable(
		R.drawable.yellow_error_icon_sm));
    }

    /**
     * Completes loadCheckImage's two-pass decode, reusing the options whose bounds were filled in
     * the first pass.
     */
    public class DecodeBytesRunnable implements Runnable {
	public BitmapFactory.Options options;
	public byte[] bytes;

	public DecodeBytesRunnable(BitmapFactory.Options options, byte[] bytes) {
	    this.options = options;
	    this.bytes = bytes;
	}

	@Override
	public void run() {
	    int width_tmp = options.outWidth;
	    int screenWidth;

	    // An unmeasured view falls back to half the width of the default display.
	    if (getMeasuredWidth() < 1) {
		Point screenSize = new Point();

		((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(
			screenSize);

		screenWidth = screenSize.x / 2;
	    } else {
		screenWidth = getMeasuredWidth();
	    }

	    // Example: a 2000 px wide image in a 500 px view gives 4, and a 1500 px image gives 3,
	    // which the decoder rounds down to 2. An image narrower than the view gives 0, which is
	    // treated as 1.
	    int sampleSize = (int) (width_tmp * 1.0 / screenWidth);

	    // decode with inSampleSize
	    options.inJustDecodeBounds = false;
	    options.inSampleSize = sampleSize;

	    // The bounds flag was turned off above; with it still on, this call would return no
	    // bitmap.
	    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);

	    final ImageView imageView = (ImageView) findViewById(R.id.check_preview_image_view);
	    imageView.setImageBitmap(bitmap);
	    imageView.setVisibility(View.VISIBLE);
	}

    }
}
