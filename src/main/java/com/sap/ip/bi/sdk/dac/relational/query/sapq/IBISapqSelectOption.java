package com.sap.ip.bi.sdk.dac.relational.query.sapq;

import org.omg.cwm.resource.relational.Column;

/**
 * A row of a selection table: column, kind, sign, option, low and high value. Including rows of
 * one column are alternatives (OR), excluding rows remove what they match; the codes are those of
 * a selection table.
 */
public interface IBISapqSelectOption {
	/**
	 * Kind of the selection.
	 */
	public enum Kind {
		/**
		 * There is only one kind, and its code S is written into the selection table row.
		 */
		SELECT_OPTION("S");

		private final String code;

		private Kind(String code) {
			this.code = code;
		}

		public String toString() {
			return code;
		}
	}

	/**
	 * Whether the rows matched are included or excluded.
	 */
	public enum Sign {
		INCLUDING("I"), EXCLUDING("E");

		private final String code;

		private Sign(String code) {
			this.code = code;
		}

		public String toString() {
			return code;
		}
	}

	/**
	 * The comparison; the patterns use * for any text and + for one character.
	 */
	public enum Option {
		/**
		 * toString gives the two-letter code, for example BETWEEN prints BT, so enum names never
		 * reach the selection table.
		 */
		EQUALS("EQ"), NOT_EQUALS("NE"), GREATER_THAN("GT"), GREATER_EQUALS("GE"), LESS_THAN("LT"),
		LESS_EQUALS("LE"), BETWEEN("BT"), NOT_BETWEEN("NB"), CONTAINS_PATTERN("CP"),
		NOT_CONTAINS_PATTERN("NP");

		private final String code;

		private Option(String code) {
			this.code = code;
		}

		public String toString() {
			return code;
		}
	}

	/**
	 * The column; null for a row that selects everything.
	 */
	public Column getColumn();

	public Sign getSign();

	public Option getOption();

	/**
	 * For the pattern options this holds the pattern, for example A* matches any text that starts
	 * with A.
	 */
	public String getLow();

	/**
	 * The upper bound of BETWEEN and NOT BETWEEN, otherwise null.
	 */
	public String getHigh();
}
