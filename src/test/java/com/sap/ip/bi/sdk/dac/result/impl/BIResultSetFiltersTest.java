/*
 * Tests the result set filters, data sets, table model and HTML rendering with rows built in
 * memory or read from H2. rows() wraps arrays as a BIResultSet whose column types follow the first
 * row. dataSet() and axis() build a BIDataSet from its cells, then the Measures axis (index 0),
 * then the City axis (index 1). Each filter wraps a source and re-indexes or renames its columns,
 * and the tests check cursor moves and lookups by index and by name. withTotals() backs a totals
 * view with a hand-written IBITotalsInfo that reads its total rows from a second, one-row data
 * set.
 */
package com.sap.ip.bi.sdk.dac.result.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionAttributeCursor;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIAddColumnsResultSetFilter;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIAddRowsResultSetFilter;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIMaskResultSetFilter;
import com.sap.ip.bi.sdk.dac.result.impl.filter.BIRemappingResultSetFilter;
import com.sap.ip.bi.sdk.dac.result.impl.filter.dataset.totals.BIDataSetWithTotals;
import com.sap.ip.bi.sdk.dac.result.model.BICellData;
import com.sap.ip.bi.sdk.dac.result.model.BIDataSetTableModel;
import com.sap.ip.bi.sdk.util.impl.BIDataSetToHtml;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * JDBC rows wrapped as a result set, navigated, filtered and shown as a data set in the
 * table model and as HTML; plus the rules of the mask, add-columns and totals filters.
 */
public class BIResultSetFiltersTest {

    /**
     * One connection info shared by every result set, data set and filter built here.
     */
    private static final IBIConnectionInfo CI = IBIConnectionInfo.DEFAULT;

    /**
     * Column names of a dimension member row: caption, then level number.
     */
    private static final String[] MEMBER = {"MEMBER_CAPTION", "LEVEL_NUMBER"};

    /**
     * A column is INTEGER if the first row holds an Integer there, VARCHAR otherwise; later rows
     * are not checked. With a prefix, each name becomes BICursorColumn.uniqueName(prefix, name).
     */
    private static IBIColumnMetaData[] meta(String prefix, String[] names, Object[] first) {
        IBIColumnMetaData[] meta = new IBIColumnMetaData[names.length];
        for (int i = 0; i < names.length; i++) {
            meta[i] = new BIColumnMetaData(first[i] instanceof Integer ? Types.INTEGER : Types.VARCHAR,
                prefix == null ? names[i] : BICursorColumn.uniqueName(prefix, names[i]));
        }
        return meta;
    }

    /**
     * Needs at least one row, since the types come from data[0]. The rows are copied into a new
     * ArrayList first.
     */
    private static BIResultSet rows(String[] names, Object[][] data) throws SQLException {
        return new BIResultSet(CI, new BIResultSetData(CI, new ArrayList(Arrays.asList(data))), meta(null, names, data[0]));
    }

    /** Columns axis "Measures" (AMOUNT, RANK as far as values per row are given), rows axis "City". */
    private static BIDataSet dataSet(String[] cityColumns, Object[][] cities, int[]... values) throws SQLException {
        // Cells are laid out measure by measure: for amounts 10, 20, 30 and ranks 3, 2, 1 the list
        // is 10, 20, 30, 3, 2, 1. The formatted value is "#" plus the number.
        List cells = new ArrayList();
        for (int[] measure : values) {
            for (int v : measure) {
                cells.add(new Object[] {v, Types.INTEGER, 0, "#" + v});
            }
        }
        BIDataSet ds = new BIDataSet(CI, new BIResultSetData(CI, cells),
            (IBIColumnMetaData[]) BIColumnMetaData.CELL.toArray(new IBIColumnMetaData[0]), false);
        // Truncated to the number of value arrays, so a single array gives a Measures axis with
        // AMOUNT only.
        Object[][] measures = Arrays.copyOf(new Object[][] {{"AMOUNT", 0}, {"RANK", 0}}, values.length);
        // Measures is created first and becomes axis 0; City becomes axis 1, which the tests read
        // as the rows axis.
        axis(ds, "Measures", MEMBER, measures);
        axis(ds, "City", cityColumns, cities);
        return ds;
    }

