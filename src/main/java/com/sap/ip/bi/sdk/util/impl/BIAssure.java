package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.localization.BIMessage;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.StringTokenizer;

/**
 * A utility class for checking method parameters against null. Subclasses pass
 * the method signature and the actual arguments to <code>notNullKernl</code>,
 * which collects the names of the <code>null</code> parameters and returns them
 * in a <code>Return</code> object together with the category, severity, location
 * and message id that can be used for tracing and for throwing the appropriate
 * exception. Arguments passed as <code>IGNORE</code> are treated as ignored
 * parameters.
 */
public abstract class BIAssure {

	/**
	 * Marker type; an argument of this class is listed as ignored rather than as null or set.
	 */
	public static final class Ignore {}
	
	/**
	 * Immutable result of a check, holding all that is needed to trace the problem and throw the
	 * matching exception.
	 */
	public static final class Return {

		public final Category category; 
		public final int severity;
		public final Location location; 
		public final String messageId;
		public final Object[] args;
		public final Throwable cause; 
		
		/**
		 * Tailored specifically for the use of <code>BIAssure</code>.
		 * 
		 * @param cat category
		 * @param sev severity
		 * @param l location responsible for this check
		 * @param msgId message id
		 * @param args message arguments
		 * @param commentary the cause
		 */
		private Return(Category cat, int sev, Location l, String msgId, Object[]
				args, Throwable commentary) {
			
			this.category = cat; 
			this.severity = sev;
			this.location = l; 
			this.messageId = msgId; 
			this.args = args;
			this.cause = commentary;
		}
	}
	
	/**
	 * One shared instance is handed out as the cause of every Return, so it carries no per-call
	 * stack trace.
	 */
	public final static NullPointerException NULL_POINTER_EXCEPTION = new NullPointerException();
	
	/**
	 * Pass this in place of an argument to keep it out of the null list while still using up a
	 * parameter name.
	 */
	public final static Ignore IGNORE = new Ignore();
	
 	/*********************************************************************
 	 * 
 	 * Per instance members
 	 */
 	private final Class clazz;
	private final Category category;
	private final Location location;
	private final int severity;


	/**
	 * Creates an instance bound to the given class, using severity 500.
	 * 
	 * @param clazz the class the checks are done for
	 * @param cat category
	 */
	public BIAssure(Class clazz, Category cat) {
		
		this.clazz = clazz;
		this.category = cat;   
		this.location = Location.getLocation(clazz);
		this.severity = 500;
	}
	
	/**
	 * Creates an instance bound to the given class.
	 * 
	 * @param clazz the class the checks are done for
	 * @param cat category
	 * @param sev severity
	 */
	public BIAssure(Class clazz, Category cat, int sev) {
		
		this.clazz = clazz;
		this.category = cat; 
		this.location = Location.getLocation(clazz);
		this.severity = sev;
	 }
	
	/**
	 * Matches the parameter names of the method signature (the part between the
	 * brackets, separated by commas) with the given arguments and collects the
	 * names of the parameters whose argument is <code>null</code>.
	 * 
	 * @param methodSignature the method signature, e.g. "someMethod(a, b)"
	 * @param args the actual arguments
	 * @return the problem description with message id "sdk_3001"
	 */
	protected Return notNullKernl( String methodSignature, Object[] args) {
    	    	
        String method          = "";
        String methodDescrpt   = "";
        StringBuffer null0    = new StringBuffer();
        StringBuffer ignore0  = new StringBuffer();
        StringBuffer notnull0   = new StringBuffer();
	    	    
	    // The signature must contain '(' and ')'; without them substring throws
	    // StringIndexOutOfBoundsException.
	    method      = methodSignature.substring(0, methodSignature.indexOf('(')); 
	    methodDescrpt   = "\"" + methodSignature + "\""; 
	  
        String argument_arr = 
        	methodSignature.substring(methodSignature.indexOf('(') + 1, methodSignature.indexOf(')' ));	    	   
	    StringTokenizer tokens = new StringTokenizer(argument_arr, ",");
	    

	    // Stops at whichever runs out first, so surplus arguments or surplus names are silently
	    // left out.
	    for (int p=0; p < args.length && tokens.hasMoreTokens(); p++){
	    	
	    	String token = tokens.nextToken().trim();
	    	if (args[p] == null){
	    		// Names are joined as a quoted, comma separated list, e.g. "a", "c".
	    		if (null0.length() > 0 ) null0.append(", ");
	    		null0.append(  "\"" + token + "\"");    		
	    	}
	    	else if (args[p] instanceof Ignore ){
	    		if (ignore0.length() > 0 ) ignore0.append(", ");
	    		ignore0.append( "\"" + token + "\"");    		
	    	}
	    	else {
	    		if (notnull0.length() > 0 ) notnull0.append(", ");
	    		notnull0.append( "\"" + token + "\"");  
	    	}
	    }
	 		
 		// Message arguments are the quoted signature, the quoted class name and the null list, or
 		// the text of sdk_3002 in angle brackets when no argument was null.
 		return new Return( category, severity, 
      		location, "sdk_3001", 
      		new Object[] {
      	        (methodDescrpt.equals("") ? "<?>" : methodDescrpt),
				"\"" + clazz.getName() + "\"",
				(null0.toString().equals( "")
						?  "<" + BIMessage.getText("sdk_3002") + ">" : null0.toString() )
      		},
			NULL_POINTER_EXCEPTION);
	}
}
