package com.sap.ip.bi.sdk.dac.olap.mdx.model.stat;

import com.sap.ip.bi.sdk.dac.olap.mdx.model.ele.IBIMdxExpression;
import com.sap.ip.bi.sdk.dac.olap.mdx.model.svx.IBIMdxIndex;

/**
 * Axis name
 */
public final class BIMdxAxisName implements IBIMdxExpression, IBIMdxAxisName {
  
  /**
   * Constructor BIMdxAxisName
   */
  public BIMdxAxisName() {
    // All flags start false and the index starts null, so a new instance renders through the
    // AXIS(...) branch and needs an index before getExpression is called.
    setColumns(false);
    setRows(false);
    setPages(false);
    setChapters(false);
    setSections(false);
    setIndex(null);
  }

  /**
   * Set parameters (for convenience)
   * 
   * @param columns Columns
   * @param rows Rows
   * @param pages Pages
   * @param chapters Chapters
   * @param sections Sections
   * @param index Index
   */
  public void setParameters(boolean columns, boolean rows, boolean pages,
      boolean chapters, boolean sections, IBIMdxIndex index) {
    // Callers that reuse an instance should clear the flags they do not want, since the earlier
    // flags win in getExpression.
    setColumns(columns);
    setRows(rows);
    setPages(pages);
    setChapters(chapters);
    setSections(sections);
    setIndex(index);
  }
  
  private boolean columns = false;
  
  /**
   * Set columns flag
   * 
   * @param value Columns
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setColumns(boolean value) {      
    columns = value;
    
    return true;
  }
  
  /**
   * Get columns flag
   * 
   * @return Columns
   */  
  public boolean isColumns() {      
    return columns;    
  }

  private boolean rows = false;
  
  /**
   * Set rows flag
   * 
   * @param value Rows
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setRows(boolean value) {      
    rows = value;
    
    return true;
  }
  
  /**
   * Get rows flag
   * 
   * @return Rows
   */  
  public boolean isRows() {      
    return rows;    
  }

  private boolean pages = false;
  
  /**
   * Set pages flag
   * 
   * @param value Pages
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setPages(boolean value) {      
    pages = value;
    
    return true;
  }
  
  /**
   * Get pages flag
   * 
   * @return Pages
   */  
  public boolean isPages() {      
    return pages;    
  }

  private boolean chapters = false;
  
  /**
   * Set chapters flag
   * 
   * @param value Chapters
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setChapters(boolean value) {      
    chapters = value;
    
    return true;
  }
  
  /**
   * Get chapters flag
   * 
   * @return Chapters
   */  
  public boolean isChapters() {      
    return chapters;    
  }

  private boolean sections = false;
  
  /**
   * Set sections flag
   * 
   * @param value Sections
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setSections(boolean value) {      
    sections = value;
    
    return true;
  }
  
  /**
   * Get sections flag
   * 
   * @return Sections
   */  
  public boolean isSections() {      
    return sections;    
  }

  private IBIMdxIndex index = null;
  
  /**
   * Set index
   * 
   * @param value Index
   * @return true if the operation was successful; false otherwise
   */  
  public boolean setIndex(IBIMdxIndex value) {      
    index = value;
    
    return true;
  }
  
  /**
   * Get index
   * 
   * @return Index
   */  
  public IBIMdxIndex getIndex() {      
    return index;    
  }

  /**
   * @see IBIMdxExpression#getExpression()
   */
  public StringBuffer getExpression() {
    // The first flag set, in the order COLUMNS, ROWS, PAGES, CHAPTERS, SECTIONS, decides the name,
    // and any later flags are ignored. The flags are not exclusive, so setting rows on an object
    // that already has columns set still renders COLUMNS.
    StringBuffer expr = new StringBuffer();
    
    if (isColumns()) {
      return expr.append("COLUMNS");
    }
    else if (isRows()) {
      return expr.append("ROWS");
    }
    else if (isPages()) {
      return expr.append("PAGES");
    }
    else if (isChapters()) {
      return expr.append("CHAPTERS");
    }
    else if (isSections()) {
      return expr.append("SECTIONS");
    }
    else {
      // With no flag set, the index is required: a null index, which the constructor sets, throws
      // NullPointerException here. For example, an index rendering 3 gives AXIS(3).
      return expr.append("AXIS(").append(getIndex().getExpression()).append(")");
    }
  }
  
}
