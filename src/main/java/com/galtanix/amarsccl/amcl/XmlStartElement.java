/*
 * Start-element chunk of binary XML: line number, comment, namespace and name as pool strings, the
 * layout fields of the attribute array, and the attributes themselves. It is either read from the
 * stream, where the attribute count decides how many 20-byte attributes follow, or built blank for
 * a new element. Lookups scan attributes in list order by namespace and name, optionally falling
 * back to the name's resource id. setAttributeValue overwrites a match or adds a new attribute and
 * re-sorts the list by that id.
 */
package com.galtanix.amarsccl.amcl;

import com.galtanix.amarsccl.io.ByteStreamReader;
import com.galtanix.amarsccl.io.ByteStreamWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class XmlStartElement extends Chunk {
	private final int lineNumber;
	private final PoolString comment;
	private final PoolString namespace;
	private final PoolString name;
	private final int attributeStart;
	private final int attributeSize;
	private final int idIndex;
	private final int classIndex;
	private final int styleIndex;
	private final List<Attribute> attributes;

	protected XmlStartElement(int lineNumber, PoolString name) {
		// Offset, header size and chunk size are fixed here; the size actually written comes from
		// computeSize.
		super(0, ResType.XML_START_ELEMENT_TYPE, 16, 96);
		this.lineNumber = lineNumber;
		this.comment = null;
		this.namespace = null;
		this.name = name;
		// Attributes start 20 bytes after the 16-byte header, at byte 36, which is the 8 + 28
		// counted in computeSize, and each one is 20 bytes.
		this.attributeStart = 20;
		this.attributeSize = 20;
		this.idIndex = 0;
		this.classIndex = 0;
		this.styleIndex = 0;
		this.attributes = new ArrayList<Attribute>();
	}

	protected XmlStartElement(ByteStreamReader bsr, XmlTree xmlTree) {
		super(ResType.XML_START_ELEMENT_TYPE, bsr);
		this.lineNumber = bsr.readInt();
		this.comment = xmlTree.getString(bsr.readInt());
		this.namespace = xmlTree.getString(bsr.readInt());
		this.name = xmlTree.getString(bsr.readInt());
		this.attributeStart = bsr.readShort();
		this.attributeSize = bsr.readShort();
		int attributeCount = bsr.readShort();
		this.idIndex = bsr.readShort();
		this.classIndex = bsr.readShort();
		this.styleIndex = bsr.readShort();
		this.attributes = new ArrayList<Attribute>(attributeCount);

		for (int j = 0; j < attributeCount; ++j) {
			this.attributes.add(new Attribute(bsr, xmlTree));
		}

	}

	private Attribute findAttributeByNameId(int idName) {
		Iterator<Attribute> iterator = this.attributes.iterator();
		Attribute attr;
		do {
			if (!iterator.hasNext())
				return null;
			attr = iterator.next();
		} while (attr.getNameId() != idName);
		return attr;
	}

	@Override
	public int computeSize() {
		// 28 bytes follow the common header: four 4-byte fields and six 2-byte fields. With 3
		// attributes the chunk is 8 + 28 + 60 = 96 bytes.
		return super.computeSize() + 28 + this.attributes.size() * 20;
	}

	public Attribute findAttribute(PoolString ns, PoolString name) {
		Iterator<Attribute> iterator = this.attributes.iterator();
		while (true) {
			Attribute attr;
			do {
				if (!iterator.hasNext())
					return null;
				attr = iterator.next();
			} while (!attr.matchesName(ns, name));

			return attr;
		}
	}

	public Attribute findAttributeOrId(PoolString ns, PoolString name, int idName) {
		Iterator<Attribute> iterator = this.attributes.iterator();
		while (true) {
			Attribute attr;
			do {
				if (!iterator.hasNext())
					return idName != -1 ? findAttributeByNameId(idName) : null;
				attr = iterator.next();
			} while (!attr.matchesName(ns, name));

			return attr;
		}
	}

	@Override
	public void write(ByteStreamWriter bsw) {
		super.write(bsw);
		bsw.writeInt(this.lineNumber);
		bsw.writeInt(this.comment != null ? this.comment.getIndex() : -1);
		bsw.writeInt(this.namespace != null ? this.namespace.getIndex() : -1);
		bsw.writeInt(this.name != null ? this.name.getIndex() : -1);
		bsw.writeShort(this.attributeStart);
		bsw.writeShort(this.attributeSize);
		// The count is the list's current size, so added attributes are included.
		bsw.writeShort(this.attributes.size());
		bsw.writeShort(this.idIndex);
		bsw.writeShort(this.classIndex);
		bsw.writeShort(this.styleIndex);
		Iterator<Attribute> iterator = this.attributes.iterator();

		while (iterator.hasNext()) {
			Attribute attr = iterator.next();
			attr.write(bsw);
		}

	}

	void setAttributeValue(PoolString ns, PoolString name, int idName,
			PoolString value) {
		Attribute attr = findAttributeOrId(ns, name, idName);
		if (attr != null) {
			attr.setValue(value);
		} else {
			attr = new Attribute(ns, name, value);
			this.attributes.add(attr);
			// Keeps the list ordered by name resource id after an insertion.
			Collections.sort(this.attributes);
			// Beyond 65535 the count no longer fits the 2-byte field that write uses.
			if (this.attributes.size() > 65535) {
				throw new IllegalArgumentException("Too many attributes!");
			}
		}
	}

	public void appendTo(StringBuilder sb) {
		sb.append("<").append(this.name);
		Iterator<Attribute> iterator = this.attributes.iterator();

		while (iterator.hasNext()) {
			Attribute attr = iterator.next();
			sb.append(' ');
			attr.appendTo(sb);
		}

		sb.append(">");
	}

	void collectAttributeValues(List<String> outValues, int attributeValueType) {
		Iterator<Attribute> iterator = this.attributes.iterator();

		while (iterator.hasNext()) {
			Attribute attr = iterator.next();
			// Only attributes whose data type equals attributeValueType are added, in their string
			// form.
			if (attributeValueType == attr.getValueType()) {
				outValues.add(attr.getValueString());
			}
		}

	}

	public boolean matches(PoolString ns, PoolString name) {
		return Chunk.matchesNames(this.namespace, this.name, ns, name);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		appendTo(builder);
		return builder.toString();
	}
}
