/*
 * A SurfaceView that shows the default camera's preview, runs document detection on preview frames
 * in background tasks, draws the detected outline over the preview and takes a photo once a
 * document is found. startDetection obtains the detector from the ImageProcessor and opens the
 * camera, and surfaceChanged picks and applies the preview and picture sizes. onPreviewFrame
 * initialises the detector on the first frame and keeps at most one DocumentDetectionTask running.
 * Each result comes back through setCaptureResult on the UI thread, which redraws the outline and
 * calls takePicture. onPictureTaken hands the JPEG bytes to the DocumentDetectionCallback. The
 * detector is shared by the UI thread and the worker threads, so every use of it is synchronized
 * on the detector object, and stopDetection or surfaceDestroyed releases the camera and cleans the
 * detector.
 */
package com.tordaria.ingosdk.android.ui.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tordaria.ingosdk.android.R;
import com.tordaria.ingosdk.android.ingo_image_processor.ImageProcessor;
import com.tordaria.ingosdk.android.ui.DocumentDetectionCallback;
import com.tordaria.ingosdk.android.ui.activity.AutomaticCameraActivity;
import com.tordaria.ingosdk.android.util.DeviceUtils;
import com.tordaria.ingosdk.android.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings("deprecation")
public class DocumentDetectorManager extends SurfaceView implements SurfaceHolder.Callback,
        Camera.PreviewCallback, Camera.PictureCallback {
    private final static int MAX_SIZE = 7500000;
    private final static String TAG = "A2iACameraPreview";
    private static final Logger logger = new Logger(DocumentDetectorManager.class);
    /**
     * Upper bounds on each side of a picture size for isMemorySafe; a size larger than 2048 in
     * either dimension is never chosen by the memory-checked passes.
     */
    private static int MAX_WIDTH = 2048;
    private static int MAX_HEIGHT = 2048;
    /**
     * Counts autofocus callbacks for the current capture so only the first one triggers
     * takePicture; onPictureTaken resets it to zero.
     */
    private int autoFocusCallbackInvocationCount;
    /**
     * Cleared by clean(); while true, surfaceChanged keeps re-posting itself until a camera is
     * present.
     */
    private boolean alive;
    private Activity mActivity;
    /**
     * Set to true only when FOCUS_MODE_AUTO or FOCUS_MODE_CONTINUOUS_PICTURE is supported;
     * takePicture uses it to decide whether to autofocus first.
     */
    private boolean mAutofocusAvailible;
    private DocumentDetectionCallback mCallback;
    private Camera mCamera;
    private ImageProcessor.DocumentDetector.DocumentDetectorResult mCaptureResult;
    private DocumentDetectionTask mCaptureTask;
    private boolean mDocumentDetectorInitialized;
    private ImageProcessor.DocumentDetector mDocumentDetector;
    /**
     * Guards takePicture against starting a second capture while one is pending; onPictureTaken
     * and startCamera clear it.
     */
    private boolean mIsTakingPicture;
    private Camera.Size mPictureSize;
    private Camera.Size mPreviewSize;
    private List<Camera.Size> mPreviewSizeList;
    /**
     * Last preview frame handed to a detection task.
     */
    private byte[] mProcessedFrame;
    /**
     * Display rotation index (0 to 3) read in startCamera; onDraw passes it to recompute to decide
     * whether the outline must be mirrored.
     */
    private int mOrientation;
    private boolean mShowNotFoundBoxes;
    private boolean mShowFoundBoxes;
    private int mNotFoundColor;
    private int mFoundColor;
    private int mStroke;
    private Paint mPaint;
    private SurfaceHolder mHodler;
    private SurfaceHolder mHolder;
    /**
     * Gates onPreviewFrame and the re-attachment of the preview callback in surfaceChanged;
     * startDetection sets it and stopDetection clears it.
     */
    private boolean detectorActivated = false;

    // Constructors
    public DocumentDetectorManager(Activity activity) {
        super(activity);
        mShowNotFoundBoxes = true;
        mNotFoundColor = Color.RED;
        mShowFoundBoxes = true;
        mFoundColor = Color.GREEN;
        mPaint = new Paint();
        mDocumentDetectorInitialized = false;
        alive = true;
        mActivity = activity;
        // Outline stroke width in pixels from the visor_stoke dimension; not-found outlines use
        // half of it.
        mStroke = getResources().getDimensionPixelSize(R.dimen.visor_stoke);
        mHolder = getHolder();
        // Registering as the holder callback routes surfaceCreated, surfaceChanged and
        // surfaceDestroyed to this view; stopCamera removes the registration again.
        mHolder.addCallback(this);
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /** Return an instance of the Camera  if available, null otherwise */
    private Camera getCameraInstance(AutomaticCameraActivity.FlashState flashState, Camera.Size PreviewSize,
            Camera.Size PictureSize) {
        // If Camera.open throws, c stays null; the two size blocks below then fail on
        // c.getParameters(), log the error, and the method returns null, which startCamera reports
        // as a detection error.
        Camera c = null;
        Log.e(TAG, "camera get instance");
        try {
            c = Camera.open();

            // Auto Focus
            try {
                // Auto focus is preferred; continuous-picture focus is tried only when auto is not
                // among the supported modes.
                Camera.Parameters params = c.getParameters();
                List<String> supportedFocusModes = params.getSupportedFocusModes();
                boolean foundAutoFocus = false;
                for (String mode : supportedFocusModes) {
                    if (mode.equalsIgnoreCase(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        params.setFocusMode(mode);
                        foundAutoFocus = mAutofocusAvailible = true;
                        break;
                    }
                }
                if (!foundAutoFocus) {
                    for (String mode : supportedFocusModes) {
                        if (mode.equalsIgnoreCase(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            params.setFocusMode(mode);
                            mAutofocusAvailible = true;
                            break;
                        }
                    }
                }
                c.setParameters(params);
                Log.e(TAG, "camera auto focus set");
            } catch (Exception e) {
                // Any failure while reading or setting focus parameters marks autofocus as
                // unavailable, so takePicture captures without focusing.
                e.printStackTrace();
                mAutofocusAvailible = false;
            }

            // Flash
            try {
                // The flash mode is applied only if the string for flashState matches a supported
                // mode; any exception here, including a device that reports no flash modes, leaves
                // the flash unchanged.
                Camera.Parameters params = c.getParameters();
                List<String> modes = params.getSupportedFlashModes();
                for (String mode : modes) {
                    if (mode.equalsIgnoreCase(getFlashModeString(flashState))) {
                        params.setFlashMode(mode);
                        break;
                    }
                }
                c.setParameters(params);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            logger.error("No Camera Available", e);
        }

        // Re-applies the preview size chosen by surfaceChanged (mPreviewSize) when the camera is
        // reopened; on the first open it is still null and the camera default stays.
        try {
            Camera.Parameters params = c.getParameters();

            Camera.Size bestsize = params.getPreviewSize();
            logger.debug(String.format("Preview Size was %d by %d", bestsize.width, bestsize.height));
            if (mPreviewSize != null) {
                if (c.getParameters() != null) {
                    params = c.getParameters();
                    params.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
                    logger.debug("Updated Preview to Size " + mPreviewSize.width + " by "
                        + mPreviewSize.height);
                    c.setParameters(params);
                }
            }
        } catch (Exception e) {
            logger.error("Error", e);
        }

        // Same as above for the picture size stored in mPictureSize.
        try {
            Camera.Parameters params = c.getParameters();

            Camera.Size bestsize = params.getPictureSize();
            logger.debug(String.format("Picture Size was %d by %d", bestsize.width, bestsize.height));
            if (mPictureSize != null) {
                if (c.getParameters() != null) {
                    params = c.getParameters();
                    params.setPictureSize(mPictureSize.width, mPictureSize.height);
                    logger.debug("Updated Picture to Size " + mPictureSize.width + " by "
                        + mPictureSize.height);
                    c.setParameters(params);
                }
            }
        } catch (Exception e) {
            logger.error("Error", e);
        }
        return c; // returns null if camera is unavailable
    }


    @NonNull
    private String getFlashModeString(AutomaticCameraActivity.FlashState flashState) {
        // Maps the activity's flash state to a Camera flash mode string; any state other than ON
        // or OFF becomes FLASH_MODE_AUTO.
        String mode;
        switch (flashState) {
            case ON:
                mode = Camera.Parameters.FLASH_MODE_ON;
                break;
            case OFF:
                mode = Camera.Parameters.FLASH_MODE_OFF;
                break;
            case AUTO:
            default:
                mode = Camera.Parameters.FLASH_MODE_AUTO;
                break;
        }
        return mode;
    }

    /**
     * Picks a memory safe picture size whose aspect ratio is close to the given surface size.
     */
    private Camera.Size getOptimalPictureSize(List<Camera.Size> sizes, int w, int h) {
        // Sizes arrive sorted ascending by width, then height. The first pass keeps sizes within
        // 0.2 of the target ratio, and because the test is <= a later, larger size with an equal
        // ratio replaces an earlier one if it is memory safe. Example: target 1920x1080 (1.778);
        // 1280x720 and 1920x1080 both match with difference 0, so 1920x1080 wins, while 3840x2160
        // is skipped because it exceeds MAX_WIDTH.
        logger.debug("Get Optimal Picture Size");
        final double ASPECT_TOLERANCE = 0.2;
        double targetRatio = (double) w / h;
        if (sizes == null) return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            double myDiff = Math.abs(ratio - targetRatio);

            logger.debug(minDiff + "=minDiff  Size " + size.width + "w " + size.height + "h " +
                ratio + "=ratio " + targetRatio + "=targetRatio " + myDiff + "=myDiff " +
                (size.height * size.width * 2) + "=memUsage isMemSafe?" + isMemorySafe(size));


            if (myDiff > ASPECT_TOLERANCE) continue;
            if (!(myDiff <= minDiff)) continue;
            if (!isMemorySafe(size)) continue;

            logger.debug("Size " + size.width + "w " + size.height + "h is optimal so far");
            optimalSize = size;
            minDiff = myDiff;
        }

        // No size within the aspect tolerance: take the closest ratio that is memory safe
        if (optimalSize == null) {
            // Second pass drops the ratio tolerance and keeps the closest ratio among memory-safe
            // sizes, again letting later sizes win ties.
            logger.debug("Could not find optimal picture size! Finding closest match!");

            double minRatioDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                double ratio = (double) size.width / size.height;
                double myDiff = Math.abs(ratio - targetRatio);

                logger.debug(minRatioDiff + "=minDiff  Size " + size.width + "w " + size.height + "h "
                    + ratio + "=ratio " + targetRatio + "=targetRatio " + myDiff + "=myDiff " +
                    (size.height * size.width * 2) + "=memUsage isMemSafe?" + isMemorySafe(size));


                if (!(myDiff <= minRatioDiff)) continue;
                if (!isMemorySafe(size)) continue;

                logger.debug("Size " + size.width + "w " + size.height + "h is optimal so far");
                optimalSize = size;
                minRatioDiff = Math.abs(ratio - targetRatio);
            }
        }
        if ((optimalSize == null) && (sizes.size() > 0)) {
            // Reached when no size passes isMemorySafe; element 0 is the smallest size after the
            // ascending sort in surfaceChanged.
            logger.error("Could Not Find Optimal Size, returning smallest size");
            return sizes.get(0);
        }
        logger.debug("Returning Picture Size " + optimalSize.width + "w " + optimalSize.height + "h");
        return optimalSize;
    }

    /**
     * Picks the preview size with the closest height among those matching the surface's aspect ratio.
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        // Among sizes within 0.2 of the target ratio, picks the one whose height is closest to h;
        // the strict < keeps the first, smaller size on ties. Example: surface 1920x1080 (1.778)
        // with 1280x720, 1920x1080 and 1440x1080 offered: 1440x1080 (1.333) is outside the
        // tolerance, 1280x720 has height difference 360, 1920x1080 has 0 and is returned.
        logger.debug("Get Optimal Preview Size");
        final double ASPECT_TOLERANCE = 0.2;
        double targetRatio = (double) w / h;
        if (sizes == null) return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            double myDiff = Math.abs(ratio - targetRatio);
            if (myDiff > ASPECT_TOLERANCE) continue;
            if (Math.abs(size.height - h) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - h);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            // Fallback ignores aspect ratio and matches on height alone.
            logger.debug("Could not find optimal preview size! Finding closest match!");
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - h) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - h);
                }
            }
        }
        logger.debug("Returning Preview Size " + optimalSize.width + "w " + optimalSize.height + "h");
        return optimalSize;
    }

    /**
     * Mirrors each (x, y) pair through the point (bufferWidth, bufferHeight) when randomID is 2 or
     * 3, in place, and returns the same array. onDraw passes the canvas centre, so on a 1080-wide
     * canvas (centre 540) an x of 100 becomes 2*540-100 = 980; other randomID values leave the
     * coordinates untouched. A trailing odd element is left unchanged.
     */
    public static float[] recompute(float[] coordinates, int randomID, int bufferWidth, int bufferHeight) {

        if ((randomID == 3) || (randomID == 2)) {
            int len = coordinates.length;
            for (int i = 0; i + 1 < len; i += 2) {
                coordinates[i] = 2 * bufferWidth - coordinates[i];
                coordinates[i + 1] = 2 * bufferHeight - coordinates[i + 1];
            }
        }
        return coordinates;
    }

    // ---------------------------------------------------------------------------------------------
    // Private Interface
    // ---------------------------------------------------------------------------------------------

    /**
     * Releases Camera
     */
    private void releaseCamera() {
        // stop and release camera
        if (mCamera != null) {
            // Removing the preview callback first stops onPreviewFrame from running on a camera
            // that is being released; errors are printed and mCamera is cleared anyway so a later
            // startCamera reopens it.
            try {
                mCamera.setPreviewCallback(null);
                mCamera.stopPreview();
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCamera = null;
        }
    }

    /**
     * Clearing alive stops the 50 ms retry loop in surfaceChanged. The detector is cleaned inside
     * its own lock so it cannot happen while a DocumentDetectionTask is inside processCameraData.
     */
    public void clean() {
        alive = false;

        if (mDocumentDetector != null) {
            synchronized (mDocumentDetector) {
                mDocumentDetector.clean();
            }
            mDocumentDetector = null;
        }
    }

    /**
     * Relies on mPreviewSizeList, which surfaceChanged fills. Chooses purely by closest aspect
     * ratio, ignoring resolution; on equal ratios the first (smallest) size in the sorted list is
     * kept.
     */
    public Camera.Size determinePreviewSize(boolean portraitMode, int reqPreviewWidth, int reqPreviewHeight) {
        // Meaning of width and height is switched for preview when portrait,
        // while it is the same as user's view for surface and metrics.
        // That is, width must always be larger than height for setPreviewSize.
        int reqWidth;
        int reqHeight;
        if (portraitMode) {
            reqWidth = reqPreviewHeight;
            reqHeight = reqPreviewWidth;
        } else {
            reqWidth = reqPreviewWidth;
            reqHeight = reqPreviewHeight;
        }

        // Adjust surface size with the closest aspect-ratio
        float reqRatio = ((float) reqWidth) / reqHeight;
        // Example: portrait request 1080x1920 is turned into 1920x1080, ratio 1.778, which matches
        // a 1280x720 preview exactly.
        float curRatio, deltaRatio;
        float deltaRatioMin = Float.MAX_VALUE;
        Camera.Size retSize = null;
        for (Camera.Size size : mPreviewSizeList) {
            curRatio = ((float) size.width) / size.height;
            deltaRatio = Math.abs(reqRatio - curRatio);
            if (deltaRatio < deltaRatioMin) {
                deltaRatioMin = deltaRatio;
                retSize = size;
            }
        }
        return retSize;
    }

    public int getOrientation() {
        return mOrientation;
    }

    /**
     * A size is memory safe when neither side exceeds 2048 and two bytes per pixel fit in the
     * value returned by DeviceUtils.getFreeHeapMemory(). Example: 2048x1536 needs 2048*1536*2 =
     * 6,291,456 bytes; null sizes are rejected.
     */
    public boolean isMemorySafe(Camera.Size size) {
        if (size == null) {
            return false;
        }
        if (size.height <= MAX_HEIGHT && size.width <= MAX_WIDTH) {
            if ((size.width * size.height * 2) <= DeviceUtils.getFreeHeapMemory()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Runs only because surfaceCreated calls setWillNotDraw(false); the outline is drawn on
        // the view's own canvas above the camera preview.
        logger.debug("onDraw");
        super.onDraw(canvas);

        final int viewCenterX = canvas.getWidth() / 2;
        final int viewCenterY = canvas.getHeight() / 2;

        // View alpha (0.0 to 1.0) is scaled to the Paint range 0 to 255, e.g. 0.5 gives 127.
        mPaint.setAlpha((int) (this.getAlpha() * 255));
        if (mCaptureResult != null) {

            // Coordinates are scaled to the canvas and handed to drawLines, which reads them as
            // groups of four floats, one segment each.
            float[] coords = mCaptureResult.getCoordinatesForCanvasSize(canvas.getWidth(),
                    canvas.getHeight());
            if (mCaptureResult.isDetected()) {
                if (mShowFoundBoxes) {
                    mPaint.setColor(mFoundColor);
                    mPaint.setStrokeWidth(mStroke);
                    // Display rotations 2 and 3 mirror the outline through the canvas centre.
                    coords = recompute(coords, mOrientation, viewCenterX, viewCenterY);
                    canvas.drawLines(coords, mPaint);
                }
            } else {
                if (mShowNotFoundBoxes) {
                    mPaint.setColor(mNotFoundColor);
                    // Not-found outlines use half the stroke; integer division makes a stroke of 5
                    // draw at 2.
                    mPaint.setStrokeWidth(mStroke / 2);
                    coords = recompute(coords, mOrientation, viewCenterX, viewCenterY);
                    canvas.drawLines(coords, mPaint);
                }
            }
        } else {
            // erase to clear, window of some mobile can be transparent
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * JPEG callback from camera.takePicture; it ends a capture by resetting the autofocus counter
     * and the in-progress flag before handing the bytes to the callback.
     */
    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {

        this.autoFocusCallbackInvocationCount = 0;
        mIsTakingPicture = false;
        if (mCallback != null) {
            mCallback.documentCapture(bytes);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {

        // Frames are ignored until startDetection has run and after stopDetection.
        if (!detectorActivated) return;

        // The detector is initialised lazily on the first frame, with the preview size chosen in
        // surfaceChanged, so init sees the actual frame dimensions.
        if (!mDocumentDetectorInitialized && (mDocumentDetector != null)) {
            try {
                synchronized (mDocumentDetector) {
                    mDocumentDetector.init(mPreviewSize.width, mPreviewSize.height, 256);
                }

                mDocumentDetectorInitialized = true;
            } catch (Exception ex) {
                ex.printStackTrace();
                // An init failure tears down the camera and detector via stopDetection and reports
                // the exception to the callback.
                stopDetection();
                if (mCallback != null) {
                    mCallback.detectionError(ex);
                }
                return;
            }
            Log.e(TAG, "width = " + mPreviewSize.width + "; height = " + mPreviewSize.height);
        }

        // Only one detection runs at a time: a new task starts when none exists or the previous
        // one has finished, and frames arriving in between are dropped.
        if ((mDocumentDetector != null) && ((mCaptureTask == null)
            || (mCaptureTask.getStatus() == AsyncTask.Status.FINISHED))) {
            Log.d(TAG, this.toString());
            mCaptureTask = new DocumentDetectionTask(mDocumentDetector, this);
            mCaptureTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
            // We save previous frame data for further processing
            mProcessedFrame = data;
        }
    }

    /**
     * Called on the UI thread from DocumentDetectionTask.onPostExecute; invalidate schedules
     * onDraw, which then reads the newly stored result.
     */
    public void setCaptureResult(ImageProcessor.DocumentDetector.DocumentDetectorResult result) {

        invalidate();

        mCaptureResult = result;

        // A detected document starts a capture only when a callback is registered to receive the
        // photo; takePicture itself ignores repeats while a capture is pending.
        if (mCallback != null) {
            if (result.isDetected()) {
                takePicture();
            }
        }
    }

    public void setDetectionCallback(DocumentDetectionCallback callback) {
        mCallback = callback;
    }

    /**
     * Maps the mode to the two flags onDraw checks; ONLY_SUCCESS draws outlines just when a
     * document is detected.
     */
    public void setDrawingBoxesMode(DrawingBoxesMode drawingBoxes) {
        switch (drawingBoxes) {
            case NONE:
                mShowFoundBoxes = false;
                mShowNotFoundBoxes = false;
                break;
            case ONLY_SUCCESS:
                mShowFoundBoxes = true;
                mShowNotFoundBoxes = false;
                break;
            case ALL:
                mShowFoundBoxes = mShowNotFoundBoxes = true;
                break;
        }
    }

    public void setFailColor(int color) {
        mNotFoundColor = color;
    }

    /**
     * Changes the flash on the open camera; without a camera nothing happens, and errors from the
     * camera parameters are printed and swallowed.
     */
    public void setFlashMode(AutomaticCameraActivity.FlashState flashState) {
        try {
            if (mCamera != null) {

                String modeString = getFlashModeString(flashState);

                Camera.Parameters params = mCamera.getParameters();
                List<String> modes = params.getSupportedFlashModes();
                for (String mode : modes) {
                    if (mode.equalsIgnoreCase(getFlashModeString(flashState))) {
                        params.setFlashMode(modeString);
                        break;
                    }
                }
                params.setFlashMode(modeString);

                mCamera.setParameters(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSuccessColor(int color) {
        mFoundColor = color;
    }

    public void startCamera(AutomaticCameraActivity.FlashState flashState) {

        //Don't forget to clear the display
        destroyDrawingCache();
        // Requests a redraw so any outline left from an earlier session is repainted.
        postInvalidate();

        // An existing camera is reused; only a missing one is opened, and a failed open is
        // reported to the callback and aborts the start.
        if (mCamera == null) {
            try {
                mCamera = getCameraInstance(flashState, mPreviewSize, mPictureSize);

                if (mCamera == null) {
                    throw new NullPointerException("Could Not Connect to Camera");
                }
                mCamera.setPreviewDisplay(mHolder);
            } catch (Exception e) {
                Log.d(TAG, "Error setting camera preview: " + e.getMessage());
                if (mCallback != null) {
                    mCallback.detectionError(e);
                }
                return;
            }
        }

        int degrees = 0;
        // Rotation index 0 to 3 is converted to degrees to compute the display orientation.
        mOrientation = mActivity.getWindowManager().getDefaultDisplay().getRotation();

        switch (mOrientation) {
            case 0:
                degrees = 0;
                break;
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
                break;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(0, info);

        // Example: a camera mounted at 90 degrees on a display rotated 90 degrees gives
        // (90-90+360)%360 = 0; with no rotation it gives 90. Adding 360 keeps the value
        // non-negative before the modulo.
        int result = (info.orientation - degrees + 360) % 360;
        mCamera.setDisplayOrientation(result);
        mCamera.startPreview();
        mCamera.setPreviewCallback(this);
        mIsTakingPicture = false;
    }

    /**
     * If the processor cannot supply a detector, a toast is shown and detection stays off, but the
     * camera is still started so the preview appears.
     */
    public void startDetection(AutomaticCameraActivity.FlashState flashState, ImageProcessor processor) {
        try {
            mDocumentDetector = processor.getDocumentDetector();
            mDocumentDetectorInitialized = false;
            detectorActivated = true;
        } catch (Exception e) {
            logger.error("Exception Getting Document Detector", e);
            Toast.makeText(getContext(), "Error Starting Auto Detection, Please Use Manual Mode",
                Toast.LENGTH_LONG).show();
        }

        startCamera(flashState);
    }

    public void stopCamera() {

        // Removing the holder callback prevents surfaceChanged from reopening the preview on a
        // released camera.
        if (getHolder() != null) {
            getHolder().removeCallback(this); // ignore callbacks
        }
        releaseCamera();
    }

    public void stopDetection() {

        // The camera is stopped first, so no new preview frames can start tasks while the detector
        // is being cleaned.
        stopCamera();
        mCaptureResult = null;
        mDocumentDetectorInitialized = false;
        detectorActivated = false;

        if (mCaptureTask != null) {
            // cancel(false) does not interrupt the worker thread. A pending or running task is
            // cancelled and dropped, so a queued one never runs against the cleaned detector; a
            // finished task keeps its reference.
            if (mCaptureTask.getStatus() != AsyncTask.Status.FINISHED) {
                mCaptureTask.cancel(false);
                mCaptureTask = null;
            }
        }

        // Cleaning under the detector's lock waits for any running processCameraData call to
        // finish first.
        if (mDocumentDetector != null) {
            synchronized (mDocumentDetector) {
                mDocumentDetector.clean();
            }
            mDocumentDetector = null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // From SurfaceHolder.Callback
    // ---------------------------------------------------------------------------------------------

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int width,
            final int height) {

        // If your preview can change or rotate, take care of those
        // events here. Make sure to stop the preview before resizing or
        // reformatting it.

        if (mHolder.getSurface() == null) {
            // preview surface does not exist
            logger.debug("Preview Surface Does Not Exist");
            // Nothing can be configured until the surface exists.
            return;
        }

        // stop preview before making changes
        try {
            // Stopping the preview before changing sizes is required by Camera; when mCamera is
            // still null the resulting exception is only logged.
            mCamera.stopPreview();
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            logger.debug("Exception Stopping Camera Preview " + sw.toString());
            try {
                pw.close();
                sw.close();
            } catch (Exception e1) {
                logger.error("Error Closing Stream", e1);
            }
        }

        // Sizes are sorted ascending so the tie rules in getOptimalPreviewSize and
        // getOptimalPictureSize favour smaller or larger sizes in a known order.
        if ((mCamera != null) && (mCamera.getParameters() != null)) {
            List<Camera.Size> mPreviewSizes = mCamera.getParameters().getSupportedPreviewSizes();
            // Sort supported sizes ascending by width, then by height
            Collections.sort(mPreviewSizes, new Comparator<Camera.Size>() {
                @Override
                public int compare(final Camera.Size a, final Camera.Size b) {
                    if (a.width < b.width) {
                        return -1;
                    }
                    if (a.width > b.width) {
                        return 1;
                    }
                    if (a.height < b.height) {
                        return -1;
                    }
                    if (a.height > b.height) {
                        return 1;
                    }
                    return 0;
                }
            });

            // Picture sizes use the same width-then-height ordering.
            List<Camera.Size> mPictureSizes = mCamera.getParameters().getSupportedPictureSizes();
            Collections.sort(mPictureSizes, new Comparator<Camera.Size>() {
                @Override
                public int compare(final Camera.Size a, final Camera.Size b) {
                    if (a.width < b.width) {
                        return -1;
                    }
                    if (a.width > b.width) {
                        return 1;
                    }
                    if (a.height < b.height) {
                        return -1;
                    }
                    if (a.height > b.height) {
                        return 1;
                    }
                    return 0;
                }
            });

            // Stored so determinePreviewSize can choose among the supported sizes later.
            mPreviewSizeList = mPreviewSizes;
            // Both choices use the surface's own width and height as the target ratio.
            mPreviewSize = getOptimalPreviewSize(mPreviewSizes, width, height);
            mPictureSize = getOptimalPictureSize(mPictureSizes, width, height);

            // Fresh parameters are fetched so both sizes are applied together in a single
            // setParameters call.
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
            parameters.setPictureSize(mPictureSize.width, mPictureSize.height);
            mCamera.setParameters(parameters);

            // start preview with new settings
            try {
                mCamera.setPreviewDisplay(mHolder);
                mCamera.startPreview();
                // The preview callback is reattached only while detection is active; otherwise
                // onPreviewFrame would not be needed.
                if (detectorActivated) {
                    mCamera.setPreviewCallback(this);
                }
            } catch (Exception e) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                logger.debug("Error Starting Camera Preview " + sw.toString());
                try {
                    pw.close();
                    sw.close();
                } catch (Exception e1) {
                    logger.error("Error Closing Stream", e1);
                }
            }
        } else {
            // Camera not ready yet: retry shortly while the view is alive
            if (alive) {
                // Without a camera yet, the same call is retried every 50 ms until a camera
                // appears or clean() clears alive.
                this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        surfaceChanged(holder, format, width, height);
                    }
                }, 50);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // SurfaceView skips onDraw by default; enabling drawing lets the outline overlay render.
        mHodler = holder;

        // We activate ondraw!
        setWillNotDraw(false);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Losing the surface ends detection, releasing both the camera and the detector.
        stopDetection();
    }

    // ---------------------------------------------------------------------------------------------
    // Public Interface
    // ---------------------------------------------------------------------------------------------

    /**
     * Modes for drawing boxes around results
     */
    public enum DrawingBoxesMode {
        NONE,
        ONLY_SUCCESS,
        ALL,
    }

    public void takePicture() {
        try {
            // The flag blocks re-entry from successive detection results until onPictureTaken
            // clears it.
            if (!mIsTakingPicture) {
                mIsTakingPicture = true;
                if (mAutofocusAvailible) {
                    mCamera.autoFocus(new Camera.AutoFocusCallback() {

                        @Override
                        public void onAutoFocus(boolean focused, Camera camera) {

                            // Only the first autofocus callback for this capture takes the
                            // picture; the photo is taken whether focusing succeeded or not.
                            autoFocusCallbackInvocationCount++;
                            if (autoFocusCallbackInvocationCount <= 1) {
                                if (focused) {
                                    camera.takePicture(null, null, DocumentDetectorManager.this);
                                    Log.e(TAG, "take picture - focus success");
                                } else {
                                    camera.takePicture(null, null, DocumentDetectorManager.this);
                                    Log.e(TAG, "take picture - focus failed");
                                }
                            }
                        }
                    });
                } else {
                    // Without autofocus the picture is taken straight away; exceptions such as a
                    // null camera are printed and the flag stays set.
                    mCamera.takePicture(null, null, DocumentDetectorManager.this);
                    Log.e(TAG, "take picture - no focus");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs processCameraData on a pool thread and hands the result back to the view on the UI
     * thread; being an inner class, it locks on the manager's current mDocumentDetector.
     */
    public class DocumentDetectionTask extends
            AsyncTask<byte[], Integer, ImageProcessor.DocumentDetector.DocumentDetectorResult> {

        private static final String TAG = "DocumentDetectionTask";
        private boolean mCancelled = false;
        /**
         * Processing time of the last frame in milliseconds.
         */
        private float mDuration;
        private DocumentDetectorManager mView;

        public DocumentDetectionTask(ImageProcessor.DocumentDetector documentDetector,
                DocumentDetectorManager view) {

            mView = view;
        }

        @Override
        public void onCancelled() {
            // Marks the task so doInBackground returns null if it checks after cancellation.
            mCancelled = true;
        }

        @Override
        public ImageProcessor.DocumentDetector.DocumentDetectorResult doInBackground(byte[]... params) {
            Log.e(TAG, "capture result do in background");
            if (mCancelled) {
                return null;
            }
            Log.v(TAG, "actually doing");
            byte[] data = params[0];
            long start = System.nanoTime();
            ImageProcessor.DocumentDetector.DocumentDetectorResult result;
            // Locking on the detector keeps processing from overlapping with init or clean on
            // other threads.
            synchronized (mDocumentDetector) {
                result = mDocumentDetector.processCameraData(data);
            }
            long finish = System.nanoTime();
            // Nanoseconds to milliseconds: 25,000,000 ns becomes 25.0 ms.
            mDuration = (finish - start) / 1000000f;
            Log.d(TAG, "background work is done");
            return result;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
        }

        @Override
        public void onPostExecute(ImageProcessor.DocumentDetector.DocumentDetectorResult result) {
            Log.d(TAG, "post execution");
            if (result != null && result.isDetected()) {
                Log.v(TAG, "document found !");
            }
            // Passes every result, detected or not, so the outline is redrawn for each processed
            // frame.
            mView.setCaptureResult(result);
        }
    }
}
