/*
 * Gives lazy access to the metadata objects of the "Customers" dimension under "Sales". These are
 * its dimension and hierarchy, five levels from "(All)" down to "Name", three two-letter members,
 * five more named members and eight attributes. Each getter asks the shared FindMetadata on its
 * first call and keeps the answer in its own field, so later calls return the same object without
 * another lookup. The names passed are matched exactly as written, including spaces, parentheses
 * and case.
 */
package com.sap.ip.bi.sdk.util.impl.sampleData;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;
import org.omg.cwm.objectmodel.core.Attribute;

/**
 * This class contains metadata elements to customers dimension
 */

public class Customers implements DimensionContainer
{
  /**
   * Supplies every lookup; it is fixed at construction and shared by all the getters.
   */
  private final FindMetadata finder; 
  /**
   * Package-private, so only code in this package creates the container and hands in the finder.
   */
  Customers(FindMetadata finder)
  {
      this.finder = finder;
  } 

  /**
   * Null means not yet looked up. If the finder returns null, the field stays null and the lookup
   * is repeated on the next call.
   */
  private Dimension dimension = null;
  public Dimension getDimension()
  {
    if (dimension == null) {
      dimension = finder.getDimension("Sales", "Customers" ); 
    }
    return dimension;
  }
  /**
   * Uses a separate finder method and field from the dimension, even though the name "Customers"
   * is passed again as the third argument.
   */
  private LevelBasedHierarchy hierarchy = null;
  public LevelBasedHierarchy getHierarchy()
  {
    if (hierarchy == null) {
      hierarchy = finder.getLevelBasedHierarchy("Sales", "Customers", "Customers" ); 
    }
    return hierarchy;
  }

  /**
   * The level name keeps its parentheses; "All" without them is a different string to the finder.
   */
  private Level levelAll = null;
  public Level getLevelAll()
  {
    if (levelAll == null) {
      levelAll = finder.getLevel("Sales", "Customers", "(All)" ); 
    }
    return levelAll;
  }  
  /**
   * Each level getter from here on follows the same pattern: it has its own cache field, and the
   * finder is called only until it returns a non-null result.
   */
  private Level levelCountry = null;
  public Level getLevelCountry()
  {
    if (levelCountry == null) {
      levelCountry = finder.getLevel("Sales", "Customers", "Country" ); 
    }
    return levelCountry;
  }  
  private Level levelStateProvince = null;
  public Level getLevelStateProvince()
  {
    if (levelStateProvince == null) {
      levelStateProvince = finder.getLevel("Sales", "Customers", "State Province" ); 
    }
    return levelStateProvince;
  }  
  private Level levelCity = null;
  public Level getLevelCity()
  {
    if (levelCity == null) {
      levelCity = finder.getLevel("Sales", "Customers", "City" ); 
    }
    return levelCity;
  }  
  private Level levelName = null;
  public Level getLevelName()
  {
    if (levelName == null) {
      levelName = finder.getLevel("Sales", "Customers", "Name" ); 
    }
    return levelName;
  }
  
  /**
   * Members are fetched through getMember with the same first two arguments as the levels; the
   * third is the member name exactly as written.
   */
  private IBIMember memberCA = null;
  public IBIMember getMemberCA()
  {
    if (memberCA == null) {
      memberCA = finder.getMember("Sales", "Customers", "CA" ); 
    }
    return memberCA;
  }  
  private IBIMember memberOR = null;
  public IBIMember getMemberOR()
  {
    if (memberOR == null) {
      memberOR = finder.getMember("Sales", "Customers", "OR" ); 
    }
    return memberOR;
  }  
  private IBIMember memberWA = null;
  public IBIMember getMemberWA()
  {
    if (memberWA == null) {
      memberWA = finder.getMember("Sales", "Customers", "WA" ); 
    }
    return memberWA;
  }  
    
