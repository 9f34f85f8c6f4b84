/*
 * Runs the example program in a separate JVM, as its header describes, with SCANNER_MODEL choosing
 * the model the driver reports, and checks what it prints. With the default model and with RD3500,
 * the example must reach the expected device and produce the same document, image, pocket count
 * and second-start lines. An unknown or empty model must stop it at init.
 */
package seac.com.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

/**
 * The README's example, run as the README runs it, against the stand-in with a chosen model.
 */
public class ScanExampleTest
{
	private static String run(String model) throws IOException, InterruptedException
	{
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
				"target/classes", "examples/ScanExample.java", "stubs");
		pb.environment().put("SCANNER_FEEDER", "stubs/feeder.txt");
		// The variable is removed first so that a value inherited from the test's own environment
		// never picks the model; null leaves it unset.
		pb.environment().remove("SCANNER_MODEL");
		if (model != null)
			pb.environment().put("SCANNER_MODEL", model);
		// Merging stderr into stdout lets a failing assertion show everything the example wrote.
		pb.redirectErrorStream(true);
		Process p = pb.start();
		String out = new String(p.getInputStream().readAllBytes());
		// The output is read to its end before waiting, so a full pipe cannot stall the child
		// process.
		p.waitFor();
		return out;
	}

	@Test
	public void exampleScansTheFeederOnBothFamilies() throws Exception
	{
		for (String model : new String[] {null, "RD3500"})
		{
			String out = run(model);
			assertTrue(out, out.contains(model == null ? "device Orion" : "device RDS3000"));
			assertTrue(out, out.contains("Document 3: code line [<0123458< 3456789012> 001000:], inkjet [PAID 18/12], pocket 1"));
			assertTrue(out, out.contains("image target/images/front_3"));
			assertTrue(out, out.contains("PocketCnt [0,3]"));
			assertTrue(out, out.contains("Second start: -11 Illegal operation"));
		}
	}

	@Test
	public void unknownOrAbsentScannerIsNotIdentified() throws Exception
	{
		// Init returning 0 takes the branch where the example prints that no known scanner was
		// found and exits.
		assertTrue(run("SB9999").startsWith("SeacInterfaceInit: 0"));
		assertTrue(run("").startsWith("SeacInterfaceInit: 0"));
	}
}
