/*
 * Base of every binary XML chunk: it keeps the start offset, type, header size and size as read,
 * and writes the common 8-byte header (2-byte type, 2-byte header size, 4-byte size). Subclasses
 * add their own bytes to computeSize and write, so the size written comes from computeSize rather
 * than the size that was read.
 */
package com.galtanix.amarsccl.amcl;

import com.galtanix.amarsccl.io.ByteStreamReader;
import com.galtanix.amarsccl.io.ByteStreamWriter;

public abstract class Chunk {
	private final long offset;
	private final ResType type;
	private final int headerSize;
	private final int chunkSize;

	protected Chunk(long startOffset, ResType type, int headerSize,
			int chunkSize) {
		this.offset = startOffset;
		this.type = type;
		this.headerSize = headerSize;
		this.chunkSize = chunkSize;
	}

	protected Chunk(ResType resType, ByteStreamReader bsr) {
		// the type field has already been read
		this.offset = bsr.getPosition() - 2;
		this.type = resType;
		this.headerSize = bsr.readShort();
		this.chunkSize = bsr.readInt();
	}

	protected static boolean matchesNames(PoolString ns1, PoolString name1,
			PoolString ns2, PoolString name2) {
		// Namespaces match when both are null or equal; only then are the names compared.
		return ((ns1 == null && ns2 == null) || (ns1 != null && ns1.equals(ns2))) ? name1
				.equals(name2) : false;
	}

	protected int computeSize() {
		return 8;
	}

	protected void write(ByteStreamWriter bsw) {
		bsw.writeShort(ResType.getTypeCode(this.type));
		bsw.writeShort(this.headerSize);
		bsw.writeInt(computeSize());
	}

	protected long getOffset() {
		return offset;
	}

	protected ResType getType() {
		return type;
	}

	protected int getHeaderSize() {
		return headerSize;
	}

	protected int getChunkSize() {
		return chunkSize;
	}
}
