/*
 * Copies an APK under a new package name on a worker thread. build() opens the APK, takes
 * replacement entries from IconPatcher.patchIcons, and writes an unsigned copy without the old
 * signature files. It then signs that copy with the clone key from SignatureChecker and streams it
 * into a PackageInstaller session. cancel() may run on another thread; it and the worker set and
 * check cancelled and finished under lock, so once cancel() has set its flag no progress is
 * written, no session is committed and the listener is not called. Each failing step becomes a
 * Failure carrying its code, and run() reports it once after cleanup.
 */
package com.galtanix.master.clone;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.os.Build;

import com.android.apksig.ApkSigner;
import com.galtanix.ApkProcessor;
import com.galtanix.IconPatcher;
import com.galtanix.master.app.App;

import info.cloneapp.master.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Builds, signs and installs the clone of one APK on a background thread. Progress values 0 to 100
 * go to the progress stream; the listener hears once, unless the build is cancelled.
 * Error codes: 1 open, 2 patch, 3 copy, 4 sign, 5 install.
 */
public class PackageBuilder implements Runnable {
    public static final String SUFFIX = "_cm";
    /**
     * These codes reach ResultListener; any unexpected Throwable during a build is reported as
     * ERR_COPY.
     */
    public static final int ERR_OPEN = 1, ERR_PATCH = 2, ERR_COPY = 3, ERR_SIGN = 4, ERR_INSTALL = 5;

    /**
     * Status broadcasts from install sessions use this action, and the same string filters the
     * receiver.
     */
    static final String ACTION_INSTALL_STATUS = "com.galtanix.master.clone.INSTALL_STATUS";
    /**
     * Set once per process, so one status receiver serves all builders; it is read and written
     * only inside the synchronized registerStatusReceiver.
     */
    private static boolean receiverRegistered;

    /**
     * Receives one byte per progress step, 0 to 100, written under lock; write errors are ignored.
     */
    private final OutputStream progress;
    private final ResultListener listener;
    private final String apkPath;
    /**
     * Guards cancelled and finished together with the progress write and the session commit, so
     * cancel() and the worker cannot interleave those steps.
     */
    private final Object lock = new Object();
    /**
     * cancelled and finished exclude each other: whichever is set first under lock turns the other
     * path into a no-op.
     */
    private volatile boolean cancelled;
    private volatile boolean finished;
    private Thread thread;
    /**
     * Volatile because cancel() reads them on the caller's thread to delete them; build() sets
     * them once the new package name is known.
     */
    private volatile File unsignedFile, signedFile;
    /**
     * Touched only by the worker and non-null only between openSession and a successful commit, so
     * cleanup() abandons only an uncommitted session.
     */
    private PackageInstaller.Session session;

    private PackageBuilder(OutputStream progress, ResultListener listener, String apkPath) {
        this.progress = progress;
        this.listener = listener;
        this.apkPath = apkPath;
    }

    public static PackageBuilder create(OutputStream progress, ResultListener listener, String apkPath) {
        return new PackageBuilder(progress, listener, apkPath);
    }

    /**
     * Synchronized so concurrent calls start one thread; later calls do nothing, so a builder
     * cannot be run twice.
     */
    public synchronized void start() {
        if (thread == null) {
            thread = new Thread(this, "PackageBuilder");
            thread.start();
        }
    }

    /**
     * Returns at once if the build already finished or was cancelled. Otherwise it marks cancelled
     * under lock, interrupts the worker so checkCancelled() stops it at the next check, and
     * deletes any temporary files already named.
     */
    public void cancel() {
        synchronized (lock) {
            if (finished || cancelled) {
                return;
            }
            cancelled = true;
        }
        Thread t = thread;
        if (t != null) {
            t.interrupt();
        }
        // The worker deletes them again once it stops, in case it was still writing.
        File f = unsignedFile;
        if (f != null) {
            f.delete();
        }
        f = signedFile;
        if (f != null) {
            f.delete();
        }
    }

    /**
     * Carries the ERR_ code of the step that failed, with the underlying error as cause.
     */
    private static final class Failure extends Exception {
        final int code;

