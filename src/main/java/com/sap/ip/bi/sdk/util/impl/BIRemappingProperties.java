package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * Properties whose keys are remapped to other keys through a key map before
 * the values are accessed.
 */
public class BIRemappingProperties extends Properties
{
    /** Controls the producing of debug information. */
    private static final boolean           debug    = false;
    /** Default connection information. */
    private static final IBIConnectionInfo connectionInfo = IBIConnectionInfo.DEFAULT;
    
    /** Map which maps property old keys to default-defined ones */
    private final Map keyMap;
    
    /**
     * Entry that keeps only its key. The value is read through the enclosing get and written
     * through put on each call, so an entry follows later changes and an alias key reaches its
     * target.
     */
    private class MapEntry implements Map.Entry
    {
        /** The key of this property. */
        private final Object key;
        
        public MapEntry(Object key)
        {
            final String method = "MapEntry(Object)";
            debugOutput(method);
            this.key = key;
        }
        
        /**
         * 
         * @see Map.Entry#getKey()
         * @return the key of this entry.
         */
        public Object getKey()
        {
            final String method = "getKey()";
            debugOutput(method);
            return this.key;
        }
        
        /**
         * 
         * @see Map.Entry#getValue()
         * @return the value of this entry.
         */
        public Object getValue()
        {
            final String method = "getValue()";
            debugOutput(method);
            return BIRemappingProperties.this.get(this.key);
        }
        
        /**
         * 
         * @see Map.Entry#setValue(Object)
         * @param value the new value for this property.
         * @return the old value associated with the key, or null if there was none.
         */
        public Object setValue(Object value)
        {
            final String method = "setValue(Object)";
            debugOutput(method);
            return BIRemappingProperties.this.put(this.key, value);
        }
        
        /**
         * Returns "key=value".
         * 
         * @see java.lang.Object#toString()
         */
        public String toString()
        {
            Object val = this.getValue();
            // A null key or value prints as "null".
            return (key != null ? key.toString() : null) +
                "=" +
                (val != null ? val.toString() : null);
        }
    }

    private class SetEnumeration implements Enumeration
    {
        /** The iterator on this enumeration's Set. */
        private final Iterator iter;

        /** The Set from which this enumeration is built. */
        private final Set      set;
        
        /**
         * Constructor.
         * 
         * @param set the Set from which the enumeration should be built. It can be null.
         */
        private SetEnumeration(Set set)
        {
            final String method = "SetEnumeration(Set)";
            debugOutput(method);
            // A null set yields an empty enumeration.
            if(set == null)
            {
                this.set = Collections.EMPTY_SET;
            }
            else
            {
                this.set = set;
            }
            // The iterator is taken once here; calling nextElement past the end throws
            // NoSuchElementException.
            this.iter = this.set.iterator();
        }
        
        /**
         * The next element of this property enumeration.
         * 
         * @see Enumeration#nextElement()
         */
        public Object nextElement()
        {
            final String method = "nextElement()";
            debugOutput(method);
            return this.iter.next();
        }
        
        /**
         * This method tests whether this enumeration has more elements or not.
         * 
         * @see Enumeration#hasMoreElements()
         */
        public boolean hasMoreElements()
        {
            final String method = "hasMoreElements()";
            debugOutput(method);
            return this.iter.hasNext();
        }
        
        /**
         * Returns a readable representation of this Set Enumeration.
         * 
         * @see java.lang.Object#toString()
         * @return the set as a string.
         */
        public String toString()
        {
            StringBuffer toString = new StringBuffer();
            toString.append('[');
            String sep = "";
            // Uses its own iterator, so printing does not advance the enumeration; a set of a and
            // b prints as [a,b] in set order.
            Iterator i = this.set.iterator();
            while(i.hasNext())
            {
                Object next = i.next();
                toString.append(sep).append(next != null ? next.toString() : null);
                sep = ",";
            }
            toString.append(']');
            return toString.toString();
        }
    }
    
