// Stand-in for the Welrorel protection SDK's threat fingerprint (check outcomes and app digests) and its hashing helpers.
package com.welrorel.protection.digest;

import com.welrorel.protection.functional.Option;
import com.welrorel.protection.stack.StackFrameInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

public final class Fingerprint {
    public final boolean allFiles, threat, debuggable, debuggerConnected, debugKey, certificate, apk, forensics;
    public final Option<Iterable> signatures;
    public final Option<String> installer;
    public final int loadedClassCount;
    public final Option<String> permissions;
    public final StackFrameInfo[] stackTraces;
    public final Option<Integer> versionCode;
    public final Option<String> versionName;
    public final Option<Long> firstInstallTime;
    public final Option<Long> lastUpdateTime;
    public final Option<String> apkDigest;
    public final Locale locale;
    public final String token;

    public Fingerprint(boolean allFiles, boolean threat, boolean debuggable, boolean debuggerConnected, boolean debugKey,
                       boolean certificate, boolean apk, boolean forensics, Option<Iterable> signatures,
                       Option<String> installer, int loadedClassCount, Option<String> permissions,
                       StackFrameInfo[] stackTraces, Option<Integer> versionCode, Option<String> versionName,
                       Option<Long> firstInstallTime, Option<Long> lastUpdateTime, Option<String> apkDigest,
                       Locale locale, String token) {
        this.allFiles = allFiles;
        this.threat = threat;
        this.debuggable = debuggable;
        this.debuggerConnected = debuggerConnected;
        this.debugKey = debugKey;
        this.certificate = certificate;
        this.apk = apk;
        this.forensics = forensics;
        this.signatures = signatures;
        this.installer = installer;
        this.loadedClassCount = loadedClassCount;
        this.permissions = permissions;
        this.stackTraces = stackTraces;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.firstInstallTime = firstInstallTime;
        this.lastUpdateTime = lastUpdateTime;
        this.apkDigest = apkDigest;
        this.locale = locale;
        this.token = token;
    }

    /** The digest of the file's content. */
    public static byte[] hashFile(HashAlgorithm algorithm, File file) throws IOException {
        MessageDigest digest = algorithm.newDigest();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) digest.update(buffer, 0, n);
        }
        return digest.digest();
    }

    /** The digest of the strings' UTF-8 bytes, in iteration order. */
    public static byte[] hashStrings(HashAlgorithm algorithm, Iterable<String> strings) {
        MessageDigest digest = algorithm.newDigest();
        for (String s : strings) digest.update(s.getBytes(StandardCharsets.UTF_8));
        return digest.digest();
    }
}
