package com.sap.ip.bi.sdk.dac.connector.relational;

/**
*   This class defines tags and tag values which can be attached to metadata objects to communicate additional
* information about the metadata.
*/
public class BIRelationalMetaDataConstants {
     /**
     *     This private constructor instantiates the string representing the name of the constant.
     *     @param newName name of the constant for identification purpose.
     */
    private BIRelationalMetaDataConstants( String newName)
    {
        // Only the six constants below ever create instances, because the constructor is private.
        // Code can therefore compare these values by identity (==) as well as by name.
        name= newName;
    }
    
     /**
     *     This method returns name of particular constant.
     *     @return (@link java.lang.String ) ; name of the constant.
     */
    public String toString()
    {
        // The returned string is the tag or tag value itself, such as "COLUMN-DISPLAY-TAG".
        // Changing a name changes what is attached to the metadata.
        return name;
    }
    
    /** Tag of a tag value pair describing how a column is displayed. */
    public final static BIRelationalMetaDataConstants COLUMN_DISPLAY_TAG = new BIRelationalMetaDataConstants("COLUMN-DISPLAY-TAG"); 
    /** Tag value of a tag value pair. */
    public final static BIRelationalMetaDataConstants DISPLAY_ONLY = new BIRelationalMetaDataConstants("DISPLAY_ONLY"); 
    
    /** Tag value of a tag value pair. */
    public final static BIRelationalMetaDataConstants SELECT_ONLY = new BIRelationalMetaDataConstants("SELECT_ONLY");  
    /** Tag of a tag value pair describing how a column is selected. */
    public final static BIRelationalMetaDataConstants COLUMN_SELECTION_TAG = new BIRelationalMetaDataConstants("COLUMN-SELECTION-TAG");  
    /** Tag value of a tag value pair. */
    public final static BIRelationalMetaDataConstants SINGLE_VALUE_SELECTION = new BIRelationalMetaDataConstants("SINGLE_VALUE_SELECTION");
    /** Tag value of a tag value pair. */
    public final static BIRelationalMetaDataConstants SELECT_OPTION_SELECTION = new BIRelationalMetaDataConstants("SELECT_OPTION_SELECTION");   
    /**
     * The name is set once in the constructor and never reassigned.
     */
    private final String name;
}
