package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBIParseElementNode;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBIParseNodeFactory;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;

import org.omg.cwm.foundation.expressions.ElementNode;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Schema;
import org.omg.cwm.resource.relational.Table;

/**
 * Default implementation from the core model element metric serialization
 */
class BIParseElementNode extends BIParseExpressionNode implements IBIParseElementNode
{
	/**
	 * Cached metadata from database
	 */
	protected DatabaseMetaData meta = null;

	/**
	 * Creates a new instance of BIParseElementNode.
	 */
	BIParseElementNode(IBIConnectionInfo connectionInfo, IBIParseNodeFactory factory)
		throws BIResourceException
	{
		super(connectionInfo, factory);
		// Cached at construction; quote() still asks the factory on every call.
		meta = factory.getMetaData();
	}

	/**
	 * Evaluate an element node.
	 */
	public String[] evaluate(ElementNode node) throws BIResourceException
	{
		ModelElement element = node.getModelElement();

		if (element instanceof Column)
		{
			Column column = (Column) element;

			// Column names come back as four parts: catalog, schema, table, column.
			String[] name = evaluateColumn(column);

			debug(name);

			return name;
		}

		if (element instanceof Table)
		{
			Table table = (Table) element;

			String[] name = evaluateTable(table);

			debug(name);

			return name;
		}

		//error
		throw new BIResourceException(
			connectionInfo.getLocale(),
			"sdk.dac.rel.query_1100",
			new Object[]{element == null ? null : element.getClass()});
	}

	/**
	 * Evaluate an element node representing a column.
	 */
	private String[] evaluateColumn(Column column) throws BIResourceException
	{
		// Assumes the column is owned by a Table inside a Schema inside a Catalog; any other owner
		// chain fails the cast.
		Table table = (Table) column.getOwner();
		Schema schema = (Schema) table.getNamespace();
		Catalog catalog = (Catalog) schema.getNamespace();

		return new String[] {
			quote(catalog.getName()),
			quote(schema.getName()),
			quote(table.getName()),
			quote(column.getName())};
	}

	/**
	 * Evaluate an element node representing a table.
	 */
	private String[] evaluateTable(Table table) throws BIResourceException
	{
		Schema schema = (Schema) table.getNamespace();
		Catalog catalog = (Catalog) schema.getNamespace();

		// Table names come back as three parts: catalog, schema, table.
		return new String[] {quote(catalog.getName()), quote(schema.getName()), quote(table.getName())};
	}

	/**
	 * Debugging
	 */
	private void debug(String[] name)
	{

	}

	/**
	 * Utility method which joins the name together to integrated "a.b.c" format.
	 */
	private String join(String[] name)
	{
		// Requires at least one element; an empty array throws.
		StringBuffer b = new StringBuffer(name[0]);
		for (int i = 1; i < name.length; i++)
		{
			b.append('.').append(name[i]);
		}
		return b.toString();
	}

	/**
	 * Utility method that quotes the string passed in using the database
	 * connector's quote character.
	 * <p>
	 * Note that a null quote character will cause the unquoted string to be returned.
	 */
	private String quote(String name) throws BIResourceException
	{
		try
		{
			// The quote string is fetched per identifier, so each name costs a metadata call.
			// Without metadata there is no quote string.
			DatabaseMetaData meta = factory.getMetaData();
			String quote = meta == null ? null : meta.getIdentifierQuoteString();

			// A null quote string means the driver does not quote identifiers, so the name is
			// returned as is.
			if (quote == null)
			{
				return name;
			}
			return new StringBuffer().append(quote).append(doubleQuotes(name, quote)).append(
				quote).toString();
		}
		catch (SQLException ex)
		{
			// If the quote string cannot be read, the name is used unquoted rather than failing
			// the query.
			return name;
		}

	}

	/**
	 * Doubles every occurrence of the quote string within the name.
	 */
	private static String doubleQuotes(String name, String quote)
	{
		// Unlike the constant-node version, there is no null check on quote; quote() ensures it is
		// non-null before calling.
		if (name == null || quote.trim().length() == 0)
		{
			return name;
		}
		StringBuffer b = new StringBuffer();
		int start = 0;
		int i;
		while ((i = name.indexOf(quote, start)) >= 0)
		{
			// With quote "\"" the name a"b becomes a""b before being wrapped.
			b.append(name.substring(start, i + quote.length())).append(quote);
			start = i + quote.length();
		}
		b.append(name.substring(start));
		return b.toString();
	}
}
