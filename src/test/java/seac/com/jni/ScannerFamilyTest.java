/*
 * Defines the tests both scanner families share; each subclass supplies the family names, the
 * model and the hardware Devices value, and points the library at its driver before the tests run.
 * Before every test the feeder file is emptied and the interface initialised. Tests then write
 * code lines into the feeder, register Recorder handlers by name, start a run, and compare the
 * recorded events and the filled records.
 */
package seac.com.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The jobs that both scanner families do, run by a subclass against its family's stand-in driver.
 */
public abstract class ScannerFamilyTest
{
	/**
	 * Paths.get throws on null, so the class fails to load when SCANNER_FEEDER is unset.
	 */
	static final Path FEEDER = Paths.get(System.getenv("SCANNER_FEEDER"));

	/**
	 * JUnit 4 makes a new test object per method, so each test gets a fresh interface and
	 * Recorder.
	 */
	final JAVASeacInterface seac = new JAVASeacInterface();
	final Recorder rec = new Recorder();

	/** The name that getDeviceName gives. */
	abstract String family();

	/** A name of the other family. */
	abstract String otherFamily();

	/** The model that the inquiry reports. */
	abstract String model();

	/** The Devices value of the hardware status. */
	abstract int devices();

	@Before
	public void init() throws IOException
	{
		// Emptying the feeder first means init runs with no documents waiting, and nothing left by
		// an earlier test is scanned.
		feed();
		assertEquals(1, seac.SeacInterfaceInit());
	}

	/** Puts documents with these code lines in the feeder. */
	static void feed(String... codeLines) throws IOException
	{
		// Each code line becomes one line of the file. An empty string gives an empty line, which
		// in the events test yields no document events of its own.
		Files.write(FEEDER, Arrays.asList(codeLines));
	}

	/** Scans the documents with these code lines and returns what the document-done handler got. */
	SeacRDSScan scan(String... codeLines) throws IOException
	{
		// documentDone is registered on every call, and the last recorded scan is returned; with
		// "A 1" and "B 2" that is the scan of "B 2".
		assertEquals(1, seac.SeacInterfaceRdOnDocumentDone("documentDone", rec));
		feed(codeLines);
		assertEquals(1, seac.SeacInterfaceRdStart());
		return rec.scans.get(rec.scans.size() - 1);
	}

	@Test
	public void identifiesTheScanner()
	{
		StringBuffer reply = new StringBuffer("old");

		assertEquals(family(), seac.getDeviceName());
		assertEquals(1, seac.SeacInterfaceInquiry(reply));
		// The model name sits at characters 6 to 12 of the inquiry reply and is padded, hence the
		// trim.
		assertEquals(model(), reply.substring(6, 13).trim());
	}

	@Test
	public void configReachesOnlyTheDetectedFamily()
	{
		// The family name matches case-insensitively, a missing file gives RD_BADARG1, and the
		// other family's name returns 0.
		assertEquals(1, seac.SeacInterfaceConfig(family().toLowerCase(), "pom.xml"));
		assertEquals(SeacConstants.RD_BADARG1, seac.SeacInterfaceConfig(family(), "missing.ini"));
		assertEquals(0, seac.SeacInterfaceConfig(otherFamily(), "pom.xml"));
	}

	@Test
	public void scanEventsReachTheCallersHandlers() throws IOException
	{
		// Each handler runs on the object it was registered with, whatever is registered after it.
		Recorder errors = new Recorder();

		assertEquals(1, seac.SeacInterfaceRdOnDocStarted("docStarted", rec));
		assertEquals(1, seac.SeacInterfaceRdOnCodeLine("codeLine", rec));
		assertEquals(1, seac.SeacInterfaceRdOnAllDone("allDone", rec));
		assertEquals(1, seac.SeacInterfaceRdOnError("error", errors));
		// A failed registration leaves the earlier all-done handler in place, as "all done 2" on
		// rec shows.
		assertEquals(-1, seac.SeacInterfaceRdOnAllDone("noSuchHandler", new Object()));
		feed("A 1", "", "B 2");

		assertEquals(1, seac.SeacInterfaceRdStart());
		// A second start with an empty feeder gives RD_ILLEGAL, and the error handler on the other
		// Recorder receives that code as -11.
		assertEquals(SeacConstants.RD_ILLEGAL, seac.SeacInterfaceRdStart());
		assertEquals(List.of("started 1", "codeline A 1", "started 2", "codeline B 2", "all done 2"),
				rec.events);
		assertEquals(List.of("error -11"), errors.events);
	}

