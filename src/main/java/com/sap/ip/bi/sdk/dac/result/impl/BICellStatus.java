package com.sap.ip.bi.sdk.dac.result.impl;

import com.sap.ip.bi.sdk.dac.result.IBICellStatus;

/**
 * This class is an enumeration of all status types for a cell.
 */
public class BICellStatus implements IBICellStatus {

    // the name of the type
    private final String name;

    /**
     * Constructor, creates an enumeration type with the given name.
     *
     * @param name
     *            the name of the enumeration.
     */
    private BICellStatus(String name) {
        // name is used as is, and equals(String) calls a method on it, so it must not be null.
        this.name = name;
    }

    /**
     * The toString method of the enumeration type.
     *
     * @return the name of the enumeration type.
     */
    @Override
    public String toString() {
        return name;
    }

    /**
     * Compares the enumeration with the given type for the equivalence.
     *
     * @param type
     *            the type which should be check.
     * @return TRUE if the enumeration and the given type are the same
     *         enumeration, FALSE otherwise.
     */
    public boolean equals(IBICellStatus type) {
        // Identity comparison. This works because the only instances are the three static
        // constants, as the constructor is private.
        return this == type;
    }

    /**
     * Compares the enumeration with the given type for the equivalence.
     *
     * @param type
     *            the name of the type which should be check.
     * @return TRUE if the enumeration and the given type are the same
     *         enumeration, FALSE otherwise.
     */
    public boolean equals(String type) {
        // Compares names and is case-sensitive. Passing null returns false.
        return name.equals(type);
    }

    // status ok value
    public static final BICellStatus OK = new BICellStatus("OK");

    // status error value
    public static final BICellStatus ERROR = new BICellStatus("ERROR");

    // status null value
    public static final BICellStatus NULL = new BICellStatus("NULL");

}
