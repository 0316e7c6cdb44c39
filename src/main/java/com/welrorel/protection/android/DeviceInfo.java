/*
 * Gathers a snapshot of device and app data for a CollectorInput and returns it as a
 * CollectorResult. The result pairs a DeviceProfile (screen size, environment results, network
 * fingerprint, Android ID, build properties, accounts and installed packages) with a Fingerprint
 * (integrity-check flags, signing and file digests, install and version data, locale and the
 * input's token). create wires each probe to a supplier, and apply hands off to collect, which
 * calls those suppliers in a fixed order and wraps most reads in Tracer spans. Package metadata is
 * looked up once, and each field derived from it becomes an empty Option when that lookup fails.
 * Most methods also read one of the static ints counter and state and overwrite the other, so the
 * path a call takes depends on every earlier call in the process.
 */
package com.welrorel.protection.android;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Build;
import android.os.Debug;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.welrorel.protection.codec.Encoded;
import com.welrorel.protection.digest.Fingerprint;
import com.welrorel.protection.digest.HashAlgorithm;
import com.welrorel.protection.functional.Function;
import com.welrorel.protection.functional.ProtectionResult;
import com.welrorel.protection.functional.ArrayUtils;
import com.welrorel.protection.functional.Option;
import com.welrorel.protection.functional.Result;
import com.welrorel.protection.functional.Supplier;
import com.welrorel.protection.util.Charsets;
import com.welrorel.protection.util.MapUtils;
import com.welrorel.protection.info.CollectorInput;
import com.welrorel.protection.info.CollectorResult;
import com.welrorel.protection.info.DeviceProfile;
import com.welrorel.protection.model.SignatureDigest;
import com.welrorel.protection.model.TraceSection;
import com.welrorel.protection.stack.StackFrameInfo;
import com.welrorel.protection.tracing.Tracer;
import com.calveria.integrity.apk.check.ProtectionChecker;
import com.integrity.core.checks.detectors.CertificateCheck;
import com.integrity.core.checks.detectors.DebugChecks;
import com.c.b.b.a.Receiver;
import com.app.core.security.checks.EnvironmentCheck;

import runtime.math.ops.helpers.IntOps;
import app.core.util.text.encoding.hex.HexEncoder;

import java.io.File;
import java.io.IOException;
import java.net.SocketException;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Callers pass a CollectorInput to apply and get a CollectorResult back. The constructor is
 * private, so instances come only from create, which fixes which probe sits behind each supplier
 * field.
 */
public final class DeviceInfo implements Function<CollectorInput, CollectorResult> {
    private final Context context;
    private final Resources resources;
    private final PackageManager packageManager;
    /**
     * Deferred check results. As wired by create: flag1 is the certificate check, flag2
     * debuggable, flag3 debugger connected, flag4 debug-key signing, flag5 the all-files scan,
     * flag6 the APK protection check and flag7 the virtual-environment check. collect reads each
     * one exactly once.
     */
    private final Supplier<Result<Boolean, Exception>> flag1;
    private final Supplier<Result<Boolean, Exception>> flag2;
    private final Supplier<Result<Boolean, Exception>> flag3;
    private final Supplier<Result<Boolean, Exception>> flag4;
    private final Supplier<Result<Boolean, Exception>> flag5;
    private final Supplier<Result<Boolean, Exception>> flag6;
    private final Supplier<Result<Boolean, Exception>> flag7;
    /**
     * As wired by create: stringSupplier1 yields the Android ID, stringSupplier2 the accounts
     * string, stringSupplier3 the installed-packages string and stringSupplier4 the serial number.
     * Each one opens its own tracer span when called.
     */
    private final Supplier<String> stringSupplier1;
    private final Supplier<String> stringSupplier2;
    private final Supplier<String> stringSupplier3;
    private final Supplier<String> stringSupplier4;
    /**
     * Yields Debug.getLoadedClassCount, or -1 when that call throws a RuntimeException.
     */
    private final Supplier<Integer> intSupplier;
    /**
     * Yields the frames produced by the StackTraceSupplier that create builds. The frames are
     * passed unchanged into the Fingerprint.
     */
    private final Supplier<StackFrameInfo[]> tokensSupplier;
    /**
     * Opens a span around each traced read, both in collect and in the static probe methods that
     * create binds to this tracer.
     */
    private final Tracer guard;
    /**
     * Filled once in the static initializer from sixteen Build fields. collect copies it into a
     * fresh HashMap before adding SERIAL, so the per-call serial lands on the copy and never in
     * this shared map.
     */
    private static final Map<String, String> buildInfo;
    // Counters of the obfuscated control flow; their parity picks the branches below.
    private static int counter = 1;
    /**
     * A plain static int shared by all instances and threads. It is written by the static
     * initializer and then by most methods, each storing a value reduced modulo 128. Java's %
     * keeps the sign, so a negative sum would give a negative value.
     */
    private static int state = 0;

    /**
     * Stores its arguments without checks. A null supplier would fail only when collect calls it.
     */
    private DeviceInfo(
            Context context,
            Resources resources,
            PackageManager packageManager,
            Supplier<Result<Boolean, Exception>> flag1,
            Supplier<Result<Boolean, Exception>> flag2,
            Supplier<Result<Boolean, Exception>> flag3,
            Supplier<Result<Boolean, Exception>> flag4,
            Supplier<Result<Boolean, Exception>> flag5,
            Supplier<Result<Boolean, Exception>> flag6,
            Supplier<Result<Boolean, Exception>> flag7,
            Supplier<String> stringSupplier1,
            Supplier<String> stringSupplier2,
            Supplier<String> stringSupplier3,
            Supplier<String> stringSupplier4,
            Supplier<Integer> intSupplier,
            Supplier<StackFrameInfo[]> tokensSupplier,
            Tracer guard
    ) {
        this.context = context;
        this.resources = resources;
        this.packageManager = packageManager;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.flag6 = flag6;
        this.flag7 = flag7;
        this.stringSupplier1 = stringSupplier1;
        this.stringSupplier2 = stringSupplier2;
        this.stringSupplier3 = stringSupplier3;
        this.stringSupplier4 = stringSupplier4;
        this.intSupplier = intSupplier;
        this.tokensSupplier = tokensSupplier;
        this.guard = guard;
    }

    /**
     * Reads state, adds 6 and then subtracts 1, and stores the result in counter. With state 66
     * this gives 71, which is odd, so the field is returned as an Option. The Option is empty when
     * PackageInfo.signatures is null, which happens when the lookup did not fill it in.
     */
    private static Option<Signature[]> packageSignatures(PackageInfo packageInfo) {
        int st = state;
        int i = (st & 6) + (st | 6);
        int i1 = ~i + ((i & ~0) << 1);
        counter = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        Signature[] signatures = packageInfo.signatures;
        if (i2 != 0) {
            return Option.ofNullable(signatures);
        }
        Option.ofNullable(signatures);
        throw null;
    }

