package com.sap.ip.bi.sdk.util.impl;

import com.sap.ip.bi.sdk.exception.BIException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
* 
*<p>
* This class helps you to fill strings with values.
* As input, you just have to provide a template. You will provide actual values for variables, that are within this template, two different ways:
*
* <ul>
* <li>You can provide the variable value and name to a method by using 
* <ul>
*    <li>public void setVariable(String,String)</li>
* </ul>
* <li>Directly by using the following:</li>
* <ul>
*    <li>get public method and</li>
*    <li>place the returned value into the template, or have this class to replace the values of the internal variable list into the template and get it back by using</li>
*    <li>public String getReplacedString()</li>
* </ul>
* </ul>
* </p>
*/
public final class BIStringTemplate
{
    /**
     * Keys are variable names and values their replacements; a put for a name already set
     * overwrites the earlier value.
     */
    private HashMap variables = new HashMap(20); //We tipically do not expect more than 20 variables inside a template
    private final String template;
    private String variablePrefix = null;
    private String variableSuffix = null;

    /** this constructor accepts a template and an optional prefix and suffix for variables*/	
    private BIStringTemplate(String template, String variablePrefix, String variableSuffix)
    {
        // Prefix and suffix may be null; the syntax check in getReplacedString runs only when both
        // are non-null.
        this.template = template;
        this.variablePrefix = variablePrefix;
        this.variableSuffix = variableSuffix;
    }


   /** static method that you should use to instantiate an BIStringTemplate object without prefix and suffix.*/
    static public BIStringTemplate createInstance(String template)
    {
        return new BIStringTemplate(template, null, null);
    }


    /** static method that you should use to instantiate an BIStringTemplate and initialize it by using the specified prefix and suffix.*/
    static public BIStringTemplate createInstance(String template, String variablePrefix, String variableSuffix)
    {
        return new BIStringTemplate(template, variablePrefix, variableSuffix);
    }

    /** set the specified variable with the specified value*/
    public void setVariable(String variableName, String variableValue) throws BIException
    {
        // Rejects null and empty names; an empty name would match at index 0 of every template.
        if (null == variableName || variableName.length()== 0)
        {
            throw new BIException(java.util.Locale.getDefault(), "sdk.util_1004", new Object[] { variableName });
        }
        // A name is accepted only if it occurs somewhere in the template as plain text, with no
        // regard to prefix or suffix.
        if (template.indexOf(variableName) < 0) //String.indexOf returns -1 if the variable is not contained in the string
        {
            throw new BIException(java.util.Locale.getDefault(), "sdk.util_1003", new Object[] {variableName});
        }
        // A null value is stored as given, but getReplacedString reads its length and so would
        // fail on it.
        variables.put(variableName, variableValue);
    }


    /** Returns the current variable value. We throw an exception here in case the 
     *  variable can not be found. This prevents from someone asking if the 
     *  variable is "" or " ". */  
    public String getVariable(String variableName) throws BIException
    {
        // Checks the template first, so a name that never occurs reports sdk.util_1003 even if it
        // was never set.
        if (template.indexOf(variableName) < 0) //String.indexOf returns -1 if the variable is not contained in the string
        {
            throw new BIException(java.util.Locale.getDefault(), "sdk.util_1003", new Object[] {variableName});
        }
        // Separates "never set" from "set to an empty or blank value", which a plain map lookup
        // returning null could not.
        if (!variables.containsKey(variableName))
        {
            throw new BIException(java.util.Locale.getDefault(), "sdk.util_1002", new Object[] {variableName});
        }
        return (String) variables.get(variableName);
    }


