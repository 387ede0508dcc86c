/*
 * Mutable holder for the parts of a query call: a function area name, two plain field lists, a
 * list of sort fields and an array of select options. Each setter stores the reference it is
 * given, and toString renders all five parts as nested bracketed groups.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sapq.impl;

import com.sap.ip.bi.sdk.dac.relational.query.sapq.IBISapqQueryCall;
import com.sap.ip.bi.sdk.dac.relational.query.sapq.IBISapqSelectOption;
import com.sap.ip.bi.sdk.dac.relational.query.sapq.IBISapqSortField;

import java.util.Iterator;
import java.util.List;

public class BISapqQueryCall implements IBISapqQueryCall {
    private String funcArea = null;

    private List fields = null;

    private List selectFields = null;

    private List sortFields = null;

    private IBISapqSelectOption[] selectTable = null;

    /**
     * Constructor 
     */
    public BISapqQueryCall() {
    }

    /**
     * Constructor
     */
    public BISapqQueryCall(String funcArea) {
        this.funcArea = funcArea;
    }

    public String getFuncArea() {
        return funcArea;
    }

    public void setFuncArea(String funcArea) {
        this.funcArea = funcArea;
    }

    public List getFields() {
        return fields;
    }

    public void setFields(List fields) {
        this.fields = fields;
    }

    public List getSelectFields() {
        return selectFields;
    }

    public void setSelectFields(List selectFields) {
        this.selectFields = selectFields;
    }

    public List getSortFields() {
        return sortFields;
    }

    public void setSortFields(List sortFields) {
        this.sortFields = sortFields;
    }

    public IBISapqSelectOption[] getSelectTable() {
        return selectTable;
    }

    public void setSelectTable(IBISapqSelectOption[] selectTable) {
        this.selectTable = selectTable;
    }

    /**
     * Produces [[area][f1,f2][s1,s2][sort1,sort2][opt1,opt2]]; e.g. area A, fields X and Y, empty
     * select and sort lists and a null select table give [[A][X,Y][][][]]. fields, selectFields
     * and sortFields must be non-null, and the first two must hold Strings; a null funcArea prints
     * as null.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("[").append("[").append(funcArea).append("]").append("[");

        String sep = "";
        for (Iterator fieldIter = fields.iterator(); fieldIter.hasNext();) {
            buf.append(sep).append((String) fieldIter.next());
            sep = ",";
        }
        buf.append("]").append("[");

        sep = "";
        for (Iterator selectFieldIter = selectFields.iterator(); selectFieldIter
                .hasNext();) {
            buf.append(sep).append((String) selectFieldIter.next());
            sep = ",";
        }

        buf.append("]").append("[");
        sep = "";
        for (Iterator sortFieldIter = sortFields.iterator(); sortFieldIter
                .hasNext();) {
            // Each sort field is rendered through its own toString after a cast to
            // IBISapqSortField, so other element types throw ClassCastException.
            buf.append(sep).append(
                    ((IBISapqSortField) sortFieldIter.next())
                            .toString());
            sep = ",";
        }
        buf.append("]").append("[");
        sep = "";
        // Unlike the lists, a null select table is tolerated and leaves its group empty.
        for (int index = 0; selectTable != null && index < selectTable.length; index++) {
            buf.append(sep).append(selectTable[index].toString());
            sep = ",";
        }
        buf.append("]").append("]");
        return buf.toString();
    }

}
