// Stand-in for the Ingo SDK's image capture engine interface (a device feature).
package com.tordaria.ingosdk.android.ingo_image_processor;

public interface ImageCaptureExperience {
}
