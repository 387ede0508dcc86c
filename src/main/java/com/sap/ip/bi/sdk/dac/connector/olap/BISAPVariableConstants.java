package com.sap.ip.bi.sdk.dac.connector.olap;

/**
 * Names of the SAP variable properties, used as tags of the tagged values and as query filter
 * attributes, and the codes of the variable's type, selection type and entry type.
 */
public interface BISAPVariableConstants
{
    public static final String VARIABLE_NAME = "VARIABLE_NAME";
    public static final String VARIABLE_CAPTION = "VARIABLE_CAPTION";
    public static final String VARIABLE_UID = "VARIABLE_UID";
    public static final String VARIABLE_ORDINAL = "VARIABLE_ORDINAL";
    public static final String VARIABLE_TYPE = "VARIABLE_TYPE";
    public static final String DATA_TYPE = "DATA_TYPE";
    public static final String CHARACTER_MAXIMUM_LENGTH = "CHARACTER_MAXIMUM_LENGTH";
    public static final String VARIABLE_PROCESSING_TYPE = "VARIABLE_PROCESSING_TYPE";
    public static final String VARIABLE_SELECTION_TYPE = "VARIABLE_SELECTION_TYPE";
    public static final String VARIABLE_ENTRY_TYPE = "VARIABLE_ENTRY_TYPE";
    public static final String REFERENCE_DIMENSION = "REFERENCE_DIMENSION";
    public static final String REFERENCE_HIERARCHY = "REFERENCE_HIERARCHY";
    public static final String DEFAULT_LOW = "DEFAULT_LOW";
    public static final String DEFAULT_LOW_CAP = "DEFAULT_LOW_CAP";
    public static final String DEFAULT_HIGH = "DEFAULT_HIGH";
    public static final String DEFAULT_HIGH_CAP = "DEFAULT_HIGH_CAP";

    /** Variable types: a member, a numeric value or a hierarchy. */
    public interface SAPVariableType
    {
        public static final int SAP_VAR_TYPE_MEMBER = 1;
        public static final int SAP_VAR_TYPE_NUMERIC = 2;
        public static final int SAP_VAR_TYPE_HIERARCHY = 3;
    }

    /** Selection types: a single value, an interval or a complex selection. */
    public interface SAPVariableSelectionType
    {
        public static final int SAP_VAR_SEL_TYPE_VALUE = 0;
        public static final int SAP_VAR_SEL_TYPE_INTERVAL = 1;
        public static final int SAP_VAR_SEL_TYPE_COMPLEX = 2;
    }

    /** Entry types: optional, mandatory, or mandatory and not initial. */
    public interface SAPVariableEntryType
    {
        /**
         * The codes rise with strictness: 0 needs no entry, and 2 needs an entry that is not
         * initial.
         */
        public static final int SAP_VAR_INPUT_TYPE_OPTIONAL = 0;
        public static final int SAP_VAR_INPUT_TYPE_MANDATORY = 1;
        public static final int SAP_VAR_INPUT_TYPE_MANDATORY_NOT_INITIAL = 2;
    }
}
