package com.sap.ip.bi.sdk.performance.table;

import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.performance.KPIConstants;
import com.sap.ip.bi.sdk.util.impl.BIResourceProperties;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Locale;

/**
 * Use this class for generation of performance measurement output. You can
 * use KpiTable to define your own format.
 */
public class KpiTable {

	/**
	 * Set once in the static block from the class property. A missing or unrecognized value falls
	 * back to TextTable.
	 */
	private static Class defaultTableClass;

	private static final String fileName;

	private static BIResourceProperties props = new BIResourceProperties(
			KpiTable.class);

	static {
		/**
		 * Loads the configuration from the resource properties of this class.
		 */

		String tableClass = props.getProperty("class");
		if (tableClass == null) {
			defaultTableClass = TextTable.class;
		} else if (tableClass.equalsIgnoreCase("texttable")) {
			defaultTableClass = TextTable.class;
		} else if (tableClass.equalsIgnoreCase("htmltable")) {
			defaultTableClass = HtmlTable.class;
		} else if (tableClass.equalsIgnoreCase("csvtable")) {
			defaultTableClass = CsvTable.class;
		} else {
			// use TextTable as default
			defaultTableClass = TextTable.class;
		}
		// A null fileName sends all output to System.out; otherwise output is appended to that
		// file.
		fileName = props.getProperty("filename");

	}

	private KpiTable() {
	}

	/**
	 * Instantiates a new KpiTable according to the definition in the property
	 * file.
	 * 
	 * @return the new instance
	 */
	public static Table createTable() {
		return createTable(defaultTableClass);
	}

	/**
	 * Instantiates a new KpiTable with the given class. If the parameter
	 * <code>tableClass</code> is <code>null</code> or not a subclass of
	 * Table you get a RuntimeException.
	 * 
	 * @param tableClass
	 *            the class of the new table type
	 * @return the new instance
	 */
	public static Table createTable(Class tableClass) {
		// Rejects null and any class that is not a Table, before it can be instantiated.
		if (tableClass == null
				|| !Table.class.isAssignableFrom(tableClass)) {
			throw new RuntimeException("class not supported");
		}

		Table tab = null;
		// This test is true for TextTable and for any superclass of it, including Table itself, so
		// Table.class also yields a TextTable with the fixed alignments and widths. Other classes
		// need a public no-argument constructor; failures are wrapped in BIRuntimeException.
		if (tableClass.isAssignableFrom(TextTable.class)) {
			tab = new TextTable(new TextTable.Align[] { TextTable.Align.LEFT,
					TextTable.Align.LEFT, TextTable.Align.RIGHT,
					TextTable.Align.RIGHT, TextTable.Align.RIGHT, TextTable.Align.RIGHT },
					new int[] { KPIConstants.TEST_CASE_LENTH,
							KPIConstants.NUMBER_LENGTH,
							KPIConstants.CPU_LENGTH,
							KPIConstants.RT_LENGTH,
							KPIConstants.DATA_VOLUME_LENGTH, KPIConstants.RT_LENGTH});
		} else {
			try {
				tab = (Table) tableClass.newInstance();
			} catch (Exception ex) {
				throw new BIRuntimeException(Locale.getDefault(), ex);
			}
		}
		tab.getHeader().addCell(KPIConstants.TEST_CASE);
		tab.getHeader().addCell(KPIConstants.NUMBER);
		tab.getHeader().addCell(KPIConstants.CPU_CONSUMPTION);
		tab.getHeader().addCell(KPIConstants.ROUNDTRIP);
		tab.getHeader().addCell(KPIConstants.DATA_VOLUME);
		tab.getHeader().addCell(KPIConstants.NATIVE_TIME);
		return tab;
	}

	/**
	 * Adds a row to an existing table.
	 * 
	 * @param table
	 *            the table
	 * @param data
	 *            the row data
	 */
	public static void addRow(Table table, Object[] data) {
		// The body starts with one empty row, so the first call fills it and later calls open a
		// new row. A call with an empty array still marks the body non-empty, and the next call
		// then starts a new row after an empty one.
		if (!table.getBody().isEmpty()) {
			table.getBody().addRow();
		}
		for (int i = 0; i < data.length; i++) {
			table.getBody().addCell(data[i]);
		}
	}

	/**
	 * Prints the given table. If <code>withHeader</code> is
	 * <code>true</code> the header is also printed.
	 * 
	 * @param table
	 *            the table
	 * @param withHeader
	 *            print the header line or not
	 */
	public static void printTable(Table table, boolean withHeader) {
		// This sets the table's header flag permanently; the table keeps it after printing.
		table.printWithHeader(withHeader);
		PrintStream p = openPrintStream();
		p.print(table);
		closePrintStream(p);
	}

	/**
	 * Prints a table with the configured type. If <code>withHeader</code>
	 * is <code>true</code> the header is also printed.
	 * 
	 * @param data
	 *            the table data
	 * @param withHeader
	 *            print the header line or not
	 */
	public static void printTable(Object[][] data, boolean withHeader) {
		printTable(defaultTableClass, data, withHeader);
	}

	/**
	 * Prints a table with the given type. If <code>withHeader</code> is
	 * <code>true</code> the header is also printed.
	 * 
	 * @param tableClass
	 *            the class of the table
	 * @param data
	 *            the table data
	 * @param withHeader
	 *            print the header line or not
	 */
	public static void printTable(Class tableClass, Object[][] data,
			boolean withHeader) {
		Table tab = createTable(tableClass);
		tab.printWithHeader(withHeader);
		for (int i = 0; i < data.length; i++) {
			for (int j = 0; j < data[i].length; j++) {
				tab.getBody().addCell(data[i][j]);
			}
			// A row is added only between data rows, because the body already holds one row. For
			// three data rows, addRow is called twice.
			if (i < (data.length - 1)) {
				tab.getBody().addRow();
			}
		}
		PrintStream p = openPrintStream();
		p.print(tab);
		closePrintStream(p);
	}

	/**
	 * If the file cannot be opened, the exception is swallowed and System.out is used instead.
	 */
	private static PrintStream openPrintStream() {
		PrintStream p;
		try {
			if (fileName != null) {
				p = new PrintStream(new FileOutputStream(fileName, true));
			} else {
				p = System.out;
			}
		} catch (Exception ex) {
			p = System.out;
		}
		return p;
	}

	private static void closePrintStream(PrintStream p) {
		try {
			// System.out must never be closed. The check compares the stream itself, so the
			// System.out fallback used when opening the file failed is left open.
			if (p != System.out && p != null) {
				p.close();
			}
		} catch (Exception ex) {
			// ignore exceptions on close
		}
	}
}
