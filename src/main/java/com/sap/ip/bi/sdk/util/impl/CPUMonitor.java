/*
 * Keeps one shared list of location labels stamped with the wall-clock time in milliseconds and
 * prints the time between each consecutive pair as table rows.
 */
package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.performance.table.KpiTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CPUMonitor {
	private static final CPUMonitor instance = new CPUMonitor();
	private List                    list     = new ArrayList();

	public static CPUMonitor getInstance() {
		return instance;
	}

	/**
	 * Each record is a two-item array of the label and the timestamp as decimal text.
	 */
	public void addMonitor(final String location) {
		final String[] temp = new String[] {location, String.valueOf(System.currentTimeMillis())};
		list.add(temp);
	}

	public void resetMonitor() {
		list = new ArrayList();
	}

	/**
	 * Prints a header, then one row per neighbouring pair; e.g. records A at 1000, B at 1250 and C
	 * at 1300 give rows A, B, 250 and B, C, 50, while a single record prints only the header.
	 */
	public void print() {
		if (list.isEmpty())
			return;
		else
			KpiTable.printTable(new Object[][] {{"Start Location", "End Location", "CPU Consumption"}}, false);
		boolean first = true;
		String start = null, end = null, cpu = null;
		for (Iterator i = list.iterator(); i.hasNext();) {
			final String[] record = (String[]) i.next();
			if (first) {
				start = record[0];
				cpu = record[1];
				first = false;
				continue;
			} else {
				end = record[0];
				final String spendTime = String.valueOf(Long.parseLong(record[1]) - Long.parseLong(cpu));
				KpiTable.printTable(new Object[][] {{start, end, spendTime}}, false);
				start = end;
				cpu = record[1];
			}
		}
	}
}
