/*
 * Tests XmlDocument and XmlNode against the compiled AndroidManifest.xml taken from the packaged
 * resources under target. One test checks that parsing and writing back without changes reproduces
 * the exact bytes, and that lookups by tag, namespace, name and attribute id work. The other edits
 * attributes, re-parses its own output and then has the aapt tool dump the result, so an outside
 * reader checks the written form as well.
 */
package com.galtanix.amarsccl.amcl;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Reads, queries, edits and writes the binary manifest that aapt built for this app.
 */
public class XmlDocumentTest {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    static byte[] builtManifest() throws Exception {
        // Needs a finished resource build and a working directory at the project root, or the zip
        // cannot be opened.
        try (ZipFile apk = new ZipFile("target/resources.ap_");
                InputStream in = apk.getInputStream(apk.getEntry("AndroidManifest.xml"))) {
            return in.readAllBytes();
        }
    }

    static byte[] write(XmlDocument doc) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.write(out);
        return out.toByteArray();
    }

    @Test
    public void roundTripAndQueries() throws Exception {
        byte[] original = builtManifest();
        XmlDocument doc = new XmlDocument(new ByteArrayInputStream(original));
        // Byte-for-byte equality shows that an unedited document is written back without any
        // change.
        assertArrayEquals(original, write(doc));

        XmlNode manifest = doc.findNode("manifest");
        assertEquals("info.cloneapp.master", manifest.getAttribute(null, "package"));
        // findNodes counts activity elements at any depth, not just direct children.
        assertEquals(8, doc.findNodes("activity").size());
        XmlNode application = doc.findChildren(manifest, "application").get(0);
        assertEquals("com.galtanix.master.app.App", application.getAttribute(ANDROID, "name"));
        // A lookup by resource id alone, with null namespace and name, must find the same value as
        // the full lookup.
        assertEquals(application.getAttributeById(ANDROID, "icon", android.R.attr.icon),
                application.getAttributeById(null, null, android.R.attr.icon));
        assertNull(application.getAttribute(ANDROID, "no_such_attribute"));
        List<String> strings = new ArrayList<String>();
        // The collected values must include the splash activity's class name from the manifest.
        doc.collectAttributeValues(strings, 3);
        assertTrue(strings.contains("com.galtanix.master.ui.SplashActivity"));
    }

    @Test
    public void editedManifestIsReadByAapt() throws Exception {
        XmlDocument doc = new XmlDocument(new ByteArrayInputStream(builtManifest()));
        XmlNode manifest = doc.findNode("manifest");
        // The manifest's package attribute has no framework resource id, so -1 is passed as its
        // id.
        manifest.setAttribute(null, "package", -1, "a.b_cm");
        XmlNode added = doc.findChild(manifest, "application");
        // label is set with its framework resource id, which the aapt dump below must show as
        // 0x01010001.
        added.setAttribute(ANDROID, "label", android.R.attr.label, "x");
        byte[] edited = write(doc);

        XmlDocument again = new XmlDocument(new ByteArrayInputStream(edited));
        assertEquals("a.b_cm", again.findNode("manifest").getAttribute(null, "package"));
        // Writing the re-parsed output must reproduce it exactly, so the edited encoding is
        // stable.
        assertArrayEquals(edited, write(again));

        File apk = new File("target/edited-manifest.apk");
        // A zip holding only the manifest entry is enough for aapt's xmltree dump.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(edited);
        }
        Process aapt = new ProcessBuilder("aapt", "dump", "xmltree", apk.getPath(), "AndroidManifest.xml")
                .redirectErrorStream(true).start();
        String dump = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The dump is the assertion message, so aapt's output appears when the exit code or
        // content checks fail.
        assertEquals(dump, 0, aapt.waitFor());
        assertTrue(dump, dump.contains("package=\"a.b_cm\""));
        assertTrue(dump, dump.contains("android:label(0x01010001)=\"x\""));
    }
}
