/*
 * Runs the shared family tests against the RD3 driver, which is reached through the path setters
 * rather than a repository file. It adds checks particular to this family: camera codes passed on
 * in the driver's own numbering, and calls for Orion or SB6 features that are refused.
 */
package seac.com.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The RD3 family: the stand-in's default RD6000, found through the path setters.
 */
public class RD3FamilyTest extends ScannerFamilyTest
{
	@BeforeClass
	public static void paths()
	{
		// The instance is dropped at once; the tests rely on the paths it sets still being in
		// force for the interfaces each test creates.
		JAVASeacInterface seac = new JAVASeacInterface();
		seac.setSB6LibPath("target/stubs"); // holds no SB6 library
		seac.setRD3LibPath("./target/stubs/rd3");
	}

	String family()
	{
		return "RDS6000";
	}

	String otherFamily()
	{
		return "SB1500";
	}

	String model()
	{
		return "RD6000";
	}

	/**
	 * The value expected in the Devices field of the hardware status for this family.
	 */
	int devices()
	{
		return 0x20;
	}

	@Test
	public void cameraCodesAreTranslatedForTheDriver() throws IOException
	{
		// BACKRED (32) is a front code of the RD3 family's own; translated, it is that family's
		// BACKRED.
		seac.SeacInterfaceImageSetup(SeacConstants.BACKRED, 200, 2, 0);
		seac.SeacInterfaceImageDirectory(SeacConstants.BACKRED, "target/back");
		seac.SeacInterfaceImageNameFormat(SeacConstants.BACKRED, "b");
		seac.SeacInterfaceQuality(SeacConstants.BACKRED, 75);

		// The first image slot reports camera 0, yet it keeps what was set under BACKRED: the
		// directory, the name prefix followed by the document number ("b" + 1 gives "b1"), and
		// quality 75.
		SeacRDSImage image = scan("A 1").rdsi[0];
		assertEquals(0, image.camera);
		assertEquals("target/back", image.directory);
		assertEquals("b1", image.filename);
		assertEquals(75, image.jquality);
	}

	@Test
	public void orionAndSB6FeaturesAreMissing() throws IOException
	{
		// Level 1 logging lets the not-implemented notice be checked at the end; logging is
		// switched off before the scan.
		File log = new File("target/rd3.log");
		log.delete();
		seac.setLogFile(log.getPath());
		seac.enableLog(1);

		// On this family each Orion- or SB6-only call returns 0. The HC document-done registration
		// returns 1, yet its handler never fires, since the events hold only the all-done line.
		assertEquals(0, seac.SeacInterfaceRdsHoldMode(1));
		assertEquals(0, seac.SeacInterfaceSBGraphicInkjetString(0, 0, 0, new GraphicInkjet[0]));
		assertEquals(0, seac.SeacInterfaceSBDWInit(0, "pom.xml"));
		assertEquals(0, seac.SeacInterfaceSBDWAddField(1, 0, 10, 10, 100, 20));
		assertEquals(0, seac.SeacInterfaceRdsBinarizationSetup(SeacConstants.FRONTGRAY, 1, 128));
		assertEquals(1, seac.SeacInterfaceRdOnDocumentDoneHC("documentDoneHC", rec));
		seac.enableLog(0);
		seac.SeacInterfaceRdOnAllDone("allDone", rec);
		feed("A 1", "B 2");

		assertEquals(1, seac.SeacInterfaceRdStart());
		assertEquals(List.of("all done 2"), rec.events);
		assertTrue(Files.readString(log.toPath()).contains("Method SeacInterfaceSBDWInit not implemented"));
	}
}
