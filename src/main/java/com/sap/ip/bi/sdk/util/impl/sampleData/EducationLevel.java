/*
 * Gives lazy access to the metadata of the "Education Level" dimension under "Sales". This covers
 * the dimension, the hierarchy, the "(All)" and "Education Level" levels, six members and three
 * upper-case attributes. Each getter calls the shared FindMetadata only while its cached field is
 * still null, and after that returns the stored object. The same name "Education Level" serves as
 * dimension, hierarchy and level name, so the finder method that is called decides which kind of
 * object comes back.
 */
package com.sap.ip.bi.sdk.util.impl.sampleData;

import com.sap.ip.bi.sdk.dac.olap.query.member.IBIMember;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;
import org.omg.cwm.objectmodel.core.Attribute;

public class EducationLevel implements DimensionContainer
{
  /**
   * Shared by every getter and set once in the constructor.
   */
  private final FindMetadata finder; 
  /**
   * Package-private constructor; instances are made inside this package with the finder supplied.
   */
  EducationLevel(FindMetadata finder)
  {
      this.finder = finder;
  } 

  /**
   * Stays null until the first non-null lookup; a null result from the finder means the next call
   * asks again.
   */
  private Dimension dimension = null;
  public Dimension getDimension()
  {
    if (dimension == null) {
      dimension = finder.getDimension("Sales", "Education Level" ); 
    }
    return dimension;
  }
  private LevelBasedHierarchy hierarchy = null;
  public LevelBasedHierarchy getHierarchy()
  {
    if (hierarchy == null) {
      hierarchy = finder.getLevelBasedHierarchy("Sales", "Education Level", "Education Level" ); 
    }
    return hierarchy;
  }
  
  private Level levelAll = null;
  public Level getLevelAll()
  {
    if (levelAll == null) {
      levelAll = finder.getLevel("Sales", "Education Level", "(All)" ); 
    }
    return levelAll;
  }  
  /**
   * Differs from levelAll only in the third argument passed to getLevel.
   */
  private Level levelEducationLevel = null;
  public Level getLevelEducationLevel()
  {
    if (levelEducationLevel == null) {
      levelEducationLevel = finder.getLevel("Sales", "Education Level", "Education Level" ); 
    }
    return levelEducationLevel;
  }  
  
  /**
   * The top member is looked up as "All Education Level", not by the "(All)" level name.
   */
  private IBIMember memberAllEducationLevel = null;
  public IBIMember getMemberAllEducationLevel()
  {
    if (memberAllEducationLevel == null) {
      memberAllEducationLevel = finder.getMember("Sales", "Education Level", "All Education Level" ); 
    }
    return memberAllEducationLevel;
  }  
  private IBIMember memberBachelorsDegree = null;
  public IBIMember getMemberBachelorsDegree()
  {
    if (memberBachelorsDegree == null) {
      memberBachelorsDegree = finder.getMember("Sales", "Education Level", "Bachelors Degree" ); 
    }
    return memberBachelorsDegree;
  }  
  private IBIMember memberGraduateDegree = null;
  public IBIMember getMemberGraduateDegree()
  {
    if (memberGraduateDegree == null) {
      memberGraduateDegree = finder.getMember("Sales", "Education Level", "Graduate Degree" ); 
    }
    return memberGraduateDegree;
  }  
  private IBIMember memberHighSchoolDegree = null;
  public IBIMember getMemberHighSchoolDegree()
  {
    if (memberHighSchoolDegree == null) {
      memberHighSchoolDegree = finder.getMember("Sales", "Education Level", "High School Degree" ); 
    }
    return memberHighSchoolDegree;
  }  
  private IBIMember memberPartialCollege = null;
  public IBIMember getMemberPartialCollege()
  {
    if (memberPartialCollege == null) {
      memberPartialCollege = finder.getMember("Sales", "Education Level", "Partial College" ); 
    }
    return memberPartialCollege;
  }  
  /**
   * "Partial High School" and "High School Degree" are separate names, and each is cached in its
   * own field.
   */
  private IBIMember memberPartialHighSchool = null;
  public IBIMember getMemberPartialHighSchool()
  {
    if (memberPartialHighSchool == null) {
      memberPartialHighSchool = finder.getMember("Sales", "Education Level", "Partial High School" ); 
    }
    return memberPartialHighSchool;
  }  
  
  /**
   * These attribute names are the same upper-case strings that Customers uses, looked up here
   * under the "Education Level" dimension.
   */
  private Attribute attributeMemberCaption = null;
  public Attribute getAttributeMemberCaption()
  {
    if (attributeMemberCaption == null) {
      attributeMemberCaption = finder.getAttribute("Sales", "Education Level", "MEMBER_CAPTION" );
    }
    return attributeMemberCaption;
  }
  
  private Attribute attributeMemberName = null;
  public Attribute getAttributeMemberName()
  {
    if (attributeMemberName == null) {
      attributeMemberName = finder.getAttribute("Sales", "Education Level", "MEMBER_NAME" );
    }
    return attributeMemberName;
  }
  
  private Attribute attributeMemberUniqueName = null;
  public Attribute getAttributeMemberUniqueName()
  {
    if (attributeMemberUniqueName == null) {
      attributeMemberUniqueName = finder.getAttribute("Sales", "Education Level", "MEMBER_UNIQUE_NAME" );
    }
    return attributeMemberUniqueName;
  }  
  
}
