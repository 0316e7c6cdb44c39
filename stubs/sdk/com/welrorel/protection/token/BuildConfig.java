// Stand-in for the Welrorel protection SDK's token build settings (only its type is named).
package com.welrorel.protection.token;

public final class BuildConfig {
}
