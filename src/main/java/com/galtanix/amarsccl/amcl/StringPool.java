package com.galtanix.amarsccl.amcl;

import com.galtanix.amarsccl.io.ByteStreamReader;
import com.galtanix.amarsccl.io.ByteStreamWriter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Binary layout: the 8-byte chunk header, 20 bytes of counts, flags and start offsets, one 4-byte
 * offset per string and per style, the string data padded to 4 bytes, then the style data. An
 * unmodified pool is written back from its original bytes; once a string is added the whole chunk
 * is rebuilt.
 */
public class StringPool extends Chunk {
	private static final int SORTED_FLAG = 0x1;
	private static final int UTF8_FLAG = 0x100;
	private static final int STYLE_END = -1;
	private static final int POOL_HEADER_SIZE = 28;

	private final int stringCount;
	private final int styleCount;
	private final int flags;
	private final int stringsStart;
	private final int stylesStart;
	/** Everything after the first 28 bytes of the chunk, as read. */
	private final byte[] raw;
	private final List<PoolString> strings;
	/** Style offsets in bytes, relative to the start of the style data. */
	private final List<Integer> styleOffsets = new ArrayList<Integer>();
	/** The style data as 4-byte words: spans of name, first char and last char, each list ended by -1. */
	private final int[] styleData;
	private XmlResourceMap resourceMap;
	/** True when this pool created the resource map, so it must also write it. */
	private boolean ownsResourceMap;
	private boolean modified;

	/**
	 * The 2-byte type field has already been read. Public so that resources.arsc's global pool is read the same way.
	 */
	public StringPool(ByteStreamReader bsr) {
		super(ResType.STRING_POOL_TYPE, bsr);
		this.stringCount = bsr.readInt();
		this.styleCount = bsr.readInt();
		this.flags = bsr.readInt();
		this.stringsStart = bsr.readInt();
		this.stylesStart = bsr.readInt();
		this.raw = new byte[getChunkSize() - POOL_HEADER_SIZE];
		bsr.readFully(this.raw);

		// offsets in the chunk are turned into indices in raw
		int base = getHeaderSize() - POOL_HEADER_SIZE;
		boolean utf8 = (this.flags & UTF8_FLAG) != 0;
		this.strings = new ArrayList<PoolString>(this.stringCount);
		for (int i = 0; i < this.stringCount; i++) {
			int pos = this.stringsStart - POOL_HEADER_SIZE + readWord(base + i * 4);
			this.strings.add(new PoolString(i, utf8 ? decodeUtf8(pos) : decodeUtf16(pos)));
		}

		for (int i = 0; i < this.styleCount; i++) {
			this.styleOffsets.add(readWord(base + (this.stringCount + i) * 4));
		}
		int styleBytes = this.styleCount > 0 ? this.raw.length - (this.stylesStart - POOL_HEADER_SIZE) : 0;
		this.styleData = new int[styleBytes / 4];
		for (int i = 0; i < this.styleData.length; i++) {
			this.styleData[i] = readWord(this.stylesStart - POOL_HEADER_SIZE + i * 4);
		}
	}

	private int readWord(int pos) {
		return (raw[pos] & 0xff) | (raw[pos + 1] & 0xff) << 8 | (raw[pos + 2] & 0xff) << 16
				| (raw[pos + 3] & 0xff) << 24;
	}

	private int readHalf(int pos) {
		return (raw[pos] & 0xff) | (raw[pos + 1] & 0xff) << 8;
	}

	/**
	 * A length above 0x7fff takes two 16-bit units, the first with its high bit set.
	 */
	private String decodeUtf16(int pos) {
		int len = readHalf(pos);
		pos += 2;
		if ((len & 0x8000) != 0) {
			len = (len & 0x7fff) << 16 | readHalf(pos);
			pos += 2;
		}
		return new String(this.raw, pos, len * 2, StandardCharsets.UTF_16LE);
	}

	/**
	 * The UTF-16 length comes first and is skipped; then the byte length. Each takes two bytes
	 * when above 0x7f, the first with its high bit set.
	 */
	private String decodeUtf8(int pos) {
		pos += (raw[pos] & 0x80) != 0 ? 2 : 1;
		int len = raw[pos] & 0xff;
		pos++;
		if ((len & 0x80) != 0) {
			len = (len & 0x7f) << 8 | (raw[pos] & 0xff);
			pos++;
		}
		return new String(this.raw, pos, len, StandardCharsets.UTF_8);
	}