    /**
     * Adds 0x75 (117) to state and stores the sum in counter. Its parity picks the flags: odd uses
     * 4160 and even uses 30543. With state 66 the sum is 183, which is odd, so 4160 is passed.
     * NameNotFoundException propagates to collect, which turns it into an empty Option.
     */
    private PackageInfo getPackageInfo(String packageName) throws PackageManager.NameNotFoundException {
        int st = state;
        int i = (st ^ 0x75) + ((st & 0x75) << 1);
        counter = i % 128;
        PackageManager manager;
        int flags;
        if ((i % 2 == 0 ? 60 : 98) != 98) {
            manager = this.packageManager;
            flags = 30543;
        } else {
            manager = this.packageManager;
            flags = 4160;
        }
        return manager.getPackageInfo(packageName, flags);
    }

    /**
     * Adds 0x4b (75) to counter using the identity (a&b)+(a|b)=a+b, and stores the sum in state.
     * An odd sum requests flags 1 and an even sum requests 0. With counter 1 the sum is 76, which
     * is even, so flags 0 is used. A missing package throws NameNotFoundException.
     */
    private ApplicationInfo getApplicationInfo(String packageName) throws PackageManager.NameNotFoundException {
        int cnt = counter;
        int i = cnt & 0x4b;
        int i1 = cnt | 0x4b;
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        state = i2 % 128;
        return (i2 % 2 != 0 ? 0 : 1) != 1 ? this.packageManager.getApplicationInfo(packageName, 1)
                : this.packageManager.getApplicationInfo(packageName, 0);
    }

    /**
     * Calls the probes in a fixed order and assembles the two result objects. Package-derived
     * values are wrapped in Option so that a missing package yields empty fields instead of an
     * exception. The string, integer and stack-trace suppliers have no catch here, so anything
     * they throw propagates out of apply. The check flags arrive as Result values and do not throw
     * here.
     */
    @SuppressLint("PackageManagerGetSignatures")
    private CollectorResult collect(CollectorInput initialInfo) {
        DisplayMetrics displayMetrics;
        try (Tracer.Span ignored = guard.trace(TraceSection.DISPLAY_METRICS)) {
            displayMetrics = resources.getDisplayMetrics();
        }

        // Read unconditionally, before the permission check that gates the account read.
        String installedPackages = stringSupplier3.get();

        // checkCallingOrSelfPermission returns -1 (PERMISSION_DENIED) when the permission is
        // missing. In that case the accounts supplier is never called and the profile gets an
        // empty Option. Any other answer calls the supplier and wraps its string.
        Option<String> accounts = context.checkCallingOrSelfPermission("android.permission.GET_ACCOUNTS") != -1
                ? Option.of(stringSupplier2.get())
                : Option.empty();

        String packageName;
        try (Tracer.Span ignored = guard.trace(TraceSection.PACKAGE_NAME)) {
            packageName = context.getPackageName();
        }

        Option<PackageInfo> packageData;
        try (Tracer.Span ignored = guard.trace(TraceSection.PACKAGE_INFO)) {
            // The lookup runs inside a Result, so a missing package is carried as a failure value
            // rather than thrown. toMaybe then turns it into an Option. Every field mapped from
            // packageData below is empty when this Option is empty.
            packageData = Result.success(packageName).flatMap(ProtectionResult.asFunction(s2 -> this.getPackageInfo(s2), PackageManager.NameNotFoundException.class)).toMaybe();
        }

        Option<Iterable> signatures;
        try (Tracer.Span ignored = guard.trace(TraceSection.SIGNATURES)) {
            // Becomes empty when either PackageInfo or its signatures array is absent. Otherwise
            // each Signature is mapped to a hex SHA-1 SignatureDigest.
            signatures = packageData.flatMap((Function<PackageInfo, Option<Signature[]>>) s2 -> packageSignatures(s2)).map(s2 -> signaturesIterable(s2));
        }

        Option<String> permissions;
        try (Tracer.Span ignored = guard.trace(TraceSection.PERMISSIONS)) {
            // This is present whenever PackageInfo is present. permissionsHash returns "" when no
            // permissions are requested, so an empty string and an empty Option mean different
            // things here.
            permissions = packageData.map((Function<PackageInfo, String>) s2 -> permissionsHash(s2));
        }
        // These three values and versionName all come from the same PackageInfo. Only versionName
        // uses flatMap, because the field may be null.
        Option<Long> firstInstall = packageData.map((Function<PackageInfo, Long>) s2 -> firstInstallTime(s2));
        Option<Long> lastUpdate = packageData.map((Function<PackageInfo, Long>) s2 -> lastUpdate(s2));
        Option<Integer> versionCode = packageData.map((Function<PackageInfo, Integer>) s2 -> versionCodeValue(s2));
        Option<String> versionName = packageData.flatMap((Function<PackageInfo, Option<String>>) s2 -> versionName(s2));

        Result<ApplicationInfo, PackageManager.NameNotFoundException> appInfo;
        try (Tracer.Span ignored = guard.trace(TraceSection.APPLICATION_INFO)) {
            // This is a separate lookup from packageData, so it can succeed while packageData
            // fails, and the other way round.
            appInfo = Result.success(packageName).flatMap(ProtectionResult.asFunction(s2 -> this.getApplicationInfo(s2), PackageManager.NameNotFoundException.class));
        }

        Option<String> apkSign;
        try (Tracer.Span ignored = guard.trace(TraceSection.APK_SIGNATURE)) {
            // Hashes the APK at sourceDir and falls back to publicSourceDir. The result is empty
            // if the application info is missing or neither file can be hashed.
            apkSign = appInfo.toMaybe().flatMap(s2 -> hashApkFile(s2));
        }

        Option<String> installer;
        try (Tracer.Span ignored = guard.trace(TraceSection.INSTALLER_PACKAGE_NAME)) {
            // A null installer name (for example, an app that was not installed through a store)
            // becomes an empty Option. Otherwise the name is turned into bytes, hashed with MD5
            // and encoded.
            installer = Option.ofNullable(packageManager.getInstallerPackageName(packageName))
                    .map(s2 -> toBytes(s2))
                    .map(HashAlgorithm.MD5)
                    .map(Encoded::encode);
        }

        // Copies buildInfo so that the per-call SERIAL entry never leaks into the static map
        // shared by later calls.
        Map<String, String> buildProperties = new HashMap<>(buildInfo);
        buildProperties.put("SERIAL", this.stringSupplier4.get());

        // Each flag supplier is queried once, in this order. Its Result is kept whole so that the
        // failure is used for forensics and the value for the flags.
        Result<Boolean, Exception> allFilesCheck = this.flag5.get();
        Result<Boolean, Exception> debuggableCheck = this.flag2.get();
        Result<Boolean, Exception> debuggerCheck = this.flag3.get();
        Result<Boolean, Exception> debugKeyCheck = this.flag4.get();
        Result<Boolean, Exception> certificateCheck = this.flag1.get();
        Result<Boolean, Exception> apkCheck = this.flag6.get();
        Result<Boolean, Exception> virtualCheck = this.flag7.get();
        // Unboxes the integer supplier's value. A null from the supplier would throw
        // NullPointerException here.
        int intValue = (int) this.intSupplier.get();

        StackFrameInfo[] stackTraces = this.tokensSupplier.get();

        Option networkFingerprint;
        try (Tracer.Span ignored = guard.trace(TraceSection.NETWORK_FINGERPRINT)) {
            // A SocketException raised while collecting the network fingerprint becomes an empty
            // Option instead of aborting collect.
            networkFingerprint = ((Result) ProtectionResult.lazy(NetworkFingerprint::collect, SocketException.class).get()).toMaybe();
        }

        String androidId = this.stringSupplier1.get();
        // These three checks come from the caller's input, not from suppliers built by create.
        Result<Boolean, Exception> threatCheck = initialInfo.checks.threatCheck.get();
        Result<Boolean, Exception> deviceCheck = initialInfo.checks.deviceCheck.get();
        Result<Boolean, Exception> environmentCheck = initialInfo.checks.environmentCheck.get();
        // True if any of nine check results is a failure. environmentCheck is not part of this
        // list, so a failure there leaves forensics unchanged. For example, if only debuggerCheck
        // fails, forensics is true and the debugger flag below reads false.
        boolean forensics = deviceCheck.isFailure()
                || allFilesCheck.isFailure()
                || threatCheck.isFailure()
                || certificateCheck.isFailure()
                || debuggableCheck.isFailure()
                || debugKeyCheck.isFailure()
                || apkCheck.isFailure()
                || debuggerCheck.isFailure()
                || virtualCheck.isFailure();
        // orElse(false) maps a failed check to false, so the failure itself is visible only
        // through forensics.
        DeviceProfile profile = new DeviceProfile(
                displayMetrics.widthPixels,
                displayMetrics.heightPixels,
                deviceCheck.orElse(false),
                environmentCheck.orElse(false),
                virtualCheck.orElse(false),
                networkFingerprint,
                androidId,
                buildProperties,
                accounts,
                installedPackages
        );
        // Falls back to Locale.ROOT so the Fingerprint never receives a null locale.
        Locale locale = Locale.getDefault();
        Fingerprint threats = new Fingerprint(
                allFilesCheck.orElse(false),
                threatCheck.orElse(false),
                debuggableCheck.orElse(false),
                debuggerCheck.orElse(false),
                debugKeyCheck.orElse(false),
                certificateCheck.orElse(false),
                apkCheck.orElse(false),
                forensics,
                signatures,
                installer,
                intValue,
                permissions,
                stackTraces,
                versionCode,
                versionName,
                firstInstall,
                lastUpdate,
                apkSign,
                locale != null ? locale : Locale.ROOT,
                initialInfo.token
        );

        // Both parts are built from the same single pass over the probes.
        return new CollectorResult(profile, threats);
    }