	@Test
	public void documentDoneCarriesTheScanAndSixImages() throws IOException
	{
		// The threshold and resolution set before the scan come back in the scan record. Of its
		// six image slots, only the front-gray slot 0 carries document 1, and its pCodeLine has
		// the space dropped ("A1").
		seac.SeacInterfaceDoubleDetect(200);
		seac.SeacInterfaceImageSetup(SeacConstants.FRONTGRAY, 200, 2, 0);

		SeacRDSScan scan = scan("A 1");
		assertEquals(List.of("done 1"), rec.events);
		assertEquals("A 1", Recorder.text(scan.CodeLine));
		assertEquals(3, scan.ScanLength);
		assertEquals(200, scan.DoubleThreshold);
		assertEquals(200, scan.ResolutionX[0]);
		assertEquals(6, scan.rdsi.length);
		assertEquals(1, scan.rdsi[0].docnumber);
		assertEquals("A1", scan.rdsi[0].pCodeLine);
		assertEquals(0, scan.rdsi[1].docnumber);
	}

	@Test
	public void imagesOfARegisteredSideArriveOneByOne() throws IOException
	{
		seac.SeacInterfaceImageSetup(SeacConstants.FRONTGRAY, 200, 2, 0);
		seac.SeacInterfaceImageSetup(SeacConstants.BACKGRAY, 200, 2, 0);
		// With the handler registered for side 1 only, it gets one image per document, both
		// reported as camera 1, although the back side is set up too.
		assertEquals(1, seac.SeacInterfaceRdOnImageScanned(1, "imageScanned", rec));
		feed("A 1", "B 2");

		assertEquals(1, seac.SeacInterfaceRdStart());
		assertEquals(List.of("image 1 camera 1", "image 2 camera 1"), rec.events);
	}

	@Test
	public void scanControlReachesTheDriver() throws IOException
	{
		SeacStatusDiag diag = new SeacStatusDiag();

		// Run and Stop toggle Stopped, and WaitDocumentDone returns 0 before any scan and 1 after
		// one. ReadMode and Operation come back in the scan, and Reset(0) brings DocCount from 1
		// back to 0.
		assertEquals(1, seac.SeacInterfaceInitialized());
		assertEquals(1, seac.SeacInterfaceStopped());
		seac.SeacInterfaceRun(1);
		assertEquals(0, seac.SeacInterfaceStopped());
		seac.SeacInterfaceStop();
		assertEquals(1, seac.SeacInterfaceStopped());
		assertEquals(1, seac.SeacInterfaceSortAndTreat(1));
		seac.SeacInterfaceReadMode(40000);
		seac.SeacInterfaceOperation(2);
		assertEquals(0, seac.SeacInterfaceWaitDocumentDone(1, 10));

		SeacRDSScan scan = scan("A 1");
		assertEquals(1, seac.SeacInterfaceWaitDocumentDone(1, 10));
		assertEquals(40000, scan.ReadMode);
		assertEquals(2, scan.Operation);
		seac.SeacInterfaceGetStatusDiag(diag);
		assertEquals(1, diag.DocCount);
		assertEquals(1, seac.SeacInterfaceReset(0));
		seac.SeacInterfaceGetStatusDiag(diag);
		assertEquals(0, diag.DocCount);
	}

	@Test
	public void documentsLandInThePocketAskedFor() throws IOException
	{
		SeacStatusSetup setup = new SeacStatusSetup();

		// Pocket 2 is refused with RD_BADARG1, while pocket 1 is accepted and then shows as the
		// scan's Pocket.
		assertEquals(SeacConstants.RD_BADARG1, seac.SeacInterfaceEjectTo(2));
		assertEquals(1, seac.SeacInterfaceEjectTo(1));
		assertEquals(1, scan("A 1", "B 2").Pocket);
		assertEquals(1, seac.SeacInterfaceEjectWait());
		seac.SeacInterfaceEjectTo(0);
		scan("A 1", "B 2", "C 3");

		seac.SeacInterfaceGetStatusSetup(setup);
		assertArrayEquals(new int[] {1, 2}, setup.PocketCnt);
	}

