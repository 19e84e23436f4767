/*
 * End-to-end tests of the cloning flow under Robolectric. buildApk has the aapt tool compile a
 * tiny app, installApp registers it with the shadow package manager, and the tests drive the app
 * list, home and progress activities, waiting on background work through StartApp.runUntil. The
 * cloned APK written to the files dir is checked for a valid signature, a renamed package,
 * absolute activity names and a patched icon. Further tests cover the recommendation button, an
 * unreadable source, cancelling, and IconPatcher on its own.
 */
package com.galtanix.master.clone;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.apksig.ApkVerifier;
import com.galtanix.IconPatcher;
import com.galtanix.amarsccl.amcl.XmlDocument;
import com.galtanix.amarsccl.amcl.XmlNode;
import com.galtanix.master.StartApp;
import com.galtanix.master.app.AppInfo;
import com.galtanix.master.ui.CloneAppListActivity;
import com.galtanix.master.ui.CommonInstallProgress;
import com.galtanix.master.ui.IMInstallProgress;
import com.galtanix.master.ui.MainActivity;
import com.galtanix.master.ui.UiAccess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.zip.ZipFile;

import info.cloneapp.master.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Clones an APK that aapt builds from this test's own input, through the screens a user takes.
 */
@RunWith(RobolectricTestRunner.class)
public class CloneTest {
    /**
     * Solid colour of the generated icons, used to tell untouched pixels from patched ones.
     */
    static final int ICON_COLOR = 0xFF3366CC;
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /**
     * A small APK: relative activity names and, when asked, a launcher icon in two densities and an
     * asset of random bytes.
     */
    static File buildApk(String pkg, boolean withIcon, int assetBytes) throws Exception {
        // Each call gets a fresh temp directory, so builds never share files.
        File dir = Files.createTempDirectory("srcapk").toFile();
        String icon = withIcon ? " android:icon=\"@drawable/icon\"" : "";
        // One activity name is relative (.Main) and one absolute, so the clone's handling of both
        // forms can be checked.
        Files.writeString(new File(dir, "AndroidManifest.xml").toPath(),
                "<manifest xmlns:android=\"" + ANDROID + "\" package=\"" + pkg + "\">\n"
                        + "<application android:label=\"Src\"" + icon + ">\n"
                        + "<activity android:name=\".Main\"/>\n<activity android:name=\"" + pkg + ".Other\"/>\n"
                        + "</application>\n</manifest>\n");
        File res = new File(dir, "res");
        res.mkdirs();
        if (withIcon) {
            // Icons of 48 px at mdpi and 72 px at hdpi. aapt stores density folders with a -v4
            // suffix, which is why later lookups use that name.
            for (String density : new String[] { "mdpi", "hdpi" }) {
                File folder = new File(res, "drawable-" + density);
                folder.mkdirs();
                int size = density.equals("mdpi") ? 48 : 72;
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(ICON_COLOR);
                try (FileOutputStream out = new FileOutputStream(new File(folder, "icon.png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
        File assets = new File(dir, "assets");
        assets.mkdirs();
        byte[] data = new byte[assetBytes];
        // Seed 1 makes the asset bytes the same on every run. Random bytes barely compress, so
        // assetBytes roughly sets the APK's size.
        new java.util.Random(1).nextBytes(data);
        Files.write(new File(assets, "data.bin").toPath(), data);
        File apk = new File(dir, "src.apk");
        // aapt must be on the PATH and the framework resources must exist at this path; -I links
        // the manifest and resources against them.
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-A", assets.getPath(), "-M",
                new File(dir, "AndroidManifest.xml").getPath(), "-S", res.getPath(), "-I",
                "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath())
                .inheritIO().start();
        // inheritIO shows aapt's messages; a non-zero exit fails the test.
        assertEquals(0, aapt.waitFor());
        return apk;
    }

    /**
     * Registers only the metadata these screens read. sourceDir points at the APK file the clone
     * is built from, and a signature is attached only when one is given.
     */
    static void installApp(String pkg, String sourceDir, Signature signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The package name doubles as the label the list shows.
        info.applicationInfo.nonLocalizedLabel = pkg;
        info.applicationInfo.sourceDir = sourceDir;
        if (signature != null) {
            info.signatures = new Signature[] { signature };
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static Intent pickFromList(String pkg) throws Exception {
        CloneAppListActivity list = Robolectric.buildActivity(CloneAppListActivity.class).setup().get();
        // The list loads in the background, so the looper is pumped until UiAccess reports it
        // ready.
        StartApp.runUntil(() -> UiAccess.listLoaded(list));
        ListView listView = list.findViewById(R.id.clone_app_list);
        // Taps row 0 and returns the intent that tap started.
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        return Shadows.shadowOf(list).getNextStartedActivity();
    }

    static Bitmap entryBitmap(ZipFile zip, String name) throws Exception {
        try (InputStream in = zip.getInputStream(zip.getEntry(name))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void clonesAnAppPickedFromTheList() throws Exception {
        // A 16-byte asset keeps the source APK small, so cloning finishes quickly.
        installApp("com.example.notes", buildApk("com.example.notes", true, 16).getPath(), null);
        Intent intent = pickFromList("com.example.notes");
        assertEquals(CommonInstallProgress.class.getName(), intent.getComponent().getClassName());
        CommonInstallProgress progress = Robolectric.buildActivity(CommonInstallProgress.class, intent)
                .setup().get();
        StartApp.runUntil(progress::isFinishing);
        // The test expects result code 1, with the source AppInfo in the result intent under
        // cloned_app.
        assertEquals(1, Shadows.shadowOf(progress).getResultCode());
        AppInfo cloned = Shadows.shadowOf(progress).getResultIntent().getParcelableExtra("cloned_app");
        assertEquals("com.example.notes", cloned.getPackageName());

        // The clone is written to the activity's files dir as the package name plus _cm.apk.
        File built = new File(progress.getFilesDir(), "com.example.notes_cm.apk");
        ApkVerifier.Result verified = new ApkVerifier.Builder(built).build().verify();
        // The verifier's error list is the message, so a failed signature shows why.
        assertTrue(verified.getErrors().toString(), verified.isVerified());
        // The signer certificate is kept to register the clone with it below.
        byte[] cert = verified.getSignerCertificates().get(0).getEncoded();
        try (ZipFile zip = new ZipFile(built)) {
            XmlDocument doc = new XmlDocument(zip.getInputStream(zip.getEntry("AndroidManifest.xml")));
            assertEquals("com.example.notes_cm", doc.findNode("manifest").getAttribute(null, "package"));
            for (XmlNode activity : doc.findNodes("activity")) {
                // Relative names must be expanded with the source package. A .Main resolved
                // against com.example.notes_cm would fail this prefix check.
                assertTrue(activity.getAttribute(ANDROID, "name").startsWith("com.example.notes."));
            }
            for (String density : new String[] { "mdpi", "hdpi" }) {
                Bitmap icon = entryBitmap(zip, "res/drawable-" + density + "-v4/icon.png");
                int size = icon.getWidth();
                // The pixel near the lower-left corner must differ from the source colour. The
                // top-right corner, and the bottom row a third of the way across, must keep
                // ICON_COLOR, so the overlay stays in the corner.
                assertEquals(0xFFFF4081, icon.getPixel(1, size - 2));
                assertEquals(ICON_COLOR, icon.getPixel(size - 2, 1));
                assertEquals(ICON_COLOR, icon.getPixel(size / 3 + 2, size - 2));
            }
        }

        // The clone is registered with its own signer certificate; the source was registered
        // without one.
        installApp("com.example.notes_cm", built.getPath(), new Signature(cert));
        // The signature check must accept the clone's package and reject the source package.
        assertTrue(SignatureChecker.isTrustedPackage("com.example.notes_cm"));
        assertFalse(SignatureChecker.isTrustedPackage("com.example.notes"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.runUntil(() -> UiAccess.homeLoaded(home));
        GridView grid = home.findViewById(R.id.main_cloned_gv);
        // The home grid lists exactly the one cloned app.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // In this environment, tapping the entry ends with the app_toast_err_hint toast.
        assertEquals(home.getString(R.string.app_toast_err_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clonesTheImAppFromTheFirstRecommendation() throws Exception {
        // The source is installed under the package name that the first recommendation slot is
        // expected to clone.
        installApp("com.tencent.mm", buildApk("com.tencent.mm", true, 16).getPath(), null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.runUntil(() -> UiAccess.homeLoaded(home));
        home.findViewById(R.id.main_recommend_app_1_btn).performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        // The recommendation button leads to IMInstallProgress, not the CommonInstallProgress used
        // by the list.
        assertEquals(IMInstallProgress.class.getName(), intent.getComponent().getClassName());
        IMInstallProgress progress = Robolectric.buildActivity(IMInstallProgress.class, intent).setup().get();
        StartApp.runUntil(progress::isFinishing);
        assertEquals(1, Shadows.shadowOf(progress).getResultCode());
        assertTrue(new File(progress.getFilesDir(), "com.tencent.mm_cm.apk").exists());
    }

    @Test
    public void anApkThatIsNotAZipShowsTheErrorAndBackCloses() throws Exception {
        // A text file with an .apk name, so opening it as a zip fails.
        File broken = File.createTempFile("broken", ".apk");
        Files.writeString(broken.toPath(), "not a zip");
        installApp("com.example.broken", broken.getPath(), null);
        CommonInstallProgress progress = Robolectric.buildActivity(CommonInstallProgress.class,
                pickFromList("com.example.broken")).setup().get();
        TextView hint = progress.findViewById(R.id.clone_progress_hint);
        // Waits until the hint text begins with the error-code prefix the progress screen shows on
        // failure.
        StartApp.runUntil(() -> hint.getText().toString().startsWith("出现错误，错误码："));
        progress.findViewById(R.id.clone_progress_back).performClick();
        // After an error, the back button finishes the screen.
        assertTrue(progress.isFinishing());
    }

    @Test
    public void okInTheDialogCancelsAndLeavesNoFile() throws Exception {
        // 40 << 20 is 41,943,040 random bytes, large enough that the copy is still running when it
        // is cancelled.
        installApp("com.example.notes", buildApk("com.example.notes", true, 40 << 20).getPath(), null);
        CommonInstallProgress progress = Robolectric.buildActivity(CommonInstallProgress.class,
                pickFromList("com.example.notes")).setup().get();
        // Back opens a confirmation dialog; pressing its OK cancels the clone and finishes the
        // screen.
        progress.onBackPressed();
        UiAccess.dialogOk(progress);
        assertTrue(progress.isFinishing());
        // Waits 2 s of real time so the background work can stop, then drains the looper so
        // anything it posted has run before the checks.
        java.util.concurrent.locks.LockSupport.parkNanos(2_000_000_000L);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // No success code, and no APK left behind after the cancel.
        assertNotEquals(1, Shadows.shadowOf(progress).getResultCode());
        assertFalse(new File(progress.getFilesDir(), "com.example.notes_cm.apk").exists());
    }

    @Test
    public void iconPatcherBadgesEveryBitmapDensityAndSkipsAMissingIcon() throws Exception {
        try (JarFile apk = new JarFile(buildApk("com.example.icons", true, 16))) {
            // The second argument is the suffix; the stream is the badge drawable from this app's
            // resources.
            Map<String, InputStream> patched = new IconPatcher(null, "_cm",
                    RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.cloned_tag_icon))
                    .patchIcons(apk);
            // Only the manifest and the two density icons come back, in this order, as read from
            // the returned map's key order.
            assertArrayEquals(new String[] { "AndroidManifest.xml", "res/drawable-mdpi-v4/icon.png",
                    "res/drawable-hdpi-v4/icon.png" }, patched.keySet().toArray());
        }
        try (JarFile apk = new JarFile(buildApk("com.example.noicon", false, 16))) {
            // With no icon in the source, an empty badge stream is enough and only the manifest is
            // returned.
            Map<String, InputStream> patched = new IconPatcher(null, "_cm",
                    new ByteArrayInputStream(new byte[0])).patchIcons(apk);
            assertArrayEquals(new String[] { "AndroidManifest.xml" }, patched.keySet().toArray());
        }
    }
}
