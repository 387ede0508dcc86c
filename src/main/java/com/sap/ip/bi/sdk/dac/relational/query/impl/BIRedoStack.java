package com.sap.ip.bi.sdk.dac.relational.query.impl;

import java.util.Stack;

/**
 * <em>IBIRedoStack</em> on <em>java.util.Stack</em>.
 */
public class BIRedoStack extends Stack implements IBIRedoStack {
}
