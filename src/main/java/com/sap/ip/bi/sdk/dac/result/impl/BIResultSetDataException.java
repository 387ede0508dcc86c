/*
 * Checked exception for failures of the in-memory result set data, visible only inside this
 * package. Each of the six constructors forwards its locale, optional message code, message
 * parameters and cause unchanged to BIException.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.exception.BIException;

import java.util.Locale;

class BIResultSetDataException
    extends BIException {

public BIResultSetDataException(Locale locale) {
	super(locale);
}

public BIResultSetDataException(Locale locale, String sapCode) {
	super(locale, sapCode);
}

public BIResultSetDataException(Locale locale, String sapCode, Object[] params) {
	super(locale, sapCode, params);
}

public BIResultSetDataException(Locale locale, String sapCode, Object[] params, Throwable x) {
	super(locale, sapCode, params, x);
}

public BIResultSetDataException(Locale locale, String sapCode, Throwable x) {
	super(locale, sapCode, x);
}

public BIResultSetDataException(Locale locale, Throwable x) {
	super(locale, x);
}
}
