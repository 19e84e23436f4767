package com.galtanix.amarsccl.amcl;

import com.galtanix.amarsccl.io.ByteStreamReader;
import com.galtanix.amarsccl.io.ByteStreamWriter;

/**
 * Serialized as the 16-byte node header (chunk header, line number, comment) plus 4-byte namespace
 * and name string indices.
 */
public class XmlEndElement extends Chunk {
	private final int lineNumber;
	private final PoolString comment;
	private final PoolString namespace;
	private final PoolString name;

	/**
	 * Builds an end tag with no namespace or comment, for insertion. Offset 0 is a placeholder.
	 */
	protected XmlEndElement(int lineNumber, PoolString name) {
		super(0, ResType.XML_END_ELEMENT_TYPE, 16, 24);
		this.lineNumber = lineNumber;
		this.comment = null;
		this.namespace = null;
		this.name = name;
	}

	protected XmlEndElement(ByteStreamReader bsr, XmlTree xmlTree) {
		super(ResType.XML_END_ELEMENT_TYPE, bsr);
		this.lineNumber = bsr.readInt();
		this.comment = xmlTree.getString(bsr.readInt());
		this.namespace = xmlTree.getString(bsr.readInt());
		this.name = xmlTree.getString(bsr.readInt());
	}

	public int getLineNumber() {
		return this.lineNumber;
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
		bsw.writeInt(this.namespace != null ? this.namespace.getIndex() : -1);
		bsw.writeInt(this.name != null ? this.name.getIndex() : -1);
	}

	public void appendTo(StringBuilder sb) {
		sb.append("</").append(this.name).append(">");
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		appendTo(builder);
		return builder.toString();
	}
}
