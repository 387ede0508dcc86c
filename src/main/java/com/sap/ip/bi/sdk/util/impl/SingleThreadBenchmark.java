package com.sap.ip.bi.sdk.util.impl;

import java.util.Vector;

/**
 * Benchmark class 
 * for measurement of possible bottlenecks.
 */

public class SingleThreadBenchmark
{
  /**
   * Single mark type
   */
  private static class SingleMark
  {
    /** Name of measure entry */
    public String m_strName = null;
    /** Comment to measure entry */
    public String m_strComment = null;  
    /** Is entry part of sum */
    public boolean m_bSum;
    /** Start-time of measure entry */
    public long m_nStart;
    /** Stop-time of measure entry */
    public long m_nStop;    
    /** Duration of measure entry */
    public long m_nDuration;

    /** constructor */
    public SingleMark (String in_strName, boolean in_bSum)
    {
      // The start time is taken when the entry is created, so Start and Next begin timing
      // immediately.
      m_nStart = System.currentTimeMillis();
      m_strName = in_strName;
      m_bSum = in_bSum;
    }
    
    /** Stop measure time entry and compute its duration
     */
    public void Stop ()
    {
      m_nStop = System.currentTimeMillis();         
      // Duration stays 0 until Stop is called, so an entry never stopped reports 0ms and adds
      // nothing to the sum.
      m_nDuration = m_nStop - m_nStart;
    }
    
    /** append comment to existing one
     * @param in_strComment
     */
    public void AddComment (String in_strComment)
    {
      if (m_strComment == null)
      {
        m_strComment = new String();
      }
      
      // Each comment ends with "; ", so two calls with "a" and "b" give "a; b; ".
      m_strComment += in_strComment + "; ";
    }
    
  }
  
  /** vector for single marks */
  static Vector m_vecBenchmarks = new Vector();
  
  /** With this call, the internal benchmark structure is reseted 
   */
  public static void Init()
  {
    // Replaces the list rather than clearing it; entries added before Init are dropped from later
    // results.
    m_vecBenchmarks = new Vector();
  }
  
  /** Start a new measure entry that is part of the sum
   */
  public static void Start (String in_strName)
  {
    Start (in_strName, true);
  }
  
  /** Start a new measure entry
   */
  public static void Start (String in_strName, boolean in_bSum)
  {
    SingleMark sm = new SingleMark (in_strName, in_bSum);
    // The list is static and shared by every caller, so timings from separate code paths
    // interleave in one result.
    m_vecBenchmarks.addElement(sm);
  }
  
  /** Start next entry: Stops old one, starts a new one automatically 
   * 
   */
  public static void Next (String in_strName)
  {
    Next (in_strName, true);
  }

  /** Start next entry: Stops old one, starts a new one automatically 
   *  
   */
  public static void Next (String in_strName, boolean in_bSum)
  {
    // Stops the most recently added entry, not a named one, so overlapping entries are closed in
    // reverse order of creation.
    Stop();
    Start(in_strName, in_bSum);
  }
    
  /**
   * add comment to the current time entry
   * @param in_strComment
   */
  public static void AddComment (String in_strComment)
  {
    // Throws NoSuchElementException when no entry has been started since Init.
    SingleMark sm = (SingleMark)m_vecBenchmarks.lastElement();
    sm.AddComment(in_strComment);
  }
    
  /* stop last entry in benchmark
   */
  public static void Stop ()
  {
    // Stopping again overwrites the stop time, so the last Stop call decides the duration.
    SingleMark sm = (SingleMark)m_vecBenchmarks.lastElement();
    sm.Stop();
  }
  
  /**
   * Calculate and deliver the result of the benchmark
   * @return  text representation of benchmark results
   */
  public static String getResult ()
  {
    StringBuffer buffer = new StringBuffer ();
    buffer.append("===============================\n");
    long nSum = 0;
    int i;
    for (i = 0; i < m_vecBenchmarks.size(); i++)
    {      
      SingleMark sm = (SingleMark)m_vecBenchmarks.elementAt(i);
      // Only entries started with in_bSum true count toward the sum; the others are listed with an
      // "X" marker.
      if (sm.m_bSum == true)
      {
        nSum += sm.m_nDuration;
        buffer.append("*  ");
      }
      else
      {
        buffer.append("*X ");
      }
      
      buffer.append(sm.m_strName + " = " + sm.m_nDuration + "ms");
      if (sm.m_strComment != null)
      {
        buffer.append(" (" + sm.m_strComment + ")");
      }
      buffer.append("\n");
    }
    buffer.append("===============================\n");
    // Example: entries of 10ms, 5ms and an X entry of 7ms give "Sum (without X) = 15ms".
    buffer.append("   Sum (without X) = " + nSum + "ms\n");
    return buffer.toString();   
  }
}
