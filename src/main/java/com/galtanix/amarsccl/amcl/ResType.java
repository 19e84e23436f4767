package com.galtanix.amarsccl.amcl;

/**
 * The third constructor argument is the chunk type code used in the stream.
 */
public enum ResType {
	NULL_TYPE("RES_NULL_TYPE", 0, 0),
	STRING_POOL_TYPE("RES_STRING_POOL_TYPE", 1, 1),
	TABLE_TYPE("RES_TABLE_TYPE", 2, 2), 
	XML_TYPE("RES_XML_TYPE", 3, 3),
	XML_START_NAMESPACE_TYPE("RES_XML_START_NAMESPACE_TYPE", 4, 256),
	XML_END_NAMESPACE_TYPE("RES_XML_END_NAMESPACE_TYPE", 5, 257),
	XML_START_ELEMENT_TYPE("RES_XML_START_ELEMENT_TYPE", 6, 258),
	XML_END_ELEMENT_TYPE("RES_XML_END_ELEMENT_TYPE", 7, 259),
	XML_CDATA_TYPE("RES_XML_CDATA_TYPE", 8, 260),
	XML_LAST_CHUNK_TYPE("RES_XML_LAST_CHUNK_TYPE", 9, 383),
	XML_RESOURCE_MAP_TYPE("RES_XML_RESOURCE_MAP_TYPE", 10, 384);

	private final short mintMagicNum;

	/**
	 * The name and ordinal arguments are not stored. The code is narrowed to a short.
	 */
	private ResType(String name, int ordinal, int ival) {
		mintMagicNum = (short) ival;
	}

	static short getResMagicNum(ResType restype) {
		return restype.mintMagicNum;
	}

	/**
	 * Linear search by type code. An unknown code throws rather than returning null.
	 */
	public static ResType getType(int i) {
		ResType[] rts = values();
		int index = 0;

		while (index < rts.length) {
			ResType rtype = rts[index];
			if (i == rtype.mintMagicNum)
				return rtype;
			index++;
		}

		throw new RuntimeException("Unknown restype: " + i + " in am.");
	}
}
