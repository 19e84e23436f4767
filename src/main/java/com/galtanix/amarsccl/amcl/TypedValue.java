/*
 * Holds an attribute's typed value: a string-pool reference, then a size, a reserved byte, a data
 * type and 4 bytes of data. The data is resolved to a PoolString when the type is TYPE_STRING and
 * kept as an Integer otherwise. write turns it back into the raw 4-byte form.
 */
package com.galtanix.amarsccl.amcl;

import com.galtanix.amarsccl.io.ByteStreamReader;
import com.galtanix.amarsccl.io.ByteStreamWriter;

public class TypedValue {
	protected final PoolString nameRef;
	protected final int size;
	protected final int res0;
	protected final int dataType;
	protected final Object data;

	protected TypedValue(ByteStreamReader bsr, XmlTree xmlTree) {
		this.nameRef = xmlTree.getString(bsr.readInt());
		this.size = bsr.readShort();
		this.res0 = bsr.readByte();
		this.dataType = bsr.readByte();
		int rawData = bsr.readInt();
		if (this.dataType == android.util.TypedValue.TYPE_STRING)
			this.data = xmlTree.getString(rawData);
		else
			this.data = Integer.valueOf(rawData);
	}

	public TypedValue(PoolString value) {
		this.nameRef = value;
		// 8 bytes: the 2-byte size, the reserved and type bytes, and the 4-byte data.
		this.size = 8;
		this.res0 = 0;
		this.dataType = android.util.TypedValue.TYPE_STRING;
		this.data = value;
	}

	public int getDataType() {
		return this.dataType;
	}

	public void write(ByteStreamWriter bsw) {
		// data must be a PoolString when the type is a string, and an Integer otherwise. A mismatch
		// fails the cast.
		int rawData = this.dataType == android.util.TypedValue.TYPE_STRING
				? ((PoolString) data).getIndex()
				: ((Integer) data).intValue();
		bsw.writeInt(nameRef != null ? this.nameRef.getIndex() : -1);
		bsw.writeShort(this.size);
		bsw.writeByte(this.res0);
		bsw.writeByte(this.dataType);
		bsw.writeInt(rawData);
	}

	@Override
	public String toString() {
		// For non-string types this gives the raw data as a decimal number.
		return this.data.toString();
	}
}
