package com.sap.ip.bi.sdk.dac.result.impl;

/**
 * Result set that can be kept in step with its source cursor.
 */
public interface IBIResultSet extends com.sap.ip.bi.sdk.dac.result.IBIResultSet, IBISynchronizeCursor {

    /**
     * Kind of restriction that applies to a result set.
     */

    public final static class Type {
        /**
         * The label returned by toString; instances are compared by identity, since the
         * constructor is private and only the three constants exist.
         */
        private final String type;

        private Type(final String type) {
            this.type = type;
        }

        public String toString() {
            return type;
        }

        public final static Type ACCESS = new Type("ACCESS-ONLY");
        public final static Type NAVIGATION = new Type("NAVIGATION-ONLY");
        public final static Type UNRESTRICTED = new Type("UNRESTRICTED");
    }

}
