// Stand-in for the Welrorel protection SDK's config page entry (only its type is named).
package com.welrorel.protection.model;

public final class ModelEntry {
}
