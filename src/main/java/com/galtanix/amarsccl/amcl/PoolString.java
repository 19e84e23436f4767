package com.galtanix.amarsccl.amcl;

/**
 * One string pool entry. Instances are shared by every chunk that refers to them, so the index is
 * updated in place when the pool shifts its strings.
 */
public class PoolString {
	private int index;
	private final String text;
	private int resourceId;

	/**
	 * The resource id is 0 until the resource map assigns one.
	 */
	public PoolString(int index, String text) {
		this.index = index;
		this.text = text;
	}

	public int getIndex() {
		return index;
	}

	void setIndex(int index) {
		this.index = index;
	}

	public String getText() {
		return text;
	}

	/**
	 * 0 when the string has no entry in the resource map.
	 */
	public int getResourceId() {
		return resourceId;
	}

	void setResourceId(int resourceId) {
		this.resourceId = resourceId;
	}

	/**
	 * Equal when the text is equal; the index and resource id are ignored.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof PoolString && this.text.equals(((PoolString) obj).text);
	}

	@Override
	public int hashCode() {
		return this.text.hashCode();
	}

	@Override
	public String toString() {
		return this.text;
	}
}
