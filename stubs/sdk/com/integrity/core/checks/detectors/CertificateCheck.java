// Stand-in for the integrity detectors' signing-certificate check: every signing certificate is currently valid.
package com.integrity.core.checks.detectors;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public final class CertificateCheck {
    static final int OK = 957534961;
    static final int FOUND = 957534962;

    private CertificateCheck() {}

    /** OK when the app is signed and each signing certificate is within its validity dates; FOUND otherwise. */
    public static int run(Context context) throws PackageManager.NameNotFoundException, CertificateException {
        List<X509Certificate> certificates = signingCertificates(context);
        if (certificates.isEmpty()) return FOUND;
        for (X509Certificate certificate : certificates) {
            try {
                certificate.checkValidity();
            } catch (CertificateException e) {
                return FOUND;
            }
        }
        return OK;
    }

    @SuppressWarnings("deprecation")
    static List<X509Certificate> signingCertificates(Context context)
            throws PackageManager.NameNotFoundException, CertificateException {
        Signature[] signatures = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        List<X509Certificate> certificates = new ArrayList<>();
        if (signatures == null) return certificates;
        CertificateFactory factory = CertificateFactory.getInstance("X.509");
        for (Signature signature : signatures) {
            certificates.add((X509Certificate) factory.generateCertificate(new ByteArrayInputStream(signature.toByteArray())));
        }
        return certificates;
    }
}
