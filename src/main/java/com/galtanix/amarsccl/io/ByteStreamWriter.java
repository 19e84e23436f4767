package com.galtanix.amarsccl.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes little-endian values. I/O errors are rethrown unchecked. The stream is not buffered or
 * closed here; the caller owns it.
 */
public class ByteStreamWriter {
	private final OutputStream out;

	public ByteStreamWriter(OutputStream out) {
		this.out = out;
	}

	/**
	 * Only the low 8 bits are written.
	 */
	public void writeByte(int b) {
		try {
			this.out.write(b);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Only the low 16 bits are written.
	 */
	public void writeShort(int s) {
		writeByte(s);
		writeByte(s >> 8);
	}

	public void writeInt(int i) {
		writeShort(i);
		writeShort(i >> 16);
	}

	public void writeBytes(byte[] buf) {
		try {
			this.out.write(buf);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
