/*
 * Turns an operation node from a CWM expression tree, together with its operand nodes, into SQL
 * text. A static table maps each known keyword string to a SqlOperation that records its syntax
 * form, list separator, parenthesis style and support flag. evaluate looks the operation name up
 * in that table and chooses a prefix, infix, one-to-many infix, postfix or internal layout; names
 * the table does not hold are written in function-call form. Each operand is rendered on its own:
 * constant and feature nodes go to evaluators obtained from the factory, while table and column
 * elements are qualified here using the factory's JDBC DatabaseMetaData when it is available.
 */
package com.sap.ip.bi.sdk.dac.relational.query.sql.impl;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBIParseNodeFactory;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBIParseOperation;
import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLKeyword;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.omg.cwm.foundation.expressions.ConstantNode;
import org.omg.cwm.foundation.expressions.ElementNode;
import org.omg.cwm.foundation.expressions.ExpressionNode;
import org.omg.cwm.foundation.expressions.FeatureNode;
import org.omg.cwm.objectmodel.behavioral.Operation;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

/**
 * connectionInfo and factory are not declared in this class, so every use of them below relies on
 * the superclass constructors having set them.
 */
class BIParseOperation extends BIParseExpressionNode implements IBIParseOperation {

    protected static final char SPACE = ' ';
    protected static final char SCHEMA_SEP = '.';
    protected static final char OPEN_PAREN = '(';
    protected static final char CLOSE_PAREN = ')';
    /**
     * The type codes are distinct powers of two, so they can be OR-combined; the _ROOT entry's
     * value 3 is TYPE_IS_LIST | TYPE_CLAUSE.
     */
    protected static final int TYPE_UNDEFINED = 0;
    protected static final int TYPE_IS_LIST = 1;
    protected static final int TYPE_CLAUSE = 2;
    protected static final int TYPE_FUNCTION = 4;
    protected static final int TYPE_CONSTANT = 8;
    protected static final int TYPE_STRING = 16;
    protected static final int TYPE_TABLE = 32;
    protected static final int TYPE_ALIAS = 64;
    protected static final int TYPE_COLUMN = 128;
    protected static final int TYPE_REF = 256;
    protected static final int TYPE_SORT_ORDER = 512;
    protected static final int TYPE_SUBSELECT = 1024;

    /**
     *  OperType : an enumeration of the syntax types of SQL operations
     */
    protected static class OperType {
        private final String type;

        private OperType(String type) {
            this.type = type;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#toString()
         */
        public String toString() {
            return this.type;
        }

        /**
         * Each constant is a single shared instance, so evaluate can compare operation types with
         * == instead of comparing their strings.
         */
        public static final OperType UNKNOWN = new OperType("UNKNOWN");
        public static final OperType INTERNAL = new OperType("INTERNAL");
        public static final OperType FUNCTION = new OperType("FUNCTION");
        public static final OperType PREFIX = new OperType("PREFIX");
        public static final OperType INFIX = new OperType("INFIX");
        public static final OperType INFIX_1XN = new OperType("INFIX_1XN");
        public static final OperType POSTFIX = new OperType("POSTFIX");
    }

    protected static final OperType UNKNOWN = OperType.UNKNOWN;
    protected static final OperType INTERNAL = OperType.INTERNAL;
    protected static final OperType FUNCTION = OperType.FUNCTION;
    protected static final OperType PREFIX = OperType.PREFIX;
    protected static final OperType INFIX = OperType.INFIX;
    protected static final OperType INFIX_1XN = OperType.INFIX_1XN;
    protected static final OperType POSTFIX = OperType.POSTFIX;

    protected static class ListSeparator {
        private final String sep;

        private ListSeparator(String sep) {
            this.sep = sep;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#toString()
         */
        public String toString() {
            return this.sep;
        }

        public static final ListSeparator SPACE_SEPARATED = new ListSeparator(" ");
        public static final ListSeparator COMMA_SEPARATED = new ListSeparator(",");
        /**
         * Puts the AND keyword, padded with spaces, between list items, which is how the BETWEEN
         * entry joins its bounds.
         */
        public static final ListSeparator AND_SEPARATED = new ListSeparator(" " + IBISQLKeyword.AND + " ");
        /**
         * NO_LIST and NONE print the same empty text but are different objects; NONE is used only
         * in parseArgList as the blank separator before the first item.
         */
        public static final ListSeparator NO_LIST = new ListSeparator("");
        public static final ListSeparator NONE = new ListSeparator("");

    }

