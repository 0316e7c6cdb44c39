// Stand-in for the Welrorel protection SDK's hash algorithms; each hashes bytes as a Function.
package com.welrorel.protection.digest;

import com.welrorel.protection.functional.Function;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public enum HashAlgorithm implements Function<byte[], byte[]> {
    MD5("MD5"),
    SHA1("SHA-1");

    private final String jcaName;

    HashAlgorithm(String jcaName) {
        this.jcaName = jcaName;
    }

    MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance(jcaName);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] hash(byte[] bytes) {
        return newDigest().digest(bytes);
    }

    @Override
    public byte[] apply(byte[] bytes) {
        return hash(bytes);
    }
}