    /** returns the String template with all specified variables and respective values */ 
    public String getReplacedString() throws BIException
    {
       // Records one match of one variable: its span in the original template, the length change
       // its value causes, and the value itself.
       class IndexesListStructure implements Comparable
       {
           IndexesListStructure(int startIndex, int endIndex, int correction, String variableValue)
           {
               this.startIndex = startIndex;
               this.endIndex = endIndex;
               this.correction = correction;
               this.variableValue = variableValue;
           }

           public int startIndex = 0;
           public int endIndex = 0;
           /**
            * Length of the value minus length of the name; for example name "$X$" (3) replaced by
            * "hello" (5) gives +2.
            */
           public int correction = 0;
           public String variableValue = null;

           public int compareTo(Object object) throws ClassCastException
           {
               // this method has to compare object with another object to be used by Collections.sort()
               // we always compare these objects starting index
               IndexesListStructure compareObject = null;
               try
               {
                    compareObject = (IndexesListStructure) object;
               }
               catch(ClassCastException e)
               {
                   throw e;
               }
               // Orders by start index, ascending, so replacements run from left to right over the
               // template.
               // Equal starts put the longer match first.
               if (this.startIndex == compareObject.startIndex)
               {
                   return compareObject.endIndex - this.endIndex;
               }
               return this.startIndex - compareObject.startIndex;
           }
       }

       StringBuffer workString = new StringBuffer(template);
       Iterator keys = variables.keySet().iterator();
       // Collects every match of every variable, positions taken from the unchanged template, not
       // from the growing result.
       ArrayList indexesList = new ArrayList(template.length() * 2); //in this array we are going to collect indexes, there could be a lot of them


       nextKey : while (true)
       {
           if(keys.hasNext())
           {
               String variableName = (String) keys.next();
               int i=0;
               while(true)
               {
                    // Searches the original template, so text inserted by an earlier value is
                    // never rescanned for names.
                    i = template.indexOf(variableName, i); //we search for any occurence of variableName within the template
                    if(i >= 0) // check if we found any occurence, in identifying an occurence we do not check the syntax
                    { //Yes we found an occurence
                       String variableValue = (String) variables.get(variableName);
                       indexesList.add(new IndexesListStructure(i, i+variableName.length(), variableValue.length() - variableName.length(), variableValue)); //we record the starting index of the occurence
                       // Skips past the whole match, so matches of one name never overlap each
                       // other; matches of different names can still overlap.
                       i = i + variableName.length(); //get next index for outer loop
                    }
                    // Leaves for the next key when no further match exists or the search position
                    // has reached the template end.
                    if(i < 0 || i >= template.length())//exit the outer while loop, no further search for index, either because we did not find anything or we have found the last match of the whole template
                    {
                        continue nextKey; 
                    }
               }
           }
           else
           {//above loop has terminated successfully.
             break;
           }
       }

       //we sort the array per endIndex or per startIndex, is the same
       Collections.sort(indexesList);
       Iterator indexesListKeys = indexesList.iterator();
       // Running sum of length changes from all replacements left of the current one, mapping
       // template positions onto workString.
       int correction = 0;
       int lastEnd = 0;
       while(indexesListKeys.hasNext())
       {
           IndexesListStructure structure = (IndexesListStructure) indexesListKeys.next();
           // A match overlapping one already replaced is skipped.
           if (structure.startIndex < lastEnd)
           {
               continue;
           }
           // Example: "$A$ and $B$" with $A$ set to "x" gives correction -2, so $B$ at 8..11 is
           // replaced at 6..9.
           workString.replace(structure.startIndex + correction, structure.endIndex + correction, structure.variableValue);
           //correction contains all the differences from the start of the template
           correction = correction + structure.correction; 
           lastEnd = structure.endIndex;
       }
       //perform a syntax check

       if (variablePrefix != null && variableSuffix != null)
       {
                // After replacement any leftover prefix or suffix text, including one brought in
                // by a value, is treated as an unreplaced variable.
                if (workString.toString().indexOf(variablePrefix) >= 0 || workString.toString().indexOf(variableSuffix) >= 0)
                {     
                    throw new BIException(java.util.Locale.getDefault(), "sdk.util_1001");
                }
       }
       return workString.toString();
    }

}
