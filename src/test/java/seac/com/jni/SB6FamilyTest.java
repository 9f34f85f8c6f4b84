/*
 * Runs the shared family tests against the SB6 driver, located through a Repository.ini that is
 * written before the class's tests. It adds checks for features that only this family accepts:
 * unregistering a handler, hold mode, the HC document-done handler, graphic inkjet, binarization
 * and field reading.
 */
package seac.com.jni;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The SB6 family: the stand-in's default Orion C, found through a Repository.ini.
 */
public class SB6FamilyTest extends ScannerFamilyTest
{
	@BeforeClass
	public static void repository() throws IOException
	{
		// The LIBS section points at folders that do not exist, so init succeeding shows that the
		// JNIPATH keys were the ones used.
		File dir = new File("target/repository");
		dir.mkdirs();
		// Only section JNIPATH counts, its keys in any order, its "." paths against the working
		// directory; the section before it names folders that do not exist.
		Files.write(new File(dir, "Repository.ini").toPath(), List.of("[LIBS]", "SB6LIB=./target/none",
				"RD3LIB=./target/none", "[JNIPATH]", "RD3LIB=./target/stubs/rd3", "SB6LIB=./target/stubs/sb6"));
		// The instance is thrown away; the repository path it sets must carry over to the
		// interfaces the tests create.
		new JAVASeacInterface().setRepositoryPath(dir.getPath());
	}

	String family()
	{
		return "Orion";
	}

	String otherFamily()
	{
		return "RDS3000";
	}

	String model()
	{
		return "Orion C";
	}

	int devices()
	{
		return 0x10;
	}

	@Test
	public void unknownHandlerIsRefusedAndAnEmptyNameUnregisters() throws IOException
	{
		// Unknown names give -1. An empty name returns 1 and removes the code-line handler, which
		// is why only the all-done event shows.
		assertEquals(-1, seac.SeacInterfaceRdOnCodeLine("noSuchHandler", rec));
		assertEquals(-1, seac.SeacInterfaceRdOnDocumentDone("noSuchHandler", rec));
		assertEquals(1, seac.SeacInterfaceRdOnCodeLine("codeLine", rec));
		assertEquals(1, seac.SeacInterfaceRdOnCodeLine("", rec));
		assertEquals(1, seac.SeacInterfaceRdOnAllDone("allDone", rec));
		feed("A 1");

		assertEquals(1, seac.SeacInterfaceRdStart());
		assertEquals(List.of("all done 1"), rec.events);
	}

	@Test
	public void holdModeKeepsEachDocumentInTheTrackUntilEjected() throws IOException
	{
		SeacStatusNormal normal = new SeacStatusNormal();
		SeacStatusSetup setup = new SeacStatusSetup();

		// In hold mode the first document stays in the track: only document 1 is done, EjectWait
		// returns 0, and the status shows documents in both feeder and track. Eject then sends it
		// to pocket 1, so EjectWait returns 1 and PocketCnt[1] becomes 1.
		assertEquals(1, seac.SeacInterfaceRdsHoldMode(1));
		seac.SeacInterfaceEjectTo(1);
		seac.SeacInterfaceRdOnAllDone("allDone", rec);
		scan("A 1", "B 2");
		assertEquals(List.of("done 1", "all done 1"), rec.events);
		assertEquals(0, seac.SeacInterfaceEjectWait());
		seac.SeacInterfaceGetStatus(normal);
		assertEquals(SeacConstants.DOC_IN_FEEDER | SeacConstants.DOC_IN_TRACK, normal.status);

		assertEquals(1, seac.SeacInterfaceEject());
		assertEquals(1, seac.SeacInterfaceEjectWait());
		seac.SeacInterfaceGetStatusSetup(setup);
		assertEquals(1, setup.PocketCnt[1]);
	}

	@Test
	public void documentDoneHCGetsTheScanToo() throws IOException
	{
		// The HC handler runs after the plain handler for the same document, so rec.scans index 1
		// is the scan the HC handler got.
		assertEquals(1, seac.SeacInterfaceRdOnDocumentDoneHC("documentDoneHC", rec));
		scan("A 1");

		assertEquals(List.of("done 1", "done HC 1"), rec.events);
		assertEquals("A 1", Recorder.text(rec.scans.get(1).CodeLine));
	}

	@Test
	public void graphicInkjetPrintsTheEnabledStrings() throws IOException
	{
		GraphicInkjet[] lines = new GraphicInkjet[3];
		String[] texts = {"PAID", "VOID", "18/12"};
		for (int i = 0; i < lines.length; i++)
		{
			lines[i] = new GraphicInkjet();
			// Only entry 1 is disabled, so the printed text joins the first and last strings with
			// a space: "PAID 18/12".
			lines[i].enable = i == 1 ? 0 : 1;
			lines[i].stringToPrint = texts[i];
		}

		assertEquals(1, seac.SeacInterfaceSBGraphicInkjetString(0, 0, lines.length, lines));
		assertEquals("PAID 18/12", Recorder.text(scan("A 1").InkjetString));
	}

	@Test
	public void binarizationGivesOneBitImages() throws IOException
	{
		seac.SeacInterfaceImageSetup(SeacConstants.FRONTGRAY, 200, 2, 0);
		seac.SeacInterfaceImageSetup(SeacConstants.BACKGRAY, 200, 2, 0);
		// Binarization is set for the back side only, so rdsi[1] comes back with depth 1 while the
		// front, rdsi[0], keeps depth 8.
		assertEquals(1, seac.SeacInterfaceRdsBinarizationSetup(SeacConstants.BACKGRAY, 1, 128));

		SeacRDSScan scan = scan("A 1");
		assertEquals(8, scan.rdsi[0].depth);
		assertEquals(1, scan.rdsi[1].depth);
	}

	@Test
	public void fieldReadingReportsEachFieldOfEachDocument() throws IOException
	{
		// Each AddField returns the next field number, 1 then 2. For every document, dwDone then
		// gets the document number, the field number and the text, which here is the document's
		// code line.
		assertEquals(1, seac.SeacInterfaceSBDWInit(0, "pom.xml"));
		assertEquals(1, seac.SeacInterfaceSBDWAddField(1, 0, 10, 10, 100, 20));
		assertEquals(2, seac.SeacInterfaceSBDWAddField(1, 0, 10, 40, 100, 20));
		assertEquals(1, seac.SeacInterfaceSBOnDWDone("dwDone", rec));

		SeacRDSScan scan = scan("A 1", "B 2");
		assertEquals(List.of("done 1", "field 1 1 A 1", "field 1 2 A 1", "done 2", "field 2 1 B 2",
				"field 2 2 B 2"), rec.events);
		// After the run, decoview[1] holds the last document's text while decoview[2] is empty,
		// although both fields were reported.
		assertEquals("B 2", scan.decoview[1]);
		assertEquals("", scan.decoview[2]);
	}
}
