/*
 * Turns a color string into an Android color int, prefixing a missing "#" and mapping null to
 * black.
 */
package com.tordaria.ingosdk.android.util;

import android.graphics.Color;

public final class ColorUtils {
		
	private ColorUtils() {
	
	}
	
	public static int convertStringColorToInt(String sColor) {
		int color = Color.BLACK;
		if (sColor != null) {
			if (!sColor.startsWith("#")) {
				sColor = "#" + sColor;
			}
			color = Color.parseColor(sColor);
		}
		return color;
	}

}
