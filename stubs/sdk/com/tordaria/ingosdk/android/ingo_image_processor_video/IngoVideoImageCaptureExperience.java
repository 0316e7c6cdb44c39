// Stand-in for the Ingo SDK's video capture engine; like the camera it is a device, so it captures nothing.
package com.tordaria.ingosdk.android.ingo_image_processor_video;

import com.tordaria.ingosdk.android.ingo_image_processor.ImageCaptureExperience;

public class IngoVideoImageCaptureExperience implements ImageCaptureExperience {
}
