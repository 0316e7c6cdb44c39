/*
 * Shows a check image in a dialog, starting with the front; each tap switches between front and
 * back. Both sides are decoded from base64 and rotated 90 degrees before showing. They are kept in
 * static fields that the click listener reads.
 */
package com.tordaria.ingosdk.android.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import com.tordaria.ingosdk.android.R;
import com.tordaria.ingosdk.android.util.Base64Utils;

public final class ShowCheckImageDialog extends ShowDialog {

    private static ImageView findCheckImageView(Dialog dialog) {
        return (ImageView) dialog.findViewById(R.id.check_imageview);
    }

    /**
     * Static, so each showCheckImageDialog call overwrites both sides, and a listener from an
     * earlier dialog then shows the newest images.
     */
    private static Bitmap checkFrontBitmap;
    private static Bitmap checkBackBitmap;

    private static Bitmap rotateBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Rotates 90 degrees clockwise, which swaps the dimensions; for example, 1600x700 becomes
        // 700x1600.
        matrix.postRotate(90.0f);
        Bitmap rotatedBitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The source bitmap is recycled, so only the returned bitmap may be used afterwards.
        bitmap.recycle();
        return rotatedBitmap;
    }

    public static void showCheckImageDialog(Context context, Class<?> contextClass, String checkFrontBase64, String checkBackBase64) {
        Dialog dialog = createCustomDialog(context, true, false, R.layout.dialog_view_front_check);
        // Both sides are decoded and rotated up front, so the first tap only swaps bitmaps.
        checkFrontBitmap = rotateBitmap(Base64Utils.stringToImage(checkFrontBase64));
        checkBackBitmap = rotateBitmap(Base64Utils.stringToImage(checkBackBase64));
        findCheckImageView(dialog).setImageBitmap(checkFrontBitmap);
        findCheckImageView(dialog).setOnClickListener(new CheckImageOnClickListener(findCheckImageView(dialog)));
        showDialogIfRequiredActivityIsInForeground(dialog, context, contextClass);
    }

    public static final class CheckImageOnClickListener implements View.OnClickListener {

        private final ImageView checkImageView;
        /**
         * Starts true to match the front image set first, and flips on each tap.
         */
        private boolean isFrontSide;

        public CheckImageOnClickListener(ImageView checkImageView) {
            this.checkImageView = checkImageView;
            isFrontSide = true;
        }

        @Override
        public void onClick(View v) {
            checkImageView.setImageBitmap(isFrontSide ? checkBackBitmap : checkFrontBitmap);
            isFrontSide = !isFrontSide;
        }

    }

}
