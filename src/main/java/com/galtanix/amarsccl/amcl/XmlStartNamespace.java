package com.galtanix.amarsccl.amcl;

import com.galtanix.amarsccl.io.ByteStreamReader;
import com.galtanix.amarsccl.io.ByteStreamWriter;

/**
 * Opens a namespace scope. Serialized as the 16-byte node header (chunk header, line number, comment) plus 4-byte
 * prefix and uri string indices.
 */
public class XmlStartNamespace extends Chunk {
	private final int lineNumber;
	private final PoolString comment;
	private final PoolString prefix;
	private final PoolString uri;

	protected XmlStartNamespace(ByteStreamReader bsr, XmlTree xmlTree) {
		this(ResType.XML_START_NAMESPACE_TYPE, bsr, xmlTree);
	}

	/** Reads a namespace node of the given chunk type; {@link XmlEndNamespace} has the same layout. */
	protected XmlStartNamespace(ResType type, ByteStreamReader bsr, XmlTree xmlTree) {
		super(type, bsr);
		this.lineNumber = bsr.readInt();
		this.comment = xmlTree.getString(bsr.readInt());
		this.prefix = xmlTree.getString(bsr.readInt());
		this.uri = xmlTree.getString(bsr.readInt());
	}

	@Override
	protected int computeSize() {
		return super.computeSize() + 16;
	}

	@Override
	protected void write(ByteStreamWriter bsw) {
		super.write(bsw);
		bsw.writeInt(this.lineNumber);
		bsw.writeInt(this.comment != null ? this.comment.getIndex() : -1);
		bsw.writeInt(this.prefix != null ? this.prefix.getIndex() : -1);
		bsw.writeInt(this.uri != null ? this.uri.getIndex() : -1);
	}
}
