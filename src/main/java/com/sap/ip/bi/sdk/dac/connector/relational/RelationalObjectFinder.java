/*
 * Turns table searches, given as catalog, schema and table-name patterns or as CWM Catalog and
 * Schema objects, into a QueryFilters set and hands it, with the fixed qualified name
 * {"Relational", "Table"}, to the abstract findTable that subclasses implement. Every public
 * overload funnels into the five-argument String form except the four-argument String one, which
 * builds the same filters itself. Overloads without a type argument use defaultTypes, which holds
 * only TABLE.
 */
package com.sap.ip.bi.sdk.dac.connector.relational;

import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.mmr.search.IQueryFilters;
import com.sap.ip.mmr.search.QueryFilter;
import com.sap.ip.mmr.search.QueryFilters;

import java.util.List;

import org.omg.cwm.resource.relational.Catalog;
import org.omg.cwm.resource.relational.Schema;

public abstract class RelationalObjectFinder implements IBIObjectFinder{
	/**
	 * Passing an explicit null type array instead of relying on this default adds no TABLE_TYPE
	 * filter at all.
	 */
	private final TableType[] defaultTypes = {IBIRelational.TABLE};	
	protected RelationalObjectFinder(){
		
	}	
	/**
	 * Implementations receive QUALIFIED_TABLE_NAME and the built filters; withoutDetails arrives
	 * unchanged from the public calls, false unless the five-argument overload is used.
	 */
	protected abstract List findTable(String[] qualifiedName, IQueryFilters filters, boolean withoutDetails)
	throws BIResourceException;
	public static final String[] QUALIFIED_TABLE_NAME = {"Relational", "Table"};

	/**
	 * Builds the same filters as the five-argument overload and always asks for details.
	 */
	public List findTable(String catalog, String schemaPattern, String tableNamePattern, TableType[] type) throws BIResourceException{
		QueryFilters filters = new QueryFilters();
		// A null catalog or pattern is passed on unchanged as the filter value.
		filters.add(new QueryFilter("CATALOG", 0, catalog));
		filters.add(new QueryFilter("SCHEMA", 0, schemaPattern));
		filters.add(new QueryFilter("TABLE", 0, tableNamePattern));
		// One TABLE_TYPE filter per entry, so a two-entry array adds two; a null array skips the
		// loop because of the null test in the condition.
		for(int i = 0; type != null && i < type.length; i++){
			filters.add(new QueryFilter("TABLE_TYPE", 
					0, type[i].toString()));
		}
		return findTable(QUALIFIED_TABLE_NAME, filters, false);
	}
    public List findTable(String catalog, String schemaPattern, String tableNamePattern, TableType[] type, boolean withoutDetails) throws BIResourceException{
        QueryFilters filters = new QueryFilters();
        filters.add(new QueryFilter("CATALOG", 0, catalog));
        filters.add(new QueryFilter("SCHEMA", 0, schemaPattern));
        filters.add(new QueryFilter("TABLE", 0, tableNamePattern));
        for(int i = 0; type != null && i < type.length; i++){
            filters.add(new QueryFilter("TABLE_TYPE", 
                    0, type[i].toString()));
        }
        return findTable(QUALIFIED_TABLE_NAME, filters, withoutDetails);
    }

	public List findTable(String catalog, String schemaPattern, String tableNamePattern) throws BIResourceException {
		return findTable(catalog, schemaPattern, tableNamePattern, defaultTypes, false);
	}
	
    public List findTable(Catalog catalog, String schemaPattern, String tableNamePattern, TableType[] type) throws BIResourceException {
        if (catalog == null) {
            return findTable(null, schemaPattern, tableNamePattern, type, false);
        } else {
            // Only the catalog's name enters the filter; a null catalog leaves the CATALOG value
            // null.
            return findTable(catalog.getName(), schemaPattern, tableNamePattern, type, false);
        }
    }

	public List findTable(Catalog catalog, String schemaPattern, String tableNamePattern)
			throws BIResourceException {
        return findTable(catalog, schemaPattern, tableNamePattern, defaultTypes);
	}
	
	public List findTable(Schema schema, String tableNamePattern, TableType[] type) throws BIResourceException {
		if(schema == null) {
			return findTable(null, null, tableNamePattern, type, false);
		} else {
			// The namespace is cast to Catalog, so a namespace of another type throws
			// ClassCastException; a null namespace leads to a null CATALOG filter value.
			return findTable((Catalog) schema.getNamespace(), schema.getName(), tableNamePattern, type);
		}		
	}
	
	public List findTable(Schema schema, String tableNamePattern) throws BIResourceException {
        return findTable(schema, tableNamePattern, defaultTypes);
    }
}