    /**
     * View of the enclosing Properties that accesses its data without key remapping.
     */
    private class Unmapped extends Properties
    {
        /**
         * @see Properties#getProperty(java.lang.String, java.lang.String)
         */
        public String getProperty(String key, String value)
        {
            // Each override forwards to the Properties or Hashtable code of the enclosing object,
            // so it sees the same table and skips this class's key translation. Methods not
            // overridden here act on this view's own table, which starts empty.
            return BIRemappingProperties.super.getProperty(key, value);
        }
        
        /**
         * @see Properties#getProperty(java.lang.String)
         */
        public String getProperty(String key)
        {
            return BIRemappingProperties.super.getProperty(key);
        }
        
        /**
         * @see Properties#list(java.io.PrintStream)
         */
        public void list(PrintStream out)
        {
            BIRemappingProperties.super.list(out);
        }
        
        /**
         * @see Properties#list(java.io.PrintWriter)
         */
        public void list(PrintWriter out)
        {
            BIRemappingProperties.super.list(out);
        }
        
        /**
         * @see Properties#load(java.io.InputStream)
         */
        public synchronized void load(InputStream inStream) throws IOException
        {
            BIRemappingProperties.super.load(inStream);
        }
        
        /**
         * @see Properties#propertyNames()
         */
        public Enumeration propertyNames()
        {
            return BIRemappingProperties.super.propertyNames();
        }
        
        /**
         * @see Properties#save(java.io.OutputStream, java.lang.String)
         */
        public synchronized void save(OutputStream out, String header)
        {
            BIRemappingProperties.super.save(out, header);
        }
        
        /**
         * @see Properties#setProperty(java.lang.String, java.lang.String)
         */
        public synchronized Object setProperty(String key, String value)
        {
            return BIRemappingProperties.super.setProperty(key, value);
        }
        
        /**
         * @see Properties#store(java.io.OutputStream, java.lang.String)
         */
        public synchronized void store(OutputStream out, String header) throws IOException
        {
            BIRemappingProperties.super.store(out, header);
        }
        
        // -- Methods of class Hashtable --
        /**
         * @see Hashtable#clear()
         */
        public synchronized void clear()
        {
            BIRemappingProperties.super.clear();
        }
        
        /**
         * @see Hashtable#clone()
         */
        public synchronized Object clone()
        {
            // Returns a copy of the enclosing object, not of this view.
            return BIRemappingProperties.super.clone();
        }
        
        /**
         * @see Hashtable#contains(java.lang.Object)
         */
        public synchronized boolean contains(Object value)
        {
            return BIRemappingProperties.super.contains(value);
        }
        
        /**
         * @see Hashtable#containsKey(java.lang.Object)
         */
        public synchronized boolean containsKey(Object key)
        {
            return BIRemappingProperties.super.containsKey(key);
        }
        
        /**
         * @see Hashtable#containsValue(java.lang.Object)
         */
        public boolean containsValue(Object value)
        {
            return BIRemappingProperties.super.containsValue(value);
        }
        
        /**
         * @see Hashtable#elements()
         */
        public synchronized Enumeration elements()
        {
            return BIRemappingProperties.super.elements();
        }
        
        /**
         * @see Hashtable#entrySet()
         */
        public Set entrySet()
        {
            return BIRemappingProperties.super.entrySet();
        }
        
        /**
         * @see Hashtable#equals(java.lang.Object)
         */
        public synchronized boolean equals(Object o)
        {
            return BIRemappingProperties.super.equals(o);
        }
        
        /**
         * @see Hashtable#get(java.lang.Object)
         */
        public synchronized Object get(Object key)
        {
            return BIRemappingProperties.super.get(key);
        }
        
        /**
         * @see Hashtable#hashCode()
         */
        public synchronized int hashCode()
        {
            return BIRemappingProperties.super.hashCode();
        }
        
