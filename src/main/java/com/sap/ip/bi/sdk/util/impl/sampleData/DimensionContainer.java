/*
 * Common view of a sample dimension: its dimension object and level-based hierarchy.
 */
package com.sap.ip.bi.sdk.util.impl.sampleData;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.LevelBasedHierarchy;

public interface DimensionContainer
{
  Dimension getDimension();
  
  LevelBasedHierarchy getHierarchy();
}
