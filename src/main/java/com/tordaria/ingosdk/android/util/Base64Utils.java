package com.tordaria.ingosdk.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public final class Base64Utils {

	private Base64Utils() {
		
	}

	/**
	 * Used to turn a Base64 String representation of an image into its Bitmap form.
	 * 
	 * @param imageString - A Base64 encoded image.
	 * @return A Bitmap, or null if the string could not be decoded.
	 */
	public static Bitmap stringToImage(String imageString) {
		
		Bitmap image = null;
				
		try {
			byte[] imageArray = Base64.decode(imageString);
			// BitmapFactory returns null rather than throwing for unrecognised image data.
			image = BitmapFactory.decodeByteArray(imageArray, 0, imageArray.length);
			if (image != null) {
				image.describeContents();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return image;
		
	}
	
}
