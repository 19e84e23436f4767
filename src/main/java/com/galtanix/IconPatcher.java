/*
 * Stamps a badge image onto an APK's application icon files. patchIcons starts from the map the
 * parent class returns and reads the binary manifest. It finds the application element, adding an
 * empty one under manifest when the lookup fails, then reads its icon attribute and resolves that
 * value to icon file paths. Each file is redrawn with the scaled badge in its bottom-left corner,
 * re-encoded as PNG and stored in the map under its own path, replacing any entry already there.
 */
package com.galtanix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.galtanix.amarsccl.amcl.XmlDocument;
import com.galtanix.amarsccl.amcl.XmlNode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.jar.JarFile;

public class IconPatcher extends ApkProcessor {

	/**
	 * Badge source; decoded in patchIcons, once per call, and reused for every icon file.
	 */
	private InputStream fallbackStream = null;

	public IconPatcher(InputStream stream, String ext, InputStream fallback) {
		super(stream, ext);
		this.fallbackStream = fallback;
	}

	private Bitmap scaleBitmap(Bitmap bitmap, int newHeight) {
		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();
		// Scale comes from the height alone and is applied to both axes, so the aspect ratio is
		// kept: a 96x48 badge asked for height 32 gets scale 0.667 and becomes 64x32.
		final float scale = (float) newHeight / height;
		final Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
				true);
	}

	private ByteArrayInputStream overlayBadge(JarFile srcApk, String filename,
			Bitmap badge) {
		// Stays null if anything in the try block throws, since the catch drops the exception;
		// patchIcons turns that null into a RuntimeException.
		ByteArrayInputStream returnValue = null;
		try {
			InputStream inIcon = openEntry(srcApk, filename);
			Bitmap originalIcon = BitmapFactory.decodeStream(inIcon);
			inIcon.close();
			Bitmap newIcon = Bitmap.createBitmap(originalIcon.getWidth(),
					originalIcon.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(newIcon);
			canvas.drawBitmap(originalIcon, 0, 0, null);
			// the badge takes a third of the icon's larger side
			int badgeSize = ((originalIcon.getHeight() > originalIcon.getWidth()) ? originalIcon
					.getHeight() : originalIcon.getWidth()) / 3;
			Bitmap scaledBadge = scaleBitmap(badge, badgeSize);
			// Drawn at x 0 with its bottom edge on the icon's bottom edge: a 144x144 icon gives a
			// 48-pixel-high badge starting at y 96.
			canvas.drawBitmap(scaledBadge, 0, originalIcon.getHeight()
					- scaledBadge.getHeight(), null);
			canvas.save(Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
					| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
					| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
					| Canvas.CLIP_TO_LAYER_SAVE_FLAG);
			canvas.restore();
			ByteArrayOutputStream outIcon = new ByteArrayOutputStream();
			newIcon.compress(Bitmap.CompressFormat.PNG, 100, outIcon);
			returnValue = new ByteArrayInputStream(outIcon.toByteArray());
		} catch (Exception e) {
		}
		return returnValue;
	}

	@Override
	public Map<String, InputStream> patchIcons(JarFile srcApk)
			throws IOException {
		Map<String, InputStream> result = super.patchIcons(srcApk);
		XmlDocument doc = readManifest(srcApk);
		XmlNode rootNode = doc.findNode("manifest");
		if (rootNode == null) {
			throw new RuntimeException("Found no any node named manifest.");
		}

		XmlNode applicationNode = doc.findNode("application");
		if (applicationNode == null) {
			applicationNode = doc.findChild(rootNode, "application");
		}

		if (applicationNode == null) {
			throw new RuntimeException("Found no any node named application.");
		}

		String srcIconfilename = applicationNode.getAttributeById(
				ANDROID_NS, "icon",
				android.R.attr.icon);
		String[] srcIconfiles = findResourceFiles(srcApk, srcIconfilename);

		if (srcIconfiles != null) {
			Bitmap badge = BitmapFactory.decodeStream(fallbackStream);

			for (String filename : srcIconfiles) {
				ByteArrayInputStream fileIn = overlayBadge(srcApk, filename,
						badge);
				if (fileIn == null) {
					throw new RuntimeException("Failed to call overlayBadge");
				}

				result.put(filename, fileIn);
			}
		}

		return result;
	}
}