        Failure(int code, Throwable cause) {
            super(cause);
            this.code = code;
        }
    }

    /**
     * Thrown inside the worker to unwind a cancelled build; run() catches it without calling the
     * listener.
     */
    private static final class CancelledException extends Exception {
    }

    /**
     * Also checks the interrupt flag that cancel() sets; polled between steps and once per entry
     * or buffer in the copy loops.
     */
    private void checkCancelled() throws CancelledException {
        if (cancelled || Thread.currentThread().isInterrupted()) {
            throw new CancelledException();
        }
    }

    /**
     * Checking cancelled in the same lock hold as the write means no value reaches the stream
     * after cancel() has set the flag.
     */
    private void report(int value) throws CancelledException {
        synchronized (lock) {
            if (cancelled) {
                throw new CancelledException();
            }
            try {
                progress.write(value);
            } catch (IOException e) {
                // The screen is gone; keep building.
            }
        }
    }

    /**
     * Marks finished under lock so a later cancel() does nothing, then calls the listener outside
     * the lock, on the worker thread.
     */
    private void finish(boolean success, int code) {
        synchronized (lock) {
            if (cancelled) {
                return;
            }
            finished = true;
        }
        listener.onResult(success, code);
    }

    @Override
    public void run() {
        // Catch order matters: a Failure keeps its step code, a CancelledException ends quietly,
        // and any other Throwable is reported as ERR_COPY. Every failing path first abandons the
        // session and deletes both files.
        try {
            build();
            finish(true, 0);
        } catch (Failure f) {
            cleanup(true);
            if (!cancelled) {
                finish(false, f.code);
            }
        } catch (CancelledException e) {
            cleanup(true);
        } catch (Throwable e) {
            cleanup(true);
            finish(false, ERR_COPY);
        }
    }

    /**
     * Errors from abandon() are ignored so the file deletions still run; the signed APK is deleted
     * only when all is true.
     */
    private void cleanup(boolean all) {
        if (session != null) {
            try {
                session.abandon();
            } catch (Throwable ignored) {
            }
            session = null;
        }
        if (unsignedFile != null) {
            unsignedFile.delete();
        }
        if (all && signedFile != null) {
            signedFile.delete();
        }
    }

    /**
     * Progress goes 0 on start, 10 once opened, 20 after patching, 40 to 60 while copying, 80
     * after signing, 90 once the session is written and 100 after commit. The apk is closed in the
     * finally block before signing reads the unsigned copy.
     */
    private void build() throws Failure, CancelledException {
        report(0);
        Context context = App.getContext();
        JarFile apk;
        ApkProcessor patcher;
        InputStream badge = null;
        try {
            // Opened with verification off; writeApk drops the old signature files anyway.
            apk = new JarFile(apkPath, false);
            ZipEntry manifest = apk.getEntry(ApkProcessor.MANIFEST);
            // An APK with no manifest entry fails as ERR_OPEN.
            if (manifest == null) {
                apk.close();
                throw new IOException("No manifest in " + apkPath);
            }
            // The badge stream is closed on every path: in the catch below if opening fails, or in
            // the finally after patchIcons.
            badge = context.getResources().openRawResource(R.drawable.cloned_tag_icon);
            patcher = new IconPatcher(apk.getInputStream(manifest), SUFFIX, badge);
        } catch (Throwable e) {
            closeQuietly(badge);
            throw new Failure(ERR_OPEN, e);
        }
        try {
            checkCancelled();
            report(10);
            Map<String, InputStream> patched;
            try {
                patched = patcher.patchIcons(apk);
            } catch (Throwable e) {
                throw new Failure(ERR_PATCH, e);
            } finally {
                closeQuietly(badge);
            }
            report(20);
            checkCancelled();

            // Both names come from the new package name: a name p gives p.unsigned.apk and p.apk
            // in the app's files directory.
            String name = patcher.getNewPackageName();
            File dir = context.getFilesDir();
            unsignedFile = new File(dir, name + ".unsigned.apk");
            signedFile = new File(dir, name + ".apk");
            report(40);
            try {
                writeApk(apk, patched);
            } catch (CancelledException e) {
                throw e;
            } catch (Throwable e) {
                throw new Failure(ERR_COPY, e);
            }
            report(60);
        } finally {
            closeQuietly(apk);
        }
        checkCancelled();

        try {
            sign(unsignedFile, signedFile);
        } catch (Throwable e) {
            throw new Failure(ERR_SIGN, e);
        }
        // The unsigned copy is removed here only after signing succeeds; on failure cleanup()
        // removes it.
        unsignedFile.delete();
        checkCancelled();
        report(80);

        try {
            install(context, signedFile);
        } catch (CancelledException e) {
            throw e;
        } catch (Throwable e) {
            throw new Failure(ERR_INSTALL, e);
        }
        report(100);
    }