    /**
     * The dimension cursor spans every column from offset 0. The column names carry the dimension
     * name as prefix through meta().
     */
    private static void axis(BIDataSet ds, String dimension, String[] columns, Object[][] members) throws SQLException {
        ds.createAxisCursor(new BIResultSetData(CI, Arrays.asList(members)), meta(dimension, columns, members[0]))
            .createDimensionCursor(dimension, 0, columns.length);
    }

    @Test
    public void jdbcRowsThroughFiltersTableModelAndHtml() throws Exception {
        // A named in-memory database, discarded when the connection closes at the end of the try
        // block.
        try (Connection db = DriverManager.getConnection("jdbc:h2:mem:filters")) {
            db.createStatement().execute("CREATE TABLE SALES(REGION VARCHAR(20), CITY VARCHAR(20), AMOUNT INT)");
            PreparedStatement insert = db.prepareStatement("INSERT INTO SALES VALUES(?, ?, ?)");
            // "Oslo<br>" carries markup so the HTML check can confirm it is escaped.
            Object[][] sales = {{"North", "Oslo<br>", 10}, {"North", "Bergen", 20}, {"South", "Rome", 30}, {"South", "Pisa", 5}};
            for (Object[] s : sales) {
                for (int i = 0; i < 3; i++) insert.setObject(i + 1, s[i]);
                insert.executeUpdate();
            }
            // A scrollable cursor is needed for last() and beforeFirst(). The filter AMOUNT >= 10
            // drops Pisa, leaving Oslo 10, Bergen 20 and Rome 30 in that order.
            PreparedStatement query = db.prepareStatement("SELECT REGION, CITY, AMOUNT FROM SALES WHERE AMOUNT >= ? ORDER BY AMOUNT",
                ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
            query.setInt(1, 10);
            BISQLResultSet rs = new BISQLResultSet(CI, query.executeQuery(), IBIResultSet.Type.UNRESTRICTED, false);

            assertTrue(rs.last());
            assertEquals(3, rs.getRow());
            assertEquals("Rome", rs.getString("CITY"));
            // Rewinds so that the filter loop below starts at the first row.
            rs.beforeFirst();

            // the added column holds the rank, the mask hides REGION
            IBIResultSet ranked = new BIAddColumnsResultSetFilter(CI, rs, rows(new String[] {"RANK"}, new Object[][] {{3}, {2}, {1}}));
            // The ranks 3, 2, 1 are paired with the rows in order as a fourth column. The mask at
            // offset 1 with length 3 keeps CITY, AMOUNT and RANK and drops REGION, which shifts
            // RANK to index 3.
            BIMaskResultSetFilter view = new BIMaskResultSetFilter(CI, ranked, "SALES", 1, 3);
            assertEquals("RANK", view.getMetaData().getColumnName(3));
            List cities = new ArrayList();
            int[] amount = new int[3], rank = new int[3];
            // Each city becomes a member row with level 0, and its amount and rank are stored at
            // the same index.
            while (view.next()) {
                cities.add(new Object[] {view.getString(1), 0});
                amount[cities.size() - 1] = view.getInt(2);
                rank[cities.size() - 1] = view.getInt(3);
            }
            BIDataSet ds = dataSet(MEMBER, (Object[][]) cities.toArray(new Object[0][]), amount, rank);

            // Three columns (the header column plus two measures) and four rows (the header row
            // plus three cities). Row 2 column 0 is Bergen, and row 3 holds Rome's amount #30 and
            // rank 1.
            BIDataSetTableModel model = new BIDataSetTableModel(ds, false);
            assertEquals(3, model.getColumnCount());
            assertEquals(4, model.getRowCount());
            IBIDimensionCursor city = (IBIDimensionCursor) model.getValueAt(2, 0).getItem();
            assertEquals("Bergen", city.getString("MEMBER_CAPTION"));
            assertEquals("#30", ((BICellData) model.getValueAt(3, 1).getItem()).getFormattedValue());
            assertEquals(1, ((BICellData) model.getValueAt(3, 2).getItem()).getValue());

            BIDataSetToHtml html = new BIDataSetToHtml();
            html.renderHtmlTable(ds);
            String page = html.getContent();
            // The corner header names the rows dimension, then the columns dimension.
            assertTrue(page, page.contains("City&nbsp;\\&nbsp;Measures"));
            // a member caption is shown as text: its markup is escaped
            int oslo = page.indexOf(">Oslo&lt;br&gt;<");
            // Escaped Oslo must come before Bergen, so the rows keep the query order.
            assertTrue(page, oslo > 0 && oslo < page.indexOf(">Bergen<"));
            assertTrue(page, page.contains(">#20<") && page.contains(">#2<"));
        }
    }

    @Test
    public void maskHidesColumnsAndShiftsIndexes() throws Exception {
        // Offset 1 and length 2 keep P.B and P.C. Names drop the "P" prefix, yet findColumn still
        // accepts the full "P.C".
        BIMaskResultSetFilter mask = new BIMaskResultSetFilter(CI, rows(new String[] {"P.A", "P.B", "P.C"}, new Object[][] {{"a", "b", "c"}}), "P", 1, 2);
        assertTrue(mask.next());
        assertEquals(2, mask.getMetaData().getColumnCount());
        assertEquals("B", mask.getMetaData().getColumnName(1));
        assertEquals("b", mask.getString(1));
        assertEquals("c", mask.getString("C"));
        assertEquals(2, mask.findColumn("P.C"));
    }

    @Test
    public void addColumnsJoinsRowsUntilTheShorterSideEnds() throws Exception {
        // Three source rows but only two added rows, so the third next() returns false.
        BIResultSet src = rows(new String[] {"K", "V"}, new Object[][] {{"x", 1}, {"y", 2}, {"z", 3}});
        BIAddColumnsResultSetFilter add = new BIAddColumnsResultSetFilter(CI, src, rows(new String[] {"W"}, new Object[][] {{10}, {20}}));
        assertEquals(3, add.getMetaData().getColumnCount());
        assertEquals("W", add.getMetaData().getColumnName(3));
        assertTrue(add.next());
        assertTrue(add.next());
        assertEquals("y", add.getString(1));
        assertEquals(20, add.getInt(3));
        assertFalse(add.next());
    }

    /** Rows 1 to n of H2 (columns X and TEN), wrapped as the JDBC connector wraps its results. */
    private static BISQLResultSet range(Connection db, int n) throws SQLException {
        // SYSTEM_RANGE yields the rows 1..n. The cursor is scrollable so absolute() and previous()
        // work through the filters.
        PreparedStatement query = db.prepareStatement("SELECT X, X * 10 AS TEN FROM SYSTEM_RANGE(1, ?)",
            ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        query.setInt(1, n);
        return new BISQLResultSet(CI, query.executeQuery(), IBIResultSet.Type.UNRESTRICTED, false);
    }

    @Test
    public void sqlRowCountIsTheTotalFromAnyPosition() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:h2:mem:")) {
            // Offset 1 and length 1 keep only TEN. The row count is 4 before any move and after
            // absolute(3), and asking for it leaves the cursor at row 3.
            BIMaskResultSetFilter mask = new BIMaskResultSetFilter(CI, range(db, 4), "P", 1, 1);
            assertEquals(4, mask.synchGetRowCount());
            assertTrue(mask.next());
            assertEquals(1, mask.getRow());
            assertTrue(mask.absolute(3));
            assertEquals(4, mask.synchGetRowCount());
            assertEquals(3, mask.getRow());
        }
    }

