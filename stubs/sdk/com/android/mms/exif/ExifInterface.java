// Stand-in for com.android.mms.exif.ExifInterface (not served): reads a JPEG's EXIF tags through android.media.ExifInterface.
package com.android.mms.exif;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class ExifInterface {
    public static final int TAG_ORIENTATION = 0x0112;
    private android.media.ExifInterface exif;

    public void readExif(byte[] jpeg) throws IOException {
        exif = new android.media.ExifInterface(new ByteArrayInputStream(jpeg));
    }

    /** Null when the picture has no such tag. */
    public Integer getTagIntValue(int tag) {
        if (exif == null || tag != TAG_ORIENTATION) return null;
        int value = exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, -1);
        return value == -1 ? null : value;
    }
}
