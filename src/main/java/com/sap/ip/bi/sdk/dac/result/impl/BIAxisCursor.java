package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIAxisCursorFilter;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.IBIMonitor;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Use the methods of an axis instance to navigate and access data on an axis.
 * <p>
 * You access the axis of a dataset through the methods of an IBIAxisCursor
 * instance.
 * <p>
 */
public class BIAxisCursor extends BIAxisCursorFilter implements IBIAxisCursor, IBISynchronizeCursor {
    /**
     * Constant false, so any trace guarded by it is compiled out.
     */
    private static final boolean tracePrivateMethods = false;

    private static final Location loggingLoc = Location.getLocation(BIAxisCursor.class.getName());

    private static final Category loggingCat = BILoggingSetup.QUERY.getCategory();

    /**
     * Monitor for trace the statistic.
     */
    private IBIMonitor monitor = null;

    /**
     * Name prefix of this axis.
     */
    private static final String AXIS_NAME = "axis";

    /**
     * Ordinal of this axis.
     */
    private int ordinal = -1;

    /**
     * The dataset that this axis belongs to.
     */
    private com.sap.ip.bi.sdk.dac.result.IBIDataSet dataSet = null;

    /**
     * Starts empty in every constructor. createDimensionCursor appends to it, in creation order.
     */
    private List dimensionCursor = null;

    /**
     * The source result set for this axis. It is also handed to every dimension cursor created on
     * this axis.
     */
    private IBIResultSet axis = null;

    /**
     * Constructor. Stores all the data. Calls the <code>checkParameters()</code>
     * method to check the correctness of the parameters and validate their
     * consistency.
     *
     * @param id
     *            ordinal of the axis
     * @param dataSet
     *            data set related to the axis
     * @param axis
     *            axis to be mapped
     * @throws SQLException
     */
    BIAxisCursor(int id, com.sap.ip.bi.sdk.dac.result.IBIDataSet dataSet, IBIResultSet axis, IBIResultSet.Type type)
        throws SQLException {
        // Shared constructor body: it sets the source result set before storing the ordinal and
        // the data set. The type parameter is accepted but never stored.
        super();

        this.axis = axis;
        // The filter superclass reads from this source, so it must be set before the cursor is
        // used.
        this.setSourceResultSet(axis);
        this.ordinal = id;
        this.dataSet = dataSet;
        this.dimensionCursor = new ArrayList();

        this.checkParameters();
    }

    /**
     * Constructor. Stores all the data. Calls the <code>checkParameters()</code>
     * method to check the correctness of the parameters and validate their
     * consistency.
     *
     * @param id
     *            ordinal of the axis
     * @param dataSet
     *            data set related to the axis
     * @param axis
     *            axis to be mapped
     * @throws SQLException
     */
    BIAxisCursor(int id, com.sap.ip.bi.sdk.dac.result.IBIDataSet dataSet, IBIResultSet axis) throws SQLException {
        super();

        this.axis = axis;
        this.setSourceResultSet(axis);
        this.ordinal = id;
        this.dataSet = dataSet;
        this.dimensionCursor = new ArrayList();

        this.checkParameters();
    }

    /**
     * Constructor. Stores all the data. Calls the <code>checkParameters()</code>
     * method to check the correctness of the parameters and validate their
     * consistency.
     *
     * @param id
     *            ordinal of the axis
     * @param dataSet
     *            data set related to the axis
     * @param axis
     *            axis to be mapped
     */
    BIAxisCursor(IBIConnectionInfo connectionInfo, int id, com.sap.ip.bi.sdk.dac.result.IBIDataSet dataSet,
        IBIResultSet axis, IBIResultSet.Type type) throws SQLException {
        // Same as the constructors without connection info, except that the superclass gets
        // connectionInfo. createDimensionCursor passes that on to each dimension cursor.
        super(connectionInfo);

        this.axis = axis;
        this.setSourceResultSet(axis);
        this.ordinal = id;
        this.dataSet = dataSet;
        this.dimensionCursor = new ArrayList();

        this.checkParameters();
    }

