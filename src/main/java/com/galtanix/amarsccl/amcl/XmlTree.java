/*
 * Root chunk of a binary XML file and owner of its string pool. Construction reads the child
 * chunks in stream order and keeps them in a flat list for writing. It builds the element tree by
 * pushing a node at each start element and popping it at each end element. Name lookups go through
 * the pool with no namespace, and added elements are spliced into the chunk list so write emits
 * them in place.
 */
package com.galtanix.amarsccl.amcl;

import com.galtanix.amarsccl.io.ByteStreamReader;
import com.galtanix.amarsccl.io.ByteStreamWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class XmlTree extends Chunk {
	/**
	 * Chunks in stream order; write emits exactly this list.
	 */
	private final List<Chunk> chunks = new ArrayList<Chunk>();
	private XmlNode root;
	private StringPool stringPool;

	XmlTree(ByteStreamReader bsr) {
		super(ResType.XML_TYPE, bsr);
		Stack<XmlNode> stack = new Stack<XmlNode>();

		// Reading stops at the end of the stream or once the position reaches this chunk's end.
		while ((!bsr.isAtEnd())
				&& bsr.getPosition() < super.getChunkSize()) {
			// The string pool chunk must come before any element or attribute, since their
			// constructors resolve indices through stringPool.
			Chunk chunk = ChunkFactory.createChunk(this, bsr);
			if (chunk != null) {
				this.chunks.add(chunk);
				if (chunk.getType() == ResType.XML_START_ELEMENT_TYPE) {
					XmlNode node = new XmlNode(this, (XmlStartElement) chunk);
					if (!stack.isEmpty()) {
						stack.peek().appendChild(node);
					} else {
						root = node;
					}
					
					stack.add(node);
				} else if (chunk.getType() == ResType.XML_END_ELEMENT_TYPE) {
					XmlNode node = stack.pop();
					node.setEndTag((XmlEndElement) chunk);
				} else if (chunk.getType() == ResType.STRING_POOL_TYPE) {
					stringPool = (StringPool) chunk;
				}
			}
		}
	}

	public static XmlTree read(ByteStreamReader bsr) {
		try {
			return (XmlTree) ChunkFactory.createChunk(null, bsr);
		} finally {
			// The reader is closed even when parsing throws.
			bsr.close();
		}
	}

	@Override
	public int computeSize() {
		// 8 header bytes plus each child chunk's current size.
		int result = super.computeSize();
		Iterator<Chunk> iterator = this.chunks.iterator();

		while (iterator.hasNext()) {
			Chunk chunk = iterator.next();
			result += chunk.computeSize();
		}

		return result;
	}

	PoolString getString(int idx) {
		return this.stringPool.getString(idx);
	}

	PoolString findOrAddString(String str, int idMask) {
		return str == null ? null : this.stringPool.findOrAddString(str, idMask);
	}

	public XmlNode addChildNode(XmlNode parent, String childName) {
		XmlNode child = parent.createChild(childName);
		XmlEndElement endTag = parent.getEndTag();
		// the new element's chunks go right before the parent's end tag
		this.chunks.add(this.chunks.indexOf(endTag), child.getStartTag());
		// indexOf is evaluated again after the first insert: [S_parent, E_parent] becomes
		// [S_parent, S_new, E_parent], then [S_parent, S_new, E_new, E_parent].
		this.chunks.add(this.chunks.indexOf(endTag), child.getEndTag());
		return child;
	}

	public XmlNode findNodeByName(String name) {
		PoolString ps = stringPool.findString(name);
		// A name absent from the pool gives null, which matches no element, so the result is null.
		return root.findDescendant(null, ps);
	}

	public void collectNodes(String name, List<XmlNode> result) {
		PoolString ps = stringPool.findString(name);
		root.collectMatching(null, ps, result);
	}

	public void collectChildren(XmlNode parent, String childName,
			List<XmlNode> result) {
		PoolString ps = stringPool.findString(childName);
		parent.collectChildren(null, ps, result);
	}

	void collectAttributeValues(List<String> outValues, int attributeValueType) {
		// A null list makes this call do nothing.
		if (outValues != null) {
			root.collectAttributeValues(outValues, attributeValueType);
			return;
		}
	}

	PoolString findString(String string) {
		return this.stringPool.findString(string);
	}

	PoolString getStringRef(String str) {
		return findOrAddString(str, -1);
	}

	StringPool getStringPool() {
		return stringPool;
	}

	@Override
	public void write(ByteStreamWriter bsw) {
		super.write(bsw);
		Iterator<Chunk> iterator = this.chunks.iterator();

		while (iterator.hasNext()) {
			Chunk chunk = iterator.next();
			chunk.write(bsw);
		}

	}

	@Override
	public String toString() {
		return root.dump();
	}
}
