package com.sap.ip.bi.sdk.dac.result;

import com.sap.ip.bi.sdk.dac.result.impl.BICellStatus;

/**
 * Cell status constants. Each one points at a single BICellStatus instance, so statuses can be
 * compared by identity.
 */
public interface IBICellStatus {

    /**
     * Status ok.
     */
    static final IBICellStatus OK = BICellStatus.OK;

    /**
     * Status error.
     */
    static final IBICellStatus ERROR = BICellStatus.ERROR;

    /**
     * Status null.
     */
    static final IBICellStatus NULL = BICellStatus.NULL;

    /**
     * Return a formatted string.
     *
     * @return string
     */
    public String toString();
}