	@Test
	public void statusRecordsAreFilledWithUnsignedValues() throws IOException
	{
		SeacStatusNormal normal = new SeacStatusNormal();
		SeacStatusDiag diag = new SeacStatusDiag();
		SeacStatusHardware hardware = new SeacStatusHardware();
		SeacStatusSetup setup = new SeacStatusSetup();
		feed("A 1");

		// The expected values lie beyond signed ranges: Speed 35000 exceeds 32767, OCRGain 128
		// exceeds 127, and MemorySize 2147483648 is one past Integer.MAX_VALUE. They only match if
		// the fields are read as unsigned.
		assertEquals(1, seac.SeacInterfaceGetStatus(normal));
		assertEquals("Status " + SeacConstants.DOC_IN_FEEDER + " Subst 0", normal.toString());
		assertEquals(1, seac.SeacInterfaceGetStatusDiag(diag));
		assertEquals(SeacConstants.DOC_IN_FEEDER, diag.Sensors);
		assertEquals(8, diag.Jams.length);
		assertEquals(1, seac.SeacInterfaceGetStatusHardware(hardware));
		assertEquals(devices(), hardware.Devices);
		assertEquals(2147483648L, hardware.MemorySize);
		assertEquals(1, seac.SeacInterfaceGetStatusSetup(setup));
		assertEquals(35000, setup.Speed[0]);
		assertEquals(128, setup.OCRGain[3]);
		assertEquals("Illegal operation", seac.SeacInterfaceGetErrorText(SeacConstants.RD_ILLEGAL));
	}

	@Test
	public void inkjetTextAndStampShowInTheNextDocuments() throws IOException
	{
		// The inkjet text and stamp position set before a run show in that run's scans, and
		// InkjetStringExt replaces the text for the next run.
		seac.SeacInterfaceInkjetString("PAID");
		seac.SeacInterfaceStampPosition(300);
		SeacRDSScan first = scan("A 1");
		seac.SeacInterfaceInkjetStringExt("CHECKED", SeacConstants.INK_BOLD);
		SeacRDSScan second = scan("A 1", "B 2");

		assertEquals("PAID", Recorder.text(first.InkjetString));
		assertEquals(300, first.StampPosition);
		assertEquals("CHECKED", Recorder.text(second.InkjetString));
	}

	@Test
	public void imageSettingsShowInTheNextImages() throws IOException
	{
		// 100 by 50 mm at 254 dpi (10 pixels per mm) gives 1000 by 500 pixels, so at depth 8 the
		// buffer holds 500 × 1000 bytes. CameraSetup's first value appears as Brightness[0] and
		// its last as Contrast[1].
		seac.SeacInterfaceScanDimensionsMM(100, 50, 0, 0);
		seac.SeacInterfaceCameraSetup(60, 40, 70, 30);
		seac.SeacInterfaceImageSetup(SeacConstants.FRONTGRAY, 254, 2, 0);
		seac.SeacInterfaceImageDirectory(SeacConstants.FRONTGRAY, "target/front");
		seac.SeacInterfaceImageNameFormat(SeacConstants.FRONTGRAY, "f");
		seac.SeacInterfaceQuality(SeacConstants.FRONTGRAY, 75);

		SeacRDSScan scan = scan("A 1");
		SeacRDSImage image = scan.rdsi[0];
		assertEquals("target/front", image.directory);
		assertEquals("f1", image.filename);
		assertEquals(75, image.jquality);
		assertEquals(8, image.depth);
		assertEquals(1000, image.width);
		assertEquals(500 * 1000, image.startaddr.length);
		assertEquals(254, scan.ResolutionX[0]);
		assertEquals(500, scan.Height[1]);
		assertEquals(60, scan.Brightness[0]);
		assertEquals(30, scan.Contrast[1]);
	}

	@Test
	public void freeLibsLeavesTheDriverUninitialised()
	{
		SeacStatusNormal normal = new SeacStatusNormal();

		// After FreeLibs the driver reports itself uninitialised with status NOT_READY, and a
		// start is refused with RD_BADTIMING.
		assertEquals(1, seac.SeacInterfaceFreeLibs());
		assertEquals(0, seac.SeacInterfaceInitialized());
		seac.SeacInterfaceGetStatus(normal);
		assertEquals(SeacConstants.NOT_READY, normal.status);
		assertEquals(SeacConstants.RD_BADTIMING, seac.SeacInterfaceRdStart());
	}
}
