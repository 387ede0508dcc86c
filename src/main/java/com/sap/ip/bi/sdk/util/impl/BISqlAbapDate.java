package com.sap.ip.bi.sdk.util.impl;

/**
 * A class that can convert ABAP formats into ANSI SQL format.
 *
 */
public class BISqlAbapDate {

    private static final int ABAP_DATE_LEN  = 8;
    private static final int ABAP_YEAR_START= 0;
    private static final int ABAP_YEAR_END  = 4;
    private static final int ABAP_MON_START = 4;
    private static final int ABAP_MON_END   = 6;
    private static final int ABAP_DAY_START = 6;
    private static final int ABAP_DAY_END   = 8;
    private static final int ABAP_TIME_LEN  = 6;
    private static final int ABAP_HOUR_START= 0;
    private static final int ABAP_HOUR_END  = 2;
    private static final int ABAP_MIN_START = 2;
    private static final int ABAP_MIN_END   = 4;
    private static final int ABAP_SEC_START = 4;
    private static final int ABAP_SEC_END   = 6;

    /**
     * converts an ABAP date into an ANSI SQL date.
     * @param abapDate - an eight-character ABAP date, ex. 19991231
     * @return an ANSI SQL date, ex. 1999-12-31 
     */
    public static String convertDate(String abapDate) {
        String sqlDate = null;
        // Any input that is not exactly eight characters, null included, gives null. The digits
        // are not checked, so "12345678" becomes "1234-56-78".
        if (abapDate != null && abapDate.length() == ABAP_DATE_LEN) {
            sqlDate = abapDate.substring(ABAP_YEAR_START,ABAP_YEAR_END)
            + '-'
            + abapDate.substring(ABAP_MON_START,ABAP_MON_END) 
            + '-'
            + abapDate.substring(ABAP_DAY_START,ABAP_DAY_END);
        }
        return sqlDate;
    }

    /**  
     * converts an ABAP time into an ANSI SQL time.
     * @param abapTime - a six-character ABAP time, ex. 235959 
     * @return an ANSI SQL time, ex. 23:59:59
     */
    public static String convertTime(String abapTime) {
        String sqlTime = null;
        // Any input that is not exactly six characters, null included, gives null; for example
        // "235959" becomes "23:59:59".
        if (abapTime != null && abapTime.length() == ABAP_TIME_LEN) {
            sqlTime = abapTime.substring(ABAP_HOUR_START,ABAP_HOUR_END)
            + ':'
            + abapTime.substring(ABAP_MIN_START,ABAP_MIN_END) 
            + ':'
            + abapTime.substring(ABAP_SEC_START,ABAP_SEC_END);
        }
        return sqlTime;
    }

    /**
     * Test method.
     * @param args - ignored
     */
    public static void main(String[] args) {
        String date = convertDate("12345678");
        if (!"1234-56-78".equals(date)) {
            throw new RuntimeException(
                "1234-56-78 expected, but " + date + " found");
        }
        String time = convertTime("123456");
        if (!"12:34:56".equals(time)) {
            throw new RuntimeException(
                "12:34:56 expected, but " + time + " found");
        }
        System.out.println("conversion OK");
    }
}