    /**
     * Constructor. Stores all the data. Calls the <code>checkParameters()</code>
     * method to check the correctness of the parameters and validate their
     * consistency.
     *
     * @param id
     *            ordinal of the axis
     * @param dataSet
     *            data set related to the axis
     * @param axis
     *            axis to be mapped
     */
    BIAxisCursor(IBIConnectionInfo connectionInfo, int id, com.sap.ip.bi.sdk.dac.result.IBIDataSet dataSet,
        IBIResultSet axis) throws SQLException {
        super(connectionInfo);

        this.axis = axis;
        this.setSourceResultSet(axis);
        this.ordinal = id;
        this.dataSet = dataSet;
        this.dimensionCursor = new ArrayList();

        this.checkParameters();
    }

    /**
     * Method returning the name of this axis: "axis" followed by the ordinal.
     *
     * @return name of the axis
     */
    private String getName() {
        // With ordinal 2 this gives "axis2". When the ordinal was never set, it gives "axis-1".
        final String method = "getName()";
        loggingLoc.entering(method);
        try {
            return BIAxisCursor.AXIS_NAME + this.ordinal;
        }
        finally {
            loggingLoc.exiting();
        }
    }

    /**
     * Method returning ordinal defined in the constructor.
     *
     * @return int ordinal
     */
    public int getOrdinal() {
        final String method = "getOrdinal()";
        loggingLoc.entering(method);
        try {
            return this.ordinal;
        }
        finally {
            loggingLoc.exiting();
        }
    }

    /**
     * Sets the ordinal
     *
     */
    void setOrdinal(int ordinal) {
        // Allows renumbering after construction. The value returned by getName follows any change
        // made here.
        this.ordinal = ordinal;
    }

    /**
     * Retrieves the dimension cursors related to this axis.
     *
     * @return list of dimension cursors
     */
    public List getDimensionCursor() {
        final String method = "getDimensionCursor()";
        loggingLoc.entering(method);
        try {
            // Returns the live internal list, not a copy. Changes made by the caller affect this
            // cursor.
            return this.dimensionCursor;
        }
        finally {
            loggingLoc.exiting();
        }
    }

    /**
     * Creates a dimension cursor on this axis and adds it to the dimension
     * cursor list.
     */
    public com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor createDimensionCursor(String name, int formatted,
        int values) throws SQLException {
        final String method = "createDimensionCursor(String, int, int)";
        loggingLoc.entering(method, new Object[] { name, new Integer(formatted), new Integer(values) });
        try {
            // Each call builds a new cursor and appends it to the list. Calling twice with the
            // same name adds two entries, as nothing checks for duplicates.
            com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor dim = new BIDimensionCursor(this.connectionInfo, name,
                this, this.axis, formatted, values);

            this.dimensionCursor.add(dim);

            return dim;
        }
        finally {
            loggingLoc.exiting();
        }
    }

    public com.sap.ip.bi.sdk.dac.result.IBIDataSet getDataSet() {
        final String method = "getDataSet()";
        loggingLoc.entering(method);
        try {
            return this.dataSet;
        }
        finally {
            loggingLoc.exiting();
        }
    }

    /**
     * Method synchronizing axis cursors of the data set contained in the
     * <code>IBIDataSet</code> object.
     *
     * @throws SQLException
     */
    @Override
    public void synchronize() throws SQLException {
        final String method = "synchronize()";
        loggingLoc.entering(method);
        try {
            // Passes the work to the owning data set, so all axes are synchronized together.
            // dataSet must not be null.
            this.dataSet.synchronize();
        }
        finally {
            loggingLoc.exiting();
        }
    }

    /**
     * Package-private access to the raw axis result set, for use by other classes in this package.
     */
    IBIResultSet getAxisResultSet() {
        return this.axis;
    }

    /**
     * Hook for checking the parameters passed to the constructor; currently
     * performs no checks.
     *
     * @throws SQLException
     */
    private void checkParameters() throws SQLException {
        // The method name is stored but not used. No check is made, so null arguments are
        // accepted.
        final String method = "checkParameters()";
    }
}
