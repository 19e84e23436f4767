package com.galtanix.amarsccl.amcl;

import com.galtanix.amarsccl.io.ByteStreamReader;

/**
 * Closes a namespace scope. Same layout as {@link XmlStartNamespace}: the 16-byte node header (chunk header, line
 * number, comment) plus 4-byte prefix and uri string indices.
 */
public class XmlEndNamespace extends XmlStartNamespace {

	protected XmlEndNamespace(ByteStreamReader bsr, XmlTree xmlTree) {
		super(ResType.XML_END_NAMESPACE_TYPE, bsr, xmlTree);
	}
}
