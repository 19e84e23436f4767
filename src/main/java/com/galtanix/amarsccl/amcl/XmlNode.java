/*
 * Element node of the in-memory tree built from start and end element chunks. It keeps its start
 * tag, its child nodes in document order and its end tag, which stays null until the reader meets
 * the matching end chunk. Searches run depth-first through the children, and attribute reads and
 * writes go to the start tag. String arguments become pool strings through the owning tree, and
 * writes add missing strings to the pool.
 */
package com.galtanix.amarsccl.amcl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class XmlNode {
	private final XmlTree tree;
	private final XmlStartElement startTag;
	private final List<XmlNode> children;
	private XmlEndElement endTag;

	public XmlNode(XmlTree tree, XmlStartElement startTag) {
		this.tree = tree;
		this.startTag = startTag;
		this.children = new ArrayList<XmlNode>();
	}

	public XmlNode(XmlTree tree, XmlStartElement startTag,
			XmlEndElement endtag) {
		this(tree, startTag);
		this.endTag = endtag;
	}

	/**
	 * Indents by level tabs and puts each child on its own line one level deeper; the closing tag
	 * gets its own line only when there are children.
	 */
	private void appendTo(StringBuilder sb, int level) {
		for (int i = 0; i < level; i++) {
			sb.append('\t');
		}

		this.startTag.appendTo(sb);
		for (Iterator<XmlNode> iterator = this.children.iterator(); iterator.hasNext();) {
			XmlNode child = iterator.next();
			sb.append("\n");
			child.appendTo(sb, level + 1);
		}

		if (this.children.size() > 0) {
			sb.append("\n");
			for (int i = 0; i < level; i++) {
				sb.append('\t');
			}
		}

		this.endTag.appendTo(sb);
	}

	public XmlNode findDescendant(PoolString ns, PoolString name) {
		XmlNode result;
		// Pre-order: this node is tested first, then each child's subtree in turn until one
		// returns a match, so the first match in document order wins; null when nothing matches.
		if (this.startTag.matches(ns, name)) {
			result = this;
		} else {
			result = null;
			Iterator<XmlNode> iterator = this.children.iterator();
			do {
				if (!iterator.hasNext()) {
					break;
				}

				XmlNode node = iterator.next();
				result = node.findDescendant(ns, name);
			} while (result == null);
		}

		return result;
	}

	protected XmlNode createChild(String name) {
		PoolString ps = this.tree.getStringRef(name);
		// The new element takes the parent's end-tag line number, so the parent's end tag must
		// already be set.
		int lineNumber = this.endTag.getLineNumber();
		XmlStartElement start = new XmlStartElement(lineNumber, ps);
		XmlEndElement end = new XmlEndElement(lineNumber, ps);
		XmlNode child = new XmlNode(this.tree, start, end);
		this.children.add(child);
		return child;
	}

	public XmlNode collectAttributeValues(List<String> values,
			int attributeValueType) {
		XmlNode result;
		this.startTag.collectAttributeValues(values, attributeValueType);
		Iterator<XmlNode> iterator = this.children.iterator();
		// Each recursive call returns null, so the loop always visits every child and the method
		// itself returns null; values arrive in document order.
		do {
			if (!iterator.hasNext()) {
				result = null;
				break;
			}

			XmlNode child = iterator.next();
			result = child.collectAttributeValues(values, attributeValueType);
		} while (result == null);
		return result;
	}

	public String getAttribute(String nsStr, String nameStr) {
		PoolString ns = this.tree.findString(nsStr);
		PoolString name = this.tree.findString(nameStr);
		// A name not found in the string pool cannot name any attribute, so null is returned
		// without searching.
		if (name != null) {
			Attribute attr = this.startTag.findAttribute(ns, name);
			if (attr != null)
				return attr.getValue();
		}

		return null;
	}

	public String getAttributeById(String nsStr, String nameStr, int idMask) {
		PoolString ns = this.tree.findString(nsStr);
		PoolString name = this.tree.findString(nameStr);
		// Unlike getAttribute, a name missing from the pool still reaches the search, which then
		// falls back to matching the resource id idMask.
		Attribute attr = this.startTag.findAttributeOrId(ns, name, idMask);
		return attr != null ? attr.getValue() : null;
	}

	public void setAttribute(String nsStr, String nameStr, int idMask,
			String value) {
		PoolString ns = this.tree.getStringRef(nsStr);
		// Namespace and value strings are added to the pool if absent; the name is looked up or
		// added together with idMask.
		PoolString name = this.tree.findOrAddString(nameStr, idMask);
		PoolString v = this.tree.getStringRef(value);
		this.startTag.setAttributeValue(ns, name, idMask, v);
	}

	public List<XmlNode> getChildren() {
		return this.children;
	}

	public List<XmlNode> collectChildren(PoolString ns, PoolString name,
			List<XmlNode> out) {
		for (Iterator<XmlNode> iterator = this.children.iterator(); iterator.hasNext();) {
			XmlNode child = iterator.next();
			if (child.matches(ns, name))
				out.add(child);
		}
		return null;
	}

	void setEndTag(XmlEndElement endTag) {
		this.endTag = endTag;
	}
	
	void appendChild(XmlNode node) {
		this.children.add(node);
	}

	public String dump() {
		StringBuilder sb = new StringBuilder();
		appendTo(sb, 0);
		return sb.toString();
	}

	public void collectMatching(PoolString ns, PoolString name,
			List<XmlNode> result) {
		if (this.startTag.matches(ns, name)) {
			result.add(this);
		}

		Iterator<XmlNode> iterator = this.children.iterator();
		while (iterator.hasNext()) {
			XmlNode child = iterator.next();
			child.collectMatching(ns, name, result);
		}

	}

	public boolean matches(PoolString ns, PoolString name) {
		return this.startTag.matches(ns, name);
	}

	protected XmlStartElement getStartTag() {
		return startTag;
	}

	protected XmlEndElement getEndTag() {
		return endTag;
	}

	@Override
	public String toString() {
		return dump();
	}
}
