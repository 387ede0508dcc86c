/*
 * Renders CWM constant nodes as SQL literal text, quoting each value the way the driver says its
 * SQL type is quoted. The constructor reads the driver's type-info rows once and maps Java value
 * classes to a prefix/suffix pair. evaluate looks up the value's exact runtime class in that map.
 * Schema literals pass through unquoted, and embedded closing quotes are doubled. A class with no
 * entry causes a runtime exception.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.impl.IBISchemaLiteral;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBIParseConstantNode;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBIParseNodeFactory;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;

import org.omg.cwm.foundation.expressions.ConstantNode;

/**
 * The default implementation of constant node parse metric serialization
 */
class BIParseConstantNode extends BIParseExpressionNode implements IBIParseConstantNode
{
	/**
	 * A structure to hold the prefix and suffix of a literal; for example single quotes surround
	 * single-quoted strings.
	 */
	private class QuoteString
	{
		String prefix = null;

		String suffix = null;

		/**
		 * Leaves prefix and suffix null, unlike the public constructor.
		 */
		private QuoteString()
		{
		}

		public QuoteString(String prefix, String suffix)
		{
			// A null prefix or suffix from the driver, as for types written without quotes,
			// becomes "" so that StringBuffer.append does not emit the text null.
			this.prefix = prefix == null ? "" : prefix;
			this.suffix = suffix == null ? "" : suffix;
		}

		public String getPrefix()
		{
			return prefix;
		}

		public String getSuffix()
		{
			return suffix;
		}
	}

	/**
	 * A map from the class of the value to the literal prefix and suffixes.
	 */
	private HashMap literal = new HashMap();

	private static final String defaultLiteralPrefix = "'";

	private static final String defaultLiteralSuffix = "'";

	/**
	 * Column names of the type info result set.
	 */   
	private static final String DATA_TYPE = "DATA_TYPE"; 
	
	/**
	 * These are the standard column labels of a JDBC getTypeInfo result set.
	 */
	private static final String LITERAL_PREFIX = "LITERAL_PREFIX"; 
	
	private static final String LITERAL_SUFFIX ="LITERAL_SUFFIX";
	
	/**
	 * Creates a new instance of BIParseConstantNode.
	 */
	BIParseConstantNode(IBIConnectionInfo connectionInfo, IBIParseNodeFactory factory)
		throws BIResourceException
	{
		super(connectionInfo, factory);

		// If a SQLException is thrown, the map keeps only the rows read so far, and values of
		// types not yet mapped fail later in evaluate.
		try
		{
			ResultSet rs = factory.getMetaData().getTypeInfo();

			// the type info result set may be null
			if (rs != null)
			{
				// Several rows can write the same key, for example TINYINT and INTEGER both write
				// Integer.class, and the last row read wins.
				while (rs.next())
				{
					String prefix = rs.getString(LITERAL_PREFIX);
					String suffix = rs.getString(LITERAL_SUFFIX);
		
					// See java.sql.Types
					switch (rs.getInt(DATA_TYPE))
					{
						case java.sql.Types.TINYINT :
						case java.sql.Types.SMALLINT :
						case java.sql.Types.INTEGER :
							{
								// Long takes the quoting of the small integer types; BIGINT maps
								// only BigInteger.
								literal.put(Integer.class, new QuoteString(prefix, suffix));
								literal.put(Long.class, new QuoteString(prefix, suffix));
		
								break;
							}
		
						case java.sql.Types.DECIMAL :
						case java.sql.Types.NUMERIC :
							{
								literal.put(BigDecimal.class, new QuoteString(prefix, suffix));
		
								break;
							}
		
						case java.sql.Types.FLOAT :
						case java.sql.Types.REAL :
							{
								literal.put(Float.class, new QuoteString(prefix, suffix));
		
								break;
							}
		
						case java.sql.Types.DOUBLE :
							{
								literal.put(Double.class, new QuoteString(prefix, suffix));
		
								break;
							}
		
						case java.sql.Types.BIGINT :
							{
								literal.put(BigInteger.class, new QuoteString(prefix, suffix));
		
								break;
							}
		
						case java.sql.Types.CHAR :
							{
								literal.put(Character.class, new QuoteString(prefix, suffix));
		
								break;
							}
		
						case java.sql.Types.VARCHAR :
						case java.sql.Types.LONGVARCHAR :
							{
								literal.put(StringBuffer.class, new QuoteString(prefix, suffix));
								literal.put(String.class, new QuoteString(prefix, suffix));
		
								break;
							}
		
						case java.sql.Types.DATE :
							{
								// The lookup matches exact classes only, so Timestamp, though a
								// java.util.Date subclass, needs its own TIMESTAMP entry.
								literal.put(Date.class, new QuoteString(prefix, suffix));
								literal.put(java.sql.Date.class, new QuoteString(prefix, suffix));
		
								break;
							}
		
						case java.sql.Types.TIME :
							{
								literal.put(Time.class, new QuoteString(prefix, suffix));
		
								break;
							}
		
						case java.sql.Types.NULL :
							{
		
								// HashMap accepts a null key; evaluate looks up null when the
								// constant's value is null.
								literal.put(null, new QuoteString(prefix, suffix));
		
								break;
							}
		
						case java.sql.Types.TIMESTAMP :
							{
								literal.put(Timestamp.class, new QuoteString(prefix, suffix));
		
								break;
							}
					}
		
				}
			}
		}
		catch (SQLException ex)
		{

		}
	}

	/**
	 * Evaluate a constant node.
	 */
	public String evaluate(ConstantNode node) throws BIResourceException
	{

		debug(node);

		Object value = node.getValue();

		// Schema literals are emitted as-is, with no quoting or escaping.
		if ( value instanceof IBISchemaLiteral )
		{
			return value.toString();
		}
		
		QuoteString q = (QuoteString) literal.get(value != null ? value.getClass() : null);
		if (q != null)
		{
			// Example: with prefix and suffix both ', the value O'Brien yields 'O''Brien'. A null
			// value becomes the text null wrapped in the NULL row's quotes.
			return new StringBuffer().append(q.getPrefix()).append(
				doubleQuotes(String.valueOf(value), q.getSuffix())).append(
				q.getSuffix()).toString();
		}
		// The message uses the default locale rather than the connection's locale.
		throw new BIRuntimeException(
			IBIConnectionInfo.DEFAULT.getLocale(),
			"sdk_0000",
			new Object[]{value != null ? value.getClass() : null, value });
	}

	/**
	 * Doubles every occurrence of the closing quote within the literal text.
	 */
	private static String doubleQuotes(String text, String quote)
	{
		// Guarding against an empty quote matters, because indexOf("") would match at start every
		// time and the loop would never advance; a whitespace-only quote is skipped as well.
		if (text == null || quote == null || quote.trim().length() == 0)
		{
			return text;
		}
		StringBuffer b = new StringBuffer();
		int start = 0;
		int i;
		while ((i = text.indexOf(quote, start)) >= 0)
		{
			b.append(text.substring(start, i + quote.length())).append(quote);
			start = i + quote.length();
		}
		b.append(text.substring(start));
		return b.toString();
	}

	/**
	 * Debugging
	 */
	private void debug(ConstantNode node)
	{

	}
}
