/*
 * Gives lazy, cached access to the metadata objects of the "Measures" dimension in the "Sales"
 * cube: its dimension, hierarchy, single level, seven measure members and three member properties.
 * Each getter asks the shared FindMetadata only while its field is still null and then keeps the
 * result, so later calls return the same instance. A lookup that returns null is repeated on the
 * next call. A failed lookup throws the unchecked exception that FindMetadata raises and caches
 * nothing.
 */
package com.sap.ip.bi.sdk.util.impl.sampleData;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;
import org.omg.cwm.objectmodel.core.Attribute;

public class Measures implements DimensionContainer
{

    /**
     * Shared lookup helper. Every getter here goes through it with cube name "Sales" and dimension
     * name "Measures".
     */
    private final FindMetadata finder;

    /**
     * Package-private, so only classes in this package create instances.
     */
    Measures(FindMetadata finder)
    {
        this.finder = finder;
    }

    /**
     * Null means not yet loaded. No code here clears the field, so a loaded value stays for the
     * life of the object.
     */
    private Dimension dimension = null;
    public Dimension getDimension()
    {
        if (dimension == null)
        {
            //get dimension object by name in the given cube
            dimension = finder.getDimension("Sales", "Measures");
        }
        return dimension;
    }

    private LevelBasedHierarchy hierarchy = null;
    /**
     * The hierarchy has the same name as its dimension.
     */
    public LevelBasedHierarchy getHierarchy()
    {
        if (hierarchy == null)
        {
            //get hierarchy object by name in the given dimension in the given cube
            hierarchy = finder.getLevelBasedHierarchy("Sales", "Measures", "Measures");
        }
        return hierarchy;
    }

    private Level levelMeasuresLevel = null;
    /**
     * The only level getter here. Unlike Gender and MaritalStatus, this class has no "(All)" level
     * getter.
     */
    public Level getLevelMeasuresLevel()
    {
        if (levelMeasuresLevel == null)
        {
            levelMeasuresLevel = finder.getLevel("Sales", "Measures", "MeasuresLevel");
        }
        return levelMeasuresLevel;
    }
    private IBIMember memberUnitSales = null;
    public IBIMember getMemberUnitSales()
    {
        if (memberUnitSales == null)
        {
            // Measure names go to the three-argument getMember, so each result is the first member
            // with that name, found without a level or unique name.
            memberUnitSales = finder.getMember("Sales", "Measures", "Unit Sales");
        }
        return memberUnitSales;
    }
    private IBIMember memberStoreCost = null;
    public IBIMember getMemberStoreCost()
    {
        if (memberStoreCost == null)
        {
            memberStoreCost = finder.getMember("Sales", "Measures", "Store Cost");
        }
        return memberStoreCost;
    }
    private IBIMember memberStoreSales = null;
    public IBIMember getMemberStoreSales()
    {
        if (memberStoreSales == null)
        {
            memberStoreSales = finder.getMember("Sales", "Measures", "Store Sales");
        }
        return memberStoreSales;
    }
    private IBIMember memberSalesCount = null;
    public IBIMember getMemberSalesCount()
    {
        if (memberSalesCount == null)
        {
            memberSalesCount = finder.getMember("Sales", "Measures", "Sales Count");
        }
        return memberSalesCount;
    }
    private IBIMember memberStoreSalesNet = null;
    public IBIMember getMemberStoreSalesNet()
    {
        if (memberStoreSalesNet == null)
        {
            memberStoreSalesNet = finder.getMember("Sales", "Measures", "Store Sales Net");
        }
        return memberStoreSalesNet;
    }
    private IBIMember memberProfit = null;
    public IBIMember getMemberProfit()
    {
        if (memberProfit == null)
        {
            memberProfit = finder.getMember("Sales", "Measures", "Profit");
        }
        return memberProfit;
    }
    private IBIMember memberSalesAverage = null;
    public IBIMember getMemberSalesAverage()
    {
        if (memberSalesAverage == null)
        {
            memberSalesAverage = finder.getMember("Sales", "Measures", "Sales Average");
        }
        return memberSalesAverage;
    }

    private Attribute attributeMemberCaption = null;
    /**
     * MEMBER_CAPTION is among FindMetadata's mandatory properties, so the lookup creates a new
     * attribute. Caching it here makes repeated calls return that one instance instead of a new
     * one each time. The same holds for MEMBER_NAME and MEMBER_UNIQUE_NAME below.
     */
    public Attribute getAttributeMemberCaption()
    {
        if (attributeMemberCaption == null)
        {
            //get property object by name in the given dimension in the given cube
            //MEMBER CAPTION specifies a member caption
            attributeMemberCaption = finder.getAttribute("Sales", "Measures", "MEMBER_CAPTION");
        }
        return attributeMemberCaption;
    }
    private Attribute attributeMemberName = null;
    public Attribute getAttributeMemberName()
    {
        if (attributeMemberName == null)
        {
            //get property object by name in the given dimension in the given cube
            //MEMBER NAME specifies a member name
            attributeMemberName = finder.getAttribute("Sales", "Measures", "MEMBER_NAME");
        }
        return attributeMemberName;
    }
    private Attribute attributeMemberUniqueName = null;
    public Attribute getAttributeMemberUniqueName()
    {
        if (attributeMemberUniqueName == null)
        {
            //get property object by name in the given dimension in the given cube
            //MEMBER UNIQUE NAME unique name of a member
            attributeMemberUniqueName = finder.getAttribute("Sales", "Measures", "MEMBER_UNIQUE_NAME");
        }
        return attributeMemberUniqueName;
    }
}
