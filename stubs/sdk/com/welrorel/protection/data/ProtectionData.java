// Stand-in for the Welrorel protection SDK's protection data (only its type is named).
package com.welrorel.protection.data;

public final class ProtectionData {
}
