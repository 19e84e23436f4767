/*
 * Public entry to a parsed binary XML file. Construction reads the whole chunk tree and closes the
 * reader, and the other methods pass lookups, edits and serialization to that tree. Lookups match
 * elements by name with no namespace.
 */
package com.galtanix.amarsccl.amcl;

import com.galtanix.amarsccl.io.ByteStreamReader;
import com.galtanix.amarsccl.io.ByteStreamWriter;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class XmlDocument {
	private XmlTree tree;

	public XmlDocument(ByteStreamReader bsr) {
		this.tree = XmlTree.read(bsr);
	}

	public XmlDocument(InputStream in) {
		this(new ByteStreamReader(in));
	}

	private void writeChunks(ByteStreamWriter bsw) {
		this.tree.write(bsw);
	}

	/**
	 * Creates a new child element named name under parent and inserts its chunks into the tree; no
	 * existing child is searched for.
	 */
	public XmlNode findChild(XmlNode parent, String name) {
		return this.tree.addChildNode(parent, name);
	}

	public XmlNode findNode(String name) {
		return this.tree.findNodeByName(name);
	}

	public void write(OutputStream out) {
		writeChunks(new ByteStreamWriter(out));
	}

	public void collectAttributeValues(List<String> outValues,
			int attributeValueType) {
		this.tree.collectAttributeValues(outValues, attributeValueType);
	}

	public List<XmlNode> findChildren(XmlNode parent, String childName) {
		List<XmlNode> result = new ArrayList<XmlNode>();
		tree.collectChildren(parent, childName, result);
		return result;
	}

	public List<XmlNode> findNodes(String name) {
		List<XmlNode> result = new ArrayList<XmlNode>();
		tree.collectNodes(name, result);
		return result;
	}

	@Override
	public String toString() {
		return tree.toString();
	}
}
