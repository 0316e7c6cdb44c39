// Stand-in for the Welrorel protection SDK's token registration (only its type is named).
package com.welrorel.protection.model;

public final class TokenRegistration {
}
