/*
 * Lazily builds and caches the Sales cube and one helper per dimension, all sharing the single
 * FindMetadata created from the olap connection in the constructor; QueryObjects is the only
 * helper that receives the connection and this object instead.
 */
package com.sap.ip.bi.sdk.util.impl.sampleData;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;

import org.omg.cwm.analysis.olap.Cube;

/**
 * The metadata of the FoodMart 2000 "Sales" cube: its dimensions and the query objects built from
 * their members, each created on first use and shared through one metadata finder.
 */
public class FoodMart2000Sales
{
    private final IBIOlap olap;
    private final FindMetadata finder;

    public FoodMart2000Sales(IBIOlap olap) throws Exception
    {
        this.olap = olap;
        // Created once, so every helper built later works on this same finder.
        this.finder = new FindMetadata(olap);
    }

    private Cube cube = null;
    public Cube getCube()
    {
        // A null from the finder is not cached, so the next call asks the finder again.
        if (cube == null) {
            cube = finder.getCube("Sales");
        }
        return cube;
    }

    private Customers customers = null;
    public Customers getCustomers()
    {
        if (customers == null) {
            customers = new Customers(finder);
        }
        return customers;
    }

    private EducationLevel educationLevel = null;
    public EducationLevel getEducationLevel()
    {
        if (educationLevel == null) {
            educationLevel = new EducationLevel(finder);
        }
        return educationLevel;
    }

    private Gender gender = null;
    public Gender getGender()
    {
        if (gender == null) {
            gender = new Gender(finder);
        }
        return gender;
    }

    private Measures measures = null;
    public Measures getMeasures()
    {
        if (measures == null) {
            measures = new Measures(finder);
        }
        return measures;
    }

    private QueryObjects queryObjects = null;
    public QueryObjects getQueryObjects()
    {
        if (queryObjects == null) {
            // Receives the connection and this instance, not the finder.
            queryObjects = new QueryObjects(olap, this);
        }
        return queryObjects;
    }
}
