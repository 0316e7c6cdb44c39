// Stand-in for the Adobe mobile SDK's log levels.
package com.adobe.marketing.mobile;

public enum LoggingMode { ERROR, WARNING, DEBUG, VERBOSE }