    protected static final ListSeparator SPACE_SEPARATED = ListSeparator.SPACE_SEPARATED;
    protected static final ListSeparator COMMA_SEPARATED = ListSeparator.COMMA_SEPARATED;
    protected static final ListSeparator AND_SEPARATED = ListSeparator.AND_SEPARATED;
    protected static final ListSeparator NO_LIST = ListSeparator.NO_LIST;
    protected static final boolean SUPPORTED = true;
    protected static final boolean NOT_SUPPORTED = true;

    static final class ParenType {
        private final String type;

        private ParenType(String type) {
            this.type = type;
        }

        /* (non-Javadoc)
         * @see java.lang.Object#toString()
         */
        public String toString() {
            return this.type;
        }

        public static final ParenType PARENS = new ParenType("()");
        /**
         * getParen compares against NO_PARENS by identity and writes a space in place of a
         * bracket; PARENS and RHS_PARENS both yield the real bracket, and the right-hand placement
         * comes from where the INFIX_1XN layout calls getParen.
         */
        public static final ParenType NO_PARENS = new ParenType("...");
        public static final ParenType RHS_PARENS = new ParenType("... ()");

    }

    protected static final ParenType PARENS = ParenType.PARENS;
    protected static final ParenType NO_PARENS = ParenType.NO_PARENS;
    protected static final ParenType RHS_PARENS = ParenType.RHS_PARENS;

    protected static final int _KEYWORD = 0;
    protected static final int _OPERTYPE = 1;
    protected static final int _LISTSEP = 2;
    protected static final int _PARENS = 3;
    protected static final int _SUPPORT = 4;

    /**
     * One table row describing how a keyword is written. It is a non-static inner class, so each
     * instance needs an enclosing BIParseOperation; this is why the static block creates one.
     */
    public class SqlOperation {
        private BISQLKeyword keyword;
        private OperType type;
        private ListSeparator listSeparator;
        private ParenType parenType;
        private boolean isSupported;
        private int[] argType;

        private SqlOperation() {}

        public SqlOperation(BISQLKeyword keyword, OperType type, ListSeparator listSeparator, ParenType parenType, int[] argType,
            boolean isSupported) {
            this.keyword = keyword;
            this.type = type;
            this.listSeparator = listSeparator;
            this.parenType = parenType;
            this.argType = argType;
            this.isSupported = isSupported;
        }

        public BISQLKeyword getKeyword() {
            return this.keyword;
        }

        public OperType getType() {
            return this.type;
        }

        public ListSeparator getListSeparator() {
            return this.listSeparator;
        }

        public ParenType getParenType() {
            return this.parenType;
        }

        /**
         * Returns the stored array itself, so a caller that writes into it changes the shared
         * table entry.
         */
        public int[] getArgType() {
            return this.argType;
        }

        public boolean isSupported() {
            return this.isSupported;
        }
    }

    /**
     * Keyed by the keyword's toString text, which must match Operation.getName() exactly for a
     * lookup to hit. It is filled only in the static block below and is only read afterwards.
     */
    private static Map operationName = new HashMap();

