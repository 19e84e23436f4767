package com.galtanix.amarsccl.amcl;

/**
 * The constructor argument is the chunk type code used in the stream.
 */
public enum ResType {
	NULL_TYPE(0),
	STRING_POOL_TYPE(1),
	TABLE_TYPE(2), 
	XML_TYPE(3),
	XML_START_NAMESPACE_TYPE(256),
	XML_END_NAMESPACE_TYPE(257),
	XML_START_ELEMENT_TYPE(258),
	XML_END_ELEMENT_TYPE(259),
	XML_CDATA_TYPE(260),
	XML_LAST_CHUNK_TYPE(383),
	XML_RESOURCE_MAP_TYPE(384);

	private final short typeCode;

	/**
	 * The code is narrowed to a short.
	 */
	private ResType(int typeCode) {
		this.typeCode = (short) typeCode;
	}

	static short getTypeCode(ResType restype) {
		return restype.typeCode;
	}

	/**
	 * Linear search by type code. An unknown code throws rather than returning null.
	 */
	public static ResType getType(int code) {
		ResType[] rts = values();
		int index = 0;

		while (index < rts.length) {
			ResType rtype = rts[index];
			if (code == rtype.typeCode)
				return rtype;
			index++;
		}

		throw new RuntimeException("Unknown restype: " + code + " in am.");
	}
}
