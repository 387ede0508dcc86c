package com.sap.ip.bi.sdk.util.impl;

/**
 * Interface IBIMonitor
 * 
 */
public interface IBIMonitor {

	/**
	 * Typed constants with a private constructor, so only these three levels exist; intValue gives
	 * 0, 1 and 2.
	 */
	final static public class Level {
		private Level(int level)    {
			this.level = level;
		}
		public      int intValue()  {
			return level;
		}
		private final int level;

		public static final Level BASIC     = new Level(0);
		public static final Level MEDIUM    = new Level(1);
		public static final Level DETAIL    = new Level(2);
	}
	
	final static public class User {
		private User(String user)    {
			this.user = user;
		}
		public String toString()  {
			return user;
		}
		private final String user;

		/**
		 * SDK is the same instance as DEFAULT, so the two compare equal by reference.
		 */
		public static final User DEFAULT = new User("SDK");
		public static final User SDK = DEFAULT;
	}
	
	
	final static public class Request {
		/**
		 * The name passed in is not stored, and toString returns an empty string for every
		 * request; only reference identity tells requests apart.
		 */
		private Request(String request) {
		}

		public String toString()    {
			return "";
		}

		public static final Request QUERY		 = new Request("QUERY");
		public static final Request METADATA	 = new Request("METADATA");
		public static final Request CONNECTION	 = new Request("CONNECTION");
		public static final Request UDCONNECT	 = new Request("UDCONNECT");
	}

	
	public abstract void storeMonitor(Object monitorObject);
	public abstract Request getCurrentRequest();
		
	/**
	* Indicates the begin of a request handling.
	* @param request
	*/
	public abstract void startRequest(Request request);

	/**
	* Indicates the end of a request handling.
	* @param request
	*/
	public abstract void endRequest(Request request);
	/**
	 * Variant of endRequest that also passes a count.
	 */
	public abstract void endRequest(Request request, int counter);

	/**
	* Indicates the begin of a component action.
	* @param clazz
	* @param name
	*/
	public abstract void startComponent(Class clazz, String name);

	/**
	* Indicates the end of a component action.
	* @param clazz
	* @param name
	*/
	public abstract void endComponent(Class clazz, String name);
	public abstract void endComponent(Class clazz, String name, int counter);
	public abstract void compAction(Class clazz, String className, String action);
	/**
	* Returns true if the active transaction is marked for JARM editing
	* @return boolean value
	*/
	public abstract boolean isJarmActiveForRequest();

	public abstract boolean getMonitorSwitch();
	public abstract boolean getTraceSwitch();
}