    static {
        // Build.TIME is a long, so it is turned into a String to fit the String-valued map. Every
        // other entry is a Build String field read at class load.
        Map<String, String> ofEntries = MapUtils.toMap(Arrays.asList(
                new AbstractMap.SimpleEntry<>("BOOTLOADER", Build.BOOTLOADER),
                new AbstractMap.SimpleEntry<>("BOARD", Build.BOARD),
                new AbstractMap.SimpleEntry<>("BRAND", Build.BRAND),
                new AbstractMap.SimpleEntry<>("DEVICE", Build.DEVICE),
                new AbstractMap.SimpleEntry<>("DISPLAY", Build.DISPLAY),
                new AbstractMap.SimpleEntry<>("FINGERPRINT", Build.FINGERPRINT),
                new AbstractMap.SimpleEntry<>("HARDWARE", Build.HARDWARE),
                new AbstractMap.SimpleEntry<>("HOST", Build.HOST),
                new AbstractMap.SimpleEntry<>("ID", Build.ID),
                new AbstractMap.SimpleEntry<>("MANUFACTURER", Build.MANUFACTURER),
                new AbstractMap.SimpleEntry<>("MODEL", Build.MODEL),
                new AbstractMap.SimpleEntry<>("PRODUCT", Build.PRODUCT),
                new AbstractMap.SimpleEntry<>("TAGS", Build.TAGS),
                new AbstractMap.SimpleEntry<>("TIME", Long.toString(Build.TIME)),
                new AbstractMap.SimpleEntry<>("TYPE", Build.TYPE),
                new AbstractMap.SimpleEntry<>("USER", Build.USER)
        ));
        buildInfo = ofEntries;
        // Derives state from counter once at class load. With counter 1: 1^0x41 is 64,
        // ((1&0x41)|64)<<1 is 130, and -64 is negated, so ((130|-64)<<1) - (130^-64) equals 130 +
        // (-64) = 66, and state becomes 66.
        int cnt = counter;
        int i = cnt ^ 0x41;
        int i1 = (cnt & 0x41 | i) << 1;
        int i2 = -i;
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        state = i3 % 128;
        int i4 = i3 % 2;
    }


