package com.galtanix.amarsccl.amcl;

import com.galtanix.amarsccl.io.ByteStreamReader;
import com.galtanix.amarsccl.io.ByteStreamWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serialized as the 8-byte chunk header plus one 4-byte resource id per entry. Entry i is the id of
 * pool string i, so only the first entries of the pool carry ids.
 */
public class XmlResourceMap extends Chunk {
	private final List<Integer> ids = new ArrayList<Integer>();

	/**
	 * Registers the map with the tree's string pool, which must already have been read.
	 */
	protected XmlResourceMap(ByteStreamReader bsr, XmlTree xmlTree) {
		super(ResType.XML_RESOURCE_MAP_TYPE, bsr);
		for (int i = 8; i < getHeaderSize(); i++) {
			bsr.readByte();
		}
		int count = (getChunkSize() - getHeaderSize()) / 4;
		for (int i = 0; i < count; i++) {
			this.ids.add(bsr.readInt());
		}
		StringPool pool = xmlTree != null ? xmlTree.getStringPool() : null;
		if (pool != null) {
			pool.setResourceMap(this);
		}
	}

	/**
	 * Builds an empty map, for a pool that had none.
	 */
	protected XmlResourceMap() {
		super(0, ResType.XML_RESOURCE_MAP_TYPE, 8, 8);
	}

	int size() {
		return this.ids.size();
	}

	int getId(int idx) {
		return this.ids.get(idx);
	}

	void addId(int id) {
		this.ids.add(id);
	}

	@Override
	protected int computeSize() {
		return super.computeSize() + this.ids.size() * 4;
	}

	@Override
	protected void write(ByteStreamWriter bsw) {
		super.write(bsw);
		for (int id : this.ids) {
			bsw.writeInt(id);
		}
	}
}
