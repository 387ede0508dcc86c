/*
 * Creates and caches JMI RefPackage instances for a connection whose settings (connection info for
 * the locale, package names, model paths) are fixed by the constructors. createRefPackage looks up
 * the cache by the requested class's fully qualified name. On a miss it instantiates the class
 * reflectively and stores it, so later calls with the same class get the same instance.
 */
package com.sap.ip.bi.sdk.dac.connector.impl;

import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jmi.reflect.RefPackage;

public class BIMDRConnection {

	private static final String COM_SAP_IP_BI_SDK = "com.sap.ip.bi.sdk";
	private static final boolean tracePrivateMethods = false;
	private static final Location loggingLoc = Location.getLocation(BIMDRConnection.class.getName());
	private static final Category loggingCat = BILoggingSetup.METADATA.getCategory();
	
	private IBIMonitor monitor = null;

    protected ArrayList associations = new ArrayList();
    private List packageNames = null;
    private List modelPaths = null;

	/**
	 * Keyed by the name of the class passed to createRefPackage, so an interface and its
	 * implementation class are cached under separate keys and would yield separate instances.
	 */
	protected Map<String, RefPackage> mapRefPackages = new ConcurrentHashMap<String, RefPackage>();
    
	protected IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;

	
    
    /**
     * Leaves packageNames and modelPaths null and connectionInfo at DEFAULT.
     */
    protected BIMDRConnection(){
    }

	public BIMDRConnection(String packageName) {
	     this.packageNames = new ArrayList();
	     this.packageNames.add(packageName);
	     this.modelPaths = null;
	}

    /**
     * Keeps the given list objects themselves, so later changes by the caller are seen through
     * these fields.
     */
    public BIMDRConnection(List packageNames, List modelPaths) {
        this.packageNames = packageNames;
        this.modelPaths = modelPaths;
    }

    protected BIMDRConnection(IBIConnectionInfo connectionInfo) {
    	this.connectionInfo = connectionInfo;
	}

	public BIMDRConnection(IBIConnectionInfo connectionInfo, String packageName) {
    	this.connectionInfo = connectionInfo;
    	this.packageNames = new ArrayList();
	     this.packageNames.add(packageName);
	     this.modelPaths = null;
	}

	public BIMDRConnection(IBIConnectionInfo connectionInfo, List packageNames, List modelPaths) {
    	this.connectionInfo = connectionInfo;
    	this.packageNames = packageNames;
        this.modelPaths = modelPaths;
    }
    
    
    public RefPackage createRefPackage(Class packageClass) throws BIResourceException {

		final String method = "createRefPackage(String)";
    	                                                              
    	loggingLoc.entering(method);
		RefPackage rp= null;
		
		try{ 
			
			// A null class or one that does not implement RefPackage is rejected before any lookup
			// or reflection.
			if(packageClass == null || !(RefPackage.class.isAssignableFrom(packageClass)))
				throw new BIResourceException(connectionInfo.getLocale(),"sdk_3002");
			
			try {
				// MDR does not provide the possibility to obtain a RefPackage if it was not created yet so I need to 
				// check if I had created it before
				rp = (RefPackage)mapRefPackages.get(packageClass.getName());
				if (rp == null ){
					// An interface is mapped to the class of the same simple name in an impl
					// subpackage, e.g. org.omg.cwm.objectmodel.core.CorePackage becomes
					// org.omg.cwm.objectmodel.core.impl.CorePackage; a concrete class is
					// instantiated directly. newInstance needs an accessible no-argument
					// constructor.
					rp = (RefPackage)(packageClass.isInterface() ? Class.forName(packageClass.getPackage().getName() + ".impl." + packageClass.getSimpleName()) : packageClass).newInstance();
					mapRefPackages.put(packageClass.getName(),rp);
				}
			} 
			catch(Exception ex){
				// Any reflective failure, such as a missing impl class or no usable constructor,
				// is reported with the same message code as a bad argument, with the cause
				// attached.
				throw new BIResourceException(connectionInfo.getLocale(),"sdk_3002",ex);
			}
    	    
		}finally{
			// Runs on both return and throw, so every entering trace is paired with an exit.
			loggingLoc.exiting();
    
		}
		return rp;
    }      

}
