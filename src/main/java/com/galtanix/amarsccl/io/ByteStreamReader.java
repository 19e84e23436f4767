package com.galtanix.amarsccl.io;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Reads little-endian values and counts the bytes consumed. I/O errors are rethrown unchecked.
 */
public class ByteStreamReader {
	private final PushbackInputStream in;
	private long position;

	public ByteStreamReader(InputStream in) {
		this.in = new PushbackInputStream(new BufferedInputStream(in), 1);
	}

	/**
	 * Returns an unsigned byte. The end of the stream throws.
	 */
	public int readByte() {
		try {
			int b = this.in.read();
			if (b < 0)
				throw new RuntimeException("Unexpected end of stream at " + this.position);
			this.position++;
			return b;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns an unsigned 16-bit value.
	 */
	public int readShort() {
		int lo = readByte();
		return lo | (readByte() << 8);
	}

	public int readInt() {
		int lo = readShort();
		return lo | (readShort() << 16);
	}

	/**
	 * Fills the whole array.
	 */
	public void readFully(byte[] buf) {
		for (int i = 0; i < buf.length; i++) {
			buf[i] = (byte) readByte();
		}
	}

	/**
	 * The absolute number of bytes read so far.
	 */
	public long getPosition() {
		return this.position;
	}

	/**
	 * Peeks one byte without consuming it.
	 */
	public boolean isAtEnd() {
		try {
			int b = this.in.read();
			if (b < 0)
				return true;
			this.in.unread(b);
			return false;
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void close() {
		try {
			this.in.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
