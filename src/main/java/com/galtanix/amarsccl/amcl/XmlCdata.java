package com.galtanix.amarsccl.amcl;

import com.galtanix.amarsccl.io.ByteStreamReader;
import com.galtanix.amarsccl.io.ByteStreamWriter;

/**
 * Character data. Serialized as the 16-byte node header (chunk header, line number, comment), a
 * 4-byte data string index and an 8-byte typed value (size, res0, data type, data).
 */
public class XmlCdata extends Chunk {
	private final int lineNumber;
	private final PoolString comment;
	private final PoolString data;
	private final int size;
	private final int res0;
	private final int dataType;
	private final int value;
	private final PoolString valueRef;

	protected XmlCdata(ByteStreamReader bsr, XmlTree xmlTree) {
		super(ResType.XML_CDATA_TYPE, bsr);
		this.lineNumber = bsr.readInt();
		this.comment = xmlTree.getString(bsr.readInt());
		this.data = xmlTree.getString(bsr.readInt());
		this.size = bsr.readShort();
		this.res0 = bsr.readByte();
		this.dataType = bsr.readByte();
		this.value = bsr.readInt();
		// type 3 is a string reference into the pool
		this.valueRef = this.dataType == 3 ? xmlTree.getString(this.value) : null;
	}

	@Override
	protected int computeSize() {
		return super.computeSize() + 20;
	}

	/**
	 * A string-typed value (type 3) is written as the current index of its pool string, in case
	 * the pool shifted its strings.
	 */
	@Override
	protected void write(ByteStreamWriter bsw) {
		super.write(bsw);
		bsw.writeInt(this.lineNumber);
		bsw.writeInt(this.comment != null ? this.comment.getIndex() : -1);
		bsw.writeInt(this.data != null ? this.data.getIndex() : -1);
		bsw.writeShort(this.size);
		bsw.writeByte(this.res0);
		bsw.writeByte(this.dataType);
		bsw.writeInt(this.valueRef != null ? this.valueRef.getIndex() : this.value);
	}

	@Override
	public String toString() {
		return String.valueOf(this.data);
	}
}