    private static void closeQuietly(java.io.Closeable c) {
        try {
            if (c != null) {
                c.close();
            }
        } catch (IOException ignored) {
        }
    }

    /**
     * True only for signature files directly under META-INF, compared case-insensitively: the
     * manifest and .SF, .RSA, .DSA or .EC files. Index 9 is just past "META-INF/", so
     * "META-INF/CERT.RSA" matches, while "META-INF/services/a.SF" has a slash at index 17 and is
     * kept.
     */
    private static boolean isOldSignature(String name) {
        String upper = name.toUpperCase();
        if (!upper.startsWith("META-INF/") || upper.indexOf('/', 9) >= 0) {
            return false;
        }
        return upper.equals("META-INF/MANIFEST.MF") || upper.endsWith(".SF")
                || upper.endsWith(".RSA") || upper.endsWith(".DSA") || upper.endsWith(".EC");
    }

    /** Replaced entries take their new content; stored entries stay stored. */
    private void writeApk(JarFile apk, Map<String, InputStream> patched)
            throws IOException, CancelledException {
        // Writes each patched entry first, then every source entry that is neither patched nor an
        // old signature file, so each name appears once. Stored entries need their size,
        // compressed size and CRC before putNextEntry: for patched data they are computed from the
        // new bytes, for copied entries taken from the source. total is at least 1, so an empty
        // archive never divides by zero.
        int total = Math.max(1, apk.size());
        int done = 0, lastReported = 40;
        byte[] buf = new byte[64 * 1024];
        ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(unsignedFile));
        try {
            // The manifest goes first, as build tools place it.
            for (Map.Entry<String, InputStream> e : patched.entrySet()) {
                ZipEntry src = apk.getEntry(e.getKey());
                // A patched name missing from the source is written with the default method and no
                // copied time.
                boolean stored = src != null && src.getMethod() == ZipEntry.STORED;
                byte[] data = ApkProcessor.readAll(e.getValue());
                ZipEntry out = new ZipEntry(e.getKey());
                // -1 means the source had no time, so the time is left unset.
                if (src != null && src.getTime() != -1) {
                    out.setTime(src.getTime());
                }
                if (stored) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    out.setMethod(ZipEntry.STORED);
                    out.setSize(data.length);
                    out.setCompressedSize(data.length);
                    out.setCrc(crc.getValue());
                }
                zos.putNextEntry(out);
                zos.write(data);
                zos.closeEntry();
            }
            for (Enumeration<JarEntry> en = apk.entries(); en.hasMoreElements();) {
                checkCancelled();
                JarEntry src = en.nextElement();
                String name = src.getName();
                done++;
                // done also counts skipped entries, so progress still reaches 59 after the last
                // entry.
                if (patched.containsKey(name) || isOldSignature(name)) {
                    continue;
                }
                ZipEntry out = new ZipEntry(name);
                if (src.getTime() != -1) {
                    out.setTime(src.getTime());
                }
                if (src.getMethod() == ZipEntry.STORED) {
                    out.setMethod(ZipEntry.STORED);
                    out.setSize(src.getSize());
                    out.setCompressedSize(src.getSize());
                    out.setCrc(src.getCrc());
                }
                zos.putNextEntry(out);
                // Directory entries are written as a header only.
                if (!src.isDirectory()) {
                    InputStream in = apk.getInputStream(src);
                    try {
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            zos.write(buf, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                }
                zos.closeEntry();
                // Maps copying onto 40 to 59, reporting only when the value rises: with 200
                // entries, after 100 it gives 40 + 100 * 19 / 200 = 49.
                int value = 40 + done * 19 / total;
                if (value > lastReported) {
                    lastReported = value;
                    report(value);
                }
            }
        } finally {
            // Closing writes the central directory; it also runs on cancel or error so the file
            // handle is released.
            zos.close();
        }
    }

