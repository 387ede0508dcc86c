/*
 * Caches relational metadata objects (catalogs, schemas, tables, columns, data types) and their
 * tagged values in named stores of the inherited MultiHash, each constant below naming one store.
 * Each object is stored under its toString() form, and each parent-to-children link is keyed by
 * the qualified parent name the child reports, so a lookup from a parent resolves only when the
 * parent's toString() equals that name. Children are read back as Sets per parent, while a
 * column's link is read back as a single data type. putInstance registers an object and its
 * instance under both its MOF id and its name, which is why the by-id and by-name getters read the
 * same store.
 */
package com.sap.ip.bi.sdk.dac.connector.relational;

import com.sap.ip.bi.sdk.dac.connector.relational.schema.CatalogObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.ColumnObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.DataTypeObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.GenericSchemaObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.SchemaObject;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableObject;
import com.sap.ip.bi.sdk.util.impl.MultiHash;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class MetaStore extends MultiHash {
	public static final String OBJECT = "OBJECT";
	public static final String INSTANCE = "INSTANCE";
	public static final String CATALOG = "CATALOG";
	/**
	 * Names with an arrow hold links from a parent key to what belongs to it, for example a
	 * catalog's qualified name to the Set of its schemas.
	 */
	public static final String CATALOG_SCHEMA = "CATALOG->SCHEMA";
	public static final String SCHEMA = "SCHEMA";
	public static final String SCHEMA_TABLE = "SCHEMA->TABLE";
	public static final String TABLE = "TABLE";
	public static final String TABLE_COLUMN = "TABLE->COLUMN";
	public static final String COLUMN = "COLUMN";
	public static final String COLUMN_DATATYPE = "COLUMN->DATATYPE";
	public static final String DATATYPE = "DATATYPE";
	public static final String TAGGEDVALUES = "TAGGEDVALUES";
	/**
	 * Keyed by MOF id, unlike TAGGEDVALUES, which is keyed by the object's toString().
	 */
	public static final String TAGGEDVALUES_INSTANCE = "OBJECT->TAGGEDVALUES";
	
	public MetaStore(){
		super();
	}
	
	public void clear(){
		super.clear();
	}
	
	/**
	 * Keyed by toString() to match putTaggedValue; a null object yields the immutable empty map
	 * rather than null.
	 */
	public Map getTaggedValues(GenericSchemaObject obj){
		if(obj == null){
			return Collections.EMPTY_MAP;
		}else{
			return getTaggedValuesByName(obj.toString());
		}
	}
	
	/**
	 * Resolves the id through the OBJECT store first, so only objects registered by
	 * putInstance(GenericSchemaObject, Object) are found; the tags are then read by the object's
	 * name, not by the id.
	 */
	public Map getTaggedValuesByMofId(String mofId){
        GenericSchemaObject obj = getObjectByMofId(mofId);
        if(obj == null){
            return Collections.EMPTY_MAP;
        }else{
            return getTaggedValues(obj);
        }
	}
	
	public Map getTaggedValuesByName(String qualifiedName){
		if(qualifiedName != null){
			return getMapStore(TAGGEDVALUES, qualifiedName);
		}else{
			return Collections.EMPTY_MAP;
		}
	}
		
	/**
	 * Unlike the overload below, a null id is passed straight to the store.
	 */
	public Map getTaggedValueInstances(String mofId){
		return getMapStore(TAGGEDVALUES_INSTANCE, mofId);
	}
	
	public Map getTaggedValueInstances(GenericSchemaObject obj){
		if(obj == null || obj.getMofId() == null){
			return Collections.EMPTY_MAP;
		}else{
			return getMapStore(TAGGEDVALUES_INSTANCE, obj.getMofId());
		}
	}
	
	/**
	 * A null object is ignored without error, so no tag is recorded.
	 */
	public void putTaggedValue(GenericSchemaObject obj, String tag, String value){
		if(obj != null){
			addMap(TAGGEDVALUES, obj.toString(), tag, value);
		}
	}
	
	public void putTaggedValueInstance(String mofId, String tag, String tagMofId){
		addMap(TAGGEDVALUES_INSTANCE, mofId, tag, tagMofId);
	}
	
	public GenericSchemaObject getObjectByMofId(String mofId){
		return (GenericSchemaObject)getStore(OBJECT).get(mofId);		
	}
	
	public GenericSchemaObject getObjectByName(String qualifiedName){
		return (GenericSchemaObject)getStore(OBJECT).get(qualifiedName);
	}
	
	/**
	 * A null object throws NullPointerException from toString().
	 */
	public Object getInstance(GenericSchemaObject obj){
		return getStore(INSTANCE).get(obj.toString());
	}
	
	public Object getInstanceByName(String qualifiedName){
		return getStore(INSTANCE).get(qualifiedName);
	}
	
	public Object getInstanceByMofId(String mofId){
        return getStore(INSTANCE).get(mofId);
	}
	
	/**
	 * Registers under both keys so every by-id and by-name getter finds the entry; e.g. an object
	 * with MOF id X and toString() N gets four entries: X and N in OBJECT, X and N in INSTANCE.
	 */
	public void putInstance(GenericSchemaObject obj, Object instance){
		if(obj != null){
			add(OBJECT, obj.getMofId(), obj);
			add(OBJECT, obj.toString(), obj);
			add(INSTANCE, obj.getMofId(), instance);
			add(INSTANCE, obj.toString(), instance);
		}
	}
	
	/**
	 * Only the INSTANCE store is filled, so getObjectByMofId will not see this entry.
	 */
	public void putInstance(String mofId, Object instance){
		if(mofId != null){
			add(INSTANCE, mofId, instance);
		}
	}

	
    /**
     * A null catalog throws NullPointerException, unlike containsColumn and containsDataType.
     */
    public boolean containsCatalog(CatalogObject catalog){
        return getCatalog().containsKey(catalog.toString());
    }
    
    public void addCatalog(CatalogObject catalog) {
        if (catalog != null) {
            add(CATALOG, catalog.toString(), catalog);
        }
    }
    
    public Map getCatalog(){
        return getStore(CATALOG);
    }
    
    /**
     * Finds the schema's parent by its qualified catalog name; for a null schema, whatever is
     * stored under a null key is returned.
     */
    public CatalogObject getCatalog(SchemaObject schema) {
        if (schema == null) {
            return (CatalogObject)getStore(CATALOG).get(null);
        } else {
            return (CatalogObject)getStore(CATALOG).get(schema.getQualifiedCatalogName());
        }
    }
    
    /**
     * getSchema(CatalogObject) reads the link back by the catalog's toString(), so that string
     * must equal the schema's qualified catalog name.
     */
    public void addSchema(SchemaObject schema) {
        if (schema != null) {
            add(SCHEMA, schema.toString(), schema);
            addMultiple(CATALOG_SCHEMA, schema.getQualifiedCatalogName(), schema);
        }
    }
    
    public boolean containsSchema(SchemaObject schema){
        return getSchema().containsKey(schema.toString());
    }
    
    public Map getSchema(){
        return getStore(SCHEMA);
    }
    
    /**
     * Unknown or null catalogs give the immutable empty set rather than null.
     */
    public Set getSchema(CatalogObject catalog){
        if (catalog == null) {
            return Collections.EMPTY_SET;
        }
        Set set = (Set) getStore(CATALOG_SCHEMA).get(catalog.toString());
        if (set == null) {
            return Collections.EMPTY_SET;
        } else {
            return set;
        }
    }
    
    /**
     * Returns the schemas sharing this schema's catalog, including the schema itself if it was
     * added.
     */
    public Set getSchema(SchemaObject schema){
        if (schema == null) {
            return Collections.EMPTY_SET;
        }
        Set set = (Set) getStore(CATALOG_SCHEMA).get(schema.getQualifiedCatalogName());
        if (set == null) {
            return Collections.EMPTY_SET;
        } else {
            return set;
        }
    }
    
    public SchemaObject getSchema(TableObject table) {
        if (table == null) {
            return (SchemaObject)getStore(SCHEMA).get(null);
        } else {
            return(SchemaObject)getStore(SCHEMA).get(table.getQualifiedSchemaName());
        }
    }
    
	public boolean containsTable(TableObject table){
		return getTable().containsKey(table.toString());
	}
    
    public void addTable(TableObject table) {
        if (table != null) {
            add(TABLE, table.toString(), table);
            addMultiple(SCHEMA_TABLE, table.getQualifiedSchemaName(), table);
        }
    }
    
    public Map getTable(){
        return getStore(TABLE);
    }
    
    /**
     * Unlike the other Set lookups, a null schema or one with no tables yields null rather than an
     * empty set, so callers must check for null.
     */
    public Set getTable(SchemaObject schema) {
        if (schema == null) {
            return null;
        } else {
            return (Set) getStore(SCHEMA_TABLE).get(schema.toString());
        }
    }
    
    /**
     * Gives the tables in the same schema as the given table, read by its qualified schema name.
     */
    public Set getTable(TableObject table) {
        if (table == null) {
            return Collections.EMPTY_SET;
        }
        Set set = (Set) getStore(SCHEMA_TABLE).get(table.getQualifiedSchemaName());
        if (set == null) {
            return Collections.EMPTY_SET;
        } else {
            return set;
        }
    }
    
    /**
     * Null for a null column or when no table is stored under the column's qualified table name.
     */
    public TableObject getTable(ColumnObject column){
        if (column == null) {
            return null;
        } else {
            return (TableObject) getStore(TABLE).get(column.getQualifiedTableName());
        }
    }
    
    /**
     * A null column checks for an entry under a null key instead of failing.
     */
    public boolean containsColumn(ColumnObject column) {
        if (column == null) {
            return getColumn().containsKey(null);
        } else {
            return getColumn().containsKey(column.toString());
        }
    }
    
    public void addColumn(ColumnObject column) {
        if (column != null) {
            add(COLUMN, column.toString(), column);
            addMultiple(TABLE_COLUMN, column.getQualifiedTableName(), column);
        }
    }
    
    public Map getColumn() {
        return getStore(COLUMN);
    }
    
    public Set getColumn(TableObject table) {
        if (table == null) {
            return Collections.EMPTY_SET;
        }
        Set set = (Set) getStore(TABLE_COLUMN).get(table.toString());
        if (set == null) {
            return Collections.EMPTY_SET;
        } else {
            return set;
        }
    }
    
    /**
     * Gives the sibling columns of the given column, read by its qualified table name.
     */
    public Set getColumn(ColumnObject column) {
        if (column == null) {
            return Collections.EMPTY_SET;
        }
        Set set =  (Set) getStore(TABLE_COLUMN).get(column.getQualifiedTableName());
        if (set == null) {
            return Collections.EMPTY_SET;
        } else {
            return set;
        }
    }
    
    public boolean containsDataType(DataTypeObject dataType) {
        if (dataType == null) {
            return getDataType().containsKey(null);
        } else {
            return getDataType().containsKey(dataType.toString());
        }
    }
    
    /**
     * The column link is read back as a single DataTypeObject keyed by the column's toString(),
     * which must equal this data type's qualified column name.
     */
    public void addDataType(DataTypeObject dataType) {
        if (dataType != null) {
            add(DATATYPE, dataType.toString(), dataType);
            add(COLUMN_DATATYPE, dataType.getQualifiedColumnName(), dataType);
        }
    }
    
    public Map getDataType() {
        return getStore(DATATYPE);
    }
    
    public DataTypeObject getDataType(ColumnObject column){
        if (column == null) {
            return null;
        } else {
           return (DataTypeObject) getStore(COLUMN_DATATYPE).get(column.toString());
        }
    }
}
