package com.tordaria.ingosdk.android.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {

	private static final Logger logger = new Logger(DateUtils.class);
	
    /**
     * ISO-8601 format without fractional seconds or zone suffix; those are stripped before parsing.
     * */
    private static final DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);

    static {
        // Both parsing and formatting use GMT. A stripped "Z" suffix is therefore read as UTC
        // whatever the device zone.
        dateFormatter.setTimeZone(TimeZone.getTimeZone("gmt"));
    }
    

	/**
	 * These two formatters use the device zone. Parsing with one and formatting with the other
	 * keeps the same calendar day. Both are lenient by default, so an out-of-range month or day
	 * rolls over instead of giving null.
	 */
	private static final DateFormat yearFirstFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	
	private static final DateFormat yearLastFormatter = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
	
	/**
	 * The formatter is in GMT, unlike the per-call formatters below, which use the device zone.
	 */
	private static final DateFormat monthDayFormatter = new SimpleDateFormat("MM/dd", Locale.US);
	static {
        monthDayFormatter.setTimeZone(TimeZone.getTimeZone("gmt"));
	}
	
	private DateUtils() {

	}
	
	/**
	 * Used to convert a dob in yyyy-MM-dd format to a date in MM-dd-yyyy format for display
	 * 
	 * @param dob - a dob in yyyy-MM-dd format
	 * @return the entered DOB in MM-dd-yyyy format, or null if it could not be parsed
	 * 
	 * @see #convertDOBToCustomerInfo(String) for the inverse method
	 */
	public static String convertCustomerInfoToDisplay(String dob) {
		String display = null;
		try {
			Date date = yearFirstFormatter.parse(dob);
			display = yearLastFormatter.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return display;
		
	}
	
	/**
	 * Used to convert a String DOB into yyyy-MM-dd format
	 * 
	 * @param dob - a dob in MM-dd-yyyy format
	 * @return the DOB in yyyy-MM-dd format, or null if it could not be parsed
	 * 
	 * @see #convertCustomerInfoToDisplay(String) for the inverse method
	 */
	public static String convertDOBToCustomerInfo(String dob) {
		String serverDate = null;
		try {
			Date date = yearLastFormatter.parse(dob);
			serverDate = yearFirstFormatter.format(date).trim();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return serverDate;
		
	}
	
	
	/**
	 * The output carries no zone suffix even though it is GMT, and dateFromISO8601DateString reads
	 * it back unchanged.
	 */
	public static String createISO8601DateStringFromDate(Date date) {
	    return dateFormatter.format(date);
	}
	
	/**
	 * Used to convert an ISO-8601 date string to a Date object
	 * 
	 * @param dateStringInput The String to be converted - anything from the first "." (or else "Z") on is stripped
	 * 
	 * @return The String as a Date, or null if it is null or could not be parsed
	 */
	public static Date dateFromISO8601DateString(String dateStringInput) {

        String dateStringFinal;

		if (dateStringInput == null) {
		    logger.error("Null Date String INput");
		    return null;
		}

	    // Cuts at the first "." so fractional seconds and any zone after them are dropped. For
	    // example, "…T10:15:30.123Z" becomes "…T10:15:30". Index 0 is not treated as a match.
	    int index = dateStringInput.indexOf(".");
	    if (index > 0) {
	        dateStringFinal = dateStringInput.substring(0, index);
	    } else {
	        index = dateStringInput.indexOf("Z");
	        if (index > 0) {
	            dateStringFinal = dateStringInput.substring(0, index);
	        } else {
	            dateStringFinal = dateStringInput;
	        }
	    }

	    try {
	        return dateFormatter.parse(dateStringFinal);
	    } catch (ParseException e) {
	        logger.error("Encountered ParseException while trying to convert a String date to a Date: "
					+ e.toString(), e);
	    }

	    return null;
	}
	
	public static String getMonthDayDisplayFromDate(Date date) {
		return monthDayFormatter.format(date);
	}
	
	public static String getMonthTimeDisplayFromDate(Date date) {
		// hh is 12-hour with an AM/PM marker, in the device zone.
		return new SimpleDateFormat("MMM dd yyyy hh:mm a", Locale.US).format(date);
	}
	
	public static String manualVerificationCurrentDateString() {
		// Day comes first here, unlike the month-first yearLastFormatter.
		return new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
	}
	
	public static String manualVerificationCurrentTimeString() {
		return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
	}

}
