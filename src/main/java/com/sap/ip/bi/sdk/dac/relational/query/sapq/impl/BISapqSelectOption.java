/*
 * Holds one row of a selection table (column, sign, option, low and high value) and turns an array
 * of such rows into a where tree. toWhereTreeNode groups the rows that have a column by their sign
 * and has toPredicate build one predicate node per row. It ORs the including rows of each column,
 * then ANDs those groups together with the negated excluding rows. The two wildcard mappings, in
 * replaceSQLSpecialChars and in toPredicate, run in opposite directions.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sapq.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.sapq.IBISapqSelectOption;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLComparisonOperator;
import com.sap.ip.bi.sdk.dac.relational.query.tree.IBIWhereTreeNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.impl.BIWhereTreeAndNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.impl.BIWhereTreeColumnValueNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.impl.BIWhereTreeNotNode;
import com.sap.ip.bi.sdk.dac.relational.query.tree.impl.BIWhereTreeOrNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.omg.cwm.resource.relational.Column;

/**
 * A row of a selection table, and the conversion of a selection table into a where tree.
 */
public class BISapqSelectOption implements IBISapqSelectOption {

    /**
     * Set only by the constructor; inside this class high is read only for the two BETWEEN options
     * and by toString.
     */
    private final Column column;
    private final Sign sign;
    private final Option option;
    private final String low;
    private final String high;

    public BISapqSelectOption(IBIConnectionInfo connectionInfo, Column column, Kind kind, Sign sign,
        Option option, String low, String high) {
        BIConnectionInfo.assertConnectionInfo(connectionInfo);
        this.column = column;
        this.sign = sign;
        this.option = option;
        this.low = low;
        this.high = high;
    }

    public Column getColumn() { return column; }
    public Sign getSign() { return sign; }
    public Option getOption() { return option; }
    public String getLow() { return low; }
    public String getHigh() { return high; }

    /**
     * Gives e.g. [CITY|I|EQ|Paris|null].
     */
    public String toString() {
        // A missing column prints as null rather than throwing.
        return new StringBuffer().append('[').append(column == null ? null : column.getName()).append('|')
            .append(sign).append('|').append(option).append('|').append(low).append('|').append(high)
            .append(']').toString();
    }

    /**
     * Replaces the SQL wildcards % and _ by the pattern characters * and +.
     */
    public static String replaceSQLSpecialChars(String pattern) {
        // Inverse of the mapping toPredicate applies to patterns: 'a%b_' gives 'a*b+', and null
        // stays null.
        return pattern == null ? null : pattern.replace('%', '*').replace('_', '+');
    }

    /**
     * Builds the where tree of a selection table: per column the OR of its including rows, all of
     * them joined with AND, and a NOT of each excluding row. Rows without a column select every
     * row and add nothing. Gives null if no row restricts anything.
     */
    public static IBIWhereTreeNode toWhereTreeNode(IBISapqSelectOption[] options) {
        // LinkedHashMap keeps columns in the order of their first row, so the tree follows the
        // table order; rows whose columns are equal keys share one OR group.
        Map including = new LinkedHashMap();
        List excluding = new ArrayList();
        for (int i = 0; i < options.length; i++) {
            Column col = options[i].getColumn();
            if (col == null)
                continue;
            IBIWhereTreeNode node = toPredicate(options[i]);
            // Any sign other than EXCLUDING, null included, is treated as including.
            if (options[i].getSign() == Sign.EXCLUDING)
                excluding.add(new BIWhereTreeNotNode(node));
            else
                including.put(col, including.containsKey(col)
                    ? new BIWhereTreeOrNode((IBIWhereTreeNode) including.get(col), node) : node);
        }
        // All including groups come before all excluded rows, whatever their order in the table.
        List all = new ArrayList(including.values());
        all.addAll(excluding);
        IBIWhereTreeNode root = null;
        for (Iterator i = all.iterator(); i.hasNext(); ) {
            IBIWhereTreeNode node = (IBIWhereTreeNode) i.next();
            // The AND chain nests to the left: A, B, C give AND(AND(A, B), C), and a single node
            // is returned unwrapped. For CITY I EQ Paris, CITY I EQ Rome and AGE E LT 18 the
            // result is AND(OR(CITY=Paris, CITY=Rome), NOT(AGE<18)).
            root = root == null ? node : new BIWhereTreeAndNode(root, node);
        }
        return root;
    }

    /**
     * Builds one row's predicate from its option. NOT_BETWEEN and NOT_CONTAINS_PATTERN become the
     * positive predicate wrapped in a NOT node, so an excluding row with either option is negated
     * twice.
     */
    private static IBIWhereTreeNode toPredicate(IBISapqSelectOption o) {
        Column col = o.getColumn();
        Option opt = o.getOption();
        if (opt == Option.BETWEEN || opt == Option.NOT_BETWEEN) {
            IBIWhereTreeNode node = new BIWhereTreeColumnValueNode(col, IBISQLComparisonOperator.BETWEEN,
                o.getLow(), o.getHigh());
            return opt == Option.BETWEEN ? node : new BIWhereTreeNotNode(node);
        }
        if (opt == Option.CONTAINS_PATTERN || opt == Option.NOT_CONTAINS_PATTERN) {
            // Turns selection wildcards into SQL ones, e.g. 'A*B+' becomes 'A%B_'; a null low
            // passes through as null.
            String pattern = o.getLow() == null ? null : o.getLow().replace('*', '%').replace('+', '_');
            IBIWhereTreeNode node =
                new BIWhereTreeColumnValueNode(col, IBISQLComparisonOperator.LIKE, pattern);
            return opt == Option.CONTAINS_PATTERN ? node : new BIWhereTreeNotNode(node);
        }
        // These comparisons use only the low value; any option not matched above, null included,
        // falls to LESS_EQUALS.
        IBISQLComparisonOperator oper = opt == Option.EQUALS ? IBISQLComparisonOperator.EQUALS
            : opt == Option.NOT_EQUALS ? IBISQLComparisonOperator.NOT_EQUALS
            : opt == Option.GREATER_THAN ? IBISQLComparisonOperator.GREATER_THAN
            : opt == Option.GREATER_EQUALS ? IBISQLComparisonOperator.GREATER_EQUALS
            : opt == Option.LESS_THAN ? IBISQLComparisonOperator.LESS_THAN
            : IBISQLComparisonOperator.LESS_EQUALS;
        return new BIWhereTreeColumnValueNode(col, oper, o.getLow());
    }
}
