/*
 * Runs a camera screen that captures one check, ID, void or selfie image through
 * DocumentDetectorManager, shows it for review and writes its JPEG bytes to the store picked by
 * the picture type in the intent. initOnCreate reads that type and wires the buttons. onResume
 * builds a fresh manager, puts it in the preview frame and starts the camera while isTakingPicture
 * is set. The manager reports back through documentCapture with the image bytes, or through
 * detectionError. After a capture the preview is hidden and Use and Redo appear; Redo restarts the
 * camera and Use finishes with RESULT_OK.
 */
package com.tordaria.ingosdk.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.mms.exif.ExifInterface;
import com.tordaria.ingosdk.android.R;
import com.tordaria.ingosdk.android.listener.DismissDialogOnClickListener;
import com.tordaria.ingosdk.android.manager.InstanceManager;
import com.tordaria.ingosdk.android.persistent.AppPrefs;
import com.tordaria.ingosdk.android.ui.DocumentDetectionCallback;
import com.tordaria.ingosdk.android.ui.dialog.ShowAttentionDialog;
import com.tordaria.ingosdk.android.ui.view.DocumentDetectorManager;
import com.tordaria.ingosdk.android.util.FilesUtil;
import com.tordaria.ingosdk.android.util.Logger;

import java.io.ByteArrayOutputStream;

public class AutomaticCameraActivity extends TransactionActivity implements DocumentDetectionCallback{
	
	/**
	 * Log entries from this class are tagged with CameraActivity.class.
	 */
	private static final Logger logger = new Logger(CameraActivity.class);

	/**
	 * Picture type codes come from an intent extra; any value outside 0 to 5 makes initOnCreate
	 * throw.
	 */
	public static final int PICTURE_FRONT_OF_CHECK = 0;
	public static final int PICTURE_BACK_OF_CHECK = 1;
	public static final int PICTURE_FRONT_OF_ID = 2;
	public static final int PICTURE_BACK_OF_ID = 3;
	public static final int PICTURE_VOID = 4;
	public static final int PICTURE_SELF = 5;
	private int pictureType;
	/**
	 * Stays true until a capture is handled; onResume restarts the camera only while it is set, so
	 * returning to the screen during review keeps the captured image on show.
	 */
	private boolean isTakingPicture = true;
	
	/**
	 * Ordinals are stored in AppPrefs as the auto-capture setting: AUTO 0, MANUAL 1, OFF 2.
	 */
	public static enum CameraState{AUTO, MANUAL, OFF};
	private CameraState cameraState = CameraState.AUTO;
	
	/**
	 * Ordinals AUTO 0, ON 1, OFF 2 are what getStoredFlashState maps back from AppPrefs.
	 */
	public static enum FlashState{AUTO, ON, OFF}
	private FlashState flashState = FlashState.AUTO;
	
	private Bitmap previewBitmap;
	private FrameLayout previewFrameLayout;
	private ImageView image;
	private ImageView cancel, flashControl, modeControl;
	private View shutter;
	private TextView use, redo;
	private Context ctx;
	private Activity act;
	private RelativeLayout header, footer;
	/**
	 * Holds the bytes that get written to storage; for selfies they are replaced by the re-encoded
	 * mirrored JPEG.
	 */
	private byte[] cameraBytes;
	/**
	 * Set on the first accepted Use tap so later taps return before finishing twice.
	 */
	private boolean useClicked;
	private Camera camera;
	private DocumentDetectorManager documentDetectorManager;
	
	/**
	 * Any nonzero orientation extra counts as portrait; a missing extra defaults to 0, so
	 * landscape.
	 */
	private boolean isPortrait() {
		int orientation = getIntent().getIntExtra("com.tordaria.ingosdk.android.extra.orientation", 0);
		if(orientation != 0) {
			return true;
		}
		return false;
	}

	@Override
	public void applyBranding() {
		super.applyBranding();
	}

	@Override
	public String getCancellingWhere() {
		// ID front, ID back and selfie map to CANCEL_ON_KYC, void to CANCEL_ON_FRANKING, and both
		// check sides to CANCEL_BEFORE_CHECK; the cancel button and back press both branch on this
		// label.
		if(PICTURE_BACK_OF_ID == pictureType 
				|| PICTURE_FRONT_OF_ID == pictureType
				|| PICTURE_SELF == pictureType) {
			return "CANCEL_ON_KYC";
		}
		else if(PICTURE_VOID == pictureType){
			return "CANCEL_ON_FRANKING";
		}
		return "CANCEL_BEFORE_CHECK";
	}

