package com.sap.ip.bi.sdk.dac.relational.query.impl;

/**
 * A stack of pending commands or operands.
 */
public interface IBIRedoStack {
	/**
	 * Returns the item it pushed, as java.util.Stack does, so the call can be used inline.
	 */
	public Object push(Object item);

	/**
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

	public void clear();

	/**
	 * The items from bottom to top.
	 */
	public Object[] toArray();
}
