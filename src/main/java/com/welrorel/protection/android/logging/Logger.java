package com.welrorel.protection.android.logging;

import android.util.Log;

public final class Logger {

	/**
	 * Logs the passed string, tagged with the calling class, method and line.
	 *
	 * @param string the string message to log
	 */
	public static void log(String string) {
		Log.println(Log.DEBUG, callerName(), string);
	}

	/** Returns "class:method:line" of the first stack frame outside this class, or an empty string. */
	private static String callerName() {
		StackTraceElement[] stack = new Exception().getStackTrace();
		for (StackTraceElement e: stack) {
			// Frames from this class are skipped so the tag names the caller.
			if (!e.getClassName().equals(Logger.class.getName())) {
				return new StringBuilder()
						.append(e.getClassName())
						.append(':')
						.append(e.getMethodName())
						.append(':')
						.append(e.getLineNumber())
						.toString();
			}
		}
		// Reached when every frame belongs to Logger or the stack is empty.
		return "";
	}
}
