package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BIException;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * BISqlAbapTimestamp class provides method to translate the SQL Timestamp into 
 * Abap Date and vice versa. 
 *
 */
public class BISqlAbapTimestamp {

    private static final String EPOCH = "19700101";

    private final DecimalFormat DEC4 = new DecimalFormat("0000");

    private final DecimalFormat DEC2 = new DecimalFormat("00");
    
    /**
     * FieldPosition(0) is held by each instance. The formatters append to the buffer passed in,
     * so the output is built up as year, then month, then day.
     */
    private final FieldPosition POS = new FieldPosition(0);

    /**
     * Every method mutates this one calendar, so an instance must not be shared between threads
     * without locking.
     */
    private Calendar cal = null;
    private static final IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;


    public BISqlAbapTimestamp() {
        this.cal = new GregorianCalendar();
    }

    public BISqlAbapTimestamp(TimeZone tz, Locale locale) {
        this.cal = new GregorianCalendar(tz,locale);
    }

    
    /**
     * Get the Abap Date string from epoch
     * @param millis - long date
     * @return java.lang.String
     * @throws BIException
     */
    public String getAbapDateFromEpoch(long millis) throws BIException {
        // The fields are read in the calendar's time zone. For example, 0 millis gives "19700101"
        // in UTC, but "19691231" in a zone west of UTC.
        this.cal.clear();
        this.cal.setTime(new Date(millis));
        int year = this.cal.get(Calendar.YEAR);
        int month = this.cal.get(Calendar.MONTH) + 1;
        int day = this.cal.get(Calendar.DATE);

        StringBuffer abap = new StringBuffer();
        // DEC4 pads the year to four digits; for example year 999 becomes "0999".
        abap = DEC4.format(year,abap,POS);
        abap = DEC2.format(month,abap,POS);
        abap = DEC2.format(day,abap,POS);
        return abap.toString();
    }

    /**
     * get the Abap Date string from epoch
     * @param date - java.util.Date
     * @return java.lang.String
     * @throws BIException
     */
    public String getAbapDateFromEpoch(Date date) throws BIException {
        if (date == null)
            throw new BIException(connectionInfo.getLocale(), "sdk.util_2000");
        long millis = date.getTime();
        return getAbapDateFromEpoch(millis);
    }

    /**
     * get the abap date string from SQL timestamp
     * @param sqlTime - java.lang String
     * @return java.lang String
     * @throws BIException
     */
    public String getAbapDateFromSQLTimeStamp(String sqlTime) throws BIException  {
        // The input is expected in yyyy-mm-dd form. Only the positions are used and the separators
        // are not checked; a string shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        if (sqlTime == null)
            throw new BIException(connectionInfo.getLocale(), "sdk.util_2000");
        StringBuffer abap = new StringBuffer();
        abap.append(sqlTime.substring(0,4));
        abap.append(sqlTime.substring(5,7));
        abap.append(sqlTime.substring(8,10));
        return abap.toString();
    }

    /**
     * get Epoch from Abap date
     * @param abapDate - java.lang.String
     * @return long
     * @throws BIException
     */
    public long getEpochFromAbapDate(String abapDate) throws BIException {
        if ((abapDate == null) ||  (abapDate.length() != 8))
            throw new BIException(connectionInfo.getLocale(), "sdk.util_2000");
        int year = 0 ;
        int month = 0;
        int day = 0;
        try {
            year = Integer.parseInt(abapDate.substring(0,4));
            // Calendar months are zero-based, so "12" becomes 11. Values out of range are not
            // rejected but roll over in the lenient calendar.
            month = Integer.parseInt(abapDate.substring(4,6)) - 1;
            day = Integer.parseInt(abapDate.substring(6));
        } catch (NumberFormatException  nfe) {
            throw new BIException(connectionInfo.getLocale(), "sdk.util_2000", nfe);
        }
        return getEpoch(year,month,day);
    }
    
    
    /**
     * Get the time part of the abap date time.
     * @param sqlTime - java.lang.String
     * @return java.lang.String
     */
    public String getAbapTimeFromSQLTime(String sqlTime) throws BIException {
        if (sqlTime == null)
            throw new BIException(connectionInfo.getLocale(), "sdk.util_2000");
        StringBuffer abap = new StringBuffer();
        // hh:mm:ss becomes hhmmss. Everything after position 6 is kept as-is, so fractional
        // seconds pass through.
        abap.append(sqlTime.substring(0,2));
        abap.append(sqlTime.substring(3,5));
        abap.append(sqlTime.substring(6));
        return abap.toString();
    }
    
