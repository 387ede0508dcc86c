/*
 * Mirrors the files opened in one branch of a P4 workspace into another branch from the command
 * line. main lists the open files whose lines contain the source branch fragment. It then handles
 * each line by its action: added files are copied and then added, edited files are opened for edit
 * and then copied, and deleted files are deleted on the target side. Target paths come from
 * replacing the first occurrence of the source fragment with the target one. Every command runs as
 * an external process through execute.
 */
package com.sap.ip.bi.sdk.util.impl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class P4Sync {

	/**
	 * @param args root, source branch and target branch
	 */
	public static void main(String[] args) {
		
		// Exactly three arguments are needed, in the order root, source branch fragment and target
		// branch fragment. Any other count prints the usage and returns.
		if (args.length != 3) {
			System.out.println("Usage: P4Sync <root> <from> <to>");
			System.out.println("e.g.: P4Sync S:\\ 350_SP_COR dev");
			return;
		}

		P4Sync p4Sync = new P4Sync();
		List lines = p4Sync.opened(args[1]);
		p4Sync.sync(lines, args[0], args[1], args[2]);

	}

	private List opened(String from) {
		List lines = new ArrayList();
		// Keeps a line if the source fragment appears anywhere in it, not only inside the path.
		Iterator i = execute("P4 opened", true).iterator();
		while (i.hasNext()) {
			String line = (String)i.next();
			if (line.indexOf(from) >= 0) {
				lines.add(line);
			}
		}
		return lines;
	}
	
	private void sync(List lines, String root, String from, String to) {
		Iterator i = lines.iterator();
		while (i.hasNext()) {
			String line = i.next().toString();
			String fileName = getFileName(line);
			// The copy comes first for an add because the client adds only files that already
			// exist on disk. For an edit, the target is opened first so the file becomes writable
			// before the copy overwrites it. The tests run in the order add, edit, delete, so a
			// line matching several actions is treated as an add.
			if (isAdd(line)) {
				copy(fileName, root, from, to);
				add(fileName, from, to);
			}
			else
				if (isEdit(line)) {
					edit(fileName, from, to);
					copy(fileName, root, from, to);
				}
				else
					if (isDelete(line)) {
						delete(fileName, from, to);
					}
		}
	}

	private void add(String fileName, String from, String to) {
		String command = "P4 add " + replace(fileName, from, to);
		execute(command, false);
	}

	private void edit(String fileName, String from, String to) {
		String command = "P4 edit " + replace(fileName, from, to);
		execute(command, false);
	}

	private void delete(String fileName, String from, String to) {
		String command = "P4 delete " + replace(fileName, from, to);
		execute(command, false);
	}
	
	private void copy(String fileName, String root, String from, String to) {
		String fromDosFileName = getQualifiedFileName(fileName, root);
		String toDosFileName = replace(fromDosFileName, from, to);
		// Drops the last path segment so xcopy gets the target directory. For example,
		// S:\depot\dev\x\A.java becomes S:\depot\dev\x.
		toDosFileName = toDosFileName.substring(0, toDosFileName.lastIndexOf('\\'));
		// The /T run creates the directory structure, and the /E run copies the file. /Y
		// suppresses the overwrite prompt, and /R overwrites read-only files.
		String command = "xcopy " + fromDosFileName + " " + toDosFileName + " /T /Y /R";
		execute(command, false);
		command = "xcopy " + fromDosFileName + " " + toDosFileName + " /E /Y /R";		
		execute(command, false);
	}

	private void setReadOnly(String fileName, String root, String from, String to) {
		String toDosFileName = replace(getQualifiedFileName(fileName, root), from, to);
		String command = "attrib +R " + toDosFileName;
		execute(command, false);
	}
	
	private boolean isAdd(String line) {
		// Only the text after the first '#' is searched, so the revision and action part decides
		// the result, not the path. For example, "//depot/350_SP_COR/a/B.java#3 - edit default
		// change" is an edit.
		int pos = line.indexOf((int)'#');
		if (line.indexOf((int)'#') >= 0) {
			if (line.substring(pos).indexOf("add") >= 0)
				return true;
			else
				return false;
		}
		else
			return false;
	}

	private boolean isEdit(String line) {
		int pos = line.indexOf((int)'#');
		if (line.indexOf((int)'#') >= 0) {
			if (line.substring(pos).indexOf("edit") >= 0)
				return true;
			else
				return false;
		}
		else
			return false;
	}

	private boolean isDelete(String line) {
		int pos = line.indexOf((int)'#');
		if (line.indexOf((int)'#') >= 0) {
			if (line.substring(pos).indexOf("delete") >= 0)
				return true;
			else
				return false;
		}
		else
			return false;
	}

	private String getFileName(String line) {
		int pos = line.indexOf((int)'#');
		if (line.indexOf((int)'#') >= 0) {
			// Returns the depot path before the '#', for example //depot/350_SP_COR/a/B.java.
			return line.substring(0, pos);
		}
		else
			return null;
	}

	private String getQualifiedFileName(String fileName, String root) {
		// Adds a trailing backslash to the root when it is missing, so an empty root throws
		// StringIndexOutOfBoundsException. Everything up to and including the first "//" is then
		// dropped, and slashes become backslashes. For example, root S: and //depot/x/A.java give
		// S:\depot\x\A.java.
		String qualifiedFileName = (root.charAt(root.length() - 1) != '\\') ? root + "\\" : root;
		qualifiedFileName += fileName.substring(fileName.indexOf("//")+2).replace('/', '\\');
		return qualifiedFileName;
	}
	
	public static List execute(String cmd, boolean getResult) {
		
		List list = new ArrayList();
		
		try {
			// Runtime.exec splits the command on whitespace and runs it without a shell. Only
			// standard output is captured, and it is read fully before waiting for the process.
			// The command and its output lines are then echoed to the console.
			Process proc = Runtime.getRuntime().exec(cmd);
			InputStream istr = proc.getInputStream();
			BufferedReader br = new BufferedReader(new InputStreamReader(istr));
			String str;
			while ((str = br.readLine()) != null) {
				list.add(str);
			}
			try {
				proc.waitFor();
			} catch (InterruptedException e) {
				throw new RuntimeException(e == null ? null : e.toString());
			}
			br.close();
		} catch (IOException e) {
			throw new RuntimeException(e == null ? null : e.toString());
		}

		System.out.println(cmd);
		Iterator i = list.iterator();
		while (i.hasNext()) {
			String line = (String)i.next();
			System.out.println(line);
		}

		return list;
	}
	
	private String replace(String original, String find, String replace) {
		StringBuffer buf = null;
		// Replaces only the first occurrence and returns null when the fragment is absent. For
		// example, S:\depot\350_SP_COR\A.java with 350_SP_COR and dev gives S:\depot\dev\A.java.
		int pos = original.indexOf(find);
		if (pos >= 0) {
			buf = new StringBuffer();
			buf.append(original.substring(0, pos));
			buf.append(replace);
			buf.append(original.substring(pos+find.length()));
		}
		if (buf != null)
			return buf.toString();
		else
			return null;
	}
}