    static {

        // This instance exists only to act as the enclosing object for the SqlOperation rows; it
        // is built with the default connection info.
        BIParseOperation op = new BIParseOperation(IBIConnectionInfo.DEFAULT);

        /* Internal Node token */

        operationName.put(IBISQLKeyword._ROOT.toString(), op.new SqlOperation(IBISQLKeyword._ROOT, INTERNAL, SPACE_SEPARATED, NO_PARENS,
            new int[] { 3 }, SUPPORTED));

        // _ALIAS takes a table element first and an alias string second, matching the two parse
        // calls in evaluate's _ALIAS branch.
        operationName.put(IBISQLKeyword._ALIAS.toString(), op.new SqlOperation(IBISQLKeyword._ALIAS, INTERNAL, NO_LIST, NO_PARENS,
            new int[] { TYPE_TABLE, TYPE_STRING }, SUPPORTED));

        // _REF takes the alias string first and a column element second, rendered as quoted alias,
        // dot, column name.
        operationName.put(IBISQLKeyword._REF.toString(), op.new SqlOperation(IBISQLKeyword._REF, INTERNAL, NO_LIST, NO_PARENS, new int[] {
            TYPE_STRING, TYPE_COLUMN }, SUPPORTED));

        /* SQL keyword tokens */

        operationName.put(IBISQLKeyword.SELECT.toString(), op.new SqlOperation(IBISQLKeyword.SELECT, PREFIX, COMMA_SEPARATED, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        // Clause keywords are PREFIX, so the keyword is followed directly by its operands.
        // COMMA_SEPARATED clauses join several operands with commas, while NO_LIST clauses such as
        // HAVING and WHERE put only a space between operands.
        operationName.put(IBISQLKeyword.FROM.toString(), op.new SqlOperation(IBISQLKeyword.FROM, PREFIX, COMMA_SEPARATED, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.GROUP_BY.toString(), op.new SqlOperation(IBISQLKeyword.GROUP_BY, PREFIX, COMMA_SEPARATED, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.ORDER_BY.toString(), op.new SqlOperation(IBISQLKeyword.ORDER_BY, PREFIX, COMMA_SEPARATED, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.HAVING.toString(), op.new SqlOperation(IBISQLKeyword.HAVING, PREFIX, NO_LIST, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.WHERE.toString(), op.new SqlOperation(IBISQLKeyword.WHERE, PREFIX, NO_LIST, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.AS.toString(), op.new SqlOperation(IBISQLKeyword.AS, INFIX, NO_LIST, NO_PARENS, new int[] {
            TYPE_UNDEFINED }, true));

        // UNION and EXCEPT are keyed by the keyword's string like the other entries, so string
        // lookups by name find them.
        operationName.put(IBISQLKeyword.UNION.toString(), op.new SqlOperation(IBISQLKeyword.UNION, INFIX, NO_LIST, NO_PARENS, new int[] {
            TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.EXCEPT.toString(), op.new SqlOperation(IBISQLKeyword.EXCEPT, INFIX, NO_LIST, NO_PARENS, new int[] {
            TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.INTERSECT.toString(), op.new SqlOperation(IBISQLKeyword.INTERSECT, INFIX, NO_LIST, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.CORRESPONDING.toString(), op.new SqlOperation(IBISQLKeyword.CORRESPONDING, PREFIX, NO_LIST, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.ALL.toString(), op.new SqlOperation(IBISQLKeyword.ALL, PREFIX, NO_LIST, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.DISTINCT.toString(), op.new SqlOperation(IBISQLKeyword.DISTINCT, PREFIX, NO_LIST, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.ESCAPE.toString(), op.new SqlOperation(IBISQLKeyword.ESCAPE, INFIX, NO_LIST, NO_PARENS, new int[] {
            TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.NOT.toString(), op.new SqlOperation(IBISQLKeyword.NOT, PREFIX, NO_LIST, PARENS, new int[] {
            TYPE_UNDEFINED }, true));

        // AND and OR carry PARENS, so the infix layout wraps them in real brackets, for example "(
        // a AND b)". The NO_PARENS comparisons get a space in each bracket position instead.
        operationName.put(IBISQLKeyword.AND.toString(), op.new SqlOperation(IBISQLKeyword.AND, INFIX, NO_LIST, PARENS, new int[] {
            TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.OR.toString(), op.new SqlOperation(IBISQLKeyword.OR, INFIX, NO_LIST, PARENS, new int[] {
            TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.EXISTS.toString(), op.new SqlOperation(IBISQLKeyword.EXISTS, PREFIX, NO_LIST, PARENS, new int[] {
            TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.UNIQUE.toString(), op.new SqlOperation(IBISQLKeyword.UNIQUE, PREFIX, NO_LIST, PARENS, new int[] {
            TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.EQUALS.toString(), op.new SqlOperation(IBISQLKeyword.EQUALS, INFIX, NO_LIST, NO_PARENS, new int[] {
            TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.NOT_EQUALS.toString(), op.new SqlOperation(IBISQLKeyword.NOT_EQUALS, INFIX, NO_LIST, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.LESS_EQUALS.toString(), op.new SqlOperation(IBISQLKeyword.LESS_EQUALS, INFIX, NO_LIST, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.LESS_THAN.toString(), op.new SqlOperation(IBISQLKeyword.LESS_THAN, INFIX, NO_LIST, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.GREATER_EQUALS.toString(), op.new SqlOperation(IBISQLKeyword.GREATER_EQUALS, INFIX, NO_LIST, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.GREATER_THAN.toString(), op.new SqlOperation(IBISQLKeyword.GREATER_THAN, INFIX, NO_LIST, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        // Example: IN with operands x, 1, 2 renders as "x IN ( 1, 2)". The first operand is on the
        // left and the remaining operands form the bracketed comma list.
        operationName.put(IBISQLKeyword.IN.toString(), op.new SqlOperation(IBISQLKeyword.IN, INFIX_1XN, COMMA_SEPARATED, RHS_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.LIKE.toString(), op.new SqlOperation(IBISQLKeyword.LIKE, INFIX, COMMA_SEPARATED, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        // BETWEEN has no brackets and joins the operands after the first with the AND separator,
        // so x, 1, 10 becomes "x BETWEEN   1 AND  10 " with extra spaces.
        operationName.put(IBISQLKeyword.BETWEEN.toString(), op.new SqlOperation(IBISQLKeyword.BETWEEN, INFIX_1XN, AND_SEPARATED, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        // As a postfix form, only the first operand is written, followed by a space and the
        // keyword; the separator is never consulted.
        operationName.put(IBISQLKeyword.IS_NULL.toString(), op.new SqlOperation(IBISQLKeyword.IS_NULL, POSTFIX, COMMA_SEPARATED, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        // ASC and DESC are postfix too, so an ORDER BY item renders as "<operand> ASC" or
        // "<operand> DESC".
        operationName.put(IBISQLKeyword.ASC.toString(), op.new SqlOperation(IBISQLKeyword.ASC, POSTFIX, NO_LIST, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));

        operationName.put(IBISQLKeyword.DESC.toString(), op.new SqlOperation(IBISQLKeyword.DESC, POSTFIX, NO_LIST, NO_PARENS,
            new int[] { TYPE_UNDEFINED }, true));
    }

    /**
     * Constructor for BIParseOperation.
     * 
     * @param connectionInfo
     */
    protected BIParseOperation(IBIConnectionInfo connectionInfo) {
        // Takes only connection info; the static block uses this form to obtain an enclosing
        // instance for the table rows.
        super(connectionInfo);
    }

    /**
     * @param connectionInfo
     * @param factory
     */
    public BIParseOperation(IBIConnectionInfo connectionInfo, IBIParseNodeFactory factory) throws BIResourceException {
        // Used for real rendering: the factory supplies the metadata and the evaluators for
        // constant, element and feature operands.
        super(connectionInfo, factory);
    }

    /**
     * @param node Operation to be processed.
     * @param args List of operands for this operation.
     * @return the SQL text of the operation
     * @throws BIResourceException
     */
    public String evaluate(Operation node, List args) throws BIResourceException {
        assertOperationSignature(node, args);
        // The node's name is the key into the operation table, so its spelling decides both the
        // layout and the text written for the keyword.
        String name = node.getName();
        StringBuffer buffer = new StringBuffer();

        debugStart(node);

        // Names absent from the table return false here and fall through to the function-call form
        // at the end.
        if (isOperSupported(name)) {
            OperType type = getOperType(name);

            // formatPrefixOperator also performs the debugEnd step, so this branch returns its
            // result directly.
            if (type == PREFIX) {
                return formatPrefixOperator(name, parseArgList(name, args));
            }
            if (type == INFIX) {
                // Example: AND with operands a and b gives "(" + " a"... no brackets for
                // NO_PARENS; a comparison gives " a <name> b " with a space in each bracket slot.
                String eval = buffer.append(getParen(name, OPEN_PAREN)).append(parseArgument(name, args, 0)).append(SPACE).append(name)
                    .append(SPACE).append(parseArgument(name, args, 1)).append(getParen(name, CLOSE_PAREN)).toString();
                debugEnd();
                return eval;
            }
            if (type == INFIX_1XN) {
                // The operand at index 0 goes before the keyword; operands from index 1 onward are
                // joined by the keyword's separator and placed in the bracket slots.
                String eval = buffer.append(parseArgument(name, args, 0)).append(SPACE).append(name).append(SPACE).append(
                    getParen(name, OPEN_PAREN)).append(parseArgList(name, args, 1)).append(getParen(name, CLOSE_PAREN)).toString();
                debugEnd();
                return eval;
            }
            if (type == POSTFIX) {
                // Any operands beyond index 0 are ignored in the postfix layout.
                String eval = buffer.append(parseArgument(name, args, 0)).append(SPACE).append(name).toString();
                debugEnd();
                return eval;
            }
            if (type == FUNCTION) {
                // Writes "name(" followed by the joined operands, then a space and ")"; for
                // operands a and b this gives "name( a, b )".
                String eval = buffer.append(name).append(OPEN_PAREN).append(parseArgList(name, args)).append(SPACE).append(CLOSE_PAREN).toString();
                debugEnd();
                return eval;
            }
            if (type == INTERNAL) {
                if (IBISQLKeyword._ROOT.equals(name)) {
                    // _ROOT joins its operands with spaces, so clause strings such as a select
                    // list and a from list end up one after another.
                    String eval = buffer.append(parseArgList(name, args)).toString();
                    debugEnd();
                    return eval;
                } else if (IBISQLKeyword._ALIAS.equals(name)) {
                    // The alias string is quoted with the database's identifier quote, while the
                    // table name is qualified by parseElementNode.
                    String eval = buffer.append(parseTable(name, args, 0)).append(SPACE).append(quotedString(parseArgument(name, args, 1))).toString();
                    debugEnd();
                    return eval;
                } else if (IBISQLKeyword._REF.equals(name)) {
                    // The alias is quoted, and the column part uses only the last name segment
                    // because parseElementNode is called with the _REF operation.
                    String eval = buffer.append(quotedString(parseArgument(name, args, 0))).append(SCHEMA_SEP).append(
                        parseColumnRef(name, args, 1)).toString();
                    debugEnd();
                    return eval;
                } else {
                    // Reached for an INTERNAL row whose name is none of the three internal
                    // keywords.
                    throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1103", new Object[] { name });
                }
            } else {
                // Reached when a table row's type has no layout branch above.
                throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1104", new Object[] { type });
            }
        } else {
            // Fallback for unknown names: for "f" with operands x and y this yields "f( x, y)",
            // using the default comma separator.
            String eval = buffer.append(name).append(OPEN_PAREN).append(parseArgList(name, args)).append(CLOSE_PAREN).toString();
            debugEnd();
            return eval;
        }

    }

    /**
     * parse SQL elements arguments into a String in correct syntax.
     * 
     * @param args a list of SQL element arguments to be processed
     * @param offset index of the first argument to process
     * @return the arguments joined with the operation's list separator
     * @throws BIResourceException
     */
    private String parseArgList(String name, List args, int offset) throws BIResourceException {
        // subList shares the original list, so indices passed to the node parsers start from 0
        // again at offset; with offset 1, the second operand is reported as index 0.
        return parseArgList(name, args.subList(offset, args.size()));
    }

    private String parseArgList(String name, List args) throws BIResourceException {
        StringBuffer buffer = new StringBuffer();
        // Starting from the empty NONE separator means the first item gets only the leading space,
        // e.g. " a, b" rather than ", a, b".
        ListSeparator separator = ListSeparator.NONE;
        ListSeparator listSep = getOperListSep(name);

        Iterator iter = args.iterator();
        for (int index = 0; iter.hasNext(); index++) {
            buffer.append(separator).append(SPACE);
            ExpressionNode n = (ExpressionNode) iter.next();
            // Only constant, element and feature nodes can be rendered; a null entry or any other
            // node type raises query_1105.
            if (n instanceof ConstantNode)
                buffer.append(parseConstantNode(name, index, (ConstantNode) n));
            else if (n instanceof ElementNode)
                buffer.append(parseElementNode(name, index, (ElementNode) n));
            else if (n instanceof FeatureNode)
                buffer.append(parseFeatureNode(name, index, (FeatureNode) n));
            else
                throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1105", new Object[] { (n == null ? null : n.getClass()) });
            // Switching to the operation's separator after the first item places it between items
            // only, never after the last one.
            separator = listSep;
        }

        return buffer.toString();
    }

    private String parseArgument(String name, List args, int index) throws BIResourceException {
        // A null operand list is reported as query_1106 before any indexing is tried.
        if (args == null)
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1106");
        try {
            Object arg = args.get(index);
            if (arg instanceof ConstantNode)
                return parseConstantNode(name, index, (ConstantNode) arg);
            if (arg instanceof ElementNode)
                return parseElementNode(name, index, (ElementNode) arg);
            if (arg instanceof FeatureNode)
                return parseFeatureNode(name, index, (FeatureNode) arg);
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1105", new Object[] { (arg == null ? null : arg.getClass()) });
        } catch (IndexOutOfBoundsException ex) {
            // A missing operand position, for example index 1 in a one-operand list, becomes
            // query_1107 carrying that index, with the original exception as its cause.
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1107", new Object[] { new Integer(index) }, ex);
        }
    }

    private String parseConstantNode(String operation, int index, ConstantNode constant) throws BIResourceException {
        // Constant rendering is left entirely to the factory's constant evaluator; the operation
        // name and index are not used.
        return factory.createParseConstantNode().evaluate(constant);
    }

    private String parseElementNode(String operation, int index, ElementNode element) throws BIResourceException {
        StringBuffer buffer = new StringBuffer();

        // Only elements whose model element is a Column or a Table are accepted; anything else,
        // including null, raises query_1100.
        if (element == null || !((element.getModelElement() instanceof Column) || (element.getModelElement() instanceof Table)))
            throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1100", new Object[] { (element == null ? null : element.getClass()) });
        // The returned parts are ordered catalog, schema, table and, for columns only, the column,
        // so the array has length 3 or 4.
        String[] name = factory.createParseElementNode().evaluate(element);

        // _ref operands use only the last name part, unqualified and unquoted.
        if (IBISQLKeyword._REF.equals(operation)) {
            buffer.append(name[name.length - 1]);
        } else {

            char sep = SPACE;
            DatabaseMetaData meta = factory.getMetaData();
            // With metadata, each part is included only if the driver reports support for it in
            // data manipulation statements.
            if (meta != null) {
                try {
                    /* 0 = catalog, 1 = schema, 2 = table, 3 = column */
                    if (meta.supportsSchemasInDataManipulation() && name[1] != null && name[1].length() > 0) {
                        // An empty or null schema is left out, so no leading dot appears before
                        // the table.
                        buffer.append(name[1]).append(SCHEMA_SEP);
                    }
                    // name[2] = table
                    buffer.append(name[2]);
                    // Only a four-part name carries a column, so a table reference stops after the
                    // table part.
                    if (name.length == 4) {
                        buffer.append(SCHEMA_SEP).append(name[3]); // name[3] = column
                    }
                    // The catalog is added last because its position depends on the driver. The
                    // two inserts at offset 0 run in reverse order so that the catalog ends up
                    // before its separator: with catalog C, separator ".", schema S and table T,
                    // the result is "C.S.T".
                    if (meta.supportsCatalogsInDataManipulation() && name[0] != null && name[0].length() > 0) {
                        if (meta.isCatalogAtStart()) {
                            buffer.insert(0, meta.getCatalogSeparator()).insert(0, name[0]); // name[0] = catalog
                        } else {
                            buffer.append(meta.getCatalogSeparator()).append(name[0]); // name[0] = catalog
                        }
                    }
                } catch (SQLException ex) {
                    // Any metadata query failure becomes query_1108, carrying the SQLException as
                    // its cause.
                    throw new BIResourceException(connectionInfo.getLocale(), "sdk.dac.rel.query_1108", ex);
                }
            } else {
                // no meta information is available
                for (int i = 0; i < name.length; i++) {
                    // Without metadata, empty or null parts are skipped; for parts "", "S", "T",
                    // "X" this gives "S.T.X".
                    if (name[i] == null || name[i].length() == 0)
                        continue;
                    if (buffer.length() > 0)
                        buffer.append(sep);
                    buffer.append(name[i]);
                    // After the first non-empty part is written, the separator becomes a dot. The
                    // initial space is never written, because it is used only when the buffer is
                    // already non-empty.
                    sep = SCHEMA_SEP;
                }
            }
        }
        return buffer.toString();

    }

    private String parseFeatureNode(String operation, int index, FeatureNode feature) throws BIResourceException {
        // Feature rendering is delegated to the factory's feature evaluator, and the name and
        // index are not used.
        return factory.createParseFeatureNode().evaluate(feature);
    }

    private String parseColumnRef(String name, List args, int index) throws BIResourceException {
        // The operand is cast to ElementNode directly, so a non-element operand fails with
        // ClassCastException and a missing one with IndexOutOfBoundsException, neither wrapped as
        // happens in parseArgument.
        return parseElementNode(name, index, (ElementNode) args.get(index));
    }

    private String parseTable(String name, List args, int index) throws BIResourceException {
        return parseElementNode(name, index, (ElementNode) args.get(index));
    }

    private void assertOperationSignature(Operation node, List args) throws BIResourceException {
    }

    /**
     * Names not in the table are treated as functions, which matches the call form evaluate writes
     * for them.
     */
    protected OperType getOperType(String operName) throws BIResourceException {
        if (operationName.containsKey(operName))
            return ((SqlOperation) operationName.get(operName)).getType();
        else
            return OperType.FUNCTION;
    }

    /**
     * The comma default is what the function-call fallback in evaluate relies on to separate
     * arguments.
     */
    protected ListSeparator getOperListSep(String operName) throws BIResourceException {
        if (operationName.containsKey(operName))
            return ((SqlOperation) operationName.get(operName)).getListSeparator();
        else
            return ListSeparator.COMMA_SEPARATED;
    }

    protected ParenType getOperParenType(String operName) throws BIResourceException {
        if (operationName.containsKey(operName)) {
            return ((SqlOperation) operationName.get(operName)).getParenType();
        } else {
            return ParenType.PARENS;
        }
    }

    protected boolean isOperSupported(String operName) throws BIResourceException {
        if (operationName.containsKey(operName)) {
            return ((SqlOperation) operationName.get(operName)).isSupported();
        } else {
            return false;
        }
    }

    /**
     * Known NO_PARENS operations get a space in place of the bracket, which keeps the spacing
     * around infix operands; every other case, including unknown names, gets the bracket itself.
     */
    protected char getParen(String operName, char paren) throws BIResourceException {
        if (operationName.containsKey(operName))
            return ((SqlOperation) operationName.get(operName)).getParenType() == ParenType.NO_PARENS ? SPACE : paren;
        else
            return paren;
    }

    private void debugStart(Operation node) {
    }

    private void debugEnd() {
    }

    /**
     * Wraps the name in the database's identifier quote string; when no metadata is available, the
     * name is returned unchanged.
     */
    private String quotedString(String schemaName) throws BIResourceException {
        try {
            // As in parseElementNode, missing metadata leaves the name unquoted.
            DatabaseMetaData meta = factory.getMetaData();
            if (meta == null)
                return schemaName;
            String quote = meta.getIdentifierQuoteString();
            // JDBC returns a single space from getIdentifierQuoteString when identifier quoting is
            // not supported, so the name is left bare.
            if (quote.equals(" "))
                return schemaName;
            else {
                return new StringBuffer().append(quote).append(schemaName).append(quote).toString();
            }
        } catch (SQLException ex) {
            // A failure while reading the quote string leaves the name unquoted instead of
            // aborting the render.
            return schemaName;
        }

    }

    private String formatPrefixOperator(String name, String argList) throws BIResourceException {
        // argList already starts with a space from parseArgList, so the keyword and its first
        // operand are separated without adding one here.
        String eval = new StringBuffer().append(name).append(argList).toString();
        debugEnd();
        return eval;

    }

    private String formatInfixOperator(String name, String argList) throws BIResourceException {
        return null;
    }
}
