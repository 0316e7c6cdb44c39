// Stand-in for the integrity detectors' debug checks: debug signing key, debuggable flag, attached debugger.
package com.integrity.core.checks.detectors;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

public final class DebugChecks {
    private static final X500Principal DEBUG_SUBJECT = new X500Principal("CN=Android Debug,O=Android,C=US");

    private DebugChecks() {}

    public static int signedWithDebugKey(Context context) throws PackageManager.NameNotFoundException, CertificateException {
        for (X509Certificate certificate : CertificateCheck.signingCertificates(context)) {
            if (DEBUG_SUBJECT.equals(certificate.getSubjectX500Principal())) return CertificateCheck.FOUND;
        }
        return CertificateCheck.OK;
    }

    public static int debuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? CertificateCheck.FOUND : CertificateCheck.OK;
    }

    public static int debuggerConnected() {
        return Debug.isDebuggerConnected() ? CertificateCheck.FOUND : CertificateCheck.OK;
    }
}
