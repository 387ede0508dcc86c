package com.sap.ip.bi.sdk.util;

import com.sap.ip.bi.sdk.util.impl.BIResourceProperties;
import com.sap.tc.logging.PropertiesConfigurator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Class contains configuration details for logging. It provides two means of configuration - one when the
 * resource adapter is deployed on SAP WAS and second - when its not deployed. At present the setup and
 * determination of deploy is done in a static initializer and is hardcoded.
 */
public class BILoggingSetup {

    /**
     * Makes sure this class is never instantiated.
     */
    private BILoggingSetup() {
    }

    /**
     * Provides types safety to the Categories that are used with methods like
     * {@link com.sap.tc.logging.Location#infoT(Category,String,int) infoT()}
     * of {@link com.sap.tc.logging.Location}.
     */
    public static class Category {
        /**
         * Several instances share one name, so equality between them is by identity, not by name.
         */
        private final String cat;

        private Category(String cat) {
            this.cat = cat;
        }

        @Override
        public String toString() {
            return cat;
        }

        /**
         * Resolves the logging Category by name on each call, so all four constants map to the
         * same logging category.
         */
        public com.sap.tc.logging.Category getCategory() {
            return com.sap.tc.logging.Category.getCategory(cat);
        }

        // all categories currently share the same name
        static final Category UDCONNECT = new Category("/Applications/BI/UDI");
        static final Category CONNECTION = new Category("/Applications/BI/UDI");
        static final Category METADATA = new Category("/Applications/BI/UDI");
        static final Category QUERY = new Category("/Applications/BI/UDI");
    }


    public static final Category CONNECTION = Category.CONNECTION;
    public static final Category METADATA = Category.METADATA;
    public static final Category QUERY = Category.QUERY;
    public static final Category UDCONNECT = Category.UDCONNECT;

    static final String EISCONNECTIONS_620_S = "EISConnections";
    static final String EISCONNECTIONS_630_S = "deployedAdapters";

    private static BIResourceProperties loggingProps;
    private static PropertiesConfigurator propConf;

    static {
        // the logging properties are only used when not deployed on the server
        boolean useLoggingProperties = true;
        // The server is detected by whether the deployedAdapters JNDI name resolves; when it does,
        // configuration stays with the server and the local properties are not applied.
        try {
            InitialContext initctx = new InitialContext();
            // Only the newer name is looked up; EISCONNECTIONS_620_S is not used here.
            Context ctx = (Context)initctx.lookup(EISCONNECTIONS_630_S);
            if (ctx != null) {
                useLoggingProperties = false;
            }
        } catch (NamingException ex) {
            // we can ignore since if the lookup fails logging
            // it to trace is not so important.
        }

        if (useLoggingProperties) {
            // Properties are looked up relative to this class; configuration runs once when the
            // class is loaded.
            loggingProps = new BIResourceProperties(BILoggingSetup.class);
            propConf = new PropertiesConfigurator(loggingProps);
            propConf.configure();
        } else {
            loggingProps = null;
            propConf = null;
        }
    }


    /**
     * Applies logging configuration from a properties file and can be called at any time, also on
     * the server; it uses its own configurator and leaves the static one unchanged.
     */
    public static void setup(File propFile) throws IOException {
        Properties defaults = new Properties();
        FileInputStream in = new FileInputStream(propFile);
        try {
            defaults.load(in);
        } finally {
            // Closed in finally so the file handle is released even when load fails.
            in.close();
        }
        PropertiesConfigurator propConf = new PropertiesConfigurator(defaults);
        propConf.configure();
    }
}
