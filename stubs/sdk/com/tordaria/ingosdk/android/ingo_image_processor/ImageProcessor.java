// Stand-in for the Ingo SDK's image processing engine, a device feature: its detector finds no document.
package com.tordaria.ingosdk.android.ingo_image_processor;

public class ImageProcessor {
    public DocumentDetector getDocumentDetector() {
        return new DocumentDetector();
    }

    public static class DocumentDetector {
        public void init(int width, int height, int maxSize) {
        }

        public DocumentDetectorResult processCameraData(byte[] data) {
            return new DocumentDetectorResult();
        }

        public void clean() {
        }

        public static class DocumentDetectorResult {
            public boolean isDetected() {
                return false;
            }

            /** Corner lines of the document found, four floats per line; none is found. */
            public float[] getCoordinatesForCanvasSize(int width, int height) {
                return new float[0];
            }
        }
    }
}
