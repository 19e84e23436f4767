/*
 * Recognises clones by comparing the certificates an installed package is signed with against the
 * certificate in the bundled PKCS12 key, the same key PackageBuilder.sign uses. loadSigningKey()
 * reads the key store on every call, getCloneCertificate() caches the encoded certificate, and
 * isTrustedPackage() matches that against each signer PackageManager returns.
 */
package com.galtanix.master.clone;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.galtanix.master.app.App;

import info.cloneapp.master.R;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Arrays;

/**
 * Tells clones apart from other apps by the certificate PackageBuilder signs them with. The key
 * ships as res/raw/clone_key.p12 (PKCS12, alias "clone").
 */
public class SignatureChecker {
    static final String KEY_ALIAS = "clone";
    private static final char[] KEY_PASSWORD = "clonemaster".toCharArray();

    /**
     * Cached encoded certificate; threads racing on the first load each load it and store equal
     * bytes.
     */
    private static volatile byte[] cloneCert;

    /** Loads the clone signing key and certificate from the app's raw resources. */
    static KeyStore.PrivateKeyEntry loadSigningKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // A new resource stream is opened per call and closed even if load() fails.
        InputStream in = App.getContext().getResources().openRawResource(R.raw.clone_key);
        try {
            keyStore.load(in, KEY_PASSWORD);
        } finally {
            in.close();
        }
        return (KeyStore.PrivateKeyEntry) keyStore.getEntry(KEY_ALIAS,
                new KeyStore.PasswordProtection(KEY_PASSWORD));
    }

    /** The encoded clone certificate, loaded once. */
    static byte[] getCloneCertificate() throws Exception {
        // Reads the volatile field once so the null check and the return see the same value.
        byte[] cert = cloneCert;
        if (cert == null) {
            cert = ((X509Certificate) loadSigningKey().getCertificate()).getEncoded();
            cloneCert = cert;
        }
        return cert;
    }

    @SuppressWarnings("deprecation")
    public static boolean isTrustedPackage(String pkg) {
        // Returns false for null, an uninstalled package, a key that cannot be loaded or no
        // signatures; true as soon as any signer matches.
        if (pkg == null) {
            return false;
        }
        try {
            byte[] cert = getCloneCertificate();
            PackageManager pm = App.getContext().getPackageManager();
            Signature[] signatures = null;
            // From API 28 signingInfo holds the current signers; the legacy signatures field is
            // used when it is null or empty.
            if (Build.VERSION.SDK_INT >= 28) {
                PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES
                        | PackageManager.GET_SIGNATURES);
                if (info.signingInfo != null) {
                    signatures = info.signingInfo.getApkContentsSigners();
                }
                if (signatures == null || signatures.length == 0) {
                    signatures = info.signatures;
                }
            } else {
                signatures = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures;
            }
            if (signatures == null) {
                return false;
            }
            for (Signature signature : signatures) {
                // Signature.toByteArray() gives the encoded certificate, so this is a
                // byte-for-byte match with getEncoded().
                if (signature != null && Arrays.equals(cert, signature.toByteArray())) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed.
        } catch (Exception e) {
            // Key not loadable: nothing can be trusted.
        }
        return false;
    }
}
