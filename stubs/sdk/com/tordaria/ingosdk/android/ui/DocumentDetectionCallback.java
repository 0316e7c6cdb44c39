// Stand-in for the Ingo SDK's camera callback interface.
package com.tordaria.ingosdk.android.ui;

public interface DocumentDetectionCallback {
    void documentCapture(byte[] byteArray);

    void detectionError(Exception e);
}
