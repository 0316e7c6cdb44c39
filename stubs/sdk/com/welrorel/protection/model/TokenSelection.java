// Stand-in for the Welrorel protection SDK's token selection (only its type is named).
package com.welrorel.protection.model;

public final class TokenSelection {
}
