package com.sap.ip.bi.sdk.dac.olap.query.impl.factory;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBISetExpression;

/**
 * Default initialization of the objects the query factory creates: identifiable objects get a
 * generated id, label and description, and set expressions start active.
 */
final class BIQueryObjectInitializer {

	static void init(final Object object) {
		// An object may be both identifiable and a set expression, and then both steps run.
		if (object instanceof IBIIdentifiable) {
			// The id and label are generated here, so callers need not set them.
			BIIdLabelGenerator.setIdLabel((IBIIdentifiable) object);
		}
		// The parsers skip inactive set expressions.
		if (object instanceof IBISetExpression) {
			((IBISetExpression) object).setActive(true);
		}
	}
}