    /**
     * Signs with the key and certificate from SignatureChecker under the signer name CLONE, which
     * apksig uses to name the v1 signature files. v1 and v2 signatures are written and v3 is not;
     * minSdk 14 is the oldest platform the signature is built for.
     */
    private static void sign(File in, File out) throws Exception {
        KeyStore.PrivateKeyEntry key = SignatureChecker.loadSigningKey();
        ApkSigner.SignerConfig config = new ApkSigner.SignerConfig.Builder("CLONE",
                key.getPrivateKey(),
                Collections.singletonList((X509Certificate) key.getCertificate())).build();
        new ApkSigner.Builder(Collections.singletonList(config))
                .setInputApk(in)
                .setOutputApk(out)
                .setMinSdkVersion(14)
                .setV1SigningEnabled(true)
                .setV2SigningEnabled(true)
                .setV3SigningEnabled(false)
                .build()
                .sign();
    }

    /**
     * Streams the signed file into a new full-install session as base.apk, then commits it with a
     * broadcast PendingIntent for the status. The commit runs under lock after one last cancelled
     * check, so a cancel either prevents it or comes after it. If any step throws, session stays
     * set for cleanup() to abandon.
     */
    private void install(Context context, File apkFile) throws Exception {
        PackageInstaller installer = context.getPackageManager().getPackageInstaller();
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setSize(apkFile.length());
        int sessionId = installer.createSession(params);
        session = installer.openSession(sessionId);
        OutputStream out = session.openWrite("base.apk", 0, apkFile.length());
        InputStream in = new FileInputStream(apkFile);
        try {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                // Checked once per 64 KiB buffer, so a cancel stops a large write early.
                checkCancelled();
                out.write(buf, 0, n);
            }
            // fsync flushes the written bytes into the session before commit.
            session.fsync(out);
        } finally {
            in.close();
            out.close();
        }
        report(90);
        registerStatusReceiver(context);
        // setPackage sends the broadcast only to this app, where the receiver is registered.
        Intent intent = new Intent(ACTION_INSTALL_STATUS).setPackage(context.getPackageName());
        // From API 31 mutability must be declared; it must be mutable because the installer adds
        // the status extras to the intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
        // Using sessionId as the request code keeps PendingIntents of different sessions apart;
        // FLAG_UPDATE_CURRENT refreshes one with the same id.
        PendingIntent pending = PendingIntent.getBroadcast(context, sessionId, intent, flags);
        synchronized (lock) {
            if (cancelled) {
                throw new CancelledException();
            }
            session.commit(pending.getIntentSender());
        }
        // Closing and clearing the committed session keeps cleanup() from abandoning it.
        session.close();
        session = null;
    }

    /** Shows the system confirmation screen when the installer asks for it. */
    private static synchronized void registerStatusReceiver(Context context) {
        // Registered on the given context and never unregistered. Only STATUS_PENDING_USER_ACTION
        // is acted on, by launching the intent the installer supplies; other statuses are ignored,
        // and a missing status reads as STATUS_FAILURE.
        if (receiverRegistered) {
            return;
        }
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                    Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                    if (confirm != null) {
                        // Starting an activity from a receiver's context needs NEW_TASK.
                        confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ctx.startActivity(confirm);
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_INSTALL_STATUS);
        // API 33 adds the export flag; RECEIVER_NOT_EXPORTED lets only this app's broadcasts reach
        // the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        receiverRegistered = true;
    }
}
