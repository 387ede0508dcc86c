package com.sap.ip.bi.sdk.dac.relational.query.impl;

import java.util.Stack;

/**
 * Stack of <em>IBIRedoStack</em> on <em>java.util.Stack</em>: popped items are kept until a new
 * item is pushed, so they can be redone.
 */
public class BIRedoStack extends Stack implements IBIRedoStack {

	private final Stack popped = new Stack();

	public Object push(Object item) {
		popped.clear();
		return super.push(item);
	}

	public synchronized Object pop() {
		Object item = super.pop();
		popped.push(item);
		return item;
	}

	public Object redo() {
		return super.push(popped.pop());
	}

	public void clear() {
		popped.clear();
		super.clear();
	}
}
