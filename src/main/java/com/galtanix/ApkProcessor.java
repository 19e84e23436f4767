package com.galtanix;

import com.galtanix.amarsccl.amcl.StringPool;
import com.galtanix.amarsccl.amcl.XmlDocument;
import com.galtanix.amarsccl.amcl.XmlNode;
import com.galtanix.amarsccl.io.ByteStreamReader;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

/**
 * Rewrites an APK's binary manifest so the copy installs under the package name plus ext, and
 * resolves manifest resource ids through resources.arsc.
 * <p>
 * The stream given to the constructor is the source APK's AndroidManifest.xml. It is read once,
 * kept in memory and parsed again on every readManifest call; when it is null the manifest is read
 * from the APK itself.
 */
public class ApkProcessor {
	public static final String MANIFEST = "AndroidManifest.xml";
	public static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

	private static final String[] COMPONENTS = { "application", "activity",
			"activity-alias", "service", "receiver", "provider" };
	private static final String[] PERMISSION_NODES = { "permission",
			"permission-group", "permission-tree", "uses-permission" };
	private static final String[] BITMAP_EXTS = { ".png", ".webp", ".jpg", ".jpeg" };

	private InputStream manifestStream;
	private byte[] manifestBytes;
	protected final String ext;
	private String packageName;

	public ApkProcessor(InputStream stream, String ext) {
		this.manifestStream = stream;
		this.ext = ext;
	}

	/** The original package name, known once readManifest has run. */
	public String getPackageName() {
		return packageName;
	}

	public String getNewPackageName() {
		return packageName == null ? null : packageName + ext;
	}

	public InputStream openEntry(JarFile apk, String name) throws IOException {
		ZipEntry entry = apk.getEntry(name);
		if (entry == null) {
			throw new IOException("No entry " + name);
		}
		return apk.getInputStream(entry);
	}

	/**
	 * Reads the whole stream and closes it.
	 */
	public static byte[] readAll(InputStream in) throws IOException {
		try (InputStream stream = in) {
			return stream.readAllBytes();
		}
	}

	/** Returns a freshly parsed document on every call, so callers may edit it. */
	public XmlDocument readManifest(JarFile apk) throws IOException {
		synchronized (this) {
			if (manifestBytes == null) {
				manifestBytes = readAll(manifestStream != null ? manifestStream
						: openEntry(apk, MANIFEST));
				manifestStream = null;
			}
		}
		XmlDocument doc = new XmlDocument(new ByteArrayInputStream(manifestBytes));
		if (packageName == null) {
			XmlNode root = doc.findNode("manifest");
			if (root != null) {
				packageName = root.getAttribute(null, "package");
			}
		}
		return doc;
	}

	/** ".Foo" and "Foo" become "pkg.Foo"; full names stay. */
	private static String fullName(String pkg, String name) {
		if (name == null || name.length() == 0) {
			return name;
		}
		if (name.charAt(0) == '.') {
			return pkg + name;
		}
		return name.indexOf('.') < 0 ? pkg + "." + name : name;
	}

	private static void qualify(XmlNode node, String pkg, String attr, int id) {
		String value = node.getAttributeById(ANDROID_NS, attr, id);
		String full = fullName(pkg, value);
		if (full != null && !full.equals(value)) {
			node.setAttribute(ANDROID_NS, attr, id, full);
		}
	}

