// Stand-in for the Welrorel protection SDK's name of a timed step.
package com.welrorel.protection.model;

public enum ProtectedKey {
    CHALLENGE
}