	@Override
	public void gatherViews() {
		cancel = (ImageView)findViewById(R.id.activity_camera_cancel);
		use = (TextView)findViewById(R.id.activity_camera_use);
		redo = (TextView)findViewById(R.id.activity_camera_redo);
		image = (ImageView)findViewById(R.id.activity_camera_image);
		flashControl = (ImageView)findViewById(R.id.activity_camera_flash);
		modeControl = (ImageView)findViewById(R.id.activity_camera_mode);
		shutter = (View)findViewById(R.id.activity_camera_shutter);
		header = (RelativeLayout)findViewById(R.id.activity_camera_header);
		footer = (RelativeLayout)findViewById(R.id.activity_camera_footer);
	}

	@Override
	public void initOnCreate(Bundle savedInstanceState) {
		ctx = this;
		act = this;
		if(getSupportActionBar() != null){
			getSupportActionBar().hide();
		}
		setContentView(R.layout.activity_automatic_camera);
		
		previewFrameLayout = (FrameLayout)findViewById(R.id.frame_layout);
		
		((TextView)findViewById(R.id.activity_camera_void_text)).setVisibility(View.GONE);
		// A missing extra yields -1, which falls to the default branch and throws.
		pictureType = getIntent().getIntExtra("com.tordaria.ingosdk.android.extraactivity_camera_picture_type", -1);
		switch (pictureType) {
		case PICTURE_FRONT_OF_CHECK:
			break;
		case PICTURE_BACK_OF_CHECK:
			break;
		case PICTURE_FRONT_OF_ID:
			break;
		case PICTURE_BACK_OF_ID:
			break;
		case PICTURE_VOID:
			runOnUiThread(new Runnable(){
				@Override
				public void run() {
					((TextView)findViewById(R.id.activity_camera_void_text)).setTextSize(getResources().getDisplayMetrics().density * 58.0f);
					findViewById(R.id.activity_camera_void_text).setVisibility(View.VISIBLE);
				}});
			break;
		case PICTURE_SELF:
			break;
		default:
			throw new RuntimeException("Unknown Picture Type");
		}
		
		cancel.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				// KYC screens go through a confirmation dialog; all other types finish at once
				// with RESULT_CANCELED.
				if("CANCEL_ON_KYC".equals(getCancellingWhere())) {
					showCancelDialog();
				}
				else {
					setResult(RESULT_CANCELED);
					finish();
				}
			}});
		
		shutter.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The captured image arrives later through documentCapture, since this activity is
				// registered as the detection callback in startCamera.
				documentDetectorManager.takePicture();
			}});
		
		flashControl.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The state is cycled first, then the new ordinal is saved and pushed to the
				// manager, so the icon, the preference and the live flash mode agree.
				onFlashIconClicked();
				AppPrefs.getInstance().setFlashSetting(flashState.ordinal());
				documentDetectorManager.setFlashMode(flashState);
				
			}});
		
		modeControl.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Restarts the camera in manual mode through startCamera.
				startCamera();
			}});
		
		redo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					// Analytics failures are logged and swallowed so the retake still goes ahead.
					InstanceManager.getGoogleAnalyticsHelper().retakeCheckImage(AutomaticCameraActivity.this);
				} catch (Exception e) {
					logger.error("Error reporting event");
				}
					
				previewFrameLayout.setVisibility(View.VISIBLE);
				((ImageView)findViewById(R.id.activity_camera_image)).setImageBitmap(null);
				if(previewBitmap != null && !previewBitmap.isRecycled()){
					previewBitmap.recycle();
				}
				previewBitmap = null;
				flashControl.setVisibility(View.VISIBLE);
				// isAutoCaptureEnabled returns false, so this hides the mode control.
				if(isAutoCaptureEnabled()){
					modeControl.setVisibility(View.VISIBLE);
				} else {
					modeControl.setVisibility(View.GONE);
				}
				redo.setVisibility(View.INVISIBLE);
				use.setVisibility(View.INVISIBLE);
				System.gc();
				// Set before startCamera so a later onResume also restarts the camera during the
				// retake.
				isTakingPicture = true;
				startCamera();
			}

		});
		
		use.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// isSessionValid comes from the superclass; an invalid session leaves the screen
				// open and useClicked unset.
				if (useClicked || !isSessionValid()) {
					return;
				}
				useClicked = !useClicked;
				if(previewBitmap != null){
					((ImageView)findViewById(R.id.activity_camera_image)).setImageBitmap(null);
					previewBitmap.recycle();
				}
				setResult(RESULT_OK);
				AutomaticCameraActivity.this.finish();
			}});
		
		// Restores the flash icon from the saved setting before the camera starts in onResume.
		flashState = getStoredFlashState();
		switch(flashState){
		case AUTO:
			flashControl.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_auto_white_36dp));
			break;
		case OFF:
			flashControl.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off_white_36dp));
			break;
		case ON:
			flashControl.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_on_white_36dp));
			break;
		}
		
		cameraState = getStoredCameraState();
		modeControl.setVisibility(View.GONE);
		cameraState = CameraState.MANUAL;
		// The header fades from transparent at its bottom to opaque black at its top; the footer
		// does the reverse.
		header.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{ 0x00000000, 0xFF000000}));
		footer.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{ 0x00000000, 0xFF000000}));
	}
	
	/**
	 * Setting 2 gives OFF, 1 gives ON, and any other value, including 0, gives AUTO.
	 */
	public FlashState getStoredFlashState(){
		int flashSetting = AppPrefs.getInstance().getFlashSetting();
		FlashState flashSate;
		flashSate = FlashState.AUTO;
		if(flashSetting == 2)
			flashSate = FlashState.OFF;
		else if(flashSetting == 1)
			flashSate = FlashState.ON;
			
		return flashSate;
	}
	
	/**
	 * Only a stored 1 gives MANUAL; every other value gives AUTO.
	 */
	private CameraState getStoredCameraState(){
		int cameraState = AppPrefs.getInstance().getAutoCaptureSetting();
		CameraState cameraState2;
		cameraState2 = CameraState.AUTO;
		if(cameraState == 1)
			cameraState2 = CameraState.MANUAL;
		return cameraState2;
	}

	@SuppressWarnings("deprecation")
	private void startCamera(){
		cameraState = CameraState.MANUAL;
		AppPrefs.getInstance().setAutoCaptureSetting(cameraState.ordinal());
		documentDetectorManager.setDetectionCallback(this);
		documentDetectorManager.startCamera(flashState);
		shutter.setVisibility(View.VISIBLE);
		Drawable auto = getResources().getDrawable(R.drawable.ic_auto_off);
		auto.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
		modeControl.setImageDrawable(auto);
	}
	
	/**
	 * With saveStatus set, OFF (ordinal 2) is stored. The callback is cleared before the camera
	 * stops, so a late capture does not reach this activity.
	 */
	private void stopCamera(boolean saveStatus){
		if (saveStatus) {
			cameraState = CameraState.OFF;
			AppPrefs.getInstance().setAutoCaptureSetting(cameraState.ordinal());
		}
		documentDetectorManager.setDetectionCallback(null);
		documentDetectorManager.stopCamera();
		shutter.setVisibility(View.INVISIBLE);
		System.gc();
	}
	
	/**
	 * The null checks cover a call before onResume has created the manager.
	 */
	private void stopDetection(boolean saveStatus){
		if (saveStatus) {
			cameraState = CameraState.OFF;
			AppPrefs.getInstance().setAutoCaptureSetting(cameraState.ordinal());
		}
		if(documentDetectorManager != null){
			documentDetectorManager.stopDetection();
		}
		if(documentDetectorManager != null) {
			documentDetectorManager.setDetectionCallback(null);
		}
		System.gc();
	}
	
	/**
	 * Cycles AUTO to OFF to ON and back to AUTO, each time showing the icon of the new state.
	 */
	private void onFlashIconClicked() {
		switch(flashState){
		case AUTO:
			flashControl.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off_white_36dp));
			flashState = FlashState.OFF;
			break;
		case OFF:
			flashControl.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_on_white_36dp));
			flashState = FlashState.ON;
			break;
		case ON:
			flashControl.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_auto_white_36dp));
			flashState = FlashState.AUTO;
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// On KYC screens back press does nothing, leaving the cancel button and its dialog as the
		// way out.
		if(!"CANCEL_ON_KYC".equals(getCancellingWhere())) {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// A new manager is built on each resume; removeAllViews drops the previous one so previews
		// do not stack in the frame.
		documentDetectorManager = new DocumentDetectorManager(this);
		previewFrameLayout.removeAllViews();
		previewFrameLayout.addView(documentDetectorManager);
		if (isTakingPicture) {
			startCamera();
		}
	}

	@Override
	public void onDestroy() {		
		if(documentDetectorManager != null){
			documentDetectorManager.clean();
		}
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
		// startCamera always sets MANUAL, so after it has run this calls stopCamera(false), which
		// leaves the saved setting unchanged.
		if (cameraState == CameraState.AUTO) {
			stopDetection(false);
		}
		else if (cameraState == CameraState.MANUAL){
			stopCamera(false);
		}
	}

	@Override
	public void detectionError(Exception e) {
		// The toast uses the application context, which stays valid after this activity finishes.
		e.printStackTrace();
		finish();
		Toast.makeText(getApplicationContext(), "Detection Error!", Toast.LENGTH_LONG).show();
	}
	
	private boolean isAutoCaptureEnabled(){
		return false;
	}
	@SuppressWarnings("deprecation")
	@Override
	public void documentCapture(byte[] byteArray) {
		// Pauses the image source and hides the live preview so the captured image can be shown in
		// its place.
		if (cameraState == CameraState.AUTO) {
			documentDetectorManager.stopDetection();
		}
		else {
			documentDetectorManager.stopCamera();
			shutter.setVisibility(View.GONE);
		}
		previewFrameLayout.setVisibility(View.INVISIBLE);
		
		cameraBytes = byteArray;
		
		previewBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
		logger.debug("Captured Bitmap Size w" +previewBitmap.getWidth()+" x h"+previewBitmap.getHeight());
		
		int rotate = 0, exifOrientation;
		ExifInterface ei = new ExifInterface();
		try {
			ei.readExif(cameraBytes);
		} catch (Exception e) {
			logger.error("IOException reading EXIF", e);
		}
		// Standard EXIF codes: 6 rotates 90, 8 rotates 270, 3 rotates 180; any other code leaves
		// 0. exifOrientation is only logged.
		Integer orientation = ei.getTagIntValue(ExifInterface.TAG_ORIENTATION);
		if (orientation != null) {
	        if (orientation.intValue() == 6)
	            rotate = 90;
	        else if (orientation.intValue() == 8)
	            rotate = 270;
	        else if (orientation.intValue() == 3)
	            rotate = 180;
	        exifOrientation = orientation.intValue();
	        logger.debug("EXIF " + rotate + " "+exifOrientation);
		}
		else {
	        logger.debug("EXIF NULL");
		}

		Bitmap rotatedBitmap;
		// Only selfies are rotated and mirrored; other types show the raw bitmap and keep the
		// camera bytes unchanged.
		if(PICTURE_SELF == pictureType){
			((ImageView)findViewById(R.id.activity_camera_image)).setImageBitmap(previewBitmap);
			Matrix matrix = new Matrix();
			// Rotation about the center, then a horizontal flip; for a 4000x3000 image with EXIF
			// 6, createBitmap returns a 3000x4000 mirrored result.
			matrix.postRotate(rotate, previewBitmap.getWidth()/2, previewBitmap.getHeight()/2);
			matrix.postScale(-1, 1);
			Bitmap rotatedBitmap2 = Bitmap.createBitmap(previewBitmap, 0, 0, previewBitmap.getWidth(), previewBitmap.getHeight(), matrix, true);
			// The source is recycled once copied and previewBitmap is nulled, so Redo and Use skip
			// recycling it again.
			previewBitmap.recycle();
			rotatedBitmap = rotatedBitmap2;
			previewBitmap = null;
			((ImageView)findViewById(R.id.activity_camera_image)).setImageBitmap(rotatedBitmap);
			if(!rotatedBitmap.isRecycled()){
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // Re-encodes the mirrored image as JPEG at quality 100 so the stored bytes match
                // what is shown.
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                cameraBytes = outputStream.toByteArray();
			}
		}
		else {
			((ImageView)findViewById(R.id.activity_camera_image)).setImageBitmap(previewBitmap);
		}
			
		// Starts true only for selfies, which write no file here; every other type takes the
		// result of its file write.
		boolean success = (PICTURE_SELF == pictureType);
		((ImageView)findViewById(R.id.activity_camera_image)).setVisibility(View.VISIBLE);
		switch (pictureType) {
		case PICTURE_FRONT_OF_CHECK:
			success = FilesUtil.writeFrontCheckBytes(this, cameraBytes);
			break;
		case PICTURE_BACK_OF_CHECK:
			success = FilesUtil.writeBackCheckBytes(this, cameraBytes);
			break;
		case PICTURE_FRONT_OF_ID:
			success = FilesUtil.writeFrontIdBytes(this, cameraBytes);
			break;
		case PICTURE_BACK_OF_ID:
			success = FilesUtil.writeBackIdBytes(this, cameraBytes);
			break;
		case PICTURE_VOID:
			success = FilesUtil.writeVoidBytes(this, cameraBytes);
			break;
		case PICTURE_SELF:
			break;
		}
		
		final boolean goodWriteConditionCamera = success;
		
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				use.setVisibility(View.VISIBLE);
				redo.setVisibility(View.VISIBLE);
				flashControl.setVisibility(View.GONE);
				modeControl.setVisibility(View.GONE);
				if(!goodWriteConditionCamera){
					// On a failed write, the dialog's action clicks Redo to retake the picture.
					ShowAttentionDialog.showAttentionDialog(
							AutomaticCameraActivity.this, 
							CameraActivity.class, 
							"Could not save photo. Please check space available on the device", 
							getString(R.string.dialog_attention_dismiss_action), 
							new DismissDialogOnClickListener.FollowUpActionListener() {
								
								@Override
								public void onClick(View v) {
									redo.performClick();
								}
							},
							null,
							null
							);
					logger.error("Error saving photo!!!");
				}
			}
		});
		logger.debug("onPictureTaken - jpeg");
		// Cleared so onResume does not restart the camera over the image under review.
		isTakingPicture = false;
	}

}
