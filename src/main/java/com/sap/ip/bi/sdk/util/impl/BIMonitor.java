package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;

/**
 * <p>
 * Dummy class that fakes the existence of JARM in the JARM-free DAC. All it really does is to always answer
 * "Jarm not active" to the single question in our code asking about its status.
 */
public class BIMonitor implements IBIMonitor
{
    // creates a dummy JARM trace
    private BIMonitor(User user)
    {
        // nothing to do
    }

    /**
     * Creates a dummy monitor.
     * 
     * @return a dummy monitor
     */
    public static IBIMonitor createMonitor()
    {
        // Every factory returns a fresh inert instance; the overloads below ignore their argument
        // and delegate here.
        return new BIMonitor(User.DEFAULT);
    }

    public static IBIMonitor createMonitor(User user)
    {
        return BIMonitor.createMonitor();
    }

    public static IBIMonitor createMonitor(IBIConnectionInfo connectionInfo)
    {
        return BIMonitor.createMonitor();
    }

    public static IBIMonitor createMonitor(Request currentRequest)
    {
        return BIMonitor.createMonitor();
    }

    public IBIMonitor.Request getCurrentRequest()
    {
        // No request is ever tracked, so callers always get null.
        return null;
    };

    /**
     * All recording hooks are no-ops.
     */
    public void compAction(Class objClass, String objName, String action)
    {
    }

    public void endComponent(Class objClass, String objName, int size)
    {
    }

    public void endComponent(Class objClass, String objName)
    {
    }

    public void endRequest(Request currentRequest)
    {
    }

    public void endRequest(Request currentRequest, int size)
    {
    }

    /**
     * Every status switch reports false, so callers that check them skip monitoring.
     */
    public boolean getMonitorSwitch()
    {
        return false;
    }

    public boolean getTraceSwitch()
    {
        return false;
    }

    public boolean isJarmActiveForRequest()
    {
        return false;
    }

    public void startComponent(Class objClass, String objName)
    {
    }

    public void startRequest(Request currentRequest)
    {
    }

    public void storeMonitor(Object monitor)
    {
    }
}
