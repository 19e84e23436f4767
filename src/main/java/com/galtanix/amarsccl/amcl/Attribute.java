/*
 * Holds one attribute of a binary XML start element: its namespace and name as pool strings, plus
 * a typed value. In the stream it takes 20 bytes, two 4-byte string indices followed by the
 * 12-byte value. Attributes order by their name's resource id, so a sorted attribute list follows
 * resource-id order.
 */
package com.galtanix.amarsccl.amcl;

import com.galtanix.amarsccl.io.ByteStreamReader;
import com.galtanix.amarsccl.io.ByteStreamWriter;

public class Attribute implements Comparable<Attribute> {
	private final PoolString namespace;
	private final PoolString name;
	private TypedValue value;

	public Attribute(ByteStreamReader bsr, XmlTree xmlTree) {
		this.namespace = xmlTree.getString(bsr.readInt());
		this.name = xmlTree.getString(bsr.readInt());
		this.value = new TypedValue(bsr, xmlTree);
	}

	/**
	 * Builds a string-typed value, as used when an attribute is added or overwritten with text.
	 */
	public Attribute(PoolString namespace, PoolString name, PoolString value) {
		this.namespace = namespace;
		this.name = name;
		this.value = new TypedValue(value);
	}

	public int compareByNameId(Attribute other) {
		return this.getNameId() - other.getNameId();
	}

	public String getValue() {
		return this.value.toString();
	}

	public void appendTo(StringBuilder sb) {
		sb.append(this.namespace).append(":").append(this.name).append("=\"")
				.append(this.value).append("\"");
	}

	public void write(ByteStreamWriter bsw) {
		// A null namespace or name is written as index -1.
		bsw.writeInt(this.namespace != null ? this.namespace.getIndex() : -1);
		bsw.writeInt(this.name != null ? this.name.getIndex() : -1);
		this.value.write(bsw);
	}

	public void setValue(PoolString value) {
		this.value = new TypedValue(value);
	}

	public boolean matchesName(PoolString namespace, PoolString name) {
		return Chunk.matchesNames(this.namespace, this.name, namespace, name);
	}

	int getNameId() {
		return this.name.getResourceId();
	}

	public int getValueType() {
		return this.value.getDataType();
	}

	public String getValueString() {
		return this.value.toString();
	}

	@Override
	public int compareTo(Attribute other) {
		return this.compareByNameId(other);
	}
}
