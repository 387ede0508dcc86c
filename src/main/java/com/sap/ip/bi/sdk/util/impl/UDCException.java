package com.sap.ip.bi.sdk.util.impl;

/**
 *
 * Exception which nests internally a message number.
 *
 */
public class UDCException extends Exception
{    
    private String msgno;
    private String msgid;
    private String message;
   
    /**
     * @param aMessage exception message
     * @param msgno ID of message to be displayed
     */
    public UDCException(String aMessage, String msgno)
    {
        super(aMessage);
        // The message Id is fixed to "RSSDK" for every instance; only the number varies.
        msgid = "RSSDK";
        // Kept separately so getMsg returns exactly the constructor text, whatever getMessage is
        // overridden to return.
        message=aMessage;
        this.msgno=msgno;
    }

    /**
     * returns the message number of the exception's cause. 
     * @return message number
     */
    public String getMsgNo()
    {
        return msgno;
    }

    /**
     * returns the message Id corresponding to the exception's cause. This
     * is hardwired at the moment.
     * @return the message Id RSSDK
     */
    public String getMsgId()
    {
        return msgid;
    }
    /**
     * @return the original message
     */
    public String getMsg() {
        return this.message;
    }
}