    /**
     * Builds one supplier per probe and binds guard into each, so each probe records its own span.
     * The Receiver, accounts, stack-trace and installed-packages suppliers are created once here
     * and reused on every apply.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static Function<CollectorInput, CollectorResult> create(Context context, ContentResolver contentResolver, Resources resources, PackageManager packageManager, AccountManager accountManager, Tracer guard) {
        // Each check runs through ProtectionResult.deferred with Exception.class, giving collect
        // one Result<Boolean, Exception> per check.
        Supplier certificateCheck = ProtectionResult.deferred(() -> checkCertificate(guard, context), Exception.class);
        Supplier debuggableCheck = ProtectionResult.deferred(() -> isDebuggable(guard, context), Exception.class);
        Supplier debuggerCheck = ProtectionResult.deferred(() -> isDebuggerConnected(guard), Exception.class);
        Supplier debugKeyCheck = ProtectionResult.deferred(() -> isSignedWithDebugKey(guard, context), Exception.class);
        Receiver fileScanner = new Receiver(context);
        Supplier allFilesCheck = ProtectionResult.deferred(() -> checkAllFiles(guard, fileScanner), Exception.class);
        Supplier apkCheck = ProtectionResult.deferred(() -> checkApk(guard, context), Exception.class);
        Supplier virtualCheck = ProtectionResult.deferred(() -> checkVirtual(guard, context), Exception.class);
        Supplier accountsSupplier = AccountsSupplier.create(accountManager);
        Supplier stackTraceSupplier = StackTraceSupplier.create();
        Supplier installedPackagesSupplier = InstalledPackagesSupplier.create();
        DeviceInfo deviceInfo = new DeviceInfo(
                context,
                resources,
                packageManager,
                certificateCheck,
                debuggableCheck,
                debuggerCheck,
                debugKeyCheck,
                allFilesCheck,
                apkCheck,
                virtualCheck,
                () -> androidId(guard, contentResolver),
                () -> readAccounts(guard, accountsSupplier),
                () -> installedPackages(guard, installedPackagesSupplier),
                () -> serialNumber(guard, context),
                () -> loadedClassCount(guard),
                () -> stackTraces(guard, stackTraceSupplier),
                guard
        );
        // Sets state to counter plus 0x49 (73). With counter 1 the sum is 74, which is even, so
        // the plain return below is taken.
        int cnt = counter;
        int i = cnt & 0x49;
        int i1 = -(-(cnt ^ 0x49 | i));
        int i2 = (i & i1) + (i1 | i);
        state = i2 % 128;
        if ((i2 % 2 != 0 ? 54 : 75) != 75) {
            int i3 = 17 / 0;
            return deviceInfo;
        }
        return deviceInfo;
    }

    /**
     * Returns true when CertificateCheck.run returns any value other than 957534961, and false
     * when it returns exactly that value.
     */
    private static Boolean checkCertificate(Tracer guard, Context context) throws Exception {
        int cnt = counter;
        // ((a|b)<<1) - ~-(a^b) - 1 reduces to a+b, so state becomes counter + 63. With counter 1
        // that is 64, which is even, so the check branch runs.
        int i = ((cnt | 0x3f) << 1) - ~-(cnt ^ 0x3f) - 1;
        state = i % 128;
        int i1 = i % 2;
        boolean z = false;
        Tracer.Span span = guard.trace(TraceSection.CHECK_CERTIFICATE);
        Boolean b;
        try {
            if ((i1 != 0 ? 0 : 79) != 0) {
                int i2 = CertificateCheck.run(context) != 957534961 ? 0 : 1;
                if (i2 != 0) {
                    int st = state;
                    int i4 = (st ^ 0x12) + ((st & 0x12) << 1);
                    int i5 = ((i4 | 0xffffffff) << 1) - ~i4;
                    counter = i5 % 128;
                    int i6 = i5 % 2;
                } else {
                    int st = state;
                    int i4 = st & 0x1b;
                    int i5 = st ^ 0x1b | i4;
                    int i6 = (i4 & i5) + (i5 | i4);
                    counter = i6 % 128;
                    int i7 = i6 % 2;
                    z = true;
                }
                b = z;
            } else {
                CertificateCheck.run(context);
                throw null;
            }
        } catch (Throwable e1) {
            // Mirrors try-with-resources: the span is closed before the exception leaves the
            // method. If closing also throws, that exception is attached as suppressed and the
            // original is rethrown, which skips the counter update below.
            try {
                span.close();
            } catch (Throwable e2) {
                e1.addSuppressed(e2);
                throw e1;
            }
            int cnt1 = counter;
            int i2 = cnt1 ^ 1;
            int i3 = (cnt1 & 1) << 1;
            int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
            state = i4 % 128;
            int i5 = i4 % 2;
            throw e1;
        }
        span.close();
        int st = state;
        // Computes state + 102 and then subtracts 1, because x | 0xffffffff is -1. An odd result
        // returns b.
        int i4 = ((st | 0x66) << 1) - (st ^ 0x66);
        int i5 = (i4 & ~0) + (i4 | 0xffffffff);
        counter = i5 % 128;
        if ((i5 % 2 == 0 ? 48 : 18) != 48) {
            return b;
        }
        throw null;
    }

    /**
     * Reads the loaded-class count inside a LOADED_CLASS_COUNT span. counter becomes state + 69,
     * and this sum also decides the return path when the read succeeds.
     */
    private static Integer loadedClassCount(Tracer guard) {
        int st = state;
        int i = st & 0x45;
        int i1 = (st ^ 0x45 | i) << 1;
        int i2 = -((st | 0x45) & ~i);
        int i3 = (i1 & i2) + (i2 | i1);
        counter = i3 % 128;
        Tracer.Span span = guard.trace(TraceSection.LOADED_CLASS_COUNT);
        Integer integer;
        boolean failed = false;
        try {
            try {
                integer = Debug.getLoadedClassCount();
            } catch (RuntimeException e2) {
                failed = true;
                integer = -1;
            }
        } catch (Throwable e1) {
            try {
                span.close();
            } catch (Throwable e2) {
                e1.addSuppressed(e2);
                throw e1;
            }
            int cnt = counter;
            int i4 = ((cnt | 0x6b) << 1) - (cnt ^ 0x6b);
            state = i4 % 128;
            int i5 = i4 % 2;
            throw e1;
        }
        span.close();
        // A failed lookup always yields -1
        if (failed || (i3 % 2 == 0 ? 87 : 28) == 28) {
            return integer;
        }
        throw null;
    }

    /**
     * Returns an empty Option when publicSourceDir is null. Otherwise it wraps the path in a File
     * and applies selector, which may itself return empty. counter is set to state + 91 and then
     * to state + 13.
     */
    private static Option publicSourceDigest(ApplicationInfo applicationInfo, Function selector) {
        int st = state;
        int i = st & 0x5b;
        int i1 = i + (st ^ 0x5b | i);
        counter = i1 % 128;
        int i2 = i1 % 2;
        Option digest = Option.ofNullable(applicationInfo.publicSourceDir).map(File::new).flatMap(selector);
        int st2 = state;
        int i3 = (st2 ^ 0xd) + ((st2 & 0xd) << 1);
        counter = i3 % 128;
        int i4 = i3 % 2;
        return digest;
    }

    /**
     * Public entry that forwards to publicSourceDigest. hashApkFile uses it for its fallback.
     */
    public static Option digestPublicSource(ApplicationInfo applicationInfo, Function selector) {
        return publicSourceDigest(applicationInfo, selector);
    }

    /**
     * Computes an MD5 of the file through Fingerprint.hashFile. An IOException becomes a failure
     * Result and then an empty Option. Other exceptions are not caught here.
     */
    private static Option<byte[]> hashFile(File file) {
        int cnt = counter;
        int i = cnt & 0x37;
        int i1 = (cnt ^ 0x37 | i) << 1;
        int i2 = -((cnt | 0x37) & ~i);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        state = i3 % 128;
        int i4 = i3 % 2;
        Option<byte[]> digest = ((Result<byte[], IOException>) ProtectionResult.bind(Fingerprint::hashFile, IOException.class).apply(HashAlgorithm.MD5, file)).toMaybe();
        int i5 = state + 28 - 1;
        counter = i5 % 128;
        int i6 = i5 % 2;
        return digest;
    }

    /**
     * Tries sourceDir first and uses publicSourceDir only when sourceDir is null or its file could
     * not be hashed. For example, an unreadable sourceDir with a readable publicSourceDir yields
     * the digest of the latter. The bytes are then encoded to a String.
     */
    private static Option<String> hashApkFile(ApplicationInfo applicationInfo) {
        int i = state + 7;
        counter = i % 128;
        int i1 = i % 2;
        Function<File, Option<byte[]>> selector = file -> hashFile(file);
        Option<byte[]> digest = Option.ofNullable(applicationInfo.sourceDir).map(File::new).flatMap(selector);
        if ((digest.isPresent() ? 1 : 0) != 0) {
            int cnt = counter;
            int i2 = cnt & 0x6b;
            int i3 = (cnt ^ 0x6b | i2) << 1;
            int i4 = -((cnt | 0x6b) & ~i2);
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            state = i5 % 128;
            if ((i5 % 2 != 0 ? 22 : 3) == 22) {
                throw null;
            }
        } else {
            // Fall back to the public source directory
            digest = digestPublicSource(applicationInfo, selector);
            int st = state;
            int i2 = (st ^ 0x65) + ((st & 0x65) << 1);
            counter = i2 % 128;
            int i3 = i2 % 2;
        }
        Option<String> token = digest.map((Function<byte[], String>) Encoded::encode);
        int st = state;
        int i2 = st & 0x33;
        int i3 = (st ^ 0x33 | i2) << 1;
        int i4 = -((st | 0x33) & ~i2);
        int i5 = (i3 & i4) + (i4 | i3);
        counter = i5 % 128;
        int i6 = i5 % 2;
        return token;
    }

