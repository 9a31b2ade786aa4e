/*
 * Map entry that is at once a binary tree node, with parent and child links and a height, and a
 * member of a circular doubly linked list through next and prev. A header node starts the list,
 * and the four-argument constructor splices each new node in between a given prev and next so the
 * ring stays closed. Equality and hash code follow the Map.Entry contract over key and value only,
 * ignoring every link.
 */
package unnamed;

import java.util.Map;

public final class LinkedTreeNode<K, V>
		implements Map.Entry<K, V> {

	public final K key;
	public V value;
	public LinkedTreeNode<K, V> parent;
	public LinkedTreeNode<K, V> left;
	public LinkedTreeNode<K, V> right;
	public LinkedTreeNode<K, V> next;
	public LinkedTreeNode<K, V> prev;

	/**
	 * A new node starts at height 1; the header keeps the default 0.
	 */
	public int height;


	public LinkedTreeNode(LinkedTreeNode<K, V> parent,
			K key,
			LinkedTreeNode<K, V> next,
			LinkedTreeNode<K, V> prev) {
		this.parent = parent;
		this.key = key;
		this.height = 1;
		this.next = next;
		this.prev = prev;
		// Splices this node into the ring, so prev and next must be non-null; with a lone header
		// as both, the result is header, node, header.
		prev.next = this;
		next.prev = this;
	}

	/**
	 * Header node; its next and previous links point to itself.
	 */
	public LinkedTreeNode() {
		this.key = null;
		this.next = this;
		this.prev = this;
	}


	// Map.Entry interface

	@Override
	public K getKey() {
		return key;
	}

	@Override
	public V getValue() {
		return value;
	}

	@Override
	public V setValue(V newValue) {
		final V oldValue = this.value;
		this.value = newValue;
		return oldValue;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public boolean equals(Object o) {
		// A null key or value matches only a null, so two entries with null key and null value are
		// equal whatever their links.
		return o instanceof Map.Entry
				&& (key == null ? ((Map.Entry) o).getKey() == null : key.equals(((Map.Entry) o).getKey()))
				&& (value == null ? ((Map.Entry) o).getValue() == null : value.equals(((Map.Entry) o).getValue()));
	}

	@Override
	public int hashCode() {
		// The XOR follows the Map.Entry hash rule; a null side contributes 0, so key k with a null
		// value hashes to k.hashCode().
		return (key == null ? 0 : key.hashCode())
				^ (value == null ? 0 : value.hashCode());
	}

	@Override
	public String toString() {
		return key + "=" + value;
	}
}