    /**
     * Get the sql time from the time part of abap datetime
     * @param abapTime - java.lang.String
     * @return java.lang.String
     */
    public String getSQLTimeFromABAPTime(String abapTime) throws BIException {
        if (abapTime == null)
            throw new BIException(connectionInfo.getLocale(), "sdk.util_2000");
        StringBuffer sqlTime = new StringBuffer();
        // For example, "235959" becomes "23:59:59". Inputs shorter than four characters throw.
        sqlTime.append(abapTime.substring(0,2));
        sqlTime.append(':');
        sqlTime.append(abapTime.substring(2,4));
        sqlTime.append(':');
        sqlTime.append(abapTime.substring(4));
        return sqlTime.toString();
    }
    
    /**
     * get Abap Time stamp string from the EPOCH.
     * @param millis - Epoch
     * @return java.lang.String
     * @throws BIException
     */
    public String getAbapDateTimeFromEpoch(long millis) throws BIException {
        this.cal.clear();
        this.cal.setTime(new Date(millis));
        int year = this.cal.get(Calendar.YEAR);
        int month = this.cal.get(Calendar.MONTH) + 1;
        int day = this.cal.get(Calendar.DATE);
        int hour = this.cal.get(Calendar.HOUR_OF_DAY);
        int minute = this.cal.get(Calendar.MINUTE);
        int second = this.cal.get(Calendar.SECOND);
        StringBuffer abap = new StringBuffer();
        abap = DEC4.format(year,abap,POS);
        abap = DEC2.format(month,abap,POS);
        abap = DEC2.format(day,abap,POS);
        abap = DEC2.format(hour, abap, POS);
        abap = DEC2.format(minute, abap, POS);
        abap = DEC2.format(second, abap, POS);
        return abap.toString();
    }
    
    /**
     * Get epoch from the AbapDate string.It can 
     * parse both the abap date as well as abap dateTime.
     * @param abapDate - java.lang.String
     * @return long
     * @throws BIException
     */
    
    public long getEpochFromAbapDateTime(String abapDate) throws BIException {
        // An 8-character input is read as a date at midnight; a 14-character input is read as
        // yyyymmddhhmmss. Any other length is rejected.
        if ((abapDate == null) ||  (abapDate.length() != 8 && abapDate.length() != 14))
            throw new BIException(connectionInfo.getLocale(), "sdk.util_2000");
        int year = 0 ;
        int month = 0;
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;
        try {
            year = Integer.parseInt(abapDate.substring(0,4));
            month = Integer.parseInt(abapDate.substring(4,6)) - 1;
            if (abapDate.length() == 14) {
                day = Integer.parseInt(abapDate.substring(6,8));
                hour = Integer.parseInt(abapDate.substring(8,10));
                minute = Integer.parseInt(abapDate.substring(10,12));
                second = Integer.parseInt(abapDate.substring(12));
            } else {   
                day = Integer.parseInt(abapDate.substring(6));
            }
        } catch (NumberFormatException  nfe) {
            throw new BIException(connectionInfo.getLocale(), "sdk.util_2000", nfe);
        }
        return getEpoch(year,month,day,hour,minute,second);
    }

    
    private long getEpoch(int year, int month, int day) {
        return getEpoch(year,month,day,0,0,0);
    }
    
    private long getEpoch(int year, int month, int day, int hour, int minute, int second) {
        // clear() resets milliseconds and every other field, so the result is a whole second in
        // the calendar's time zone.
        this.cal.clear();
        this.cal.set(Calendar.YEAR,year);
        this.cal.set(Calendar.MONTH,month);
        this.cal.set(Calendar.DATE,day);
        this.cal.set(Calendar.HOUR_OF_DAY,hour);
        this.cal.set(Calendar.MINUTE,minute);
        this.cal.set(Calendar.SECOND,second);
        return this.cal.getTime().getTime();
    }


}