    /**
     * Returns the serial number, or "" when none is available. With READ_PHONE_STATE granted on
     * API 26 and above, only Build.getSerial is used, even when it returns null. Otherwise the
     * legacy field is read.
     */
    private static String serialNumber(Tracer guard, Context context) {
        int cnt = counter;
        int i = cnt & 0x49;
        int i1 = i + (cnt ^ 0x49 | i);
        state = i1 % 128;
        int i2 = i1 % 2;
        Tracer.Span span = guard.trace(TraceSection.SERIAL);
        String s = "";
        boolean usedGetSerial = false;
        boolean serialDenied = false;
        try {
            // Any answer other than -1 (PERMISSION_DENIED) counts as granted.
            if ((context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") != -1 ? 7 : 39) == 7) {
                int st = state;
                int i5 = st & 0x33;
                int i6 = ((st ^ 0x33 | i5) << 1) - ((st | 0x33) & ~i5);
                counter = i6 % 128;
                int i7 = i6 % 2;
                // Build.getSerial exists from API 26. Setting usedGetSerial here stops the
                // Build.SERIAL fallback below from running on these versions.
                if ((Build.VERSION.SDK_INT >= 26 ? 38 : 4) == 38) {
                    usedGetSerial = true;
                    int cnt1 = counter;
                    int i8 = (cnt1 & 0x15) - ~-(-(cnt1 | 0x15)) - 1;
                    state = i8 % 128;
                    try {
                        String serial = Build.getSerial();
                        if ((i8 % 2 != 0 ? 60 : 43) != 43) {
                            int i10 = 77 / 0;
                        }
                        if (serial != null) {
                            s = serial;
                            int st2 = state;
                            int i10 = ((st2 | 0x25) << 1) - (st2 ^ 0x25);
                            counter = i10 % 128;
                            int i11 = i10 % 2;
                        } else {
                            int cnt2 = counter;
                            int i10 = cnt2 & 0x5f;
                            int i11 = cnt2 ^ 0x5f | i10;
                            int i12 = (i10 & i11) + (i11 | i10);
                            state = i12 % 128;
                            int i13 = i12 % 2;
                        }
                    } catch (SecurityException e) {
                        serialDenied = true;
                    }
                }
            }
            // Without the permission or below API 26 the legacy field is used
            if (!usedGetSerial) {
                String s1 = Build.SERIAL;
                // A null Build.SERIAL leaves s at its initial "".
                if ((s1 != null ? 86 : 63) == 86) {
                    int i4 = counter + 47 - 1;
                    int i5 = ~i4 + ((i4 & ~0) << 1);
                    state = i5 % 128;
                    if ((i5 % 2 != 0 ? 55 : 21) == 55) {
                        int i6 = 44 / 0;
                    }
                    s = s1;
                } else {
                    int st = state;
                    int i4 = (st ^ 0x17) + ((st & 0x17) << 1);
                    counter = i4 % 128;
                    int i5 = i4 % 2;
                }
            }
        } catch (Throwable e1) {
            try {
                span.close();
            } catch (Throwable e2) {
                e1.addSuppressed(e2);
                throw e1;
            }
            int cnt1 = counter;
            int i3 = (cnt1 & 0x5a) + (cnt1 | 0x5a);
            int i4 = ((i3 | 0xffffffff) << 1) - ~i3;
            state = i4 % 128;
            int i5 = i4 % 2;
            throw e1;
        }
        span.close();
        // Checked before usedGetSerial so that a denied call returns "" even though usedGetSerial
        // is also true.
        if (serialDenied) {
            return "";
        }
        if (usedGetSerial) {
            int st = state;
            int i10 = ((st | 0x5f) << 1) - (st ^ 0x5f);
            counter = i10 % 128;
            int i11 = i10 % 2;
            return s;
        }
        int st = state;
        int i4 = (st ^ 0x79 | st & 0x79) << 1;
        int i5 = -(~st & 0x79 | st & ~0x79);
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        counter = i6 % 128;
        if ((i6 % 2 == 0 ? 91 : 29) != 91) {
            return s;
        }
        int i7 = 30 / 0;
        return s;
    }

    /**
     * Encodes the string with Charsets.DEFAULT_CHARSET so the installer-name MD5 depends only on
     * the characters. counter becomes state + 41, and an odd sum takes the encoding path.
     */
    private static byte[] toBytes(String string) {
        int st = state;
        int i = st & ~0x29 | ~st & 0x29;
        int i1 = -(-((st & 0x29) << 1));
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) == 1) {
            byte[] bytes = string.getBytes(Charsets.DEFAULT_CHARSET);
            int cnt = counter;
            int i3 = cnt & 0x3b;
            int i4 = cnt | 0x3b;
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            state = i5 % 128;
            if ((i5 % 2 != 0 ? 1 : 0) != 1) {
                return bytes;
            }
            int i6 = 81 / 0;
            return bytes;
        }
        string.getBytes(Charsets.DEFAULT_CHARSET);
        throw null;
    }

    /**
     * Calls the accounts supplier inside an ACCOUNTS span and casts its value to String. A value
     * of any other type would throw ClassCastException, which closes the span and propagates.
     */
    private static String readAccounts(Tracer guard, Supplier accountsSupplier) {
        int st = state;
        int i = ((st ^ 7 | st & 7) << 1) - ~-(~st & 7 | st & ~7) - 1;
        counter = i % 128;
        int i1 = i % 2;
        Tracer.Span span = guard.trace(TraceSection.ACCOUNTS);
        String s;
        try {
            s = (String) accountsSupplier.get();
        } catch (Throwable e1) {
            try {
                span.close();
            } catch (Throwable e2) {
                e1.addSuppressed(e2);
                throw e1;
            }
            int i2 = counter + 94;
            int i3 = ((i2 | 0xffffffff) << 1) - ~i2;
            state = i3 % 128;
            int i4 = i3 % 2;
            throw e1;
        }
        span.close();
        int cnt = counter;
        int i2 = (cnt | 3) << 1;
        int i3 = -(~cnt & 3 | cnt & ~3);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        state = i4 % 128;
        if ((i4 % 2 != 0 ? 45 : 11) != 45) {
            return s;
        }
        throw null;
    }

    /**
     * Uses a TreeSet so the hash ignores order and duplicates. For example, ["b","a","a"] and
     * ["a","b"] both hash the sorted set {a, b}. When requestedPermissions is null the method
     * returns "", not a hash.
     */
    private static String permissionsHash(PackageInfo packageInfo) {
        int cnt = counter;
        int i = (cnt ^ 0x64) + ((cnt & 0x64) << 1) - 1;
        state = i % 128;
        int i1 = i % 2;
        if (packageInfo.requestedPermissions != null) {
            String s = Encoded.encode(Fingerprint.hashStrings(HashAlgorithm.MD5,
                    new TreeSet<>(Arrays.asList(packageInfo.requestedPermissions))));
            int i2 = counter + 119;
            state = i2 % 128;
            int i3 = i2 % 2;
            return s;
        }
        int i2 = ((cnt ^ 3 | cnt & 3) << 1) - (~cnt & 3 | cnt & ~3);
        state = i2 % 128;
        int i3 = i2 % 2;
        return "";
    }

    /**
     * Maps every Signature in the array to a SignatureDigest via ArrayUtils.map. counter is set to
     * state + 113.
     */
    private static Iterable signaturesIterable(Signature[] signatures) {
        int i = state + 114 - 1;
        counter = i % 128;
        int i1 = i % 2;
        Iterable iterable = ArrayUtils.map(signature -> signatureDigest(signature), signatures);
        int cnt = counter;
        int i2 = cnt & 0x23;
        int i3 = ((cnt ^ 0x23 | i2) << 1) - ((cnt | 0x23) & ~i2);
        state = i3 % 128;
        if ((i3 % 2 != 0 ? 76 : 69) == 69) {
            return iterable;
        }
        throw null;
    }

    /**
     * Hashes the raw signature bytes with SHA-1 and hex-encodes them. Equal certificates therefore
     * give equal digests.
     */
    private static SignatureDigest signatureDigest(Signature signature) {
        SignatureDigest digest = new SignatureDigest(HexEncoder.encode(HashAlgorithm.SHA1.hash(signature.toByteArray())));
        int cnt = counter;
        int i = cnt ^ 0x4b;
        int i1 = -(-((cnt & 0x4b) << 1));
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        state = i2 % 128;
        if ((i2 % 2 != 0 ? 51 : 39) != 39) {
            int i3 = 83 / 0;
            return digest;
        }
        return digest;
    }

    /**
     * counter becomes state + 61. With state 66 that is 127, which is odd, so lastUpdateTime is
     * returned as a boxed Long.
     */
    private static Long lastUpdate(PackageInfo packageInfo) {
        int st = state;
        int i = st & 0x3d;
        int i1 = st ^ 0x3d | i;
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 57 : 91) != 57) {
            return packageInfo.lastUpdateTime;
        }
        long lastUpdateTime = packageInfo.lastUpdateTime;
        throw null;
    }

    /**
     * Returns true when DebugChecks.signedWithDebugKey returns any value other than 957534961, and
     * false when it returns exactly that value. Exceptions close the span and propagate to the
     * deferred wrapper set up in create.
     */
    private static Boolean isSignedWithDebugKey(
            Tracer guard,
            Context context
    ) throws Exception {
        int cnt = counter;
        int i = (cnt ^ 0x65) + ((cnt & 0x65) << 1);
        state = i % 128;
        int i1 = i % 2;
        Tracer.Span span = guard.trace(TraceSection.IS_SIGNED_WITH_DEBUG_KEY);
        Boolean b;
        try {
            int i2 = DebugChecks.signedWithDebugKey(context) != 957534961 ? 11 : 90;
            boolean z;
            if (i2 != 11) {
                z = false;
                int st = state;
                int i3 = (st & 0x11) + (st | 0x11);
                counter = i3 % 128;
                int i4 = i3 % 2;
            } else {
                int cnt1 = counter;
                int i3 = cnt1 & 0x1d;
                int i4 = -(-(cnt1 ^ 0x1d | i3));
                int i5 = (i3 & i4) + (i3 | i4);
                state = i5 % 128;
                int i6 = i5 % 2;
                int i7 = ((cnt1 | 0x7a) << 1) - (cnt1 ^ 0x7a);
                int i8 = (i7 & ~0) + (i7 | 0xffffffff);
                state = i8 % 128;
                int i9 = i8 % 2;
                z = true;
            }
            b = z;
        } catch (Throwable e1) {
            try {
                span.close();
            } catch (Throwable e2) {
                e1.addSuppressed(e2);
                throw e1;
            }
            int st = state;
            int i2 = ((st | 0x1b) << 1) - (st ^ 0x1b);
            counter = i2 % 128;
            int i3 = i2 % 2;
            throw e1;
        }
        span.close();
        int st = state;
        int i3 = st & 0xd;
        int i4 = (st ^ 0xd | i3) << 1;
        int i5 = -((st | 0xd) & ~i3);
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        counter = i6 % 128;
        int i7 = i6 % 2;
        return b;
    }

    /**
     * Calls the installed-packages supplier inside an INSTALLED_PACKAGES span and casts its value
     * to String. state is first set to counter + 93.
     */
    private static String installedPackages(Tracer guard, Supplier installedPackagesSupplier) {
        int cnt = counter;
        int i = cnt & 0x5d;
        int i1 = (cnt ^ 0x5d | i) << 1;
        int i2 = -((cnt | 0x5d) & ~i);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        state = i3 % 128;
        Tracer.Span span = guard.trace(TraceSection.INSTALLED_PACKAGES);
        String s;
        try {
            s = (String) installedPackagesSupplier.get();
        } catch (Throwable e1) {
            try {
                span.close();
            } catch (Throwable e2) {
                e1.addSuppressed(e2);
                throw e1;
            }
            int st = state;
            int i4 = st & 0x41;
            int i5 = (st ^ 0x41 | i4) << 1;
            int i6 = -((st | 0x41) & ~i4);
            int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
            counter = i7 % 128;
            int i8 = i7 % 2;
            throw e1;
        }
        span.close();
        if ((i3 % 2 != 0 ? 1 : 0) != 1) {
            int i4 = state + 6 - 1;
            counter = i4 % 128;
            if ((i4 % 2 == 0 ? 63 : 75) == 75) {
                return s;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Runs ProtectionChecker.checkProtection inside a CHECK_APK span. A result equal to 957534961
     * yields false.
     */
    private static Boolean checkApk(Tracer guard, Context context) throws Exception {
        int st = state;
        int i = st ^ 0x47;
        int i1 = ((st & 0x47 | i) << 1) - ~-i - 1;
        counter = i1 % 128;
        int i2 = i1 % 2;
        Tracer.Span span = guard.trace(TraceSection.CHECK_APK);
        Boolean b;
        try {
            int result = ProtectionChecker.checkProtection(context);
            int i4 = result != 957534961 ? 1 : 0;
            boolean z;
            if (i4 != 0) {
                int cnt = counter;
                int i5 = cnt & ~0x4b | ~cnt & 0x4b;
                int i6 = -(-((cnt & 0x4b) << 1));
                int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
                state = i7 % 128;
                z = (i7 % 2 != 0 ? 0 : 1) == 1;
                int i8 = cnt & 0xb;
                int i9 = ((cnt ^ 0xb | i8) << 1) - ((cnt | 0xb) & ~i8);
                state = i9 % 128;
                int i10 = i9 % 2;
            } else {
                int i5 = counter + 6;
                int i6 = (i5 & ~0) + (i5 | 0xffffffff);
                state = i6 % 128;
                int i7 = i6 % 2;
                z = false;
            }
            b = z;
        } catch (Throwable e1) {
            try {
                span.close();
            } catch (Throwable e2) {
                e1.addSuppressed(e2);
                throw e1;
            }
            int cnt = counter;
            int i3 = (cnt | 0x1d) << 1;
            int i4 = -(~cnt & 0x1d | cnt & ~0x1d);
            int i5 = (i3 & i4) + (i4 | i3);
            state = i5 % 128;
            int i6 = i5 % 2;
            throw e1;
        }
        span.close();
        int st2 = state;
        int i5 = st2 & 0x47;
        int i6 = i5 - ~-(-(st2 ^ 0x47 | i5)) - 1;
        counter = i6 % 128;
        if ((i6 % 2 == 0 ? 1 : 0) != 1) {
            return b;
        }
        throw null;
    }

    @Override
    @SuppressLint({"PackageManagerGetSignatures"})
    public final CollectorResult apply(CollectorInput initialInfo) {
        int st = state;
        int i = st & 0x2f;
        int i1 = (st | 0x2f) & ~i;
        int i2 = i << 1;
        int i3 = (i1 & i2) + (i1 | i2);
        counter = i3 % 128;
        int i4 = i3 % 2 == 0 ? 36 : 65;
        if (i4 != 36) {
            return collect(initialInfo);
        }
        collect(initialInfo);
        throw null;
    }


    /**
     * Returns true when scanner.computeVersion returns any value other than 957534961. z starts
     * true and is cleared only when the value matches. The check branch runs when state + 9 is
     * odd.
     */
    private static Boolean checkAllFiles(Tracer guard, Receiver scanner) throws Exception {
        int st = state;
        boolean z = true;
        int i = (st & ~9 | ~st & 9) + ((st & 9) << 1);
        counter = i % 128;
        Tracer.Span span = guard.trace(TraceSection.CHECK_ALL_FILES);
        Boolean b;
        try {
            if ((i % 2 == 0 ? 42 : 55) == 55) {
                int i1 = scanner.computeVersion() != 957534961 ? 0 : 1;
                if (i1 != 0) {
                    int st2 = state;
                    int combined = IntOps.combine(st2 & 0xa, st2 | 0xa, 0, 1);
                    counter = combined % 128;
                    int i2 = combined % 2;
                    z = false;
                } else {
                    int st2 = state;
                    int i2 = (st2 & 0xc) + (st2 | 0xc);
                    int i3 = ~i2 + ((i2 & ~0) << 1);
                    int i4 = i3 % 128;
                    counter = i4;
                    int i5 = i3 % 2;
                    int merged = IntOps.merge((i4 | 0x6c) << 1, i4 ^ 0x6c, 0, 1);
                    state = merged % 128;
                    int i6 = merged % 2;
                }
                b = z;
            } else {
                scanner.computeVersion();
                throw null;
            }
        } catch (Throwable e1) {
            try {
                span.close();
            } catch (Throwable e2) {
                e1.addSuppressed(e2);
                throw e1;
            }
            int i1 = state + 79;
            counter = i1 % 128;
            int i2 = i1 % 2;
            throw e1;
        }
        span.close();
        int cnt = counter;
        int i2 = (cnt & 0x7b) + (cnt | 0x7b);
        state = i2 % 128;
        int i3 = i2 % 2;
        return b;
    }


    /**
     * Returns true when DebugChecks.debuggerConnected returns any value other than 957534961. z
     * starts false and is set only in the mismatch branch.
     */
    private static Boolean isDebuggerConnected(Tracer guard) throws Exception {
        int cnt = counter;
        int i = (cnt ^ 1) + ((cnt & 1) << 1);
        state = i % 128;
        int i1 = i % 2;
        Tracer.Span span = guard.trace(TraceSection.IS_DEBUGGER_CONNECTED);
        Boolean b;
        try {
            int result = DebugChecks.debuggerConnected();
            boolean z = false;
            int i2 = result != 957534961 ? 1 : 0;
            if (i2 != 1) {
                int i3 = state + 30 - 1;
                counter = i3 % 128;
                int i4 = i3 % 2;
            } else {
                int cnt1 = counter;
                int i3 = (cnt1 & 0x78) + (cnt1 | 0x78);
                int i4 = ~i3 + ((i3 & ~0) << 1);
                state = i4 % 128;
                int i5 = i4 % 2;
                int i6 = cnt1 & 0x31;
                int i7 = ((cnt1 ^ 0x31 | i6) << 1) - ((cnt1 | 0x31) & ~i6);
                state = i7 % 128;
                int i8 = i7 % 2;
                z = true;
            }
            b = z;
        } catch (Throwable e1) {
            try {
                span.close();
            } catch (Throwable e2) {
                e1.addSuppressed(e2);
                throw e1;
            }
            int st = state;
            int i2 = st & 0x17;
            int i3 = st | 0x17;
            int i4 = (i2 & i3) + (i3 | i2);
            counter = i4 % 128;
            int i5 = i4 % 2;
            throw e1;
        }
        span.close();
        int cnt1 = counter;
        int i3 = ((cnt1 | 0x5b) << 1) - (~cnt1 & 0x5b | cnt1 & ~0x5b);
        state = i3 % 128;
        if ((i3 % 2 != 0 ? 35 : 73) == 73) {
            return b;
        }
        throw null;
    }


    /**
     * Boxes the int versionCode field. state is set to counter + 101, and counter to state + 29.
     */
    private static Integer versionCodeValue(PackageInfo packageInfo) {
        int cnt = counter;
        int i = cnt & ~0x65 | ~cnt & 0x65;
        int i1 = (cnt & 0x65) << 1;
        int i2 = (i & i1) + (i1 | i);
        state = i2 % 128;
        int i3 = i2 % 2;
        Integer versionCode = packageInfo.versionCode;
        int st = state;
        int i4 = st & 0x1d;
        int i5 = (st ^ 0x1d | i4) << 1;
        int i6 = -((st | 0x1d) & ~i4);
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        counter = i7 % 128;
        if ((i7 % 2 == 0 ? 1 : 0) != 1) {
            return versionCode;
        }
        throw null;
    }

    /**
     * firstInstallTime is in milliseconds since the epoch. counter ends as state + 15.
     */
    private static Long firstInstallTime(PackageInfo packageInfo) {
        int st = state;
        int i = (st & 0x24) + (st | 0x24) - 1;
        counter = i % 128;
        int i1 = i % 2;
        Long firstInstall = packageInfo.firstInstallTime;
        int i2 = state + 16 - 1;
        counter = i2 % 128;
        int i3 = i2 % 2;
        return firstInstall;
    }

    /**
     * An app without a versionName gives an empty Option rather than a null String.
     */
    private static Option<String> versionName(PackageInfo packageInfo) {
        int cnt = counter;
        int i = ((cnt | 0x25) << 1) - (cnt ^ 0x25);
        state = i % 128;
        int i1 = i % 2;
        Option<String> token = Option.ofNullable(packageInfo.versionName);
        int cnt1 = counter;
        int i2 = (cnt1 & ~0x2b | ~cnt1 & 0x2b) - ~-(-((cnt1 & 0x2b) << 1)) - 1;
        state = i2 % 128;
        int i3 = i2 % 2;
        return token;
    }


    /**
     * Reads the "android_id" secure setting inside an ANDROID_ID span. A null value is replaced by
     * "" before the span closes. An exception from getString closes the span and propagates
     * through collect.
     */
    private static String androidId(Tracer guard, ContentResolver contentResolver) {
        int i = counter + 63;
        state = i % 128;
        Tracer.Span span = guard.trace(TraceSection.ANDROID_ID);
        String string;
        try {
            string = Settings.Secure.getString(contentResolver, "android_id");
            if ((i % 2 != 0 ? 40 : 20) != 20) {
                int i1 = 54 / 0;
            }
        } catch (Throwable e1) {
            try {
                span.close();
            } catch (Throwable e2) {
                e1.addSuppressed(e2);
                throw e1;
            }
            int cnt = counter;
            int i1 = cnt & 0x61;
            int i2 = (cnt | 0x61) & ~i1;
            int i3 = i1 << 1;
            int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
            state = i4 % 128;
            int i5 = i4 % 2;
            throw e1;
        }
        if (string == null) {
            int cnt = counter;
            int i1 = (cnt ^ 7) + ((cnt & 7) << 1);
            state = i1 % 128;
            int i2 = i1 % 2;
            string = "";
        } else {
            int st = state;
            int i1 = st & 1;
            int i2 = -(-(st ^ 1 | i1));
            int i3 = (i1 & i2) + (i2 | i1);
            counter = i3 % 128;
            int i4 = i3 % 2;
        }
        span.close();
        int cnt = counter;
        int i1 = ((cnt | 0x48) << 1) - (cnt ^ 0x48);
        int i2 = ~i1 + ((i1 & ~0) << 1);
        state = i2 % 128;
        int i3 = i2 % 2;
        return string;
    }

    /**
     * Calls the stack-trace supplier inside a STACK_TRACE span and casts its value to
     * StackFrameInfo[]. state is set to counter + 13.
     */
    private static StackFrameInfo[] stackTraces(Tracer guard, Supplier stackTraceSupplier) {
        int cnt = counter;
        int i = (cnt ^ 0xd) - ~((cnt & 0xd) << 1) - 1;
        state = i % 128;
        Tracer.Span span = guard.trace(TraceSection.STACK_TRACE);
        StackFrameInfo[] frames;
        try {
            frames = (StackFrameInfo[]) stackTraceSupplier.get();
        } catch (Throwable e1) {
            try {
                span.close();
            } catch (Throwable e2) {
                e1.addSuppressed(e2);
                throw e1;
            }
            int i1 = counter + 83 - 1;
            int i2 = (i1 & ~0) + (i1 | 0xffffffff);
            state = i2 % 128;
            int i3 = i2 % 2;
            throw e1;
        }
        span.close();
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            int i1 = 40 / 0;
            return frames;
        }
        return frames;
    }

    /**
     * Returns true when DebugChecks.debuggable returns any value other than 957534961, and false
     * when it returns exactly that value.
     */
    private static Boolean isDebuggable(Tracer guard, Context context) throws Exception {
        int cnt = counter;
        int i1 = (cnt ^ 0x30) + ((cnt & 0x30) << 1);
        int i2 = ~i1 + ((i1 & ~0) << 1);
        state = i2 % 128;
        int i3 = i2 % 2;
        Tracer.Span span = guard.trace(TraceSection.IS_DEBUGGABLE);
        Boolean b;
        try {
            int i4 = DebugChecks.debuggable(context) != 957534961 ? 1 : 0;
            boolean z;
            if (i4 != 1) {
                int cnt1 = counter;
                int i5 = (cnt1 ^ 0x5b) + ((cnt1 & 0x5b) << 1);
                state = i5 % 128;
                int i6 = i5 % 2;
                z = false;
            } else {
                int cnt1 = counter;
                int i5 = (0x3b & ~cnt1 | cnt1 & ~0x3b) - ~((cnt1 & 0x3b) << 1) - 1;
                state = i5 % 128;
                int i6 = i5 % 2;
                int i7 = (cnt1 & 0x69) + (cnt1 | 0x69);
                state = i7 % 128;
                int i8 = i7 % 2;
                z = true;
            }
            b = z;
        } catch (Throwable e1) {
            try {
                span.close();
            } catch (Throwable e2) {
                e1.addSuppressed(e2);
                throw e1;
            }
            int cnt1 = counter;
            int i4 = cnt1 & 0xb;
            int i5 = (cnt1 | 0xb) & ~i4;
            int i6 = i4 << 1;
            int i7 = ((i5 | i6) << 1) - (i5 ^ i6);
            state = i7 % 128;
            int i8 = i7 % 2;
            throw e1;
        }
        span.close();
        int st = state;
        int i5 = (st & 9) + (st | 9);
        counter = i5 % 128;
        if ((i5 % 2 == 0 ? 0 : 1) != 0) {
            return b;
        }
        int i6 = 54 / 0;
        return b;
    }

    /**
     * Returns true when EnvironmentCheck.checkEnvironment returns any value other than 957534961.
     * The result goes into the profile as the virtual flag and into forensics when the check
     * fails.
     */
    private static Boolean checkVirtual(Tracer guard, Context context) throws Exception {
        int st = state;
        int i = st ^ 7;
        int i1 = (st & 7) << 1;
        int i2 = (i & i1) + (i1 | i);
        counter = i2 % 128;
        int i3 = i2 % 2;
        Tracer.Span span = guard.trace(TraceSection.IS_RUNNING_IN_VIRTUAL_ENVIRONMENT);
        Boolean b;
        try {
            int i4 = EnvironmentCheck.checkEnvironment(context) != 957534961 ? 70 : 38;
            boolean z;
            if (i4 != 38) {
                int i5 = state + 56 - 1;
                int i6 = i5 % 128;
                counter = i6;
                int i7 = i5 % 2;
                int i8 = (i6 | 0x47) << 1;
                int i9 = -(i6 ^ 0x47);
                int i10 = (i8 & i9) + (i8 | i9);
                state = i10 % 128;
                int i11 = i10 % 2;
                z = true;
            } else {
                z = false;
                int cnt = counter;
                int i5 = (cnt & ~0x15 | ~cnt & 0x15) + ((cnt & 0x15) << 1);
                state = i5 % 128;
                int i6 = i5 % 2;
            }
            b = z;
        } catch (Throwable e1) {
            try {
                span.close();
            } catch (Throwable e2) {
                e1.addSuppressed(e2);
                throw e1;
            }
            int i4 = counter + 33 - 1;
            int i5 = ~i4 + ((i4 & ~0) << 1);
            state = i5 % 128;
            int i6 = i5 % 2;
            throw e1;
        }
        span.close();
        int i5 = state + 62 - 1;
        counter = i5 % 128;
        int i6 = i5 % 2;
        return b;
    }
}
