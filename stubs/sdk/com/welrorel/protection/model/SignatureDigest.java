// Stand-in for the Welrorel protection SDK's signing-certificate digest (its text form).
package com.welrorel.protection.model;

public final class SignatureDigest {
    public final String digest;

    public SignatureDigest(String digest) {
        this.digest = digest;
    }
}
