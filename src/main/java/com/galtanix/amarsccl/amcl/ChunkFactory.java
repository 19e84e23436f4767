/*
 * Reads one chunk's type code from the stream and builds the matching chunk object, which then
 * reads the rest of its own chunk.
 */
package com.galtanix.amarsccl.amcl;

import com.galtanix.amarsccl.io.ByteStreamReader;

public class ChunkFactory {
	static ResType readResType(ByteStreamReader bsr) {
		ResType resType;
		// the chunk at the start of the stream is always the XML document
		if (0 == bsr.getPosition()) {
			// The code at offset 0 is read and dropped so the reader moves past it.
			bsr.readShort();
			resType = ResType.XML_TYPE;
		} else {
			resType = ResType.getType(bsr.readShort());
		}

		return resType;
	}

	static Chunk createChunk(XmlTree xmlTree, ByteStreamReader bsr) {
		Chunk chunk = null;
		ResType resType = readResType(bsr);
		// An unknown code throws in ResType.getType; a known type with no case here, such as
		// TABLE_TYPE, leaves chunk null and the bytes after the type code unread.
		switch (resType) {
		case XML_END_NAMESPACE_TYPE:
			chunk = new XmlEndNamespace(bsr, xmlTree);
			break;
		case XML_START_NAMESPACE_TYPE:
			chunk = new XmlStartNamespace(bsr, xmlTree);
			break;
		case XML_START_ELEMENT_TYPE:
			chunk = new XmlStartElement(bsr, xmlTree);
			break;
		case XML_END_ELEMENT_TYPE:
			chunk = new XmlEndElement(bsr, xmlTree);
			break;
		case XML_CDATA_TYPE:
			chunk = new XmlCdata(bsr, xmlTree);
			break;
		case STRING_POOL_TYPE:
			chunk = new StringPool(bsr);
			break;
		case XML_RESOURCE_MAP_TYPE:
			chunk = new XmlResourceMap(bsr, xmlTree);
			break;
		case XML_TYPE:
			chunk = new XmlTree(bsr);
			break;
		}

		return chunk;
	}
}
