/*
 * Runs P4Sync in a separate JVM on a temporary workspace, with stubs/bin first on PATH so its P4
 * and xcopy calls reach the commands found there. The test prepares source and target trees and a
 * .p4opened list, then checks three things: the printed P4 and xcopy commands in order, the copied
 * and deleted target files, and the entries appended to .p4opened for the target branch. The
 * workspace is deleted at the end.
 */
package com.sap.ip.bi.sdk.util.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

/**
 * P4Sync run as a command in a workspace, with the stand-in P4 and xcopy of stubs/bin on
 * its PATH, mirrors the files opened in one branch into another.
 */
public class P4SyncTest {

    private static Path write(Path file, String text) throws Exception {
        Files.createDirectories(file.getParent());
        return Files.write(file, text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(Path file) throws Exception {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    @Test
    public void mirrorsOpenedFiles() throws Exception {
        Path ws = Files.createTempDirectory("p4ws");
        Path from = ws.resolve("depot/350_SP_COR/src");
        Path to = ws.resolve("depot/dev/src");
        write(from.resolve("A.java"), "new A");
        write(from.resolve("B.java"), "B");
        // The target files are made read-only; A.java is expected to be overwritten and C.java
        // deleted.
        write(to.resolve("A.java"), "old A").toFile().setReadOnly();
        write(to.resolve("C.java"), "C").toFile().setReadOnly();
        // The list has an edit, an add and a delete in the source branch, plus a depot/main entry
        // outside it that must produce no command.
        write(ws.resolve(".p4opened"), "//depot/350_SP_COR/src/A.java#3 - edit default change (text)\n"
            + "//depot/350_SP_COR/src/B.java#1 - add default change (text)\n"
            + "//depot/350_SP_COR/src/C.java#2 - delete default change (text)\n"
            + "//depot/main/x.txt#1 - edit default change (text)\n");

        // The child uses the same java binary and the class path location that holds P4Sync. Its
        // arguments are the workspace and the source and target branch names.
        ProcessBuilder pb = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
            Paths.get(P4Sync.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString(),
            P4Sync.class.getName(), ws.toString(), "350_SP_COR", "dev");
        pb.directory(ws.toFile()).redirectErrorStream(true);
        // stubs/bin is resolved against the test's working directory and put ahead of the
        // inherited PATH, so its P4 and xcopy are found first.
        pb.environment().put("PATH", new File("stubs/bin").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
        Process p = pb.start();
        // Output is read fully before waiting, so a full pipe cannot stall the child. It also
        // serves as the failure message if the exit code is not 0.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        assertEquals(out, 0, p.exitValue());

        String src = "xcopy " + ws + "\\depot\\350_SP_COR\\src\\";
        String dest = " " + ws + "\\depot\\dev\\src";
        // Only P4 and xcopy lines are compared, in order. The edit precedes the copies, each file
        // is copied with /T and then /E, the add follows its copies, and the delete comes last.
        // Paths use backslashes.
        assertEquals(Arrays.asList("P4 opened", "P4 edit //depot/dev/src/A.java", src + "A.java" + dest + " /T /Y /R",
            src + "A.java" + dest + " /E /Y /R", src + "B.java" + dest + " /T /Y /R", src + "B.java" + dest + " /E /Y /R",
            "P4 add //depot/dev/src/B.java", "P4 delete //depot/dev/src/C.java"),
            Arrays.stream(out.split("\n")).filter(l -> l.startsWith("P4 ") || l.startsWith("xcopy ")).collect(Collectors.toList()));
        assertEquals("new A", read(to.resolve("A.java")));
        assertEquals("B", read(to.resolve("B.java")));
        assertFalse(Files.exists(to.resolve("C.java")));
        List<String> opened = Files.readAllLines(ws.resolve(".p4opened"));
        assertEquals(Arrays.asList("//depot/dev/src/A.java#1 - edit default change (text)",
            "//depot/dev/src/B.java#1 - add default change (text)",
            "//depot/dev/src/C.java#1 - delete default change (text)"), opened.subList(4, 7));
        try (Stream<Path> files = Files.walk(ws)) {
            // Reverse order puts each file before its directory, so directories are already empty
            // when they are deleted.
            files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
        }
    }
}