	/**
	 * The patched manifest comes first; subclasses add their own entries after it.
	 */
	public Map<String, InputStream> patchIcons(JarFile apk) throws IOException {
		Map<String, InputStream> result = new LinkedHashMap<String, InputStream>();
		XmlDocument doc = readManifest(apk);
		XmlNode root = doc.findNode("manifest");
		String pkg = packageName;
		if (pkg == null) {
			throw new IOException("Manifest has no package");
		}
		String newPkg = getNewPackageName();
		root.setAttribute(null, "package", -1, newPkg);

		for (String tag : COMPONENTS) {
			for (XmlNode node : doc.findNodes(tag)) {
				qualify(node, pkg, "name", android.R.attr.name);
				if ("activity-alias".equals(tag)) {
					qualify(node, pkg, "targetActivity", android.R.attr.targetActivity);
				}
			}
		}
		// Authorities and own permissions must be unique on the device.
		for (XmlNode node : doc.findNodes("provider")) {
			String auth = node.getAttributeById(ANDROID_NS, "authorities",
					android.R.attr.authorities);
			if (auth != null && auth.length() > 0) {
				StringBuilder sb = new StringBuilder();
				for (String a : auth.split(";")) {
					if (sb.length() > 0) {
						sb.append(';');
					}
					sb.append(a).append(ext);
				}
				node.setAttribute(ANDROID_NS, "authorities", android.R.attr.authorities,
						sb.toString());
			}
		}
		// Only permissions this manifest declares are renamed, along with their uses.
		Set<String> declared = new LinkedHashSet<String>();
		for (XmlNode node : doc.findNodes("permission")) {
			declared.add(node.getAttributeById(ANDROID_NS, "name", android.R.attr.name));
		}
		for (String tag : PERMISSION_NODES) {
			for (XmlNode node : doc.findNodes(tag)) {
				String name = node.getAttributeById(ANDROID_NS, "name", android.R.attr.name);
				if (name != null && name.startsWith(pkg + ".")
						&& (declared.contains(name) || !"uses-permission".equals(tag))) {
					node.setAttribute(ANDROID_NS, "name", android.R.attr.name,
							newPkg + name.substring(pkg.length()));
				}
			}
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		doc.write(out);
		result.put(MANIFEST, new ByteArrayInputStream(out.toByteArray()));
		return result;
	}

	/**
	 * Resolves a manifest resource value (a decimal resource id such as "2130837504") to the
	 * bitmap files of every configuration. Null when there are none.
	 */
	public String[] findResourceFiles(JarFile apk, String iconValue) throws IOException {
		if (iconValue == null || iconValue.length() == 0) {
			return null;
		}
		Set<String> files = new LinkedHashSet<String>();
		int resId;
		try {
			resId = (int) Long.parseLong(iconValue.startsWith("@") ? iconValue.substring(1)
					: iconValue);
		} catch (NumberFormatException e) {
			// A plain file path.
			if (isBitmap(iconValue) && apk.getEntry(iconValue) != null) {
				return new String[] { iconValue };
			}
			return null;
		}
		ZipEntry arsc = apk.getEntry("resources.arsc");
		if (arsc == null) {
			return null;
		}
		ByteBuffer buf = ByteBuffer.wrap(readAll(apk.getInputStream(arsc))).order(
				ByteOrder.LITTLE_ENDIAN);
		new ResTable(buf).resolve(resId, files, 0);
		List<String> bitmaps = new ArrayList<String>();
		for (String f : files) {
			if (isBitmap(f) && apk.getEntry(f) != null) {
				bitmaps.add(f);
			}
		}
		return bitmaps.isEmpty() ? null : bitmaps.toArray(new String[0]);
	}

	private static boolean isBitmap(String name) {
		String lower = name.toLowerCase();
		for (String e : BITMAP_EXTS) {
			if (lower.endsWith(e)) {
				return true;
			}
		}
		return false;
	}

	/** Minimal RES_TABLE reader: global strings plus string/reference values of entries. */
	private static final class ResTable {
		private final ByteBuffer buf;
		private StringPool strings;
		/** Type chunk offsets of each package id. */
		private final Map<Integer, List<Integer>> typeChunks = new LinkedHashMap<Integer, List<Integer>>();

		ResTable(ByteBuffer buf) {
			this.buf = buf;
			int headerSize = buf.getShort(2) & 0xffff;
			int end = Math.min(buf.getInt(4), buf.limit());
			for (int pos = headerSize; pos + 8 <= end;) {
				int type = buf.getShort(pos) & 0xffff;
				int size = buf.getInt(pos + 4);
				if (size < 8) {
					break;
				}
				if (type == 0x0001) {
					strings = new StringPool(new ByteStreamReader(new ByteArrayInputStream(
							buf.array(), pos + 2, size - 2)));
				} else if (type == 0x0200) {
					readPackage(pos, size);
				}
				pos += size;
			}
		}

		private void readPackage(int start, int size) {
			int pkgId = buf.getInt(start + 8);
			List<Integer> list = typeChunks.get(pkgId);
			if (list == null) {
				typeChunks.put(pkgId, list = new ArrayList<Integer>());
			}
			int end = start + size;
			for (int pos = start + (buf.getShort(start + 2) & 0xffff); pos + 8 <= end;) {
				int chunkSize = buf.getInt(pos + 4);
				if (chunkSize < 8) {
					break;
				}
				if ((buf.getShort(pos) & 0xffff) == 0x0201) {
					list.add(pos);
				}
				pos += chunkSize;
			}
		}

		/** Adds the file path of every configuration of resId, following references. */
		void resolve(int resId, Set<String> out, int depth) {
			List<Integer> chunks = typeChunks.get(resId >>> 24);
			if (chunks == null || depth > 8) {
				return;
			}
			int typeId = (resId >> 16) & 0xff;
			int index = resId & 0xffff;
			for (int pos : chunks) {
				if ((buf.get(pos + 8) & 0xff) != typeId) {
					continue;
				}
				int flags = buf.get(pos + 9) & 0xff;
				int headerSize = buf.getShort(pos + 2) & 0xffff;
				int count = buf.getInt(pos + 12);
				int entriesStart = buf.getInt(pos + 16);
				int offsets = pos + headerSize;
				int offset = -1;
				if ((flags & 0x01) != 0) { // sparse: sorted (index, offset / 4) pairs
					for (int i = 0; i < count; i++) {
						int idx = buf.getShort(offsets + i * 4) & 0xffff;
						if (idx == index) {
							offset = (buf.getShort(offsets + i * 4 + 2) & 0xffff) * 4;
							break;
						}
					}
				} else if (index < count) {
					if ((flags & 0x02) != 0) { // 16-bit offsets
						int o = buf.getShort(offsets + index * 2) & 0xffff;
						offset = o == 0xffff ? -1 : o * 4;
					} else {
						offset = buf.getInt(offsets + index * 4);
					}
				}
				if (offset < 0) {
					continue;
				}
				int entry = pos + entriesStart + offset;
				int entryFlags = buf.getShort(entry + 2) & 0xffff;
				int dataType;
				int data;
				if ((entryFlags & 0x08) != 0) { // compact entry
					dataType = entryFlags >>> 8;
					data = buf.getInt(entry + 4);
				} else if ((entryFlags & 0x01) != 0) { // complex (bag), no file
					continue;
				} else {
					int value = entry + (buf.getShort(entry) & 0xffff);
					dataType = buf.get(value + 3) & 0xff;
					data = buf.getInt(value + 4);
				}
				if (dataType == android.util.TypedValue.TYPE_STRING && strings != null && data >= 0
						&& data < strings.getStringCount()) {
					out.add(strings.getString(data).getText());
				} else if (dataType == android.util.TypedValue.TYPE_REFERENCE && data != resId) {
					resolve(data, out, depth + 1);
				}
			}
		}
	}
}
