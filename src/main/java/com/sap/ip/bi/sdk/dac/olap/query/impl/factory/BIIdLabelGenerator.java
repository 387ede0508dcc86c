package com.sap.ip.bi.sdk.dac.olap.query.impl.factory;

import com.sap.ip.bi.sdk.dac.olap.query.main.IBIIdentifiable;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

final public class BIIdLabelGenerator
{
	final private static class NumberRange
	{
		private long index = 0;
		public long getNext()
		{
			return ++index;
		}
	}

	/**
	 * Counters are kept per concrete class, so ids of different classes are numbered independently
	 * and each starts at 1.
	 */
	private static final Map numberRanges = new HashMap();

	/**
	 * DecimalFormat is not thread-safe, so this instance also serves as the lock for the counter
	 * map and for the formatting.
	 */
	final private static DecimalFormat decimalFormat = new DecimalFormat("000000");

	private BIIdLabelGenerator()
	{
		// hidden constructor
	}

	private static final String getNumberAsString(Class clazz)
	{
		long index = 0;
		synchronized (decimalFormat)
		{
			if (numberRanges.containsKey(clazz) == false)
			{
				numberRanges.put(clazz, new NumberRange());
			}
			index = ((NumberRange)numberRanges.get(clazz)).getNext();
			// Numbers are padded to six digits, so 7 becomes "000007"; values above 999999 just
			// grow wider.
			return decimalFormat.format(index);
		}
	}
	
	
	/**
	 * This method generates the id, label and description of an identifiable object.
	 * A number is generated per class which is unique for one run of an application.
	 * <br>
	 * The id is the short classname followed by this number, e.g. (IBIResultRow_000001,IBIMember_000002).
	 * The label is the short classname. The description is emtpy.
	 * 
	 * @param obj An identifiable object.
	 */
	public static final void setIdLabel(IBIIdentifiable obj)
	{
		final String className = obj.getClass().getName();
		final String packageName = obj.getClass().getPackage().getName();
		// This strips the package prefix and its dot, e.g. "a.b.IBIMember" becomes "IBIMember".
		// Nested classes keep their "$" form.
		final String shortClassName = className.substring(packageName.length() + 1);
		obj.setId(shortClassName + "_" + getNumberAsString(obj.getClass()));
		obj.setLabel(shortClassName);
		obj.setDescription("");
	}
}
