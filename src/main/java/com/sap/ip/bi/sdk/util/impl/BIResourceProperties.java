package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

/**
 * The BIResourceProperties class extends the Properties object to
 * load the properties of a class from its resource files, optionally
 * overridden by a local resource file and a registered properties file.
 * 
 */
public class BIResourceProperties extends Properties {

    private static final String EMPTY = "";

    /**
     * Maps a class name to a registered properties file path; it is static, so the registration is
     * shared by every instance and applies to all later loads for that class.
     */
    private static HashMap<String,String> file = new HashMap<String,String>();

    private BIResourceProperties() {

    }

    private BIResourceProperties(Properties defaults) {
        super(defaults);
    }
    
    public BIResourceProperties(Class<?> object) {
        loadProperties(object,EMPTY);
    }

    public BIResourceProperties(Class<?> object, String suffix) {
        loadProperties(object,suffix);
    }
    
    public BIResourceProperties(Class<?> object, Properties defaults) {
        super(defaults);
        loadProperties(object,EMPTY);
    }

    public BIResourceProperties(Class<?> object, Properties defaults, String suffix) {
        super(defaults);
        loadProperties(object, suffix);
    }

    
    /**
     * Registers a properties file read after the class resources when a properties object for this
     * class is built; passing null removes the registration.
     */
    public static void setFile(Class<?> object, String propertiesFile) {
        assertNotNull(object);
        if (propertiesFile == null) {
            file.remove(object.getName());
        } else {
            file.put(object.getName(),propertiesFile);
        }
    }

    
    /**
     * Later loads override earlier ones: first the class resource, then the .local resource, then
     * the registered file. For com.x.Foo with suffix "_de" the first resource is
     * com/x/Foo_de.properties.
     */
    private void loadProperties(Class<?> object, String suffix) {
        assertNotNull(object);
        try {
            // Load the class specific properties file first.
            String propFile = classDirectory(object) + fileSeparator() + classFileName(object) + suffix + ".properties";
            // Both resources are looked up through the loader of the given class; a class whose
            // loader is null (bootstrap) makes the lookup throw.
            InputStream propStream = object.getClassLoader().getResourceAsStream(propFile);
            if (propStream != null) {
                load(propStream);
            }
            // After loading the class properties file we attempt to
            // load the corresponding local properties file overriding
            // what was loaded already.
            propFile = classDirectory(object) + fileSeparator() + classFileName(object) + suffix + ".local.properties";
            propStream = object.getClassLoader().getResourceAsStream(propFile);
            if (propStream != null) {
                load(propStream);
            }

            // See if there is a specific properties file registered for the object.
            if (file.containsKey(object.getName())) {
                String fileName = file.get(object.getName());
                // A file that exists but cannot be read raises IOException, which the outer catch
                // swallows, keeping the values loaded so far.
                try {
                    FileInputStream inputStream = new FileInputStream(new File(fileName));
                    load(inputStream);
                } catch (FileNotFoundException exception) {
                    // A missing registered file is ignored.
                }
            }
        } catch (IOException exception) {
            // Read errors leave the properties loaded so far.
        }
    }
    
    private String classDirectory(Class<?> object) {
        String className = object.getName();
        // A class in the default package has no '.', so lastIndexOf gives -1 and substring throws.
        String packageName = className.substring(0,className.lastIndexOf('.'));
        char sep = fileSeparator(); 
        return packageName.replace('.',sep);
    }

    private String classFileName(Class<?> object) {
        String className = object.getName();
        return className.substring(className.lastIndexOf('.') + 1);
    }
    
    /**
     * Resource names always use '/', whatever the platform's file separator is.
     */
    private char fileSeparator() {
        return '/';
    }

    private static void assertNotNull(Object object) {
        if (object == null) {
            throw new BIRuntimeException(IBIConnectionInfo.DEFAULT.getLocale(), "sdk_4000", new Object[] {"Class"});
        }
    }

}