    @Test
    public void maskPastTheSourceColumnsIsRefused() throws Exception {
        try {
            // Offset 1 plus length 2 is 3, more than the two source columns, so the constructor
            // throws.
            new BIMaskResultSetFilter(CI, rows(new String[] {"A", "B"}, new Object[][] {{"a", "b"}}), "P", 1, 2);
            fail();
        } catch (SQLException e) {
            assertEquals("The sum of offset and length is larger than the column count of the source.", e.getMessage());
        }
    }

    @Test
    public void addedColumnsFollowEveryMoveAndAreFoundByLabel() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:h2:mem:")) {
            // The added column follows the three range columns... no: the range has two columns, X
            // and TEN, so the added column is index 3. absolute(2) reads TEN 20 and the added "b";
            // previous() moves both sides back to row 1.
            BIAddColumnsResultSetFilter add = new BIAddColumnsResultSetFilter(CI, range(db, 3),
                rows(new String[] {"L_PER_100"}, new Object[][] {{"a"}, {"b"}, {"c"}}));
            assertTrue(add.absolute(2));
            assertEquals(3, add.findColumn("L_PER_100"));
            assertEquals("20|b|b|b", add.getString("TEN") + "|" + add.getString(3) + "|" + add.getString("L_PER_100") + "|" + add.getObject(3));
            assertTrue(add.previous());
            assertEquals("1|a", add.getObject(1) + "|" + add.getObject("L_PER_100"));
        }
    }

    /** Rows axis Oslo, Bergen and, as view row 3, their total; member info exists for total rows only. */
    private static BIDataSetWithTotals withTotals() throws SQLException {
        // The third column yields a dimension attribute cursor named Region whose column is VALUE.
        String[] city = {"MEMBER_CAPTION", "LEVEL_NUMBER", "Attribute.Region.VALUE"};
        BIDataSet base = dataSet(city, new Object[][] {{"Oslo", 0, "North"}, {"Bergen", 0, "North"}}, new int[] {10, 20});
        // A single row "City*" with value 30; the totals info reads all total data from this set.
        final BIDataSet total = dataSet(city, new Object[][] {{"City*", 0, "all"}}, new int[] {30});
        // view row 3 of the rows axis is a total, the others map to the source rows
        final int[][] tuples = {{0, 1}, {0, 1, 2, -1}};
        IBITotalsInfo info = new IBITotalsInfo() {
            // Defined only for total rows; it returns the total set's dimension cursor, positioned
            // on its first row.
            public IBIDimensionCursor getMemberInfo(int axis, int row, int dimension) {
                if (!isTotalRow(axis, row))
                    throw new IllegalStateException("no total at " + row);
                return (IBIDimensionCursor) at(axis, 1).getDimensionCursor().get(dimension);
            }
            // Moves the total set to its only row and to the given measure position, then returns
            // it so the caller reads that cell.
            public IBIDataSet getCellInfo(int column, int row) {
                at(1, 1);
                at(0, column);
                return total;
            }
            public boolean isTotalRow(int axis, int row) {
                return tuples[axis][row] < 0;
            }
            public boolean isTotalPosition(int axis, int row, int dimension) {
                return isTotalRow(axis, row);
            }
            public int getOriginalIndex(int axis, int row) {
                return tuples[axis][row];
            }
            public int getRowCount(int axis, boolean withTotals) {
                int n = 0;
                // Starts at 1 to skip the unused slot 0; negative entries count only when totals
                // are included.
                for (int i = 1; i < tuples[axis].length; i++) if (withTotals || tuples[axis][i] >= 0) n++;
                return n;
            }
            // The interface methods declare no SQLException, so a failure of absolute() is
            // rethrown unchecked.
            private IBIAxisCursor at(int axis, int row) {
                try {
                    IBIAxisCursor a = total.getAxisCursor(axis);
                    a.absolute(row);
                    return a;
                } catch (SQLException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
        return new BIDataSetWithTotals(CI, base, info, true);
    }

    @Test
    public void totalRowsComeFromTheTotalsInfo() throws Exception {
        BIDataSetWithTotals ds = withTotals();
        IBIAxisCursor rows = ds.getAxisCursor(1);
        IBIDimensionCursor dim = (IBIDimensionCursor) rows.getDimensionCursor().get(0);
        IBIDimensionAttributeCursor region = (IBIDimensionAttributeCursor) dim.getDimensionAttributeCursor().get(0);
        assertEquals("Region", region.getName());
        // Selects the first measure before reading cells.
        ds.getAxisCursor(0).absolute(1);
        // Row 2 comes from the base set, Bergen 20. Row 3 is a total, so its caption, Region
        // attribute and cell all come from the totals info.
        rows.absolute(2);
        assertEquals("Bergen|North|#20", dim.getString("MEMBER_CAPTION") + "|" + region.getString("VALUE") + "|" + ds.getString("FORMATTED_VALUE"));
        rows.absolute(3);
        assertEquals("City*|all|#30", dim.getString("MEMBER_CAPTION") + "|" + region.getString("VALUE") + "|" + ds.getString("FORMATTED_VALUE"));

        BIDataSetToHtml html = new BIDataSetToHtml();
        html.renderHtmlTable(ds);
        String page = html.getContent();
        // Total rows carry the total classes, while ordinary rows keep the odd or even classes.
        assertTrue(page, page.contains("class=\"headLeftTotal\">City*<") && page.contains("class=\"total\">#30<"));
        assertTrue(page, page.contains("class=\"odd\">#20<"));
    }

    @Test
    public void totalsAxisMovesOffTotalsAndOutOfRange() throws Exception {
        BIDataSetWithTotals ds = withTotals();
        IBIAxisCursor rows = ds.getAxisCursor(1);
        IBIDimensionCursor dim = (IBIDimensionCursor) rows.getDimensionCursor().get(0);
        ds.getAxisCursor(0).first();
        // first() from the total row returns to Oslo, the first source row.
        rows.absolute(3);
        assertTrue(rows.first());
        assertEquals("Oslo|#10", dim.getString("MEMBER_CAPTION") + "|" + ds.getString("FORMATTED_VALUE"));
        assertEquals(1, dim.findColumn("MEMBER_CAPTION"));
        // relative(-2) from row 1 goes before the first row and returns false. absolute(9) goes
        // after the last of three rows, and absolute(-9) goes before the first.
        assertFalse(rows.relative(-2));
        assertTrue(rows.isBeforeFirst());
        assertFalse(rows.absolute(9));
        assertTrue(rows.isAfterLast());
        assertFalse(rows.absolute(-9));
        assertTrue(rows.isBeforeFirst());
    }

    @Test
    public void addRowsPassesCursorAndPrefixedColumnsToTheSource() throws Exception {
        String[] columns = {"Q.A", "Q.B"};
        BIResultSet src = rows(columns, new Object[][] {{"a1", 1}, {"a2", 2}, {"a3", 3}});
        // The source and the added rows share the Q.A and Q.B names. Positioning still reaches the
        // third source row, and names resolve both without prefix ("A") and with it ("Q.B").
        BIAddRowsResultSetFilter add = new BIAddRowsResultSetFilter(CI, src, rows(columns, new Object[][] {{"sum", 6}}), "Q", 2, 1);
        assertEquals("B", add.getMetaData().getColumnName(2));
        assertTrue(add.absolute(3));
        assertEquals("a3", add.getString("A"));
        assertEquals(3, add.getInt(add.findColumn("Q.B")));
        try {
            // Offset 2 with count 2 is refused by the constructor.
            new BIAddRowsResultSetFilter(CI, src, src, "Q", 2, 2);
            fail();
        } catch (SQLException e) {
            assertEquals("Invalid offset or count of added rows.", e.getMessage());
        }
    }

    @Test
    public void remappingReordersColumnsAndMapsNamesBack() throws Exception {
        BIResultSet src = rows(new String[] {"T_A", "T_B", "T_C"}, new Object[][] {{"a", 1, "c"}});
        // Entry i, counted from 1, names the source column shown at position i; slot 0 does not
        // count. So column 1 is T_C, column 2 is T_A, and T_B is not shown.
        BIRemappingResultSetFilter remap = new BIRemappingResultSetFilter(CI, src, "T_", new int[] {0, 3, 1});
        assertTrue(remap.next());
        assertEquals(2, remap.getMetaData().getColumnCount());
        assertEquals("C", remap.getMetaData().getColumnName(1));
        // "B" still reads T_B through getInt, but findColumn("T_B") gives -1 and a third index is
        // refused.
        assertEquals("c|a|1", remap.getString(1) + "|" + remap.getString(2) + "|" + remap.getInt("B"));
        assertEquals(2, remap.findColumn("A"));
        assertEquals(-1, remap.findColumn("T_B"));
        try {
            remap.getString(3);
            fail();
        } catch (SQLException e) {
            assertEquals("Invalid column index 3.", e.getMessage());
        }
    }
}
