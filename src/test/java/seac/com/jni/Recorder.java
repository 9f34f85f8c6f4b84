/*
 * Records the calls the library makes to its private handler methods, which it finds by name. Each
 * handler appends one text line to events, so tests can compare the order of calls across
 * handlers; scans and images are also kept whole for field checks.
 */
package seac.com.jni;

import java.util.ArrayList;
import java.util.List;

/**
 * A caller's handlers, registered by name: each notes what it is handed.
 */
class Recorder
{
	/**
	 * Holds the events of all handlers in arrival order; tests compare it whole with List.of.
	 */
	final List<String> events = new ArrayList<>();
	final List<SeacRDSScan> scans = new ArrayList<>();
	final List<SeacRDSImage> images = new ArrayList<>();

	private void docStarted(int n)
	{
		events.add("started " + n);
	}

	private void codeLine(String codeLine)
	{
		events.add("codeline " + codeLine);
	}

	private void allDone(int count)
	{
		events.add("all done " + count);
	}

	private void error(int code)
	{
		events.add("error " + code);
	}

	private void documentDone(SeacRDSScan scan)
	{
		events.add("done " + scan.LastDocScanned);
		scans.add(scan);
	}

	private void documentDoneHC(SeacRDSScan scan)
	{
		events.add("done HC " + scan.LastDocScanned);
		scans.add(scan);
	}

	private void imageScanned(SeacRDSImage image)
	{
		events.add("image " + image.docnumber + " camera " + image.camera);
		images.add(image);
	}

	private void dwDone(int doc, int field, String text)
	{
		events.add("field " + doc + " " + field + " " + text);
	}

	/** The text of a scan's character field, which ends at its first 0. */
	static String text(short[] chars)
	{
		StringBuilder sb = new StringBuilder();
		// The loop stops at the end of the array when no 0 is present, and each short becomes one
		// char; for example {65, 32, 49, 0, ...} gives "A 1".
		for (int i = 0; i < chars.length && chars[i] != 0; i++)
			sb.append((char) chars[i]);
		return sb.toString();
	}
}
