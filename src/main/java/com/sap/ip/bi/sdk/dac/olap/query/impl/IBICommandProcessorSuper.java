package com.sap.ip.bi.sdk.dac.olap.query.impl;

import javax.jmi.reflect.impl.RefBaseObject;

/**
 * Base of the command processor: gives it the reflective object members of the JMI runtime.
 */
public abstract class IBICommandProcessorSuper extends RefBaseObject {
}
