package com.sap.ip.bi.sdk.dac.relational.query.impl;

/**
 * A stack of pending commands or operands; popped items can be pushed again with <em>redo</em>.
 */
public interface IBIRedoStack {
	public Object push(Object item);

	/**
	 * Removes the top item and keeps it for <em>redo</em>.
	 *
	 * @throws java.util.EmptyStackException if the stack is empty.
	 */
	public Object pop();

	/**
	 * @throws java.util.EmptyStackException if the stack is empty.
	 */
	public Object peek();

	/**
	 * Tests if the stack is empty; it removes nothing.
	 */
	public boolean empty();

	public int size();

	/**
	 * Removes all items, and the items kept for redo.
	 */
	public void clear();

	/**
	 * The items from bottom to top.
	 */
	public Object[] toArray();

	/**
	 * Pushes the item popped last again; a push of a new item forgets the popped items.
	 *
	 * @throws java.util.EmptyStackException if there is nothing to redo.
	 */
	public Object redo();
}
