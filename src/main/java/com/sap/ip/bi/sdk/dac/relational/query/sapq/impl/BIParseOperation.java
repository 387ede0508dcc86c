/*
 * Turns a CWM Operation node and its argument expression nodes into a fragment of SQL text. A
 * static table, keyed by each keyword's string form, records for every known operator its
 * placement (prefix, infix, infix with a right-hand list, postfix or internal), the separator
 * printed between list items, and whether parentheses are printed. evaluate looks the operation
 * name up in that table and picks a layout. Each argument is rendered by dispatching on its node
 * class to the constant, element or feature parsers, which share the symbol table this instance
 * was built with. Names missing from the table are printed as a generic call, name(args).
 */
package com.sap.ip.bi.sdk.dac.relational.query.sapq.impl;

import com.sap.ip.bi.sdk.dac.relational.query.sql.IBISQLKeyword;
import com.sap.ip.bi.sdk.dac.relational.query.sql.impl.BISQLKeyword;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.util.Collections;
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
 * Interprets an arbitrary Operation. Parses all quoted Strings in a plain,
 * uncoded SQL representation. Enhances operation nodes with parenthesising and
 * separator information.
 */
class BIParseOperation extends BIParseExpressionNode implements
        IBIParseExpressionNode {
    /**
     * Space tag
     */
    protected static final char SPACE = ' ';

    /**
     * Schema separator
     */
    protected static final char SCHEMA_SEP = '.';

    /**
     * Open parentheses
     */
    protected static final char OPEN_PAREN = '(';

    /**
     * Close parentheses
     */
    protected static final char CLOSE_PAREN = ')';

    /**
     * Argument type flags
     */
    protected static final int TYPE_UNDEFINED = 0;

    /**
     * Each flag is a distinct power of two, so several can be OR'ed into one int; the _ROOT entry
     * below combines TYPE_IS_LIST | TYPE_CLAUSE into 3, while TYPE_UNDEFINED is 0 and carries no
     * bit.
     */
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
     * Operator type
     */
    protected static class OperType {
        private final String type;

        /**
         * The constructor is private, so the constants below are the only instances, and evaluate
         * compares placements with ==.
         */
        private OperType(String type) {
            this.type = type;
        }

        public String toString() {
            return type;
        }

        public static final OperType UNKNOWN = new OperType("UNKNOWN");

        /**
         * Marks the pseudo operations _ROOT, _ALIAS and _REF, which evaluate handles by name
         * rather than by placement.
         */
        public static final OperType INTERNAL = new OperType("INTERNAL");

        public static final OperType FUNCTION = new OperType("FUNCTION");

        /**
         * Keyword first, then the whole argument list.
         */
        public static final OperType PREFIX = new OperType("PREFIX");

        /**
         * Exactly two operands around the keyword; evaluate reads only arguments 0 and 1.
         */
        public static final OperType INFIX = new OperType("INFIX");

        /**
         * One left operand, the keyword, then a list made of the remaining arguments, as used for
         * IN and BETWEEN.
         */
        public static final OperType INFIX_1XN = new OperType("INFIX_1XN");

        /**
         * Only the first argument is printed, followed by the keyword.
         */
        public static final OperType POSTFIX = new OperType("POSTFIX");
    }

    /**
     * Unqualified aliases of the nested constants, so the table and evaluate can name them
     * directly.
     */
    protected static final OperType UNKNOWN = OperType.UNKNOWN;

    protected static final OperType INTERNAL = OperType.INTERNAL;

    protected static final OperType FUNCTION = OperType.FUNCTION;

    protected static final OperType PREFIX = OperType.PREFIX;

    protected static final OperType INFIX = OperType.INFIX;

    protected static final OperType INFIX_1XN = OperType.INFIX_1XN;

    protected static final OperType POSTFIX = OperType.POSTFIX;

    /**
     * Text printed between rendered list items by parseArgList; like OperType, only the instances
     * declared here exist.
     */
    protected static class ListSeparator {
        private final String sep;

        private ListSeparator(String sep) {
            this.sep = sep;
        }

        public String toString() {
            return sep;
        }

        public static final ListSeparator SPACE_SEPARATED = new ListSeparator(
                " ");

        public static final ListSeparator COMMA_SEPARATED = new ListSeparator(
                ",");

        /**
         * Puts the AND keyword between items, so the two bounds of BETWEEN read as lower AND
         * upper.
         */
        public static final ListSeparator AND_SEPARATED = new ListSeparator(
                " " + IBISQLKeyword.AND + " ");

        /**
         * NO_LIST and NONE both print nothing but are distinct objects; NONE is what parseArgList
         * places before the first item, while NO_LIST is a table entry's setting.
         */
        public static final ListSeparator NO_LIST = new ListSeparator("");

        public static final ListSeparator NONE = new ListSeparator("");

    }

    protected static final ListSeparator SPACE_SEPARATED = ListSeparator.SPACE_SEPARATED;

    protected static final ListSeparator COMMA_SEPARATED = ListSeparator.COMMA_SEPARATED;

    protected static final ListSeparator AND_SEPARATED = ListSeparator.AND_SEPARATED;

    protected static final ListSeparator NO_LIST = ListSeparator.NO_LIST;

    /**
     * Supported operators
     */
    protected static final boolean SUPPORTED = true;

    protected static final boolean NOT_SUPPORTED = true;

    /**
     * Operator parenthesising
     */
    final static class ParenType {
        private final String type;

        private ParenType(String type) {
            this.type = type;
        }

        public String toString() {
            return type;
        }

        public static final ParenType PARENS = new ParenType("()");

        /**
         * getParen only tests for NO_PARENS, which turns a requested parenthesis into a space;
         * PARENS and RHS_PARENS both yield the real character, and evaluate's branch decides
         * whether it wraps the whole expression (INFIX) or just the right-hand list (INFIX_1XN).
         */
        public static final ParenType NO_PARENS = new ParenType("...");

        public static final ParenType RHS_PARENS = new ParenType("... ()");
    }

    protected static final ParenType PARENS = ParenType.PARENS;

    protected static final ParenType NO_PARENS = ParenType.NO_PARENS;

    protected static final ParenType RHS_PARENS = ParenType.RHS_PARENS;

    /**
     * SqlOperation attributes
     */
    protected static final int _KEYWORD = 0;

    protected static final int _OPERTYPE = 1;

    protected static final int _LISTSEP = 2;

    protected static final int _PARENS = 3;

    protected static final int _SUPPORT = 4;

    /**
     * One row of the operator table: keyword, placement, list separator, parenthesising,
     * per-argument type flags and the supported flag. As an inner class, each instance needs an
     * enclosing BIParseOperation.
     */
    public class SqlOperation {
        private BISQLKeyword keyword;

        private OperType type;

        private ListSeparator listSeparator;

        private ParenType parenType;

        private boolean isSupported;

        /**
         * Flags built from the TYPE_ constants, one int per argument position; the entries below
         * hold one or two values.
         */
        private int[] argType;

        private SqlOperation() {
        }

        /**
         * Stores the array reference as given; each entry in the static block builds its own
         * array.
         */
        public SqlOperation(BISQLKeyword keyword, OperType type,
                ListSeparator listSeparator, ParenType parenType,
                int[] argType, boolean isSupported) {
            this.keyword = keyword;
            this.type = type;
            this.listSeparator = listSeparator;
            this.parenType = parenType;
            this.argType = argType;
            this.isSupported = isSupported;
        }

        public BISQLKeyword getKeyword() {
            return keyword;
        }

        public OperType getType() {
            return type;
        }

        public ListSeparator getListSeparator() {
            return listSeparator;
        }

        public ParenType getParenType() {
            return parenType;
        }

        /**
         * Returns the stored array itself, so changes by a caller show up in the shared table.
         */
        public int[] getArgType() {
            return argType;
        }

        public boolean isSupported() {
            return isSupported;
        }
    }

    /**
     * Operator table shared by all instances, keyed by the keyword's toString form, which is what
     * Operation.getName must equal for a match. It is filled once in the static block and only
     * read afterwards.
     */
    private static Map operationName = new HashMap();

    static {
        // SqlOperation is an inner class, so this instance, built through the private constructor
        // with an empty symbol table, serves as the enclosing object for every entry.
        BIParseOperation op = new BIParseOperation();
        // The root node's arguments are whole clauses, printed one after another with spaces
        // between them.
        operationName
                .put(IBISQLKeyword._ROOT.toString(), op.new SqlOperation(
                        IBISQLKeyword._ROOT, INTERNAL, SPACE_SEPARATED,
                        NO_PARENS, new int[] { TYPE_IS_LIST | TYPE_CLAUSE }, SUPPORTED));
        operationName.put(IBISQLKeyword._ALIAS.toString(), op.new SqlOperation(
                IBISQLKeyword._ALIAS, INTERNAL, NO_LIST, NO_PARENS,
                new int[] { TYPE_TABLE, TYPE_STRING }, SUPPORTED));
        operationName.put(IBISQLKeyword._REF.toString(), op.new SqlOperation(
                IBISQLKeyword._REF, INTERNAL, NO_LIST, NO_PARENS, new int[] {
                        TYPE_STRING, TYPE_COLUMN }, SUPPORTED));
        // Clause keywords print their arguments as a comma-separated list after the keyword.
        operationName.put(IBISQLKeyword.SELECT.toString(), op.new SqlOperation(
                IBISQLKeyword.SELECT, PREFIX, COMMA_SEPARATED, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.FROM.toString(), op.new SqlOperation(
                IBISQLKeyword.FROM, PREFIX, COMMA_SEPARATED, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.GROUP_BY.toString(), op.new SqlOperation(
                IBISQLKeyword.GROUP_BY, PREFIX, COMMA_SEPARATED, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.ORDER_BY.toString(), op.new SqlOperation(
                IBISQLKeyword.ORDER_BY, PREFIX, COMMA_SEPARATED, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.HAVING.toString(), op.new SqlOperation(
                IBISQLKeyword.HAVING, PREFIX, NO_LIST, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.WHERE.toString(), op.new SqlOperation(
                IBISQLKeyword.WHERE, PREFIX, NO_LIST, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.AS.toString(), op.new SqlOperation(
                IBISQLKeyword.AS, INFIX, NO_LIST, NO_PARENS, new int[] {
                        TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.UNION.toString(), op.new SqlOperation(
                IBISQLKeyword.UNION, INFIX, NO_LIST, NO_PARENS, new int[] {
                        TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.EXCEPT.toString(), op.new SqlOperation(
                IBISQLKeyword.EXCEPT, INFIX, NO_LIST, NO_PARENS, new int[] {
                        TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.INTERSECT.toString(), op.new SqlOperation(
                IBISQLKeyword.INTERSECT, INFIX, NO_LIST, NO_PARENS, new int[] {
                        TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.CORRESPONDING.toString(), op.new SqlOperation(
                IBISQLKeyword.CORRESPONDING, PREFIX, NO_LIST, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.ALL.toString(), op.new SqlOperation(
                IBISQLKeyword.ALL, PREFIX, NO_LIST, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.DISTINCT.toString(), op.new SqlOperation(
                IBISQLKeyword.DISTINCT, PREFIX, NO_LIST, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.ESCAPE.toString(), op.new SqlOperation(
                IBISQLKeyword.ESCAPE, INFIX, NO_LIST, NO_PARENS, new int[] {
                        TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.NOT.toString(), op.new SqlOperation(
                IBISQLKeyword.NOT, PREFIX, NO_LIST, PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        // AND and OR wrap their whole infix expression in parentheses, e.g. (a OR b), so nested
        // conditions keep their grouping.
        operationName.put(IBISQLKeyword.AND.toString(), op.new SqlOperation(
                IBISQLKeyword.AND, INFIX, NO_LIST, PARENS, new int[] {
                        TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.OR.toString(), op.new SqlOperation(
                IBISQLKeyword.OR, INFIX, NO_LIST, PARENS, new int[] {
                        TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.EXISTS.toString(), op.new SqlOperation(
                IBISQLKeyword.EXISTS, PREFIX, NO_LIST, PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.UNIQUE.toString(), op.new SqlOperation(
                IBISQLKeyword.UNIQUE, PREFIX, NO_LIST, PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        // Comparison operators print as left operand, keyword, right operand; with NO_PARENS,
        // getParen puts spaces where the parentheses would go.
        operationName.put(IBISQLKeyword.EQUALS.toString(), op.new SqlOperation(
                IBISQLKeyword.EQUALS, INFIX, NO_LIST, NO_PARENS, new int[] {
                        TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.NOT_EQUALS.toString(), op.new SqlOperation(
                IBISQLKeyword.NOT_EQUALS, INFIX, NO_LIST, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.LESS_EQUALS.toString(), op.new SqlOperation(
                IBISQLKeyword.LESS_EQUALS, INFIX, NO_LIST, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.LESS_THAN.toString(), op.new SqlOperation(
                IBISQLKeyword.LESS_THAN, INFIX, NO_LIST, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.GREATER_EQUALS.toString(), op.new SqlOperation(
                IBISQLKeyword.GREATER_EQUALS, INFIX, NO_LIST, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.GREATER_THAN.toString(), op
                .new SqlOperation(IBISQLKeyword.GREATER_THAN, INFIX, NO_LIST,
                        NO_PARENS, new int[] { TYPE_UNDEFINED }, SUPPORTED));
        // IN prints its first argument, the keyword, then the rest comma-separated inside
        // parentheses; operands x, a and b give x, the keyword and ( a, b).
        operationName.put(IBISQLKeyword.IN.toString(), op.new SqlOperation(
                IBISQLKeyword.IN, INFIX_1XN, COMMA_SEPARATED, RHS_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.LIKE.toString(), op.new SqlOperation(
                IBISQLKeyword.LIKE, INFIX, COMMA_SEPARATED, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        // BETWEEN uses the same layout without parentheses and joins the remaining arguments with
        // AND, giving x, the keyword, then lo AND hi with extra spaces where the parentheses would
        // be.
        operationName.put(IBISQLKeyword.BETWEEN.toString(), op.new SqlOperation(
                IBISQLKeyword.BETWEEN, INFIX_1XN, AND_SEPARATED, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        // Postfix entries, here and for ASC and DESC, print only the first operand followed by the
        // keyword.
        operationName.put(IBISQLKeyword.IS_NULL.toString(), op.new SqlOperation(
                IBISQLKeyword.IS_NULL, POSTFIX, COMMA_SEPARATED, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.ASC.toString(), op.new SqlOperation(
                IBISQLKeyword.ASC, POSTFIX, NO_LIST, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
        operationName.put(IBISQLKeyword.DESC.toString(), op.new SqlOperation(
                IBISQLKeyword.DESC, POSTFIX, NO_LIST, NO_PARENS,
                new int[] { TYPE_UNDEFINED }, SUPPORTED));
    }

    /**
     * Constructor
     */
    private BIParseOperation() {
        // Called only from the static block, where the instance exists just to own table entries.
        super(Collections.EMPTY_MAP);
    }

    /**
     * Constructor
     */
    public BIParseOperation(Map symbolTable) throws BIResourceException {
        super(symbolTable);
    }

    /**
     * Renders one operation node. Supported names take the layout of their table entry; any other
     * name reaches the final branch and prints as name( a, b), with commas from the default
     * separator. A placement with no branch or an unmatched internal name raises a
     * BIResourceException naming the type or name.
     */
    public String evaluate(Operation node, List args)
            throws BIResourceException {
        assertOperationSignature(node, args);
        String name = node.getName();
        StringBuffer buffer = new StringBuffer();
        debugStart(node);
        if (isOperSupported(name)) {
            OperType type = getOperType(name);
            if (type == PREFIX) {
                // The list items already begin with a space, so items x and y under a
                // comma-separated clause give the keyword followed by x, y.
                return formatPrefixOperator(name, parseArgList(name, args));
            } else if (type == INFIX) {
                // getParen yields real parentheses for PARENS entries and spaces for NO_PARENS
                // ones, so a and b give (a KEYWORD b) for OR-like entries and ' a KEYWORD b ' for
                // comparisons.
                String eval = buffer.append(getParen(name, OPEN_PAREN)).append(
                        parseArgument(name, args, 0)).append(SPACE).append(name)
                        .append(SPACE).append(parseArgument(name, args, 1))
                        .append(getParen(name, CLOSE_PAREN)).toString();
                debugEnd();
                return eval;
            } else if (type == INFIX_1XN) {
                // Argument 0 stands alone on the left; arguments from index 1 on form the
                // bracketed or separator-joined list on the right.
                String eval = buffer.append(parseArgument(name, args, 0))
                        .append(SPACE).append(name).append(SPACE).append(
                                getParen(name, OPEN_PAREN)).append(
                                parseArgList(name, args, 1)).append(
                                getParen(name, CLOSE_PAREN)).toString();
                debugEnd();
                return eval;
            } else if (type == POSTFIX) {
                String eval = buffer.append(parseArgument(name, args, 0))
                        .append(SPACE).append(name).toString();
                debugEnd();
                return eval;
            } else if (type == FUNCTION) {
                // Prints name, an open parenthesis, the list, a space and the close parenthesis,
                // e.g. f( a, b ).
                String eval = buffer.append(name).append(OPEN_PAREN).append(
                        parseArgList(name, args)).append(SPACE).append(
                        CLOSE_PAREN).toString();
                debugEnd();
                return eval;
            } else if (type == INTERNAL) {
                // Internal names are matched one by one; the table holds INTERNAL entries only for
                // _ROOT, _ALIAS and _REF, so any other name here raises error 1103.
                if (IBISQLKeyword._ROOT.equals(name)) {
                    String eval = buffer.append(parseArgList(name, args))
                            .toString();
                    debugEnd();
                    return eval;
                } else if (IBISQLKeyword._ALIAS.equals(name)) {
                    // Argument 0 must be an ElementNode for a table and argument 1 the alias; the
                    // result is the table's dotted name, a space and the alias text.
                    String eval = buffer.append(parseTable(name, args, 0))
                            .append(SPACE).append(
                                    quotedString(parseArgument(name, args, 1)))
                            .toString();
                    debugEnd();
                    return eval;
                } else if (IBISQLKeyword._REF.equals(name)) {
                    // Argument 0 is the qualifier text and argument 1 a column node; because the
                    // operation is _REF, parseElementNode keeps only the column's last name part,
                    // so qualifier q and column parts S, T, C give q.C.
                    String eval = buffer.append(
                            quotedString(parseArgument(name, args, 0))).append(
                            SCHEMA_SEP).append(parseColumnRef(name, args, 1))
                            .toString();
                    debugEnd();
                    return eval;
                } else {
                    throw new BIResourceException(connectionInfo
                            .getLocale(), "sdk.dac.rel.query_1103",
                            new Object[] { name });
                }
            } else {
                throw new BIResourceException(connectionInfo
                        .getLocale(), "sdk.dac.rel.query_1104",
                        new Object[] { type });
            }
        } else {
            String eval = buffer.append(name).append(OPEN_PAREN).append(
                    parseArgList(name, args)).append(CLOSE_PAREN).toString();
            debugEnd();
            return eval;
        }
    }

    /**
     * Renders args from offset to the end through a subList view; an offset equal to the size
     * gives an empty string, while a larger one throws IndexOutOfBoundsException without wrapping.
     */
    private String parseArgList(String name, List args, int offset)
            throws BIResourceException {
        return parseArgList(name, args.subList(offset, args.size()));
    }

    /**
     * Every item is preceded by the current separator and a space; the separator starts as NONE
     * and becomes the entry's separator after the first item, so a, b, c with COMMA_SEPARATED give
     * ' a, b, c'. An empty list gives an empty string, and an item that is not a constant, element
     * or feature node, null included, raises error 1105 with its class.
     */
    private String parseArgList(String name, List args)
            throws BIResourceException {
        StringBuffer buffer = new StringBuffer();
        ListSeparator separator = ListSeparator.NONE;
        ListSeparator listSep = getOperListSep(name);
        int index = 0;
        for (Iterator iter = args.iterator(); iter.hasNext(); index++) {
            buffer.append(separator).append(SPACE);
            ExpressionNode n = (ExpressionNode) iter.next();

            if (n instanceof ConstantNode) {
                buffer.append(parseConstantNode(name, index,
                        (ConstantNode) n));
            } else if (n instanceof ElementNode) {
                buffer
                        .append(parseElementNode(name, index,
                                (ElementNode) n));
            } else if (n instanceof FeatureNode) {
                buffer.append(parseFeatureNode(name, index,
                        (FeatureNode) n));
            } else {
                throw new BIResourceException(connectionInfo
                        .getLocale(), "sdk.dac.rel.query_1105", new Object[] { (n == null) ? null
                        : n.getClass() });
            }
            // Set only after appending, so the first item gets no separator.
            separator = listSep;
        }
        return buffer.toString();
    }

    /**
     * Renders a single argument by position. A null list raises error 1106, a missing position
     * raises 1107 carrying the index, and other node kinds raise 1105 as in parseArgList.
     */
    private String parseArgument(String name, List args, int index)
            throws BIResourceException {
        if (args == null) {
            throw new BIResourceException(connectionInfo
                    .getLocale(), "sdk.dac.rel.query_1106");
        }
        try {
            Object arg = args.get(index);
            if (arg instanceof ConstantNode) {
                return parseConstantNode(name, index,
                        (ConstantNode) arg);
            } else if (arg instanceof ElementNode) {
                return parseElementNode(name, index, (ElementNode) arg);
            } else if (arg instanceof FeatureNode) {
                return parseFeatureNode(name, index, (FeatureNode) arg);
            } else {
                throw new BIResourceException(connectionInfo
                        .getLocale(), "sdk.dac.rel.query_1105", new Object[] { (arg == null) ? null
                        : arg.getClass() });
            }
        } catch (IndexOutOfBoundsException ex) {
            throw new BIResourceException(connectionInfo
                    .getLocale(), "sdk.dac.rel.query_1107",
                    new Object[] { new Integer(index) }, ex);
        }
    }

    /**
     * Parse a ConstantNode
     * 
     * @param operation
     * @param index
     * @param constant
     * @throws BIResourceException
     */
    private String parseConstantNode(String operation, int index,
            ConstantNode constant) throws BIResourceException {
        // A new constant parser is built for each argument, sharing this instance's symbol table.
        return new BIParseConstantNode(symbolTable).evaluate(constant);
    }

    /**
     * Parse an ElementNode
     * 
     * @param operation
     * @param index
     * @param element
     * @throws BIResourceException
     */
    private String parseElementNode(String operation, int index,
            ElementNode element) throws BIResourceException {
        StringBuffer buffer = new StringBuffer();
        // Only nodes whose model element is a Column or a Table are accepted; a null node or any
        // other element raises error 1100 with the node's class.
        if ((element != null)
                && ((element.getModelElement() instanceof Column) || (element
                        .getModelElement() instanceof Table))) {

            // The element parser returns the qualified name as an array of name parts.
            String[] name = new BIParseElementNode(symbolTable).evaluate(element);
            // Inside _REF the qualifier is printed by evaluate, so only the last part is kept.
            if (IBISQLKeyword._REF.equals(operation)) {
                buffer.append(name[name.length - 1]);
            } else {
                // Parts are joined with dots and the result starts with a space, e.g. parts S, T,
                // C give ' S.T.C'; with parseArgList's own leading space this yields two spaces.
                char sep = ' ';
                for (int i = 0; i < name.length; i++) {
                    buffer.append(sep).append(name[i]);
                    sep = '.';
                }
            }
            return buffer.toString();

        } else {
            throw new BIResourceException(connectionInfo
                    .getLocale(), "sdk.dac.rel.query_1100",
                    new Object[] { (element == null) ? null : element
                            .getClass() });
        }
    }

    /**
     * Parse a FeatureNode
     * 
     * @param operation
     * @param index
     * @param feature
     * @throws BIResourceException
     */
    private String parseFeatureNode(String operation, int index,
            FeatureNode feature) throws BIResourceException {
        // Feature nodes go to a new feature parser that shares the same symbol table.
        return new BIParseFeatureNode(symbolTable).evaluate(feature);
    }

    private String parseColumnRef(String name, List args, int index)
            throws BIResourceException {
        // The cast requires an ElementNode, so any other node at that position fails with
        // ClassCastException before parseElementNode's own check, and a missing position throws
        // IndexOutOfBoundsException.
        return parseElementNode(name, index, (ElementNode) args.get(index));

    }

    private String parseTable(String name, List args, int index)
            throws BIResourceException {
        // Same contract as parseColumnRef; for _ALIAS the full dotted table name is kept.
        return parseElementNode(name, index, (ElementNode) args.get(index));
    }

    private void assertOperationSignature(Operation node, List args)
            throws BIResourceException {
    }

    /**
     * @param operName
     *            qualified operation name
     * @return operator type
     */
    protected OperType getOperType(String operName)
            throws BIResourceException {
        if (operationName.containsKey(operName))
            return ((SqlOperation) operationName.get(operName)).getType();
        else
            return FUNCTION; // return default
    }

    /**
     * @param operName
     *            qualified operation name
     * @return list separator type
     */
    protected ListSeparator getOperListSep(String operName)
            throws BIResourceException {
        // The comma default gives unknown names comma-separated arguments in evaluate's generic
        // name(args) branch.
        if (operationName.containsKey(operName))
            return ((SqlOperation) operationName.get(operName))
                    .getListSeparator();
        else
            return COMMA_SEPARATED; // return default
    }

    /**
     * @param operName
     *            qualified operation name
     * @return parenthesis type
     */
    protected ParenType getOperParenType(String operName)
            throws BIResourceException {
        // Unknown names default to PARENS, consistent with getParen, which also returns the real
        // character for them.
        if (operationName.containsKey(operName))
            return ((SqlOperation) operationName.get(operName)).getParenType();
        else
            return PARENS; // return default
    }

    /**
     * @param operName
     *            qualified operation name
     * @return true if operation is supported
     */
    protected boolean isOperSupported(String operName)
            throws BIResourceException {
        // Unknown names count as unsupported, which sends evaluate to its generic name(args)
        // branch instead of a table layout.
        if (operationName.containsKey(operName))
            return ((SqlOperation) operationName.get(operName)).isSupported();
        else
            return false;
    }

    /**
     * @param paren
     *            paren character
     * @return parenthesis or blank
     */
    protected char getParen(String operName, char paren)
            throws BIResourceException {
        // Returns a space instead of the given character only for table entries set to NO_PARENS,
        // e.g. '(' for OR but ' ' for EQUALS; unknown names and PARENS or RHS_PARENS entries get
        // the character itself.
        if (operationName.containsKey(operName))
            return (((SqlOperation) operationName.get(operName)).getParenType() == NO_PARENS) ? SPACE
                    : paren;
        else
            return paren;
    }

    private void debugStart(Operation node) {
    }

    private void debugEnd() {
    }

    /**
     * Returns the given name unchanged.
     */
    private String quotedString(String schemaName) throws BIResourceException {
        return schemaName;
    }

    /**
     * This method formats the prefix operator
     * @param name
     * @param argList
     * @throws BIResourceException 
     */
    private String formatPrefixOperator(String name, String argList) throws BIResourceException {
        // argList already begins with a space, so nothing is inserted between the keyword and the
        // first item.
        String eval = new StringBuffer().append(name).append(argList)
        .toString();
        debugEnd();
        return eval;
    }
    
    /**
     * Not implemented; always returns null.
     */
    private String formatInfixOperator(String name, String argList) throws BIResourceException {
        return null;
    }

}