	private byte[] encode(String str) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		if ((this.flags & UTF8_FLAG) != 0) {
			byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
			writeUtf8Length(out, str.length());
			writeUtf8Length(out, bytes.length);
			out.write(bytes, 0, bytes.length);
			out.write(0);
		} else {
			int len = str.length();
			if (len > 0x7fff) {
				writeHalf(out, (len >> 16) | 0x8000);
			}
			writeHalf(out, len);
			byte[] bytes = str.getBytes(StandardCharsets.UTF_16LE);
			out.write(bytes, 0, bytes.length);
			writeHalf(out, 0);
		}
		return out.toByteArray();
	}

	private static void writeUtf8Length(ByteArrayOutputStream out, int len) {
		if (len > 0x7fff)
			throw new IllegalArgumentException("String too long for a UTF-8 pool: " + len);
		if (len > 0x7f)
			out.write((len >> 8) | 0x80);
		out.write(len);
	}

	private static void writeHalf(ByteArrayOutputStream out, int half) {
		out.write(half);
		out.write(half >> 8);
	}

	/**
	 * Called by the resource map once it has been read: pool string i gets map entry i.
	 */
	void setResourceMap(XmlResourceMap map) {
		this.resourceMap = map;
		for (int i = 0; i < map.size() && i < this.strings.size(); i++) {
			this.strings.get(i).setResourceId(map.getId(i));
		}
	}

	public int getStringCount() {
		return this.strings.size();
	}

	/**
	 * -1 gives null.
	 */
	public PoolString getString(int idx) {
		return idx == -1 ? null : this.strings.get(idx);
	}

	/**
	 * Returns the first string with this text, or null when absent.
	 */
	public PoolString findString(String str) {
		if (str == null)
			return null;
		for (PoolString ps : this.strings) {
			if (ps.getText().equals(str))
				return ps;
		}
		return null;
	}

	/**
	 * With idMask -1 any string with this text is returned, or a new one is appended. Otherwise
	 * the string must also carry idMask as its resource id; if none does, a new one is inserted
	 * right after the strings covered by the resource map, and the id is appended to the map.
	 */
	public PoolString findOrAddString(String str, int idMask) {
		for (PoolString ps : this.strings) {
			if (ps.getText().equals(str) && (idMask == -1 || ps.getResourceId() == idMask))
				return ps;
		}

		this.modified = true;
		if (idMask == -1) {
			PoolString ps = new PoolString(this.strings.size(), str);
			this.strings.add(ps);
			return ps;
		}

		if (this.resourceMap == null) {
			this.resourceMap = new XmlResourceMap();
			this.ownsResourceMap = true;
		}
		int idx = Math.min(this.resourceMap.size(), this.strings.size());
		PoolString ps = new PoolString(idx, str);
		ps.setResourceId(idMask);
		this.strings.add(idx, ps);
		for (int i = idx + 1; i < this.strings.size(); i++) {
			this.strings.get(i).setIndex(i);
		}
		this.resourceMap.addId(idMask);
		shiftStyles(idx);
		return ps;
	}

	/**
	 * Span names at or after idx move up by one. A string inserted among the styled strings gets
	 * an empty style: its offset points at the last end marker.
	 */
	private void shiftStyles(int idx) {
		if (this.styleOffsets.isEmpty())
			return;
		for (int offset : this.styleOffsets) {
			for (int w = offset / 4; w < this.styleData.length && this.styleData[w] != STYLE_END; w += 3) {
				if (this.styleData[w] >= idx)
					this.styleData[w]++;
			}
		}
		if (idx < this.styleOffsets.size()) {
			this.styleOffsets.add(idx, (this.styleData.length - 1) * 4);
		}
	}

	private int stringDataSize(List<byte[]> encoded) {
		int size = 0;
		for (byte[] bytes : encoded) {
			size += bytes.length;
		}
		return (size + 3) & ~3;
	}

	private List<byte[]> encodeAll() {
		List<byte[]> encoded = new ArrayList<byte[]>(this.strings.size());
		for (PoolString ps : this.strings) {
			encoded.add(encode(ps.getText()));
		}
		return encoded;
	}

	private int poolSize() {
		if (!this.modified)
			return getChunkSize();
		return POOL_HEADER_SIZE + (this.strings.size() + this.styleOffsets.size()) * 4
				+ stringDataSize(encodeAll()) + this.styleData.length * 4;
	}

	/**
	 * Includes the resource map when this pool created it, since that map is written right after
	 * the pool.
	 */
	@Override
	protected int computeSize() {
		return poolSize() + (this.ownsResourceMap ? this.resourceMap.computeSize() : 0);
	}

	@Override
	protected void write(ByteStreamWriter bsw) {
		// The header is written here, as Chunk.write would count an owned resource map in the size.
		bsw.writeShort(ResType.getTypeCode(getType()));
		if (!this.modified) {
			bsw.writeShort(getHeaderSize());
			bsw.writeInt(getChunkSize());
			bsw.writeInt(this.stringCount);
			bsw.writeInt(this.styleCount);
			bsw.writeInt(this.flags);
			bsw.writeInt(this.stringsStart);
			bsw.writeInt(this.stylesStart);
			bsw.writeBytes(this.raw);
			return;
		}

		List<byte[]> encoded = encodeAll();
		int dataSize = stringDataSize(encoded);
		int start = POOL_HEADER_SIZE + (this.strings.size() + this.styleOffsets.size()) * 4;
		bsw.writeShort(POOL_HEADER_SIZE);
		bsw.writeInt(start + dataSize + this.styleData.length * 4);
		bsw.writeInt(this.strings.size());
		bsw.writeInt(this.styleOffsets.size());
		// a string added at the end breaks any sort order
		bsw.writeInt(this.flags & ~SORTED_FLAG);
		bsw.writeInt(start);
		bsw.writeInt(this.styleOffsets.isEmpty() ? 0 : start + dataSize);
		int offset = 0;
		for (byte[] bytes : encoded) {
			bsw.writeInt(offset);
			offset += bytes.length;
		}
		for (int styleOffset : this.styleOffsets) {
			bsw.writeInt(styleOffset);
		}
		for (byte[] bytes : encoded) {
			bsw.writeBytes(bytes);
		}
		for (; offset < dataSize; offset++) {
			bsw.writeByte(0);
		}
		for (int word : this.styleData) {
			bsw.writeInt(word);
		}

		if (this.ownsResourceMap) {
			this.resourceMap.write(bsw);
		}
	}

	@Override
	public String toString() {
		return this.strings.toString();
	}
}
