/*
 * A name/value pair used as a restriction filter, with constants for the standard restriction
 * column names. Equality needs both name and value to match, while ordering compares names only.
 * So two restrictions with the same name and different values compare as 0 yet are not equal, and
 * a sorted set such as TreeSet would keep only one of them.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

public class BIRestriction implements Comparable{
	public final static String CATALOG_NAME_S          = "CATALOG_NAME";
	public final static String SCHEMA_NAME_S           = "SCHEMA_NAME" ;
	public final static String CUBE_NAME_S             = "CUBE_NAME";
	public final static String CUBE_TYPE_S             = "CUBE_TYPE";
	public final static String TABLE_NAME_S            = "TABLE_NAME" ;
	public final static String TABLE_TYPE_S            = "TABLE_TYPE" ;
	public final static String FIELD_NAME_S            = "FIELD_NAME" ;
	public final static String FIELD_TYPE_S            = "FIELD_TYPE" ;
	public final static String DIMENSION_NAME_S        = "DIMENSION_NAME" ;
	public final static String DIMENSION_UNIQUE_NAME_S = "DIMENSION_UNIQUE_NAME" ;
	public final static String HIERARCHY_NAME_S        = "HIERARCHY_NAME" ;
	public final static String HIERARCHY_UNIQUE_NAME_S = "HIERARCHY_UNIQUE_NAME" ;
	public final static String LEVEL_NAME_S            = "LEVEL_NAME" ;
	public final static String LEVEL_UNIQUE_NAME_S     = "LEVEL_UNIQUE_NAME" ;
	public final static String LEVEL_NUMBER_S          = "LEVEL_NUMBER" ;
	public final static String MEASURE_NAME_S          = "MEASURE_NAME" ;
	public final static String MEASURE_UNIQUE_NAME_S   = "MEASURE_UNIQUE_NAME" ;
	public final static String MEMBER_NAME_S           = "MEMBER_NAME" ;
	public final static String MEMBER_UNIQUE_NAME_S    = "MEMBER_UNIQUE_NAME" ;
	public final static String MEMBER_CAPTION_S        = "MEMBER_CAPTION" ;
	public final static String MEMBER_TYPE_S           = "MEMBER_TYPE" ;
	public final static String PROPERTY_NAME_S         = "PROPERTY_NAME" ;
	public final static String PROPERTY_TYPE_S         = "PROPERTY_TYPE" ;
	public final static String TREE_OP_S               = "TREE_OP" ;
	public final static String SET_NAME_S              = "SET_NAME" ;
	public final static String SCOPE_S                 = "SCOPE";
	public final static String ACTION_NAME_S           = "ACTION_NAME";
	public final static String ACTION_TYPE_S           = "ACTION_TYPE";
	public final static String COORDINATE_S            = "COORDINATE";
	public final static String COORDINATE_TYPE_S       = "COORDINATE_TYPE";
	
	/**
	 * Public and mutable; changing name or value after insertion into a hash-based collection
	 * alters its hash code and can make it unfindable.
	 */
	public String name;
	public String value;	

	public BIRestriction(String iName, String iValue) {
		name = iName;
		value = iValue;
	    }

	/**
	 * Any non-BIRestriction, including null, is unequal; a null name or value in this object
	 * throws NullPointerException at the comparisons below.
	 */
	public boolean equals(Object obj) {
		if(!(obj instanceof BIRestriction))
			return false;
		BIRestriction restriction = (BIRestriction) obj;
		if(!name.equals(restriction.name)) 
			return false;
		if(!value.equals(restriction.value)) 
			return false;
		return true;
	    }
	
	public int compareTo(Object o) {
		// Throws ClassCastException for an argument that is not a BIRestriction, and
		// NullPointerException when either name is null.
		BIRestriction restriction = (BIRestriction) o;
		return name.compareTo(restriction.name);
	    }
	
	public int hashCode() {
		// Hashes the concatenation, so ("AB","C") and ("A","BC") share a hash code though they are
		// not equal. Equal restrictions always hash alike, and a null field becomes the text
		// "null" here instead of failing.
		return (name+value).hashCode();
	}
}