  /**
   * These member lookups use full names that contain a space, and the names must match character
   * for character.
   */
  private IBIMember memberAchariHarp = null;
  public IBIMember getMemberAchariHarp()
  {
    if (memberAchariHarp == null) {
      memberAchariHarp = finder.getMember("Sales", "Customers", "Achari Harp" ); 
    }
    return memberAchariHarp;
  }  
  private IBIMember memberAriTweten = null;
  public IBIMember getMemberAriTweten()
  {
    if (memberAriTweten == null) {
      memberAriTweten = finder.getMember("Sales", "Customers", "Ari Tweten" ); 
    }
    return memberAriTweten;
  }  
  private IBIMember memberAdelaideSpence = null;
  public IBIMember getMemberAdelaideSpence()
  {
    if (memberAdelaideSpence == null) {
      memberAdelaideSpence = finder.getMember("Sales", "Customers", "Adelaide Spence" ); 
    }
    return memberAdelaideSpence;
  }  
  private IBIMember memberPaulBurmeister = null;
  public IBIMember getMemberPaulBurmeister()
  {
    if (memberPaulBurmeister == null) {
      memberPaulBurmeister = finder.getMember("Sales", "Customers", "Paul Burmeister" ); 
    }
    return memberPaulBurmeister;
  }  
  private IBIMember memberKarenMoreland = null;
  public IBIMember getMemberKarenMoreland()
  {
    if (memberKarenMoreland == null) {
      memberKarenMoreland = finder.getMember("Sales", "Customers", "Karen Moreland" ); 
    }
    return memberKarenMoreland;
  }  

  /**
   * Attributes come from getAttribute. A misspelled name is not caught here and shows up only as
   * whatever the finder returns.
   */
  private Attribute attributeGender = null;
  public Attribute getAttributeGender()
  {
    if (attributeGender == null) {
      attributeGender = finder.getAttribute("Sales", "Customers", "Gender" ); 
    }
    return attributeGender;
  }  
  private Attribute attributeMaritalStatus = null;
  public Attribute getAttributeMaritalStatus()
  {
    if (attributeMaritalStatus == null) {
      attributeMaritalStatus = finder.getAttribute("Sales", "Customers", "Marital Status" ); 
    }
    return attributeMaritalStatus;
  }  
  private Attribute attributeEducation = null;
  public Attribute getAttributeEducation()
  {
    if (attributeEducation == null) {
      attributeEducation = finder.getAttribute("Sales", "Customers", "Education" ); 
    }
    return attributeEducation;
  }  
  private Attribute attributeYearlyIncome = null;
  public Attribute getAttributeYearlyIncome()
  {
    if (attributeYearlyIncome == null) {
      attributeYearlyIncome = finder.getAttribute("Sales", "Customers", "Yearly Income" ); 
    }
    return attributeYearlyIncome;
  } 
  
  private Attribute attributeMemberCard = null;
  public Attribute getAttributeMemberCard()
  {
    if (attributeMemberCard == null) {
      attributeMemberCard = finder.getAttribute("Sales", "Customers", "Member Card" ); 
    }
    return attributeMemberCard;
  }  

  /**
   * The three upper-case names from here on are passed through unchanged, unlike the spaced
   * attribute names above.
   */
  private Attribute attributeMemberCaption = null;
  public Attribute getAttributeMemberCaption()
  {
    if (attributeMemberCaption == null) {
      attributeMemberCaption = finder.getAttribute("Sales", "Customers", "MEMBER_CAPTION" );
    }
    return attributeMemberCaption;
  }
  
  private Attribute attributeMemberName = null;
  public Attribute getAttributeMemberName()
  {
    if (attributeMemberName == null) {
      attributeMemberName = finder.getAttribute("Sales", "Customers", "MEMBER_NAME" );
    }
    return attributeMemberName;
  }
  
  private Attribute attributeMemberUniqueName = null;
  public Attribute getAttributeMemberUniqueName()
  {
    if (attributeMemberUniqueName == null) {
      attributeMemberUniqueName = finder.getAttribute("Sales", "Customers", "MEMBER_UNIQUE_NAME" );
    }
    return attributeMemberUniqueName;
  }
 
}
