// Stand-in for the Welrorel protection SDK's network failure.
package com.welrorel.protection.model;

public final class NetworkFailureException extends ProtectionException {
}
