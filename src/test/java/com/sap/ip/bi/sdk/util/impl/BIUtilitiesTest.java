/*
 * Exercises the helper classes of this package and the logging setup, each test calling a utility
 * and asserting what it returns, prints or throws. Several tests change process-wide state:
 * System.out or System.err through capture, the override file registered with
 * BIResourceProperties, the JNDI factory system property and the bound adapter. Each of these is
 * restored in a finally block so that later tests start from the shipped settings. In
 * udcConnectsThroughTheDeployedFactory the factory must be bound in JNDI before BIUDCUtil.connect
 * is called.
 */
package com.sap.ip.bi.sdk.util.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.jdbc.JDBCManagedConnectionFactory;
import com.sap.ip.bi.sdk.dac.olap.query.member.impl.MemberPackage;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;
import com.sap.ip.bi.sdk.performance.table.CsvTable;
import com.sap.ip.bi.sdk.performance.table.KpiTable;
import com.sap.ip.bi.sdk.util.BILoggingSetup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Types;
import java.text.ParseException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.resource.cci.MappedRecord;

import org.junit.Test;

/**
 * Each utility reaches its result through the library's classes and shipped settings.
 */
public class BIUtilitiesTest {

    /**
     * Swaps the chosen standard stream for a UTF-8 PrintStream over a byte buffer, runs the
     * action, and returns whatever was written, decoded as UTF-8.
     */
    private static String capture(boolean err, Runnable run) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream saved = err ? System.err : System.out;
        PrintStream to = new PrintStream(out, true, "UTF-8");
        if (err) System.setErr(to); else System.setOut(to);
        try {
            run.run();
        } finally {
            // Restoring in finally keeps a throwing action from leaving the stream redirected for
            // every later test.
            if (err) System.setErr(saved); else System.setOut(saved);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void mainsPrintTheirResults() throws Exception {
        // The expected text is built from the platform line separator, so the check holds on
        // systems that use "\r\n" as well as on those that use "\n".
        assertEquals("conversion OK" + System.getProperty("line.separator"),
            capture(false, () -> BISqlAbapDate.main(new String[0])));
        // BIXmlConfiguration.main writes its parsed tree to standard error; only fragments are
        // checked, not the whole dump.
        String parsed = capture(true, () -> BIXmlConfiguration.main(new String[0]));
        assertTrue(parsed, parsed.contains("copy=ref([name=\"copy\"], null) {"));
        assertTrue(parsed, parsed.contains("param([name=\"rows\", type=\"java.lang.Integer\", value=\"10\"], null) {, } param[3], "));
        assertTrue(parsed, parsed.endsWith("} configuration[0]]" + System.getProperty("line.separator")));
    }

    @Test
    public void xmlConfigurationNeedsConfigurationRoot() throws Exception {
        try {
            // A document made of a single <new> element fails with a ParseException carrying
            // "inconsistent parse-stack".
            new BIXmlConfiguration(new Properties()).parse(new java.io.ByteArrayInputStream("<new name=\"x\"/>".getBytes("UTF-8")));
            fail();
        } catch (ParseException e) {
            assertEquals("inconsistent parse-stack", e.getMessage());
        }
    }

    @Test
    public void propertiesLayerAndRemap() throws Exception {
        KpiTable.createTable(CsvTable.class);
        // After a table is created with CsvTable, the shipped properties still give "TextTable",
        // so createTable leaves what BIResourceProperties reads unchanged.
        assertEquals("TextTable", new BIResourceProperties(KpiTable.class).getProperty("class"));
        // With the "_de" suffix no class entry is found, and the unsuffixed value is not used in
        // its place.
        assertNull(new BIResourceProperties(KpiTable.class, "_de").getProperty("class"));
        File file = File.createTempFile("kpi", ".properties");
        try (FileWriter w = new FileWriter(file)) {
            w.write("class=CsvTable\nfilename=kpi.txt\n");
        }
        // setFile registers a static override for KpiTable; it is reset to null in finally,
        // otherwise the check after the try block would still see filename.
        BIResourceProperties.setFile(KpiTable.class, file.getPath());
        try {
            Properties defaults = new Properties();
            defaults.setProperty("width", "80");
            // Layering: class and filename come from the override file, while width=80 comes from
            // the defaults because the file does not set it.
            BIResourceProperties props = new BIResourceProperties(KpiTable.class, defaults);
            assertEquals("CsvTable", props.getProperty("class"));
            assertEquals("kpi.txt", props.getProperty("filename"));
            assertEquals("80", props.getProperty("width"));
        } finally {
            BIResourceProperties.setFile(KpiTable.class, null);
            file.delete();
        }
        assertNull(new BIResourceProperties(KpiTable.class).getProperty("filename"));

        Map keys = new HashMap();
        keys.put("user", "UserName");
        // "user" is an alias: values set under it are stored under "UserName".
        BIRemappingProperties remapped = new BIRemappingProperties(keys);
        Properties given = new Properties(defaults("Language", "EN"));
        given.setProperty("UserName", "bob");
        // given holds UserName=bob with Language=EN only in its defaults; both stay readable
        // through remapped.
        remapped.setInitialPropertiesWithDefaults(given);
        // Setting the alias overwrites bob, so getProperty("UserName") gives alice.
        remapped.setProperty("user", "alice");
        assertEquals("alice", remapped.getProperty("UserName"));
        assertEquals("EN", remapped.getProperty("Language"));
        assertEquals(2, remapped.size());
        // getUnmapped has no "user" key, because only the mapped name is stored.
        assertNull(remapped.getUnmapped().getProperty("user"));
        // toString prints the stored entries first and the key map second.
        assertEquals("[[{UserName=alice}][{user=UserName}]]", remapped.toString());
    }

    /**
     * Builds a one-entry Properties that serves as the defaults layer.
     */
    private static Properties defaults(String key, String value) {
        Properties p = new Properties();
        p.setProperty(key, value);
        return p;
    }

    @Test
    public void languagesAndTypeNames() {
        // "DEU_ch_x_y" becomes language de, country CH and variant x_y; "en_usa" becomes en_US; a
        // one-letter code or null falls back to the default locale.
        assertEquals(new Locale("de", "CH", "x_y"), BILogonLanguage.getLocale("DEU_ch_x_y"));
        assertEquals(new Locale("en", "US"), BILogonLanguage.getLocale("en_usa"));
        assertEquals(Locale.getDefault(), BILogonLanguage.getLocale("e"));
        assertEquals(Locale.getDefault(), BILogonLanguage.getLocale(null));
        assertEquals("VARCHAR", BISqlTypeName.getSqlTypeName(Types.VARCHAR));
        // An unknown type code gives null, while an unknown type name ("TEXT") maps to Types.OTHER
        // instead of failing.
        assertNull(BISqlTypeName.getSqlTypeName(-12345));
        assertEquals(Types.DECIMAL, BISqlTypeName.getSqlType("DECIMAL"));
        assertEquals(Types.OTHER, BISqlTypeName.getSqlType("TEXT"));
    }

    @Test
    public void udcMessageTableAndConnectErrors() throws Exception {
        try (Connection db = DriverManager.getConnection("jdbc:h2:mem:udc")) {
            // ID is AUTO_INCREMENT, so rows inserted by the code under test need no key value.
            db.createStatement().execute("CREATE TABLE E_T_MSG (ID INT AUTO_INCREMENT PRIMARY KEY, MSGID VARCHAR(20),"
                + " MSGNO VARCHAR(3), MSGTY CHAR(1), MSGV1 VARCHAR(50), MSGV2 VARCHAR(50), MSGV3 VARCHAR(50), MSGV4 VARCHAR(50))");
            // The result set is updatable so that fillJCOMessageTable can insert its row through
            // it.
            ResultSet rows = db.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE).executeQuery("SELECT * FROM E_T_MSG");
            // Presents the JDBC result set as a javax.resource.cci.ResultSet, forwarding every
            // call and unwrapping InvocationTargetException so callers see the original SQL
            // exception.
            Object table = Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {javax.resource.cci.ResultSet.class}, (p, m, a) -> {
                try {
                    return m.invoke(rows, a);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            });
            // The response record answers get(E_T_MSG) with that table and returns null for any
            // other call.
            MappedRecord response = (MappedRecord) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {MappedRecord.class},
                (p, m, a) -> m.getName().equals("get") && BIUdcConstants.E_T_MSG.equals(a[0]) ? table : null);
            // The message is 120 characters: 50 'a', 50 'b' and 20 'c'.
            char[] text = new char[120];
            Arrays.fill(text, 0, 50, 'a');
            Arrays.fill(text, 50, 100, 'b');
            Arrays.fill(text, 100, 120, 'c');
            // The method returns the same record it was given.
            assertTrue(response == BIUDCUtil.fillJCOMessageTable(new String(text), "100", "RSSDK", response));
            ResultSet row = db.createStatement().executeQuery("SELECT MSGID, MSGNO, MSGTY, MSGV1, MSGV2, MSGV3, MSGV4 FROM E_T_MSG");
            assertTrue(row.next());
            assertEquals("RSSDK 100 E", row.getString(1) + " " + row.getString(2) + " " + row.getString(3));
            // The text is split into 50-character pieces: MSGV1 holds the a's, MSGV2 the b's,
            // MSGV3 the 20 c's, and MSGV4 stays null because nothing is left.
            assertEquals(new String(text, 0, 50), row.getString(4));
            assertEquals(new String(text, 50, 50), row.getString(5));
            assertEquals("cccccccccccccccccccc", row.getString(6));
            assertNull(row.getString(7));
        }
        try {
            // With no factory bound for Q01, connect throws UDCException with message id RSSDK and
            // MSG_NO_CONNECTION_ERROR.
            BIUDCUtil.connect("Q01");
            fail();
        } catch (UDCException e) {
            assertEquals(BIUdcConstants.MSG_NO_CONNECTION_ERROR, e.getMsgNo());
            assertEquals("RSSDK", e.getMsgId());
        }
        try {
            // Closing a null connection throws the same message number.
            BIUDCUtil.closeConnections(null);
            fail();
        } catch (UDCException e) {
            assertEquals(BIUdcConstants.MSG_NO_CONNECTION_ERROR, e.getMsgNo());
        }
    }

    @Test
    public void udcConnectsThroughTheDeployedFactory() throws Exception {
        // Jetty's JNDI serves as the initial context; the property is cleared in finally so other
        // tests do not inherit it.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.eclipse.jetty.jndi.InitialContextFactory");
        InitialContext naming = new InitialContext();
        try {
            // the deployment: a JDBC connector's factory with its settings, bound under the system's name
            JDBCManagedConnectionFactory adapter = new JDBCManagedConnectionFactory();
            adapter.setPropertyValue("Driver", "org.h2.Driver");
            adapter.setPropertyValue("Url", "jdbc:h2:mem:q01");
            // connect("Q01") finds the factory at deployedAdapters/Q01/shareable/Q01; destroying
            // deployedAdapters in finally removes the binding.
            naming.createSubcontext("deployedAdapters").createSubcontext("Q01").createSubcontext("shareable")
                .bind("Q01", adapter.createConnectionFactory());
            IBIConnection connection = BIUDCUtil.connect("Q01");
            InitialContext own = BIUDCUtil.getInitContext();
            // a second request in another thread leaves this thread's context in place
            Thread other = new Thread(() -> {
                try {
                    BIUDCUtil.closeConnections(BIUDCUtil.connect("Q01"));
                } catch (UDCException e) {
                    throw new IllegalStateException(e);
                }
            });
            other.start();
            other.join();
            assertSame(own, BIUDCUtil.getInitContext());
            // H2 evaluates 6 * 7 to 42, which shows the connection reached the configured driver
            // and URL.
            ResultSet rs = connection.getRelational().getResultSet("SELECT 6 * 7");
            assertTrue(rs.next());
            assertEquals(42, rs.getInt(1));
            BIUDCUtil.closeConnections(connection);
            try {
                // After closeConnections, getRelational throws BIResourceException with "The
                // connection is closed.".
                connection.getRelational();
                fail();
            } catch (BIResourceException e) {
                assertEquals("The connection is closed.", e.getMessage());
            }
        } finally {
            naming.destroySubcontext("deployedAdapters");
            System.clearProperty(Context.INITIAL_CONTEXT_FACTORY);
        }
    }

    @Test
    public void prefetchCreatesModelElements() {
        MemberPackage pkg = new MemberPackage();
        // Only the listed classes are prefetched: count is 2, IBIParent gets one instance and the
        // unlisted IBILastChild gets none.
        BIMmrClassPrefetch.Info info = BIMmrClassPrefetch.load(pkg, Arrays.asList("IBIParent", "IBIFirstChild"));
        assertEquals(2, info.count);
        assertEquals(1, pkg.getIBIParent().refAllOfClass().size());
        assertEquals(0, pkg.getIBILastChild().refAllOfClass().size());
        MemberPackage all = new MemberPackage();
        // The overload without a list prefetches more than two classes, including IBILastChild.
        assertTrue(BIMmrClassPrefetch.load(all, false).count > 2);
        assertEquals(1, all.getIBILastChild().refAllOfClass().size());
        try {
            // An unknown name fails with a NoSuchMethodException, which is wrapped in a
            // BIRuntimeException.
            BIMmrClassPrefetch.load(pkg, Arrays.asList("IBIUnknown"));
            fail();
        } catch (BIRuntimeException e) {
            assertTrue(e.getCause() instanceof NoSuchMethodException);
        }
    }

    @Test
    public void loggingSetupAppliesSettings() throws Exception {
        // The local variable keeps a strong reference, so the logger whose level setup changes is
        // the same instance checked at the end.
        Logger logger = Logger.getLogger("bi.test.setup");
        File file = File.createTempFile("logging", ".properties");
        try (FileWriter w = new FileWriter(file)) {
            // The severity value ERROR is expected to come out as Level.SEVERE.
            w.write("bi.test.setup.severity = ERROR\n");
        }
        try {
            BILoggingSetup.setup(file);
        } finally {
            // The file is deleted after setup returns, so setup must read it during the call.
            file.delete();
        }
        assertEquals(Level.SEVERE, logger.getLevel());
    }
}