        /**
         * @see Hashtable#isEmpty()
         */
        public synchronized boolean isEmpty()
        {
            return BIRemappingProperties.super.isEmpty();
        }
        
        /**
         * @see Hashtable#keys()
         */
        public synchronized Enumeration keys()
        {
            return BIRemappingProperties.super.keys();
        }
        
        /**
         * @see Hashtable#keySet()
         */
        public Set keySet()
        {
            return BIRemappingProperties.super.keySet();
        }
        
        /**
         * @see Hashtable#put(java.lang.Object, java.lang.Object)
         */
        public synchronized Object put(Object key, Object value)
        {
            return BIRemappingProperties.super.put(key, value);
        }
        
        /**
         * @see Hashtable#putAll(java.util.Map)
         */
        public synchronized void putAll(Map t)
        {
            BIRemappingProperties.super.putAll(t);
        }
        
        /**
         * @see Hashtable#rehash()
         */
        protected void rehash()
        {
            BIRemappingProperties.super.rehash();
        }
        
        /**
         * @see Hashtable#remove(java.lang.Object)
         */
        public synchronized Object remove(Object key)
        {
            return BIRemappingProperties.super.remove(key);
        }
        
        /**
         * @see Hashtable#size()
         */
        public synchronized int size()
        {
            return BIRemappingProperties.super.size();
        }
        
        /**
         * @see Hashtable#toString()
         */
        public synchronized String toString()
        {
            return BIRemappingProperties.super.toString();
        }
        
        /**
         * @see Hashtable#values()
         */
        public Collection values()
        {
          return BIRemappingProperties.super.values();
        }
    }
    
    /**
     * Default constructor.
     * 
     * Empty keyMap (no keys remapped).
     */
    public BIRemappingProperties()
    {
        super();
        final String method = "BIRemappingProperties()";
        debugOutput(method);
        // Immutable empty map: nothing is remapped.
        this.keyMap = Collections.EMPTY_MAP;
    }

    /**
     * Constructor mimicking Properties constructor linking this Properties to "defaults".
     * 
     * @param defaults the Properties to link this Properties to.
     */
    public BIRemappingProperties(Properties defaults)
    {
        // Linked to defaults without copying; nothing is remapped.
        super(defaults);
        final String method = "BIRemappingProperties(Properties)";
        debugOutput(method);
        this.keyMap = Collections.EMPTY_MAP;
    }
    
    /**
     * Constructor defining key remappings.
     *
     * The map isn't duplicated.
     *
     * @param keys maps keys to the keys they are remapped to; null or an empty map remaps nothing.
     */
    public BIRemappingProperties(Map keys)
    {
        super();
        final String method = "BIRemappingProperties(Map)";
        debugOutput(method);

        // The map is kept by reference, so later changes by the caller change the remapping; null
        // means no remapping.
        if(keys != null)
        {
            this.keyMap = keys;
        }
        else
        {
            this.keyMap = Collections.EMPTY_MAP;
        }
    }

    /**
     * Initializes this property from another property.
     *
     * @param initialProps The properties containing the parameters to be
     *                     included in this property.
     */
    public void setInitialProperties(Properties initialProps)
    {
        if(initialProps != null)
        {
            Enumeration e = initialProps.propertyNames();
            while(e.hasMoreElements())
            {
                String key = (String)e.nextElement();
                // Stored under the key as given, bypassing translation; an entry with the same key
                // is overwritten.
                Object value = initialProps.get(key);
                super.put(key, value != null ? value : initialProps.getProperty(key));
            }
        }
    }

