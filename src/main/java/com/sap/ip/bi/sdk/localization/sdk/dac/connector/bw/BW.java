/*
 * Holds three string keys that share the sdk.dac.connector.bw prefix as constants, and the private
 * constructor keeps the class from being instantiated.
 */
package com.sap.ip.bi.sdk.localization.sdk.dac.connector.bw;

/**
 * Constants class.
 */
public class BW{
    public static final String SDK_DAC_CONNECTOR_BW_1000 = "sdk.dac.connector.bw_1000";
    
    public static final String SDK_DAC_CONNECTOR_BW_1010 = "sdk.dac.connector.bw_1010";
    
    public static final String SDK_DAC_CONNECTOR_BW_1020 = "sdk.dac.connector.bw_1020";

    // Constructor private
    private BW() {
    }
}
