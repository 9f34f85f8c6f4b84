/*
 * Checks what the library does when no scanner driver can be loaded, and how the chosen log level
 * decides what reaches the log file. Each test works on its own interface instance.
 */
package seac.com.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * What the library does before a device is found: no driver to load, the log.
 */
public class NoDeviceTest
{
	/**
	 * JUnit 4 builds a new test object for each test method, so each test starts with its own
	 * interface.
	 */
	final JAVASeacInterface seac = new JAVASeacInterface();

	@Test
	public void initWithoutAnyDriverGivesMinusOne()
	{
		// With both driver paths pointing at target, init finds no device: it returns -1, the
		// device name stays empty, and Config for a family name returns 0 because no family was
		// detected.
		seac.setSB6LibPath("target");
		seac.setRD3LibPath("target");

		assertEquals(-1, seac.SeacInterfaceInit());
		assertEquals("", seac.getDeviceName());
		assertEquals(0, seac.SeacInterfaceConfig("Orion", "pom.xml"));
	}

	@Test
	public void logLevelsDecideWhatIsWritten() throws IOException
	{
		File file = new File("target/levels.log");
		file.delete();
		seac.setLogFile(file.getPath());
		// Level 0 writes nothing, so the file must still be missing after the first pass; the pass
		// at level 1 creates it.
		for (int level = 0; level <= 2; level++)
		{
			seac.enableLog(level);
			seac.SeacInterfaceEject();
			seac.SeacInterfaceRdOnDocumentDone("missing" + level, seac);
			assertEquals(level > 0, file.exists());
		}

		// The counts show that the header is written once and method entry is logged at only one
		// of the two logging levels. They also show that the missing-handler error is logged at
		// levels 1 and 2, and that level 0 leaves no trace.
		String log = Files.readString(file.toPath());
		assertEquals(1, count(log, "\\d{4}/\\d\\d/\\d\\d - \\d\\d:\\d\\d:\\d\\d  Java Seac Interface"));
		assertEquals(1, count(log, "\\d\\d:\\d\\d:\\d\\d  Entering method SeacInterfaceEject\r\n"));
		assertEquals(1, count(log, "<Error message ===> Callback method missing1 not found>\r\n\r\n"));
		assertEquals(1, count(log, "Callback method missing2 not found"));
		assertFalse(log.contains("missing0"));
	}

	/**
	 * Counts matches of regex in text; each find resumes after the previous match, so matches
	 * never overlap.
	 */
	private static int count(String text, String regex)
	{
		Matcher m = Pattern.compile(regex).matcher(text);
		int n = 0;
		while (m.find())
			n++;
		return n;
	}
}