    /**
     * Initializes this property from another property.
     *
     * The defaults of the input properties are copied into the defaults of this property.
     * Containing parameters still have priority over defaults.
     *
     * @param initialProps The properties containing the parameters to be
     *                     included in this property.
     */
    public void setInitialPropertiesWithDefaults(Properties initialProps)
    {
        if(initialProps != null)
        {
            Enumeration e = initialProps.propertyNames();
            while(e.hasMoreElements())
            {
                String key = (String)e.nextElement();
                // Keys held directly by initialProps go into this table; keys found only in its
                // defaults go into this object's defaults, created on first need. An existing
                // defaults object is written into, not copied, so anyone sharing it sees the
                // additions.
                if(initialProps.containsKey(key))
                {
                    super.put(key, initialProps.get(key));
                }
                else
                {
                    // the key comes from the defaults of initialProps
                    if (defaults == null) defaults = new Properties();
                    defaults.put(key,initialProps.getProperty(key));
                }
            }
        }
    }

    /**
     * Sets the default Properties.
     * @param defaults the new defaults
     */
    public void setDefaults(Properties defaults)
    {
      // Replaces the reference without copying; null removes the defaults.
      this.defaults = defaults;
    }

    /**
     * Returns a view of this Properties that accesses the data without key remapping.
     *
     * @return An {@link BIRemappingProperties.Unmapped}.
     */
    public Properties getUnmapped()
    {
        // A new view on each call; all views share this object's data.
        return new Unmapped();
    }

    /**
     * Searches for the property with the specified key in this property list.
     * The key is remapped first.
     *
     * @see Properties#getProperty(java.lang.String)
     */
    public synchronized String getProperty(String key)
    {
        final String method = "getProperty(String)";
        debugOutput(method, new Object[]{key});
        // An alias is translated exactly once: with a mapped to b and b mapped to c,
        // getProperty("a") reads b, not c. Keys absent from keyMap are used unchanged. The target
        // is turned into a String, so it must not be null.
        if(keyMap.containsKey(key))
        {
            return super.getProperty(keyMap.get(key).toString());
        }
        else
        {
            return super.getProperty(key);
        }
    }

    /**
     * Searches for the property with the specified key in this property list.
     * The key is remapped first.
     *
     * @see Properties#getProperty(java.lang.String, java.lang.String)
     */
    public synchronized String getProperty(String key, String defaultValue)
    {
        final String method = "getProperty(String, String)";
        debugOutput(method, new Object[]{key, defaultValue});
        if(keyMap.containsKey(key))
        {
            // defaultValue applies when the target is found neither in this table nor in the
            // defaults.
            return super.getProperty(keyMap.get(key).toString(), defaultValue);
        }
        else
        {
            return super.getProperty(key, defaultValue);
        }
    }

    /**
     * Maps the key and delegates to super class.
     *
     * @see Properties#setProperty(java.lang.String, java.lang.String)
     */
    public synchronized Object setProperty(String key, String value)
    {
        final String method = "setProperty(String, String)";
        debugOutput(method, new Object[]{key, value});
        if(keyMap.containsKey(key))
        {
            // Setting an alias stores under its target; with old mapped to new, setProperty("old",
            // "v") makes getProperty("new") return "v".
            return super.setProperty(keyMap.get(key).toString(), value);
        }
        else
        {
            return super.setProperty(key, value);
        }
    }

    /**
     * {@inheritDoc}
     */
    public synchronized boolean containsKey(Object key)
    {
        final String method = "containsKey(Object)";
        debugOutput(method, new Object[]{key});
        if(keyMap.containsKey(key))
        {
            // Unlike Hashtable.containsKey, this also looks in the defaults, so a key held only
            // there reports true while get still returns null for it.
            return super.containsKey(keyMap.get(key)) || (defaults != null && defaults.containsKey(keyMap.get(key)));
        }
        else
        {
            return super.containsKey(key) || (defaults != null && defaults.containsKey(key));
        }
    }

// -- Remapped Methods --
    /**
     * Returns the property value with a mapped key.
     *                                     
     * @see java.util.Hashtable#get(java.lang.Object)
     * @return the value of key or null.
     */
    public synchronized Object get(Object key)
    {
        final String method = "get(Object)";
        debugOutput(method, new Object[]{key});
        if(keyMap.containsKey(key))
        {
            // Only this table is read; the defaults are not consulted.
            return super.get(keyMap.get(key));
        }
        else
        {
            return super.get(key);
        }
    }

