import seac.com.jni.JAVASeacInterface;
import seac.com.jni.SeacConstants;
import seac.com.jni.SeacRDSImage;
import seac.com.jni.SeacRDSScan;
import seac.com.jni.SeacStatusDiag;
import seac.com.jni.SeacStatusHardware;
import seac.com.jni.SeacStatusNormal;
import seac.com.jni.SeacStatusSetup;

/**
 * Scans the documents waiting in the feeder and prints what the library hands back. Run from the
 * project root after the build, against the scanner stand-in of stubs/:
 * SCANNER_FEEDER=stubs/feeder.txt java -cp target/classes examples/ScanExample.java stubs
 * The argument is the folder of Repository.ini, which names the folders of the two drivers.
 */
public class ScanExample
{
	// Handlers are found by name among the methods declared by this class.
	private void documentDone(SeacRDSScan scan)
	{
		System.out.println("Document " + scan.LastDocScanned + ": code line [" + text(scan.CodeLine)
				+ "], inkjet [" + text(scan.InkjetString) + "], pocket " + scan.Pocket);
		for (SeacRDSImage image : scan.rdsi)
		{
			if (image.docnumber != 0)
				System.out.println("  image " + image.directory + "/" + image.filename + " ("
						+ image.width + "x" + image.height + " " + image.filefmt + ")");
		}
	}

	private void allDone(int count)
	{
		System.out.println("All done: " + count + " documents");
	}

	// The scan's text fields hold one character a slot, ended by 0.
	private static String text(short[] chars)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < chars.length && chars[i] != 0; i++)
			sb.append((char) chars[i]);
		return sb.toString();
	}

	public static void main(String[] args)
	{
		JAVASeacInterface seac = new JAVASeacInterface();
		ScanExample handlers = new ScanExample();
		int res;

		seac.setRepositoryPath(args.length > 0 ? args[0] : "");
		seac.setLogFile("target/ScanExample.log");
		seac.enableLog(2);

		res = seac.SeacInterfaceInit();
		System.out.println("SeacInterfaceInit: " + res + ", device " + seac.getDeviceName());
		if (res != 1)
		{
			System.out.println("No known scanner found");
			System.exit(1);
		}

		seac.SeacInterfaceRdOnDocumentDone("documentDone", handlers);
		seac.SeacInterfaceRdOnAllDone("allDone", handlers);
		seac.SeacInterfaceInkjetString("PAID 18/12");
		seac.SeacInterfaceScanDimensionsMM(180, 80, 0, 0);
		seac.SeacInterfaceImageSetup(SeacConstants.FRONTGRAY, 200, 2, 0);
		seac.SeacInterfaceImageDirectory(SeacConstants.FRONTGRAY, "target/images");
		seac.SeacInterfaceImageNameFormat(SeacConstants.FRONTGRAY, "front_");

		// With an empty track this picks the pocket that the next documents go to.
		seac.SeacInterfaceEjectTo(1);
		seac.SeacInterfaceRdStart();

		SeacStatusNormal normal = new SeacStatusNormal();
		SeacStatusDiag diag = new SeacStatusDiag();
		SeacStatusHardware hardware = new SeacStatusHardware();
		SeacStatusSetup setup = new SeacStatusSetup();
		seac.SeacInterfaceGetStatus(normal);
		seac.SeacInterfaceGetStatusDiag(diag);
		seac.SeacInterfaceGetStatusHardware(hardware);
		seac.SeacInterfaceGetStatusSetup(setup);
		System.out.println("Status: " + normal + diag + hardware + setup);

		// The feeder is empty now, so a second start fails.
		res = seac.SeacInterfaceRdStart();
		System.out.println("Second start: " + res + " " + seac.SeacInterfaceGetErrorText(res));

		seac.SeacInterfaceFreeLibs();
	}
}
