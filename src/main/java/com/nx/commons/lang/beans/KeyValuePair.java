package com.nx.commons.lang.beans;

/**
 * An immutable key and value, such as one HTTP form parameter.
 */
public class KeyValuePair<K, V> {
	private final K key;
	private final V value;

	public KeyValuePair(K key, V value) {
		this.key = key;
		this.value = value;
	}

	public K getKey() {
		return key;
	}

	public V getValue() {
		return value;
	}
}