    /**
     * Puts the value with a mapped key.
     *                                     
     * @see java.util.Hashtable#put(java.lang.Object, java.lang.Object)
     */
    public synchronized Object put(Object key, Object value)
    {
        final String method = "put(Object, Object)";
        debugOutput(method, new Object[]{key, value});
        if(keyMap.containsKey(key))
        {
            // The value is stored under the target key; the alias itself is never stored.
            return super.put(keyMap.get(key), value);
        }
        else
        {
            return super.put(key, value);
        }
    }

// -- Delegate Methods --
    /**
     * @see java.util.Properties#list(java.io.PrintStream)
     */
    public void list(PrintStream out)
    {
        super.list(out);
    }

    /**
     * @see java.util.Properties#list(java.io.PrintWriter)
     */
    public void list(PrintWriter out)
    {
        super.list(out);
    }

    /**
     * @see java.util.Properties#load(java.io.InputStream)
     */
    public synchronized void load(InputStream inStream) throws IOException
    {
        super.load(inStream);
    }

    /**
     * @see java.util.Properties#propertyNames()
     */
    public Enumeration propertyNames()
    {
        final String method = "propertyNames()";
        debugOutput(method);
        // Names from the defaults are included, plus aliases whose target is among them; the
        // result is a snapshot.
        return new SetEnumeration(remappedPropertyNames());
    }

    /**
     * @see java.util.Properties#save(java.io.OutputStream, java.lang.String)
     */
    public synchronized void save(OutputStream out, String header)
    {
        super.save(out, header);
    }

    /**
     * @see java.util.Properties#store(java.io.OutputStream, java.lang.String)
     */
    public synchronized void store(OutputStream out, String header) throws IOException
    {
        super.store(out, header);
    }

// -- Methods of class Hashtable --
    /**
     * @see Hashtable#clear()
     */
    public synchronized void clear()
    {
        final String method = "clear()";
        debugOutput(method);
        super.clear();
    }

    /**
     * @see Hashtable#clone()
     * @return a shallow copy of this remapping Properties
     */
    public synchronized Object clone()
    {
        final String method = "clone()";
        debugOutput(method);
        // The clone shares this object's keyMap and defaults objects; values are not copied.
        BIRemappingProperties cloned = new BIRemappingProperties(this.keyMap);

        if(defaults != null)
        {
            cloned.setDefaults(defaults);
        }

        // The entry set lists both aliases and targets. Putting an alias writes its target again
        // with the same value, so the copy holds only the stored keys.
        Iterator i = this.entrySet().iterator();
        while(i.hasNext())
        {
            Map.Entry entry = (Map.Entry)i.next();
            cloned.put(entry.getKey(), entry.getValue());
        }
        
        return cloned;
    }

    /**
     * @see Hashtable#contains(java.lang.Object)
     */
    public synchronized boolean contains(Object value)
    {
        final String method = "contains(Object)";
        debugOutput(method);
        return super.contains(value);
    }

    /**
     * @see Hashtable#containsValue(java.lang.Object)
     */
    public boolean containsValue(Object value)
    {
        final String method = "containsValue(Object)";
        debugOutput(method);
        return super.containsValue(value);
    }

    /**
     * @see Hashtable#elements()
     */
    public synchronized Enumeration elements()
    {
        final String method = "elements()";
        debugOutput(method);
        return super.elements();
    }

    /**
     * @see Hashtable#entrySet()
     */
    public Set entrySet()
    {
        final String method = "entrySet()";
        debugOutput(method);
        return remappedEntrySet();
    }

