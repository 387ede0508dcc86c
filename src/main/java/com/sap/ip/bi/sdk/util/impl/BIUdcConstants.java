/*
 * Holds shared string, char and int constants: function names, import and export parameter and
 * table names, field names of their structures, select sign and option codes, message id, type and
 * numbers, flag values, and the pieces of the JNDI path that BIUDCUtil.connect looks up.
 * BIUDCUtil.fillJCOMessageTable uses MESSAGE_LENGTH, E_T_MSG, the RSPC_S_MSG__ field names,
 * MSG_TYPE_ERROR and COMMA_DELIM to build its message row, and MSG_NO_CONNECTION_ERROR marks every
 * connection failure.
 */
package com.sap.ip.bi.sdk.util.impl;

/**
 * RFC function parameters and their fields.
 */
public class BIUdcConstants
{
    public static final String SDK_PREFIX = "SDK_";
    /**
     * Chunk size for message text in fillJCOMessageTable. Four chunks fill MSGV1 to MSGV4, so text
     * beyond 4 * 50 = 200 characters is cut off.
     */
    public static final int MESSAGE_LENGTH = 50;
    public static final String WILD_CHAR = "*";
    public static final String RSSDK_DATA_REMOTE_GET = "RSSDK_DATA_REMOTE_GET";
    public static final String RSSDK_DATA_ASYN_RECEIVED = "RSSDK_DATA_ASYN_RECEIVED";
    public static final String RSSDK_DATA_SYNC_RECEIVED = "RSSDK_DATA_SYNC_RECEIVED";
    public static final String RSSDK_DATASOURCES_REMOTE_GET = "RSSDK_DATASOURCES_REMOTE_GET";
    public static final String RSSDK_FIELDS_REMOTE_GET = "RSSDK_FIELDS_REMOTE_GET";
    public static final String RSSDK_LOGSYS_REMOTE_GET = "RSSDK_LOGSYS_REMOTE_GET";
    public static final String C_DATE = "_D*";
    public static final String C_TIME = "_T*";
    public static final String I_QSYSTEMNAME = "I_QSYSTEMNAME";
    public static final String I_DATASOURCE = "I_DATASOURCE";
    public static final String I_PACKSIZE = "I_PACKSIZE";
    public static final String I_MAXROWS = "I_MAXROWS";
    public static final String I_RFCDEST = "I_RFCDEST";
    public static final String I_RESADAPTERNM = "I_RESADAPTERNM";
    public static final String I_CACHE_KEY = "I_CACHE_KEY";
    public static final String I_MODE = "I_MODE";
    public static final String E_IS_LAST_PACKAGE = "E_IS_LAST_PACKAGE";
    public static final String E_CACHE_KEY = "E_CACHE_KEY";
    public static final String I_S_HEADER = "I_S_HEADER";
    public static final String I_T_FIELDLIST = "I_T_FIELDLIST";
    public static final String I_T_SELECT = "I_T_SELECT";
    public static final String I_T_DATA = "I_T_DATA";
    public static final String E_T_SYSTEMS = "E_T_SYSTEMS";
    public static final String E_T_MSG = "E_T_MSG";
    public static final String E_T_DST = "E_T_DST";
    public static final String E_T_DSFIELDS = "E_T_DSFIELDS";
    public static final String E_T_DATA = "E_T_DATA";
    public static final String I_DATASOURCE_NAME = "I_DATASOURCE_NAME";
    public static final String INCLUDE_SIGN = "I";
    public static final String EXCLUDE_SIGN = "E";
    public static final String BETWEEN_OPTION = "BT";
    public static final String EQUALS_OPTION = "EQ";
    /**
     * Shares the value E with EXCLUDE_SIGN. The two serve different fields, so changing one should
     * not change the other.
     */
    public static final String MSG_TYPE_ERROR = "E";
    public static final String MSG_ID = "RSSDK";
    /**
     * Message number that BIUDCUtil attaches to each UDCException thrown by connect and
     * closeConnections.
     */
    public static final String MSG_NO_CONNECTION_ERROR = "100";
    public static final String MSG_NO_METADATA_ERROR = "200";
    public static final String I_RETURN_CSV = "I_RETURN_CSV";
    public static final String MSG_NO_QUERY_ERROR = "300";
    public static final String RUNTME_ERROR = "400";
    public static final String XFIELD_YES = "X";
    /**
     * The no-flag is a single space, not an empty string, so checks against it must compare with "
     * ".
     */
    public static final String XFIELD_NO = " ";
    public static final int RSSDK_C_ACCESSTP_READ = 1;
    public static final String REQUNR = "REQUNR";
    public static final int RSSDK_C_ACCESSTP_LOADS = 2;
    public static final int RSSDK_C_ACCESSTP_LOADP = 3;
    public static final String IOBJECT = "IOBJECT";
    /**
     * In each constant whose name holds a double underscore, the value is the field name that
     * follows it. Several structures share a field name, so TXTLG and FIELDNM each appear more
     * than once with equal values.
     */
    public static final String RSPC_S_MSG__MSGID = "MSGID";
    public static final String RSPC_S_MSG__MSGNO = "MSGNO";
    public static final String RSPC_S_MSG__MSGTY = "MSGTY";
    public static final String RSPC_S_MSG__MSGV1 = "MSGV1";
    public static final String RSPC_S_MSG__MSGV2 = "MSGV2";
    public static final String RSPC_S_MSG__MSGV3 = "MSGV3";
    public static final String RSPC_S_MSG__MSGV4 = "MSGV4";
    public static final String RSSDK_S_SYSTEM_EXT__QSYSTEMNAME = "QSYSTEMNAME";
    public static final String RSSDK_S_SYSTEM_EXT__RESADAPTERNM = "RESADAPTERNM";
    public static final String RSSDK_S_SYSTEM_EXT__TXTLG = "TXTLG";
    public static final String RSSDK_S_DS_EXT__DATASOURCE = "DATASOURCE";
    public static final String RSSDK_S_DS_EXT__TXTLG = "TXTLG";
    public static final String RSSDK_S_DSFIE_EXT__POSIT = "POSIT";
    public static final String RSSDK_S_DSFIE_EXT__FIELDNM = "FIELDNM";
    public static final String RSSDK_S_DSFIE_EXT__INTTYPE = "INTTYPE";
    public static final String RSSDK_S_DSFIE_EXT__INTLEN = "INTLEN";
    public static final String RSSDK_S_DSFIE_EXT__DECIMALS = "DECIMALS";
    public static final String RSSDK_S_DSFIE_EXT__TXTLG = "TXTLG";
    public static final String RSSDK_S_FIELDLIST__DATASOURCENAME = "DATASOURCENAME";
    public static final String RSSDK_S_FIELDLIST__FIELDNM = "FIELDNM";
    public static final String RSSDK_S_FIELDLIST__AGGRTYPE = "AGGRTYPE";
    public static final String RSSEELECT__FIELDNM = "FIELDNM";
    public static final String RSSEELECT__SIGN = "SIGN";
    public static final String RSSEELECT__OPTION = "OPTION";
    public static final String RSSEELECT__LOW = "LOW";
    public static final String RSSEELECT__HIGH = "HIGH";
    public static final String RSSDK_S_DATA__RETLINR = "RETLINR";
    public static final String RSDATATRSP__SEGNAM = "SEGNAM";
    public static final String RSDATATRSP__SEQUELFLAG = "SEQUELFLAG";
    public static final String RSDATATRSP__LENGTH = "LENGTH";
    public static final String RSDATATRSP__DATA = "DATA";
    public static final String RSDATATRSP__LANGU = "LANGU";
    public static final String I_T_ETDATA_DESC = "I_T_ETDATA_DESC";
    public static final String I_T_ETDATA_DESC_POSITION = "POSITION";
    public static final String I_T_ETDATA_DESC_DATATP = "DATATP";
    public static final String I_T_ETDATA_DESC_BWISIOBJ = "BWISIOBJ";
    public static final String I_T_ETDATA_DESC_UDCFIELDNM = "UDCFIELDNM";
    public static final String EISCONNECTIONS_620_STR = "EISConnections";
    /**
     * BIUDCUtil.connect joins this root, the system name, SHAREABLE and the system name again,
     * with JNDI_SEP between them, into its lookup path.
     */
    public static final String EISCONNECTIONS_630_STR = "deployedAdapters";
    public static final String JNDI_SEP = "/";
    public static final String SHAREABLE = "shareable";
    public static final String CACHE_ID = "com.sap.ip.bi.sdk.dac.datasource.beans.CacheId";
    public static final String BWSDKDS = "BWSDKDS";

    public static final String I_T_MSG = "I_T_MSG";
    public static final String E_T_MESSAGES = "E_T_MESSAGES";
    
    /**
     * Used as the StringTokenizer delimiter in fillJCOMessageTable, where chunks are joined with a
     * literal ";". Changing this value without changing that literal would stop the message from
     * splitting into the MSGV fields.
     */
    public static final char COMMA_DELIM = ';';
}
