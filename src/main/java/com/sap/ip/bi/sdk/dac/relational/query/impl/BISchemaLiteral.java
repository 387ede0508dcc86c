package com.sap.ip.bi.sdk.dac.relational.query.impl;

/**
 * Implementation of <em>IBISchemaLiteral</em>.  Used to wrap strings
 * which are SCHEMA literals.
 */
public class BISchemaLiteral implements IBISchemaLiteral {
    private String literal = null;
    
    /**
     * The no-argument constructor is private, so every instance is built from a literal string.
     */
    private BISchemaLiteral() {
        literal = null;
    }
        
    /**
     * Creates a schema literal.
     *
     * @param literal the value of the schema literal.
     */
    public BISchemaLiteral(String literal) {
        this.literal = literal;
    }
    
    /**
     * Returns the wrapped value as given, which may be null.
     */
    public String toString(){
        return literal;
    }
}
