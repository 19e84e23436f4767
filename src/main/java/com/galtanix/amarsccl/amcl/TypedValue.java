package com.galtanix.amarsccl.amcl;

import com.galtanix.amarsccl.io.ByteStreamReader;
import com.galtanix.amarsccl.io.ByteStreamWriter;

/**
 * Serialized as 12 bytes: a 4-byte raw string index, then size, res0, data type and 4 bytes of
 * data.
 */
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
		int i = bsr.readInt();
		// type 3 is a string reference into the pool
		if (this.dataType == 3)
			this.data = xmlTree.getString(i);
		else
			this.data = Integer.valueOf(i);
	}

	/**
	 * The raw string reference and the data both point at the same pool string.
	 */
	public TypedValue(PoolString value) {
		this.nameRef = value;
		this.size = 8;
		this.res0 = 0;
		this.dataType = 3;
		this.data = value;
	}

	public int getDataType() {
		return this.dataType;
	}

	public void write(ByteStreamWriter bsw) {
		// data must be a PoolString when the type is 3, and an Integer otherwise. A mismatch fails
		// the cast.
		int i = this.dataType == 3 ? ((PoolString) data).getIndex()
				: ((Integer) data).intValue();
		bsw.writeInt(nameRef != null ? this.nameRef.getIndex() : -1);
		bsw.writeShort(this.size);
		bsw.writeByte(this.res0);
		bsw.writeByte(this.dataType);
		bsw.writeInt(i);
	}

	@Override
	public String toString() {
		return this.data.toString();
	}
}