    /**
     * @see Hashtable#equals(java.lang.Object)
     */
    public synchronized boolean equals(Object o)
    {
        if(o instanceof BIRemappingProperties)
        {
            // Another remapping object must hold equal entries and an equal keyMap.
            return super.equals(o) && this.keyMap.equals(((BIRemappingProperties)o).keyMap);
        }
        else if(o instanceof Map)
        {
            Map m = (Map)o;
            // For other maps only key sets are compared, values are not: the stored keys plus
            // aliases whose target is stored. Stored {new=v} with old mapped to new equals any map
            // with exactly the keys new and old.
            Set allKeys = new HashSet();
            allKeys.addAll(super.keySet());
            Iterator i = keyMap.keySet().iterator();
            while(i.hasNext())
            {
                // keyMap keys and targets must be Strings here, or the casts throw
                // ClassCastException.
                String key = (String)i.next();
                if(super.containsKey((String)keyMap.get(key)))
                {
                    allKeys.add(key);
                }
            }
            
            if(m.size() != allKeys.size())
            {
                return false;
            }
            
            i = allKeys.iterator();
            while(i.hasNext())
            {
                String key = (String)i.next();
                if(!m.containsKey(key))
                {
                    return false;
                }
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * @see Hashtable#hashCode()
     */
    public synchronized int hashCode()
    {
        final String method = "hashCode()";
        debugOutput(method);
        return super.hashCode();
    }

    /**
     * @see Hashtable#isEmpty()
     */
    public boolean isEmpty()
    {
        final String method = "isEmpty()";
        debugOutput(method);
        // Counts stored entries only, whereas size also counts aliases.
        return super.isEmpty();
    }

    /**
     * @see Hashtable#keys()
     */
    public synchronized Enumeration keys()
    {
        final String method = "keys()";
        debugOutput(method);
        // A snapshot of stored keys plus present aliases; names only in the defaults are left out.
        return new SetEnumeration(remappedKeySet());
    }

    /**
     * @see Hashtable#keySet()
     */
    public Set keySet()
    {
        final String method = "keySet()";
        debugOutput(method);
        return remappedKeySet();
    }

    /**
     * @see Hashtable#putAll(java.util.Map)
     */
    public synchronized void putAll(Map t)
    {
        final String method = "putAll(Map)";
        debugOutput(method);
        super.putAll(t);
    }

    /**
     * @see Hashtable#rehash()
     */
    protected void rehash()
    {
        final String method = "rehash()";
        debugOutput(method);
        super.rehash();
    }

    /**
     * @see Hashtable#remove(java.lang.Object)
     */
    public synchronized Object remove(Object key)
    {
        final String method = "remove(Object)";
        debugOutput(method, new Object[]{key});
        if(keyMap.containsKey(key))
        {
            // Removing an alias removes its target's entry.
            return super.remove(keyMap.get(key));
        }
        else
        {
            return super.remove(key);
        }
    }

    /**
     * @see Hashtable#size()
     */
    public int size()
    {
        final String method = "size()";
        debugOutput(method);
        // Counts stored keys plus aliases whose target is stored; stored {new} with old mapped to
        // new gives 2.
        return this.remappedKeySet().size();
    }

    /**
     * @see Hashtable#toString()
     */
    public synchronized String toString()
    {
        final String method = "toString()";
        debugOutput(method);
        // Format is [[table][keyMap]], e.g. [[{new=v}][{old=new}]].
        return new StringBuffer().
                              append('[').
                              append('[').
                              append(super.toString()).
                              append(']').
                              append('[').
                              append(keyMap.toString()).
                              append(']').
                              append(']').toString();
    }

    /**
     * @see Hashtable#values()
     */
    public Collection values()
    {
        final String method = "values()";
        debugOutput(method);
        return super.values();
    }

    /**
     * Returns the current entry set with mapped keys.
     *
     * @see Hashtable#entrySet()
     * @return the mapped Set of Key-Values pair.
     */
    private Set remappedEntrySet()
    {
        final String method = "remappedKeySet()";
        debugOutput(method);
        // A fresh set of live entries: adding to or removing from it leaves the properties
        // unchanged, but setValue on an entry writes through.
        Set entrySet = new HashSet();
        Iterator i = remappedKeySet().iterator();
        while(i.hasNext())
        {
            String key = (String)i.next();
            entrySet.add(new MapEntry(key));
        }
        return entrySet;
    }

    /**
     * Returns the current set of keys together with the mapped keys whose targets are present.
     *
     * @return the current Set of mapped keys.
     */
    private Set remappedKeySet()
    {
        final String method = "remappedKeySet()";
        debugOutput(method);
        Set keySet = new HashSet();
        // Only this table's keys count, not the defaults'. Stored {new} with old mapped to new and
        // x mapped to missing gives {new, old}.
        keySet.addAll(super.keySet());
        
        Set remapped = new HashSet();
        Iterator i = keyMap.keySet().iterator();
        while(i.hasNext())
        {
            String key = (String)i.next();
            if(keySet.contains(keyMap.get(key)))
            {
                remapped.add(key);
            }
        }

        keySet.addAll(remapped);
        return keySet;
    }

    /**
     * Returns the current property names together with the mapped keys whose targets are present.
     *
     * @see Properties#propertyNames()
     * @return the current set of property names with mapped ids.
     */
    private Set remappedPropertyNames()
    {
        final String method = "remappedPropertyNames()";
        debugOutput(method);
        Set keySet = new HashSet();
        // Unlike remappedKeySet, names from the defaults also count as targets here.
        Enumeration e = super.propertyNames();
        while(e.hasMoreElements())
        {
            keySet.add(e.nextElement());
        }
        
        Set remapped = new HashSet();
        Iterator i = keyMap.keySet().iterator();
        while(i.hasNext())
        {
            String key = (String)i.next();
            if(keySet.contains(keyMap.get(key)))
            {
                remapped.add(key);
            }
        }

        keySet.addAll(remapped);
        return keySet;
    }
    
    /**
     * Trace method execution.
     *
     * @param method the executed method.
     */
    private void debugOutput(String method)
    {
        // debug is a constant false, so nothing is printed; the method-name locals only feed this
        // trace.
        if(debug)
        {
            System.out.println("BIRemappingProperties.method:" + method);
        }
    }

    /**
     * Trace method execution.
     *
     * @param method the executed method.
     * @param param the input parameters
     */
    private void debugOutput(String method, Object[] param)
    {
        if(debug)
        {
            String output = "BIRemappingProperties.method:" + method;
            
            if(param != null)
            {
                output += ", param:[";
                String sep = "";
                for(int i=0; i<param.length; i++)
                {
                    // Parameters are joined with " , "; a null element prints as null.
                    output += sep + param[i];
                    sep = " , ";
                }
                output += "]";
            }

            System.out.println(output);
        }
    }

    private void setupInitialProperties(Properties initialProps)
    {
        // Same rules as setInitialPropertiesWithDefaults.
        if(initialProps != null)
        {
            Enumeration e = initialProps.propertyNames();
            while(e.hasMoreElements())
            {
                String key = (String)e.nextElement();
                if(initialProps.containsKey(key))
                {
                    super.put(key, initialProps.get(key));
                }
                else
                {
                    // the key comes from the defaults of initialProps
                    if (defaults == null) defaults = new Properties();
                    defaults.put(key,initialProps.getProperty(key));
                }
            }
        }
    }

    /**
     * Serialization is not supported.
     * @param out the stream to write to.
     * @throws NotSerializableException always
     */
    private void writeObject(ObjectOutputStream out) throws NotSerializableException
    {
        // Thrown on every attempt, so instances never serialize even though Properties is
        // Serializable.
        throw new NotSerializableException(this.getClass().getName());
    }

    /**
     * Serialization is not supported.
     * @param in the stream to read from.
     * @throws NotSerializableException always
     */
    private void readObject(ObjectInputStream in) throws NotSerializableException
    {
        throw new NotSerializableException(this.getClass().getName());
    }
}
