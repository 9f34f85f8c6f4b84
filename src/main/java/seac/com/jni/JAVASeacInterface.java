/*
 * Connects a Java caller to one of two native scanner libraries through JNI, one reached through
 * the sb6_ natives and one through the rd3_ natives. SeacInterfaceInit loads whichever libraries
 * can be found, initializes each, reads the inquiry text to set devType, and frees the library it
 * did not pick. After that, each public wrapper switches on devType: 1 to 3 go to sb6, 4 to 6 go
 * to rd3, and 0 makes no native call. A callback registration finds the caller's handler by name
 * through reflection and stores it in static fields. It then passes the name of one of this
 * class's CB methods to the native side, and that CB method wraps the native data and invokes the
 * stored handler. All of this state is static, so library paths must be set before
 * SeacInterfaceInit.
 */
package seac.com.jni;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Every field a method here reads or writes is static, so separate instances of this class share
 * one detected device, one set of library paths and one set of registered handlers.
 */
public class JAVASeacInterface {
	/**
	 * Directory of the RD3 JNI library. An empty value means unset. LoadNativeLibs replaces a
	 * leading "." with user.dir and falls back to user.dir when the value is still empty after the
	 * Repository.ini lookup.
	 */
	private  static String rd3dir = "";
	/**
	 * Directory of the SB6 JNI library, resolved by the same rules as rd3dir: first a setter, then
	 * Repository.ini, then user.dir.
	 */
	private  static String sb6dir = "";


	/**
	 * Lower-cased in the static block, so LoadNativeLibs can choose between the .dll names and the
	 * .so names with a single "win" substring test.
	 */
	private static String osname = "";
	/**
	 * Joins a library directory to a file name, and the repository path to Repository.ini, using
	 * the separator of the running platform.
	 */
	private static String filesep = "";
	/**
	 * Objects on which the external callbacks are invoked, one per callback, each set by that
	 * callback's registration when the handler is found on it.
	 */
	private static Object extClassAllDone = null;
	private static Object extClassCodeLine = null;
	private static Object extClassDocDone = null;
	private static Object extClassDocDoneHC = null;
	private static Object extClassError = null;
	private static Object extClassDocStarted = null;
	private static Object extClassImageScanned = null;
	private static Object extClassDWDone = null;

	
	//Callbacks
	private static Method extCallbackAllDone;
	/**
	 * Each Method stays null until its registration finds a declared method of that name. The
	 * matching CB method calls setAccessible on it straight away, so the handler has to be
	 * registered before the native side can call back.
	 */
	private static Method extCallbackCodeLine;
	private static Method extCallbackDocDone;
	private static Method extCallbackDocDoneHC;
	private static Method extCallbackError;
	private static Method extCallbackDocStarted;
	private static Method extCallbackImageScanned;
	private static Method extCallbackDWDone;



	/**
	 * Set by LoadNativeLibs to whether the SB6 library loaded through either path.
	 * SeacInterfaceInit initializes and frees only the libraries flagged here.
	 */
	private static boolean sb6Exists = false;
	/**
	 * Whether the RD3 library loaded. It is read by SeacInterfaceInit before calling rd3_rdInit or
	 * rd3_freerd3lib.
	 */
	private static boolean rd3Exists = false;
	/**
	 * Empty until SeacInterfaceInit gets a positive init result. It then holds seven characters of
	 * the inquiry text, which become a family name when one of the prefixes matches.
	 */
	private static String deviceName = "";
	/**
	 * Directory that holds Repository.ini. An empty value makes setLibsFromRepository open the
	 * bare relative name in the process working directory.
	 */
	private static String repositoryPath = "";
	/**
	 * Device family chosen by SeacInterfaceInit: 1 Orion, 2 SB1500, 3 SB1600, 4 RD3500, 5 RD6000,
	 * 6 RD3000, and 0 when nothing matched. Every dispatch switch keys on it, and 0 falls through
	 * all of them.
	 */
	private static int devType = 0;

	/**
	 * Error-level gate read by log and set by enableLog. The debug gate on the next line is read
	 * by trace.
	 */
	private static boolean isTracingError = false;
	private static boolean isTracingDebug = false;

	SeacRDSScan rdsscan;
	/**
	 * Runs once when the class is loaded, so osname and filesep are ready before any
	 * LoadNativeLibs call builds a path.
	 */
	static
	{
		osname = System.getProperty("os.name").toLowerCase();
		filesep = System.getProperty("file.separator");
	}
	
	/**
	 * JNI binds each native to an exported symbol built from the package, class and method name,
	 * so renaming any of these declarations, or the class or package, stops the library from
	 * linking it. The rd3_ set is served by rd3libJNI on Windows or RD3LinuxJNI elsewhere.
	 */
	private native int rd3_rdInit(int mode);
	private native int rd3_rdInitialized();
	/**
	 * The native side writes the device's inquiry text into the buffer. SeacInterfaceInit reads
	 * the characters at index 6 to 12 of that text to identify the model.
	 */
	private native int rd3_rdInquiry(StringBuffer s);
	/**
	 * Each GetStatus variant receives a caller-supplied object for the native side to fill in. The
	 * Java side only traces its toString afterwards.
	 */
	private native int rd3_rdGetStatus(Object s);
	private native int rd3_rdGetStatusDiag(Object s);
	private native int rd3_rdGetStatusHardware(Object s);
	private native int rd3_rdGetStatusSetup(Object s);
	private native int rd3_rdsConfig(String filename);
	private native int rd3_rdStart();
	private native int rd3_rdStop();
	private native int rd3_rdStopped();
	private native int rd3_rdReset(int n);
	private native int rd3_rdRun(int n);
	private native int rd3_rdReadMode(int rd_mode);
	private native int rd3_rdWaitDocumentDone(int docindex, int msecDelay);

	private native int rd3_rdsInkjetString(String parameters);
	private native int rd3_rdsInkjetStringExt(String parameters, int id);
	/**
	 * The argument is the name of a CB method of this class, or an empty string when the caller
	 * registered an empty handler name. This holds for every rdOn native.
	 */
	private native int rd3_rdOnCodeLine(String callback);
	private native int rd3_rdOnAllDone(String callback);

	private native int rd3_rdOnDocumentDone(String callback);

	private native int rd3_rdOnError(String callback);
	private native int rd3_rdOnDocStarted(String callback);
	private native int rd3_rdOnImageScanned(int side, String Callback);
	private native int rd3_freerd3lib();
	private native int rd3_rdDoubleDetect(int value);
	private native int rd3_rdEject();
	private native int rd3_rdEjectTo(int n);
	private native int rd3_rdEjectWait();
	private native  String rd3_rdGetErrorText(int status);
	private native int rd3_rdsImageNameFormat(int side,String Name);
	private native int rd3_rdsImageDirectory(int side,String Name);
	private native int rd3_rdOperation(int op);
	private native int rd3_rdSortAndTreat(int value);
	private native int rd3_rdStampPosition(int position);

	private native int rd3_rdImageSetup(int camera, int resolution, int type, int flags);
	private native int rd3_rdScanDimensionsMM(int width, int height,int xoffset,int yoffset);
	private native int rd3_rdCameraSetup(int front_brightness,int back_brightness,int front_contrast,int back_contrast);
	private native int rd3_rdQuality(int camera,int jquality);







	/**
	 * Same operations for the SB6 family, served by sb6libJNI on Windows or SB6LinuxJNI elsewhere.
	 * This set also includes the document-done HC registration, hold mode, graphic inkjet, DW and
	 * binarization calls, which the rd3 set lacks.
	 */
	private native int sb6_rdInit(int mode);
	private native int sb6_rdInitialized();
	private native int sb6_rdInquiry(StringBuffer s);
	private native int sb6_rdGetStatus(Object s);
	private native int sb6_rdGetStatusDiag(Object s);
	private native int sb6_rdGetStatusHardware(Object s);
	private native int sb6_rdGetStatusSetup(Object s);
	private native int sb6_rdsConfig(String filename);
	private native int sb6_rdStart();
	private native int sb6_rdStop();
	private native int sb6_rdStopped();
	private native int sb6_rdReset(int n);
	private native int sb6_rdRun(int n);
	private native int sb6_rdReadMode(int rd_mode);
	private native int sb6_rdWaitDocumentDone(int docindex, int msecDelay);

	private native int sb6_rdsInkjetString(String parameters);
	private native int sb6_rdsInkjetStringExt(String parameters, int id);
	private native int sb6_rdOnCodeLine(String callback);
	private native int sb6_rdOnAllDone(String callback);

	private native int sb6_rdOnDocumentDone(String callback);
	private native int sb6_rdOnDocumentDoneHC(String callback);

	private native int sb6_rdOnError(String callback);
	private native int sb6_rdOnDocStarted(String callback);
	private native int sb6_rdOnImageScanned(int side, String Callback);
	private native int sb6_freesb6lib();
	private native int sb6_rdDoubleDetect(int value);
	private native int sb6_rdEject();
	private native int sb6_rdEjectTo(int n);
	private native int sb6_rdEjectWait();
	private native  String sb6_rdGetErrorText(int status);
	private native int sb6_rdsImageNameFormat(int side,String Name);
	private native int sb6_rdsImageDirectory(int side,String Name);
	private native int sb6_rdOperation(int op);
	private native int sb6_rdSortAndTreat(int value);
	private native int sb6_rdStampPosition(int position);

	private native int sb6_rdImageSetup(int camera, int resolution, int type, int flags);
	private native int sb6_rdScanDimensionsMM(int width, int height,int xoffset,int yoffset);
	private native int sb6_rdCameraSetup(int front_brightness,int back_brightness,int front_contrast,int back_contrast);
	private native int sb6_rdQuality(int camera,int jquality);
	private native int sb6_rdsHoldMode(int holdmode);
	
	/**
	 * Reached only for devType 1. The wrapper passes its len argument as locat and its elements
	 * argument as length.
	 */
	private native int sb6_sbGraphicInkjetString(int mode, long locat, int length, GraphicInkjet[] gi);
	private native int sb6_sbDWInit(int mode, String filename);
	private native int sb6_sbDWAddField(int source, int numfield, int position, int value, int testposition,int testvalue);
	private native int sb6_sbOnDWDone(String callback);
	
	private native int sb6_rdsBinarizationSetup(int camera, int method, int parameter);	


	/**
	 * Maps a level onto the two trace gates. Any level of 2 or more, such as 5, enables both; 1
	 * enables errors only; 0 or a negative level disables both.
	 */
	public void enableLog(int level)
	{
		if (level>=2)
		{
			isTracingError = true;
			isTracingDebug = true;
		}
		else if (level==1)
		{
			isTracingError = true;
			isTracingDebug = false;			
		}
		else
		{
			isTracingError = false;
			isTracingDebug = false;						
		}
	}

	/**
	 * Stores the file name on the shared SeacJNILog reference. Every later trace and log call
	 * writes through that same object.
	 */
	public void setLogFile(String file_name)
	{
		SeacJNILog.getReference().logName = file_name;
	}

	/**
	 * Writes only when enableLog was given a level of 2 or more. The message string is still built
	 * by the caller even when tracing is off.
	 */
	static void trace(String str_to_trace)
	{
		if (isTracingDebug)
			SeacJNILog.getReference().writeLog(str_to_trace);
	}

	/**
	 * Writes through writeErrLog when the level is 1 or more. Load failures, callback failures and
	 * unsupported-device messages go through here.
	 */
	static void log(String str_to_log)
	{
		if (isTracingError)
			SeacJNILog.getReference().writeErrLog(str_to_log);
	}
	
	/**
	 * Returns 1 when at least one of the two libraries loaded and 0 when neither did.
	 * Repository.ini is read first, and it fills only directories that are still empty, so a path
	 * given to a setter beats the file.
	 */
	private int LoadNativeLibs()
	{
		setLibsFromRepository();

		// An unset directory falls back to user.dir. A leading dot is replaced by user.dir, so
		// "./lib" with a user.dir of /opt/app becomes /opt/app/lib.
		if (sb6dir.equalsIgnoreCase(""))
			sb6dir = System.getProperty("user.dir");
		else
		{
			if(sb6dir.startsWith("."))
				sb6dir = System.getProperty("user.dir")+sb6dir.substring(1);
		}


		// Same resolution for the RD3 directory: an empty value becomes user.dir and a leading dot
		// is replaced by it.
		if (rd3dir.equalsIgnoreCase(""))
			rd3dir = System.getProperty("user.dir");
		else
		{
			if(rd3dir.startsWith("."))
				rd3dir = System.getProperty("user.dir")+rd3dir.substring(1);
		}
		
		// On Windows rd3 is loaded before sb6; the other branch loads sb6 first. Each library is
		// tried by absolute path and, if that fails, by name.
		if (osname.indexOf("win") >=0)
		{		
			try{
				// System.load needs an absolute path. A missing or unloadable file raises
				// UnsatisfiedLinkError, which is an Error rather than an Exception, so it needs
				// its own catch clause to be logged instead of propagating.
				System.load(rd3dir+filesep+"rd3libJNI.dll");
				rd3Exists = true;
			}
			catch (Exception ex)
			{
				log("System.load has thrown the exception "+ex.toString());
				rd3Exists = false;		
			}
			catch(UnsatisfiedLinkError ule)
			{
				log("System.load has thrown the exception "+ule.toString());
				rd3Exists = false;	
			}
			// Fallback search on java.library.path. On Windows the name rd3libJNI maps to
			// rd3libJNI.dll.
			if (!rd3Exists)
			{
				try{
					System.loadLibrary("rd3libJNI");
					rd3Exists = true;
				}
				catch (Exception ex)
				{
					log("System.loadLibrary has thrown the exception "+ex.toString());
					rd3Exists = false;		
				}
				catch(UnsatisfiedLinkError ule)
				{
					log("System.loadLibrary has thrown the exception "+ule.toString());
					rd3Exists = false;	
				}				
			}

			try{
				// Loads the SB6 library from its resolved directory, with the same fallback to a
				// java.library.path search when this fails.
				System.load(sb6dir + filesep + "sb6libJNI.dll");
				sb6Exists = true;
			}
			catch (Exception ex)
			{
				log("System.load has thrown the exception "+ex.toString());
				sb6Exists = false;		
			}
			catch(UnsatisfiedLinkError ule)
			{
				log("System.load has thrown the exception "+ule.toString());
				sb6Exists = false;	
			}
			if (!sb6Exists)
			{
				try{
					System.loadLibrary("sb6libJNI");
					sb6Exists = true;
				}
				catch (Exception ex)
				{
					log("System.loadLibrary has thrown the exception "+ex.toString());
					sb6Exists = false;		
				}
				catch(UnsatisfiedLinkError ule)
				{
					log("System.loadLibrary has thrown the exception "+ule.toString());
					sb6Exists = false;	
				}				
			}
		}
		else
		{
			// Non-Windows names follow the lib*.so convention. This is why the loadLibrary
			// fallback below passes SB6LinuxJNI, which the JVM maps to libSB6LinuxJNI.so on Linux.
			try{
				System.load(sb6dir+filesep + "libSB6LinuxJNI.so");
				sb6Exists = true;
			}
			catch (Exception ex)
			{
				log("System.load has thrown the exception "+ex.toString());
				sb6Exists = false;		
			}
			catch(UnsatisfiedLinkError ule)
			{
				log("System.load has thrown the exception "+ule.toString());
				sb6Exists = false;	
			}			
			if (!sb6Exists)
			{
				try {
					System.loadLibrary("SB6LinuxJNI");
					sb6Exists = true;
				}
				catch (Exception ex)
				{
					log("System.loadLibrary has thrown the exception "+ex.toString());
					sb6Exists = false;		
				}
				catch(UnsatisfiedLinkError ule)
				{
					log("System.loadLibrary has thrown the exception "+ule.toString());
					sb6Exists = false;	
				}				
			}

			try{
				// Loads the RD3 library from its resolved directory; if that fails, RD3LinuxJNI is
				// searched on java.library.path.
				System.load(rd3dir+filesep + "libRD3LinuxJNI.so");
				rd3Exists = true;
			}
			catch (Exception ex)
			{
				log("System.load has thrown the exception "+ex.toString());
				rd3Exists = false;		
			}
			catch(UnsatisfiedLinkError ule)
			{
				log("System.load has thrown the exception "+ule.toString());
				rd3Exists = false;	
			}
			if (!rd3Exists)
			{
				try {
					System.loadLibrary("RD3LinuxJNI");
					rd3Exists = true;
				}
				catch (Exception ex)
				{
					log("System.loadLibrary has thrown the exception "+ex.toString());
					rd3Exists = false;		
				}
				catch(UnsatisfiedLinkError ule)
				{
					log("System.loadLibrary has thrown the exception "+ule.toString());
					rd3Exists = false;	
				}				
			}
		}
		
		// Loading one library is enough. The device search in SeacInterfaceInit decides which
		// library is actually used.
		if (!rd3Exists && !sb6Exists)
			return 0;
		else
			return 1;
	}

	/**
	 * Must run before any other wrapper, because devType starts at 0 and every dispatch does
	 * nothing until it is set. It returns -1 when no library loaded, 1 when a known model was
	 * found, and 0 otherwise. The SB6 side is examined first, so if both libraries report a
	 * device, the SB6 family wins.
	 */
	public int SeacInterfaceInit()
	{
		int res_1 =  0;
		int res_2 =  0;
		StringBuffer ebuf = new StringBuffer("");		
		
		if (LoadNativeLibs() == 0)
			return -1;

		if (sb6Exists)
		{
			try
			{
				// A failing init is only logged; res_1 stays 0, and this library is then treated
				// as having no device.
				res_1 = sb6_rdInit(-1); //detect a device automatically
			}
			catch (Exception ex)
			{
				log("Method SeacInterfaceInit has thrown the exception "+ex.toString());
			}
			catch(UnsatisfiedLinkError e)
			{
				log("Method SeacInterfaceInit has thrown the exception "+e.toString());
			}
		}

		if (rd3Exists)
		{
			try
			{
				// The RD3 library is given its own mode value for detection. A positive result is
				// required before its inquiry is read.
				res_2 = rd3_rdInit(-3); //detect a device automatically
			}
			catch (Exception ex)
			{
				log("Method SeacInterfaceInit has thrown the exception "+ex.toString());
			}
			catch(UnsatisfiedLinkError e)
			{
				log("Method SeacInterfaceInit has thrown the exception "+e.toString());
			}
		}
		if (res_1 > 0)
		{ 
				sb6_rdInquiry(ebuf);
				// Takes seven characters, from index 6 to 12. The inquiry text must be at least 13
				// characters long, or substring throws StringIndexOutOfBoundsException. "Orion C"
				// fills the whole window, while "SB1500" and "SB1600" match on their first six
				// characters.
				deviceName = ebuf.substring(6,13);	
				if (deviceName.startsWith("Orion C"))
					{
					devType = 1;
					deviceName = "Orion";
					}
				else if (deviceName.startsWith("SB1500"))
				{
					devType=2;
					deviceName = "SB1500";
				}	
				else if (deviceName.startsWith("SB1600"))
				{
					devType=3;
					deviceName = "SB1600";
				}	
				// If no name matched, devType is still 0 and control falls through to the RD3
				// check, even though the SB6 init succeeded.
				if (devType == 1 || devType == 2 || devType == 3)
				{
				// Only the SB6 family will be driven, so the RD3 library is released here;
				// SeacInterfaceFreeLibs later frees the SB6 one.
				if (rd3Exists)
					rd3_freerd3lib();
				trace("Method SeacInterfaceInit device name: "+deviceName);
				return 1;
				}
		}
		if (res_2 > 0) 
			{
				// Uses the same buffer as the SB6 inquiry, with the same seven-character window at
				// index 6.
				rd3_rdInquiry(ebuf);
				deviceName = ebuf.substring(6,13);
				// RD3500 and RD3000 both report the name RDS3000 but keep distinct devType values,
				// 4 and 6. A caller can tell them apart only through behaviour that depends on
				// devType, not through getDeviceName.
				if (deviceName.startsWith("RD3500"))
				{
					devType = 4;
					deviceName ="RDS3000";
				}				
				else if (deviceName.startsWith("RD3000"))
				{
					devType = 6;
					deviceName ="RDS3000";
				}				
				else if (deviceName.startsWith("RD6000"))
				{
					devType = 5;
					deviceName ="RDS6000";
				}				
				if (devType == 4 || devType == 5 || devType == 6)
				{
					// Releases the SB6 library because the RD3 family was chosen.
					if (sb6Exists)
						sb6_freesb6lib();
					trace("Method SeacInterfaceInit device name: "+deviceName);
					return 1;
				}
		}
		// Also reached when an init succeeded but no name matched.
		trace("Method SeacInterfaceInit no device found");
		return 0;
	}

	/**
	 * The device string must name the detected family, compared case-insensitively, before the
	 * configuration file is passed on. For example, with devType 4 and device "Orion", no native
	 * call is made and 0 is returned. With devType 0 the result is also 0.
	 */
	public int SeacInterfaceConfig(String device, String file_des)
	{
		int res = 0;

		switch (devType)
		{
		case 1:
		case 2:
		case 3:
			if (device.equalsIgnoreCase("SB1600") ||device.equalsIgnoreCase("Orion") || device.equalsIgnoreCase("SB1500"))
				res = sb6_rdsConfig(file_des);
			break;
		case 4:
		case 5:
		case 6:
			if (device.equalsIgnoreCase("RDS3000") || device.equalsIgnoreCase("RDS6000"))
				res = rd3_rdsConfig(file_des);
			break;
		} 			
		return res;
	}

	/**
	 * Returns the native start result. It returns 0 without a native call when SeacInterfaceInit
	 * found no device.
	 */
	public int SeacInterfaceRdStart()
	{
		int res = 0;

		switch (devType)
		{
		case 1:
		case 2:
		case 3:
			res = sb6_rdStart();
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdStart();
			break;
		}
		return res;
	}

	/**
	 * Returns "" before a successful init. After one it returns Orion, SB1500, SB1600, RDS3000 or
	 * RDS6000, or the raw seven-character window when an init succeeded without a prefix match.
	 */
	public String getDeviceName()
	{
		return deviceName;
	}

	/**
	 * Forwards the native status to the stored handler on its own object. setAccessible lets that
	 * handler be private. An exception thrown by the handler is logged and not passed back to the
	 * native caller.
	 */
	private void CBError(int status) // callback method
	{
		Method callback = null;

		try
		{
			callback = extCallbackError; 

			callback.setAccessible(true);

			Object[] parameters = new Object[1]; // Create an argument list
			// The int is boxed to an Integer here. Method.invoke unboxes it again, so the handler
			// can declare either an int or an Integer parameter.
			parameters[0] = status;

			trace("Invoking callback "+callback.getName()+" with parameters: "+parameters[0].toString());

			// Invoke method with argument list
			callback.invoke(extClassError, parameters);
		}
		catch (IllegalAccessException ex)
		{
			ex.printStackTrace();
			log("Internal method CBError has thrown the exception "+ex.toString());
		}
		catch (InvocationTargetException x)
		{
			Throwable cause = x.getCause();
			log("Invocation of "+callback.getName()+" failed : "+cause.getMessage());
		}
	}

	/**
	 * Registers a handler as follows. It searches only the methods declared on the runtime class
	 * of cls, not inherited ones, and takes the first method whose name matches, whatever its
	 * parameters. It stores that method and cls, then passes "CBError" to the native library. It
	 * returns -1 when the name is not found, and 1 otherwise whatever the native call did.
	 */
	public int SeacInterfaceRdOnError(String extCallback, Object cls)
	{
		String cbname = "CBError";
		boolean found = false;


		trace("Entering method SeacInterfaceRdOnError");

		// cls must not be null, since getClass is called on it. Because only getDeclaredMethods is
		// used, a handler defined in a superclass of cls is never found.
		Method[] met = cls.getClass().getDeclaredMethods();

		for(int i=0;i<met.length;i++)
		{
			String mname = met[i].getName();
			if(mname.equals(extCallback))
			{
				found = true;
				extCallbackError = met[i];
				extClassError = cls;
				break;
			}
		}

		// No method can have an empty name, so the loop never matches "". This branch lets an
		// empty handler name through and sends "" to the native library, leaving any previously
		// stored handler in place.
		if (extCallback.equalsIgnoreCase(""))
		{
			found = true;
			cbname = "";				
		}

		// Returns before any native call, so both the native registration and the previously
		// stored handler stay as they were.
		if (!found)
		{
			trace("Callback method "+extCallback+" not found");
			return -1;
		}	

		// With devType 0 no native registration happens, yet the method still returns 1 after
		// storing the handler.
		switch (devType)
		{
		case 1:
		case 2:
		case 3:
			sb6_rdOnError(cbname);
			break;
		case 4:
		case 5:
		case 6:
			rd3_rdOnError(cbname);
			break;
		}
		trace("Leaving method SeacInterfaceRdOnError");
		return 1;
	}

	/**
	 * Called with the number of the document that has started and forwarded through the stored
	 * handler. It boxes its argument and catches exceptions in the same way as CBError.
	 */
	private void CBDocStarted(int document_number) // callback method
	{
		Method callback = null;

		try
		{
			callback = extCallbackDocStarted; 

			callback.setAccessible(true);

			Object[] parameters = new Object[1]; // Create an argument list
			parameters[0] = document_number;

			trace("Invoking callback "+callback.getName()+" with parameters: "+parameters[0].toString());

			// Invoke method with argument list
			callback.invoke(extClassDocStarted, parameters);
		}
		catch (IllegalAccessException ex)
		{
			ex.printStackTrace();
			log("Internal method CBDocStarted has thrown the exception "+ex.toString());
		}
		catch (InvocationTargetException x)
		{
			Throwable cause = x.getCause();
			log("Invocation of "+callback.getName()+" failed : "+cause.getMessage());
		}
	}

	/**
	 * Follows the same lookup and return rules as SeacInterfaceRdOnError, but stores the handler
	 * for the document-started event and passes CBDocStarted to the native library.
	 */
	public int SeacInterfaceRdOnDocStarted(String extCallback, Object cls)
	{
		String cbname = "CBDocStarted";
		boolean found = false;


		trace("Entering method SeacInterfaceRdOnDocStarted");

		Method[] met = cls.getClass().getDeclaredMethods();

		for(int i=0;i<met.length;i++)
		{
			String mname = met[i].getName();
			if(mname.equals(extCallback))
			{
				found = true;
				extCallbackDocStarted = met[i];
				extClassDocStarted = cls;
				break;
			}
		}

		if (extCallback.equalsIgnoreCase(""))
		{
			found = true;
			cbname = "";				
		}

		if (!found)
		{
			trace("Callback method "+extCallback+" not found");
			return -1;
		}	


		switch (devType)
		{
		case 1:
		case 2:
		case 3:
			sb6_rdOnDocStarted(cbname);
			break;
		case 4:
		case 5:
		case 6:
			rd3_rdOnDocStarted(cbname);
			break;
		}
		trace("Leaving method SeacInterfaceRdOnDocStarted");
		return 1;
	}

	/**
	 * Hands the code-line string read from the document to the stored handler unchanged. Only
	 * IllegalAccessException and InvocationTargetException are caught here.
	 */
	private void CBCodeline(String cl) // callback method
	{
		Method callback = null;

		try
		{
			callback = extCallbackCodeLine;


			callback.setAccessible(true);

			Object[] parameters = new Object[1]; // Create an argument list
			parameters[0] = cl;

			trace("Invoking callback "+callback.getName()+" with parameters: "+parameters[0].toString());

			callback.invoke(extClassCodeLine, parameters);
		}
		catch (IllegalAccessException ex)
		{
			ex.printStackTrace();
			log("Internal method CBCodeline has thrown the exception "+ex.toString());
		}
		catch (InvocationTargetException x)
		{
			Throwable cause = x.getCause();
			log("Invocation of "+callback.getName()+" failed : "+cause.getMessage());
		}
	}

	/**
	 * Registers the code-line handler with the same lookup, empty-name and return rules as
	 * SeacInterfaceRdOnError.
	 */
	public int SeacInterfaceRdOnCodeLine(String extCallback, Object cls)
	{
		String cbname = "CBCodeline";
		boolean found = false;


		trace("Entering method SeacInterfaceRdOnCodeLine");

		Method[] met = cls.getClass().getDeclaredMethods();

		for(int i=0;i<met.length;i++)
		{
			String mname = met[i].getName();
			if(mname.equals(extCallback))
			{
				found = true;
				extCallbackCodeLine = met[i];
				extClassCodeLine = cls;
				break;
			}
		}

		if (extCallback.equalsIgnoreCase(""))
		{
			found = true;
			cbname = "";				
		}	 

		if (!found)
		{
			trace("Callback method "+extCallback+" not found");
			return -1;
		}	


		switch (devType)
		{
		case 1:
		case 2:
		case 3:
			sb6_rdOnCodeLine(cbname);
			break;
		case 4:
		case 5:
		case 6:
			rd3_rdOnCodeLine(cbname);
			break;
		}
		trace("Leaving method SeacInterfaceRdOnCodeLine");
		return 1;
	}

	/**
	 * The number of documents scanned is forwarded unchanged; access and exception handling as in CBError.
	 */
	private void CBAllDone(int doc_count) // callback method
	{
		Method callback = null;

		try
		{
			callback = extCallbackAllDone; 

			callback.setAccessible(true);

			Object[] parameters = new Object[1]; // Create an argument list
			parameters[0] = doc_count;

			trace("Invoking callback "+callback.getName()+" with parameters: "+parameters[0].toString());

			callback.invoke(extClassAllDone, parameters);
		}
		catch (IllegalAccessException ex)
		{
			ex.printStackTrace();
			log("Internal method CBAllDone has thrown the exception "+ex.toString());
		}
		catch (InvocationTargetException x)
		{
			Throwable cause = x.getCause();
			log("Invocation of "+callback.getName()+" failed : "+cause.getMessage());
		}
	}

	/**
	 * Registers the all-done handler. A name that is not found gives -1; any other outcome gives
	 * 1, whether or not a device was detected.
	 */
	public int SeacInterfaceRdOnAllDone(String extCallback, Object cls)
	{		
		String cbname = "CBAllDone";
		boolean found = false;


		trace("Entering method SeacInterfaceRdOnAllDone");

		Method[] met = cls.getClass().getDeclaredMethods();

		for(int i=0;i<met.length;i++)
		{
			String mname = met[i].getName();
			if(mname.equals(extCallback))
			{
				found = true;
				extCallbackAllDone = met[i];
				extClassAllDone = cls;
				break;
			}
		}

		if (extCallback.equalsIgnoreCase(""))
		{
			found = true;
			cbname = "";				
		}

		if (!found)
		{
			trace("Callback method "+extCallback+" not found");
			return -1;
		}
		
		switch (devType)
		{
		case 1:
		case 2:
		case 3:
			sb6_rdOnAllDone(cbname);
			break;
		case 4:
		case 5:
		case 6:
			rd3_rdOnAllDone(cbname);
			break;
		}


		trace("Leaving method SeacInterfaceRdOnAllDone");

		return 1;		
	}


	// callback method, invoked by the native library with the data of the scanned document
	private int CBDocDone(
			int LastDocScanned,
			short ScanLength,short ReadMode,
			byte Operation,byte Pockets,
			byte LightSourceBack,
			short StampPosition,
			byte OffsetInkjet,
			byte DoubleThreshold,
			short[] Height,
			byte[] ResolutionX,
			byte[] ResolutionY,
			byte[] Brightness,
			byte[] Contrast,
			byte[] InkjetData,
			byte[] CodeLine,
			int[] DocNumber,
			short[] XOrig,
			short[] YOrig,			
			short[] Flags,
			byte[] CamID,
			byte[] ImageNormal,
			byte[] ImageToScan,
			byte[] JpegQuality,
			short[] res_x,
			short[] res_y,
			String[] FileFmt,
			String[] Path,
			String[] FileName,
			short[] Depth,
			short[] Orientation,
			String[] CodeLineNoBlanks,
			byte[][] Data,
			int[] length,
			short[] ImageWidth,
			short[] ImageHeight,
			short[] DataFormat,
			byte[] CodeLineBin,
			String[] DecodeView
			)
	{
		Method callback = null;

		try
		{
			callback = extCallbackDocDone; 

			callback.setAccessible(true);

			Object[] parameters = new Object[1]; // Create an argument list
			// Each per-image array is indexed in parallel, so element i of DocNumber, XOrig, Data
			// and the others together describe image i. Every array must hold at least six
			// elements, or the loop throws ArrayIndexOutOfBoundsException.
			SeacRDSImage[] rdsi = new SeacRDSImage[6];
			for(int i=0;i<6;i++)
			{	
				rdsi[i] = new SeacRDSImage(
						DocNumber[i],
						XOrig[i],
						YOrig[i],
						Flags[i],
						CamID[i],
						ImageNormal[i],
						ImageToScan[i],
						JpegQuality[i],
						res_x[i],
						res_y[i],
						FileFmt[i],
						Path[i],
						FileName[i],
						Depth[i],
						Orientation[i],
						CodeLineNoBlanks[i],
						Data[i],
						length[i],
						ImageWidth[i],
						ImageHeight[i],
						DataFormat[i] );				
			}

			// Combines the scan-wide header values and the six image objects into the single
			// SeacRDSScan that the handler receives.
			SeacRDSScan rds = new SeacRDSScan(
					LastDocScanned,
					ScanLength,ReadMode,Operation,
					Pockets,LightSourceBack,
					StampPosition,
					OffsetInkjet,
					DoubleThreshold,
					Height,
					ResolutionX,
					ResolutionY,
					Brightness,
					Contrast,
					InkjetData,
					CodeLine,
					rdsi,
					CodeLineBin,
					DecodeView);
			parameters[0] = rds;


			callback.invoke(extClassDocDone, parameters);
		}
		catch (IllegalAccessException ex)
		{
			ex.printStackTrace();
			log("Internal method CBDocDone has thrown the exception "+ex.toString());
		}
		catch (InvocationTargetException x)
		{
			Throwable cause = x.getCause();
			log("Invocation of "+callback.getName()+" failed : "+cause.getMessage());
		}
		// Returns 1 to the native caller whether the handler succeeded or its failure was only
		// logged.
		return 1;
	}

	/**
	 * Uses the same lookup as the other registrations, but a missing handler is reported through
	 * log rather than trace, so it shows at error level 1.
	 */
	public int SeacInterfaceRdOnDocumentDone(String extCallback, Object cls)
	{
		String cbname = "CBDocDone";
		boolean found = false;


		trace("Entering method SeacInterfaceRdOnDocumentDone");

		Method[] met = cls.getClass().getDeclaredMethods();

		for(int i=0;i<met.length;i++)
		{
			String mname = met[i].getName();
			if(mname.equals(extCallback))
			{
				found = true;
				extCallbackDocDone = met[i];
				extClassDocDone = cls;
				break;
			}
		}

		if (extCallback.equalsIgnoreCase(""))
		{
			found = true;
			cbname = "";				
		}

		if (!found)
		{
			log("Callback method "+extCallback+" not found");
			return -1;
		}	


		switch (devType)
		{
		case 1:
		case 2:
		case 3:
			sb6_rdOnDocumentDone(cbname);
			break;
		case 4:
		case 5:
		case 6:
			rd3_rdOnDocumentDone(cbname);
			break;
		}


		trace("Leaving method SeacInterfaceRdOnDocumentDone");
		return 1;
	}
	
	// callback method, invoked by the native library with the data of the scanned document
		private int CBDocDoneHC(
				int LastDocScanned,
				short ScanLength,short ReadMode,
				byte Operation,byte Pockets,
				byte LightSourceBack,
				short StampPosition,
				byte OffsetInkjet,
				byte DoubleThreshold,
				short[] Height,
				byte[] ResolutionX,
				byte[] ResolutionY,
				byte[] Brightness,
				byte[] Contrast,
				byte[] InkjetData,
				byte[] CodeLine,
				int[] DocNumber,
				short[] XOrig,
				short[] YOrig,			
				short[] Flags,
				byte[] CamID,
				byte[] ImageNormal,
				byte[] ImageToScan,
				byte[] JpegQuality,
				short[] res_x,
				short[] res_y,
				String[] FileFmt,
				String[] Path,
				String[] FileName,
				short[] Depth,
				short[] Orientation,
				String[] CodeLineNoBlanks,
				byte[][] Data,
				int[] length,
				short[] ImageWidth,
				short[] ImageHeight,
				short[] DataFormat,
				byte[] CodeLineBin,
				String[] DecodeView
				)
		{
			Method callback = null;

			try
			{
				callback = extCallbackDocDoneHC; 

				callback.setAccessible(true);

				Object[] parameters = new Object[1]; // Create an argument list
				// Builds the six image objects just as CBDocDone does. The result is delivered to
				// the separate HC handler, so the two document-done events can go to different
				// methods.
				SeacRDSImage[] rdsi = new SeacRDSImage[6];
				for(int i=0;i<6;i++)
				{	
					rdsi[i] = new SeacRDSImage(
							DocNumber[i],
							XOrig[i],
							YOrig[i],
							Flags[i],
							CamID[i],
							ImageNormal[i],
							ImageToScan[i],
							JpegQuality[i],
							res_x[i],
							res_y[i],
							FileFmt[i],
							Path[i],
							FileName[i],
							Depth[i],
							Orientation[i],
							CodeLineNoBlanks[i],
							Data[i],
							length[i],
							ImageWidth[i],
							ImageHeight[i],
							DataFormat[i] );				
				}

				SeacRDSScan rds = new SeacRDSScan(
						LastDocScanned,
						ScanLength,ReadMode,Operation,
						Pockets,LightSourceBack,
						StampPosition,
						OffsetInkjet,
						DoubleThreshold,
						Height,
						ResolutionX,
						ResolutionY,
						Brightness,
						Contrast,
						InkjetData,
						CodeLine,
						rdsi,
						CodeLineBin,
						DecodeView);
				parameters[0] = rds;


				callback.invoke(extClassDocDoneHC, parameters);
			}
			catch (IllegalAccessException ex)
			{
				ex.printStackTrace();
				log("Internal method CBDocDoneHC has thrown the exception "+ex.toString());
			}
			catch (InvocationTargetException x)
			{
				Throwable cause = x.getCause();
				log("Invocation of "+callback.getName()+" failed : "+cause.getMessage());
			}
			return 1;
		}

		/**
		 * Same lookup and return rules as SeacInterfaceRdOnDocumentDone, but only the SB6 family
		 * has this registration. For devType 4 to 6 nothing reaches the native library, yet
		 * the handler is stored and 1 is returned.
		 */
		public int SeacInterfaceRdOnDocumentDoneHC(String extCallback, Object cls)
		{
			String cbname = "CBDocDoneHC";
			boolean found = false;


			trace("Entering method SeacInterfaceRdOnDocumentDoneHC");

			Method[] met = cls.getClass().getDeclaredMethods();

			for(int i=0;i<met.length;i++)
			{
				String mname = met[i].getName();
				if(mname.equals(extCallback))
				{
					found = true;
					extCallbackDocDoneHC = met[i];
					extClassDocDoneHC = cls;
					break;
				}
			}

			if (extCallback.equalsIgnoreCase(""))
			{
				found = true;
				cbname = "";				
			}

			if (!found)
			{
				log("Callback method "+extCallback+" not found");
				return -1;
			}	


			// devType 4 to 6 have no case here, so for them the handler is stored without any
			// native registration.
			switch (devType)
			{
			case 1:
			case 2:
			case 3:
				sb6_rdOnDocumentDoneHC(cbname);
				break;
			}
			
			trace("Leaving method SeacInterfaceRdOnDocumentDoneHC");
			return 1;
		}


	// callback method, invoked by the native library for each scanned image
	private int CBImageScanned (
			int docnumber,
			short xorigin,
			short yorigin,
			short flags,
			byte camera,
			byte type,
			byte blackframe,
			byte jquality,
			short xresolution,
			short yresolution,
            String filefmt,
            String directory,
            String filename,
            short depth,
            short orientation,
            String pCodeLine,
            byte[] startaddr,
            int length,
            short width,
            short height,
            short color
            )
	{
		Method callback = null;

		try
		{
			callback = extCallbackImageScanned; 

			callback.setAccessible(true);

			Object[] parameters = new Object[1]; // Create an argument list
			// A single image per call, so its values are passed straight through instead of being
			// indexed out of parallel arrays.
			SeacRDSImage rdsi = new SeacRDSImage(
					docnumber,
					xorigin,
					yorigin,
					flags,
					camera,
					type,
					blackframe,
					jquality,
					xresolution,
					yresolution,
					filefmt,
					directory,
					filename,
					depth,
					orientation,
					pCodeLine,
					startaddr,
					length,
					width,
					height,
					color
					);
			parameters[0] = rdsi;
			callback.invoke(extClassImageScanned, parameters);
		}
		catch (IllegalAccessException ex)
		{
			ex.printStackTrace();
			log("Internal method CBImageScanned has thrown the exception "+ex.toString());
		}
		catch (InvocationTargetException x)
		{
			Throwable cause = x.getCause();
			log("Invocation of "+callback.getName()+" failed : "+cause.getMessage());
		}
		return 1;
	}

	/**
	 * index is passed to the native side as the image side. Unlike most registrations, the method
	 * returns the native result: -1 when the handler is not found, and 0 when devType is 0.
	 */
	public int SeacInterfaceRdOnImageScanned(int index,String extCallback, Object cls)
	{
		String cbname = "CBImageScanned";
		boolean found = false;
		int res = 0;


		trace("Entering method SeacInterfaceRdOnImageScanned");

		Method[] met = cls.getClass().getDeclaredMethods();

		for(int i=0;i<met.length;i++)
		{
			String mname = met[i].getName();
			if(mname.equals(extCallback))
			{
				found = true;
				extCallbackImageScanned = met[i];
				extClassImageScanned = cls;
				break;
			}
		}

		if (extCallback.equalsIgnoreCase(""))
		{
			found = true;
			cbname = "";				
		}


		if (!found)
		{
			log("Callback method "+extCallback+" not found");
			return -1;
		}	


		switch (devType)
		{
		case 1:
		case 2:
		case 3:
			res = sb6_rdOnImageScanned(index,cbname);
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdOnImageScanned(index,cbname);
			break;
		}


		trace("Leaving method SeacInterfaceRdOnImageScanned");		
		return res;
	}

	/**
	 * Reads an INI-style file. It first finds the line whose text between the first '[' and the
	 * last ']' equals valuePar exactly, with no trimming. It then returns the text after the first
	 * '=' on the first later line whose part before '=' equals key. For "[JNIPATH]" followed by
	 * "SB6LIB=C:\lib", it returns "C:\lib".
	 */
	private static String GetValueForKey(String valuePar, String key, String pathname) {
		String strLine = "";
		String valueForKey = "";
		String valueForPar = "";
		boolean valueParFound = false;
		int start,end;
		int ind;
		try {
			FileInputStream fstream = new FileInputStream(pathname);
			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			while ((strLine = br.readLine()) != null)
			{
				// Lines without both brackets cannot be section headers and are skipped. Comments
				// and key lines before the section are therefore ignored.
				start = strLine.indexOf('[');
				if (start == -1) continue;

				end = strLine.lastIndexOf("]");
				if (end == -1) continue;

				valueForPar = strLine.substring(start+1,end);

				// Matching is case-sensitive, so a header written "[jnipath]" does not match the
				// section name "JNIPATH".
				if (valueForPar.equals(valuePar)) {
					valueParFound = true;
					break;
				}				
			}
			if (valueParFound) {
				while ((strLine = br.readLine()) != null) {
					// Any line containing a bracket ends the section, so the lookup stops at the
					// next header, and also at a key line whose value contains a bracket.
					if (strLine.indexOf('[') != -1)
						break;
					if (strLine.indexOf(']') != -1)
						break;
					ind = strLine.indexOf('=');
					if (ind == -1)
						continue;
					else {
						// Spaces are kept on both sides. "SB6LIB = x" does not match the key
						// SB6LIB, and "SB6LIB= x" returns " x".
						if (strLine.substring(0, ind).equals(key))
						{
							valueForKey = strLine.substring(ind + 1);
							break;
						}
					}
				}
			}
			fstream.close();
			in.close();
			br.close();
			return valueForKey;
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
			log("Internal method GetValueForKey has thrown the exception "+ex.toString());
			return valueForKey;
		} catch (IOException ex) {
			ex.printStackTrace();
			log("Internal method GetValueForKey has thrown the exception "+ex.toString());
			return valueForKey;
		}
	}

	/**
	 * Like every dispatch wrapper below, it passes the value to the native family chosen by
	 * devType and returns that result, or 0 when devType is 0.
	 */
	public int SeacInterfaceDoubleDetect(int val)
	{
		int res = 0;
		trace("Entering method SeacInterfaceDoubleDetect with parameters ["+val+"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdDoubleDetect(val);
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdDoubleDetect(val);
			break;
		}
		trace("Leaving method SeacInterfaceDoubleDetect with result "+res);
		return res; 
	}

	/**
	 * Ejects through the detected family's library and traces the native result.
	 */
	public int SeacInterfaceEject()
	{
		int res=  0;

		trace("Entering method SeacInterfaceEject");

		switch (devType)
		{	
		case 1:	
		case 2:
		case 3:
			res = sb6_rdEject();
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdEject();
			break;
		}

		trace("Leaving method SeacInterfaceEject with result "+res);
		return res; 
	}

	/**
	 * The pocket number is passed unchanged to either family.
	 */
	public int SeacInterfaceEjectTo(int pocket)
	{
		int res = 0;

		trace("Entering method SeacInterfaceEjectTo with parameters ["+pocket+"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdEjectTo(pocket);
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdEjectTo(pocket);
			break;
		}

		trace("Leaving method SeacInterfaceEjectTo with result "+res);
		return res; 
	}

	/**
	 * Returns the native result from the detected family, or 0 when no device was found.
	 */
	public int SeacInterfaceEjectWait()
	{
		int res = 0;

		trace("Entering method SeacInterfaceEjectWait");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdEjectWait();
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdEjectWait();
			break;
		}

		trace("Leaving method SeacInterfaceEjectWait with result "+res);
		return res; 
	}

	/**
	 * Returns the native text for the status code, or "" when no device was detected.
	 */
	public String SeacInterfaceGetErrorText(int status)
	{
		String err = "";

		trace("Entering method SeacInterfaceGetErrorText");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			err = sb6_rdGetErrorText(status);
			break;
		case 4:
		case 5:
		case 6:
			err = rd3_rdGetErrorText(status);
			break;
		}
		trace("Leaving method SeacInterfaceGetErrorText with result "+err+" and parameters ["+status+"]");
		return err;
	}

	/**
	 * sn is handed to the native side to be filled, and its toString is then written to the debug
	 * trace.
	 */
	public int SeacInterfaceGetStatus(SeacStatusNormal sn)
	{
		int res = 0;

		trace("Entering method SeacInterfaceGetStatus");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdGetStatus(sn);
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdGetStatus(sn);
			break;
		}
		trace("Leaving method SeacInterfaceGetStatus with result "+res +" and GetStatus values: "+sn.toString());
		return res;
	}

	/**
	 * Takes a plain Object, which the native side fills. Its toString appears in the trace.
	 */
	public int SeacInterfaceGetStatusDiag(Object sd)
	{
		int res = 0;

		trace("Entering method SeacInterfaceGetStatusDiag");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdGetStatusDiag(sd);
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdGetStatusDiag(sd);
			break;
		}
		trace("Leaving method SeacInterfaceGetStatusDiag with result "+res +" and GetStatusDiag values: "+sd.toString());
		return res;
	}

	/**
	 * Passes the hardware-status object to the detected family and traces its toString afterwards.
	 */
	public int SeacInterfaceGetStatusHardware(Object sh)
	{
		int res = 0;

		trace("Entering method SeacInterfaceGetStatusHardware");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdGetStatusHardware(sh);
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdGetStatusHardware(sh);
			break;
		}
		trace("Leaving method SeacInterfaceGetStatusHardware with result "+res +" and GetStatusHardware values: "+sh.toString());
		return res;
	}

	/**
	 * Traces ss only when a device is selected; with devType 0 the trace shows an empty value
	 * list.
	 */
	public int SeacInterfaceGetStatusSetup(Object ss)
	{
		int res = 0;

		trace("Entering method SeacInterfaceGetStatusSetup");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdGetStatusSetup(ss);
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdGetStatusSetup(ss);
			break;
		}
		// With devType 0 the trace prints "[]" in place of ss.toString().
		if (devType != 0)
			trace("Leaving method SeacInterfaceGetStatusSetup with result "+res +" and GetStatusSetup values: "+ss.toString());
		else
			trace("Leaving method SeacInterfaceGetStatusSetup with result "+res +" and GetStatusSetup values: []");			
		return res;
	}

	/**
	 * Fills the caller's buffer with the inquiry text of the detected device and echoes its
	 * contents in the trace.
	 */
	public int SeacInterfaceInquiry(StringBuffer ebuf)
	{
		int res = 0;

		trace("Entering method SeacInterfaceInquiry");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdInquiry(ebuf);
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdInquiry(ebuf);
			break;
		}
		trace("Leaving method SeacInterfaceInquiry with result "+res+" and values ["+ebuf+"]");
		return res;
	}

	/**
	 * Passes n unchanged to the detected family's reset.
	 */
	public int SeacInterfaceReset(int n)
	{
		int res = 0;

		trace("Entering method SeacInterfaceReset with params ["+n+"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res =  sb6_rdReset(n);
			break;
		case 4:
		case 5:
		case 6:
			res =  rd3_rdReset(n);
			break;
		}
		trace("Leaving method SeacInterfaceReset with result "+res);
		return res;
	}

	/**
	 * onoff is passed unchanged to the native run call.
	 */
	public int SeacInterfaceRun(int onoff)
	{
		int res = 0;

		trace("Entering method SeacInterfaceRun with params ["+onoff+"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdRun(onoff);
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdRun(onoff);
			break;
		}
		trace("Leaving method SeacInterfaceRun with result " + res);		
		return res;
	}

	/**
	 * Asks the detected family whether it is initialized. It returns 0 when no device was found.
	 */
	public int SeacInterfaceInitialized()
	{
		int res = 0;

		trace("Entering method SeacInterfaceInitialized");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdInitialized();
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdInitialized();
			break;
		}
		trace("Leaving method SeacInterfaceInitialized with result " + res);		
		return res;
	}

	/**
	 * Forwards the stop request to the detected family and returns its native result.
	 */
	public int SeacInterfaceStop()
	{
		int res = 0;

		trace("Entering method SeacInterfaceStop");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdStop();
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdStop();
			break;
		}
		trace("Leaving method SeacInterfaceStop with result " + res);		
		return res;
	}

	/**
	 * Reports the stopped state from the detected family's native call, or 0 without a device.
	 */
	public int SeacInterfaceStopped()
	{
		int res = 0;

		trace("Entering method SeacInterfaceStopped");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdStopped();
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdStopped();
			break;
		}
		trace("Leaving method SeacInterfaceStopped with result " + res);		
		return res;
	}

	/**
	 * The read mode is passed unchanged to either family.
	 */
	public int SeacInterfaceReadMode(int n)
	{
		int res = 0;

		trace("Entering method SeacInterfaceReadMode with params ["+n+"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdReadMode(n);
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdReadMode(n);
			break;
		}
		trace("Leaving method SeacInterfaceReadMode with result " + res);		
		return res;
	}

	/**
	 * doc is passed as the document index and timeout as the native msecDelay argument, in that
	 * order.
	 */
	public int SeacInterfaceWaitDocumentDone(int doc,int timeout)
	{
		int res = 0;

		trace("Entering method SeacInterfaceWaitDocumentDone with params ["+doc+","+timeout+"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdWaitDocumentDone(doc,timeout);
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdWaitDocumentDone(doc,timeout);
			break;
		}
		trace("Leaving method SeacInterfaceWaitDocumentDone with result " + res);		
		return res;
	}

	/**
	 * The inkjet parameter string is forwarded as is to the detected family.
	 */
	public int SeacInterfaceInkjetString(String str)
	{
		int res = 0;

		trace("Entering method SeacInterfaceInkjetString with params ["+str+"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3: 
			res = sb6_rdsInkjetString(str);
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdsInkjetString(str);
			break;
		}
		trace("Leaving method SeacInterfaceInkjetString with result "+res);
		return res;
	}

	/**
	 * style goes to the native id parameter of the extended inkjet call.
	 */
	public int SeacInterfaceInkjetStringExt(String str, int style)
	{
		int res = 0;

		trace("Entering method SeacInterfaceInkjetStringExt with params ["+ str+","+style+"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdsInkjetStringExt(str,style);
			break;
		case 4:
		case 5:
		case 6:
			res = rd3_rdsInkjetStringExt(str,style);
			break;
		}
		trace("Leaving method SeacInterfaceInkjetStringExt with result "+res);		
		return res;
	}

	/**
	 * The SB6 family takes the camera value as given, while the RD3 family first gets it
	 * translated by getCameraRDSValue. An unknown camera value therefore reaches rd3 as 0.
	 */
	public int SeacInterfaceImageNameFormat(int camera, String fmt)
	{
		int res = 0;
		int newcamera = 0;

		trace("Entering method SeacInterfaceImageNameFormat with params ["+ camera+","+fmt+"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdsImageNameFormat(camera,fmt);
			break;
		case 4:
		case 5:
		case 6:
			
			newcamera = getCameraRDSValue(camera);
			res = rd3_rdsImageNameFormat(newcamera,fmt);
				
			break;
		}
		trace("Leaving method SeacInterfaceImageNameFormat with result "+res);
		return res;
	}

	/**
	 * Maps the camera through getCameraRDSValue for the RD3 family only, as
	 * SeacInterfaceImageNameFormat does.
	 */
	public int SeacInterfaceImageDirectory(int camera, String dir)
	{
		int res = 0;
		int newcamera = 0;

		trace("Entering method SeacInterfaceImageDirectory with params ["+camera+","+dir+"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res = sb6_rdsImageDirectory(camera,dir);
			break;
		case 4:
		case 5:
		case 6:
			
			newcamera = getCameraRDSValue(camera);
			res = rd3_rdsImageDirectory(newcamera,dir);
			break;
		}
		trace("Leaving method SeacInterfaceImageDirectory with result "+res);
		return res;
	}

	/**
	 * Forwards the operation code unchanged to the detected family.
	 */
	public int SeacInterfaceOperation(int n)
	{
		int res = 0;

		trace("Entering method SeacInterfaceOperation with params ["+n+"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res =  sb6_rdOperation(n);
			break;
		case 4:
		case 5:
		case 6:
			res =  rd3_rdOperation(n);
			break;
		}
		trace("Leaving method SeacInterfaceOperation with result " + res);
		return res;
	}


	/**
	 * For the RD3 family a native result of 0 is reported as 1, so 0 and 1 from rd3 both come back
	 * as 1. SB6 results are returned unchanged.
	 */
	public int SeacInterfaceSortAndTreat(int n)
	{
		int res = 0;

		trace("Entering method SeacInterfaceSortAndTreat with params ["+n+"]");
		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res =  sb6_rdSortAndTreat(n);
			break;
		case 4:
		case 5:
		case 6:
			res =  rd3_rdSortAndTreat(n);
			if (res == 0) res = 1;
			break;
		}
		trace("Leaving method SeacInterfaceSortAndTreat with result " + res);
		return res;
	}

	/**
	 * Passes the stamp position unchanged to the detected family's native call.
	 */
	public int SeacInterfaceStampPosition(int n)
	{
		int res = 0;

		trace("Entering method SeacInterfaceStampPosition with params ["+n+"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3: 
			res =  sb6_rdStampPosition(n);
			break;
		case 4:
		case 5:
		case 6:
			res =  rd3_rdStampPosition(n);
			break;
		}
		trace("Leaving method SeacInterfaceStampPosition with result " + res);
		return res;
	}

	/**
	 * Only the camera argument is translated for the RD3 family; resolution, type and flags are
	 * passed unchanged to both.
	 */
	public int SeacInterfaceImageSetup(int camera, int resolution, int type, int flags)
	{
		int res = 0;

		trace("Entering method SeacInterfaceImageSetup with params ["+ camera+","+resolution+"," + type+","+flags+"]");
				
		switch (devType)
		{
		case 1:	
		case 2:
		case 3:
			res =  sb6_rdImageSetup(camera, resolution, type, flags);
			break;
		case 4:
		case 5:
		case 6:
			int newcamera = getCameraRDSValue(camera);
			res =  rd3_rdImageSetup(newcamera, resolution, type, flags);
			break;
		}
		trace("Leaving method SeacInterfaceImageSetup with result "+res);

		return res;
	}

	/**
	 * The four values are passed in order to the native width, height, xoffset and yoffset
	 * parameters, so offset_front arrives as xoffset and offset_back as yoffset.
	 */
	public int SeacInterfaceScanDimensionsMM(int width, int height, int offset_front, int offset_back)
	{
		int res = 0;

		trace("Entering method SeacInterfaceScanDimensionsMM with params ["+ width+","+height+"," + offset_front+","+offset_back+"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3: 
			res =  sb6_rdScanDimensionsMM(width, height, offset_front, offset_back);
			break;
		case 4:
		case 5:
		case 6:
			res =  rd3_rdScanDimensionsMM(width, height, offset_front, offset_back);
			break;
		}
		trace("Leaving method SeacInterfaceScanDimensionsMM with result "+res);

		return res;
	}

	/**
	 * Brightness and contrast values are forwarded in the order front brightness, back brightness,
	 * front contrast, back contrast.
	 */
	public int SeacInterfaceCameraSetup(int BrightnessFront, int BrightnessBack, int ContrastFront, int ContrastBack)
	{
		int res = 0;

		trace("Entering method SeacInterfaceCameraSetup with params ["+ BrightnessFront+","+BrightnessBack+"," + ContrastFront+","+ContrastBack+"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3: 
			res =  sb6_rdCameraSetup(BrightnessFront,BrightnessBack,ContrastFront,ContrastBack);
			break;
		case 4:
		case 5:
		case 6:
			res =  rd3_rdCameraSetup(BrightnessFront,BrightnessBack,ContrastFront,ContrastBack);
			break;
		}
		trace("Leaving method SeacInterfaceCameraSetup with result "+res);

		return res;
	}

	/**
	 * quality is forwarded unchanged; only the camera argument is mapped for the RD3 family.
	 */
	public int SeacInterfaceQuality(int camera,int quality)
	{
		int res = 0;
		int newcamera = 0;

		trace("Entering method SeacInterfaceQuality with params ["+ camera+","+quality+"]");
		
		switch (devType)
		{
		case 1:	
		case 2:
		case 3: 
			res =  sb6_rdQuality(camera,quality);
			break;
		case 4:
		case 5:
		case 6:
			newcamera = getCameraRDSValue(camera);

			res =  rd3_rdQuality(newcamera,quality);
			break;
		}
		trace("Leaving method SeacInterfaceQuality with result "+res);

		return res;
	}

	/**
	 * Only the SB6 family has a hold mode. For devType 4 to 6 the method returns 0 without a
	 * native call and without writing any log entry.
	 */
	public int SeacInterfaceRdsHoldMode(int mode)
	{
		int res = 0;

		trace("Entering method SeacInterfaceRdsHoldMode with params ["+ mode +"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3: 
			res = sb6_rdsHoldMode(mode);
			break;
		case 4:
		case 5:
		case 6:
			break;
		}
		trace("Leaving method SeacInterfaceRdsHoldMode with result "+res);

		return res;
	}	
	
	/**
	 * Only devType 1 reaches the native call; the other device types get an error-level log entry
	 * and a result of 0. The entry trace is written only when the array is non-null.
	 */
	public int SeacInterfaceSBGraphicInkjetString(int mode, long len, int elements, GraphicInkjet[] pGInkjet)
	{
		int res = 0;

		if (pGInkjet != null)
			trace("Entering method SeacInterfaceSBGraphicInkjetString with params ["+ mode +","+ len +","+ elements +","+ pGInkjet.toString() +"]");

		switch (devType)
		{
		case 1:
			res = sb6_sbGraphicInkjetString(mode, len, elements, pGInkjet);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			log("Method SeacInterfaceSBGraphicInkjetString not implemented for this device");
			break;  
		}
		trace("Leaving method SeacInterfaceSBGraphicInkjetString with result "+res);

		return res;
	}	

	/**
	 * Reached natively only for devType 1. config_file is passed as the native filename argument.
	 */
	public int SeacInterfaceSBDWInit(int mode, String config_file)
	{
		int res = 0;

		trace("Entering method SeacInterfaceSBDWInit with params ["+ mode +","+ config_file +"]");

		switch (devType)
		{
		case 1:
			res = sb6_sbDWInit(mode, config_file);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			log("Method SeacInterfaceSBDWInit not implemented for this device");
			break;                	
		}
		trace("Leaving method SeacInterfaceSBDWInit with result "+res);

		return res;
	}

	/**
	 * The six values go in order to the native source, numfield, position, value, testposition and
	 * testvalue parameters. So font arrives as numfield, x0 as position, and so on.
	 */
	public int SeacInterfaceSBDWAddField(int source, int font, int x0, int y0, int xlen, int ylen)
	{
		int res = 0;

		trace("Entering method SeacInterfaceSBDWAddField with params ["+ source +","+ font +","+ x0 +","+ y0 +","+ xlen +","+ ylen +"]");

		switch (devType)
		{
		case 1:
			res = sb6_sbDWAddField(source, font, x0, y0, xlen, ylen);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			log("Method SeacInterfaceSBDWAddField not implemented for this device");
			break;                	
		}
		trace("Leaving method SeacInterfaceSBDWAddField with result "+res);

		return res;
	}	


	private int CBDWDone(int docid, int num, String cl)// callback method
	{
		Method callback = null;

		try
		{
			callback = extCallbackDWDone; 

			callback.setAccessible(true);

			// The handler must take three parameters, matching docid, num and cl in that order.
			// The two ints are boxed here and unboxed by invoke.
			Object[] parameters = new Object[3]; // Create an argument list
			parameters[0] = docid;
			parameters[1] = num;
			parameters[2] = cl;

			trace("Invoking callback "+callback.getName()+" with parameters: "+parameters[0]+","+parameters[1]+","+parameters[2].toString());

			// Invoke method with argument list
			callback.invoke(extClassDWDone, parameters);
		}
		catch (IllegalAccessException ex)
		{
			ex.printStackTrace();
			log("Internal method CBDWDone has thrown the exception "+ex.toString());
		}
		catch (InvocationTargetException x)
		{
			Throwable cause = x.getCause();
			log("Invocation of "+callback.getName()+" failed : "+cause.getMessage());
		}
		return 1;
	}


	/**
	 * Stores the handler like the other registrations, but registers it natively only for devType
	 * 1. Other device types log an error-level message and still return 1.
	 */
	public int SeacInterfaceSBOnDWDone(String extCallback, Object cls)
	{
		String cbname = "CBDWDone";
		boolean found = false;


		trace("Entering method SeacInterfaceSBOnDWDone");

		Method[] met = cls.getClass().getDeclaredMethods();

		for(int i=0;i<met.length;i++)
		{
			String mname = met[i].getName();
			if(mname.equals(extCallback))
			{
				found = true;
				extCallbackDWDone = met[i];
				extClassDWDone = cls;
				break;
			}
		}

		if (extCallback.equalsIgnoreCase(""))
		{
			found = true;
			cbname = "";				
		}

		if (!found)
		{
			log("Callback method "+extCallback+" not found");
			return -1;
		}	


		switch (devType)
		{
		case 1:	
			sb6_sbOnDWDone(cbname);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			log("Method SeacInterfaceSBOnDWDone not implemented for this device");
			break;                	
		}
		trace("Leaving method SeacInterfaceSBOnDWDone");

		return 1;			
	}

	/**
	 * Frees only the detected family's library; the other one was already released by
	 * SeacInterfaceInit. With devType 0 nothing is freed and 0 is returned.
	 */
	public int SeacInterfaceFreeLibs()
	{
		int res = 0;

		trace("Entering method SeacInterfaceFreeLibs");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3: 
			res =  sb6_freesb6lib();
			break;
		case 4:
		case 5:
		case 6:
			res =  rd3_freerd3lib();
			break;
		}
		trace("Leaving method SeacInterfaceFreeLibs with result "+res);

		return res; 
	}

	/**
	 * Only the SB6 family supports binarization. RD3 devices get an error-level log entry and a
	 * result of 0.
	 */
	public int SeacInterfaceRdsBinarizationSetup(int camera,int method,int param )
	{
		int res = 0;

		trace("Entering method SeacInterfaceRdsBinarizationSetup with params ["+ camera+","+method+","+param+"]");

		switch (devType)
		{
		case 1:	
		case 2:
		case 3: 
			res =  sb6_rdsBinarizationSetup(camera, method, param);
			break;
		case 4:
		case 5:
		case 6:
			log("Method SeacInterfaceRdsBinarizationSetup not implemented for this device");
			break;
		}
		trace("Leaving method SeacInterfaceRdsBinarizationSetup with result "+res);

		return res;	
	}

	// Maps a camera value of the common interface to the value expected by the RD3 library; unknown values give 0
	private int getCameraRDSValue(int val)
	{
		int n = 0;
		// These case labels compile only because each SeacConstants camera field is a compile-time
		// constant with a distinct value.
		switch (val)
		{
		case SeacConstants.FRONTCOLOR:
			n = SeacConstants.FRONTCOLOR_RD3;
			break;
		case SeacConstants.FRONTRED:
			n = SeacConstants.FRONTRED_RD3;
			break;
		case SeacConstants.BACKCOLOR:
			n = SeacConstants.BACKCOLOR_RD3;
			break;
		case SeacConstants.FRONTGREEN:
			n = SeacConstants.FRONTGREEN_RD3;
			break;
		case SeacConstants.FRONTGRAY:
			n = SeacConstants.FRONTGRAY_RD3;
			break;
		case SeacConstants.BACKRED:
			n = SeacConstants.BACKRED_RD3;
			break;
		case SeacConstants.BACKGREEN:
			n = SeacConstants.BACKGREEN_RD3;
			break;
		case SeacConstants.BACKGRAY:
			n = SeacConstants.BACKGRAY_RD3;
			break;
		case SeacConstants.FRONTREDSEC:
			n = SeacConstants.FRONTREDSEC_RD3;
			break;
		case SeacConstants.FRONTGREENSEC:
			n = SeacConstants.FRONTGREENSEC_RD3;
			break;
		case SeacConstants.BACKREDSEC:
			n = SeacConstants.BACKREDSEC_RD3;
			break;
		case SeacConstants.BACKGREENSEC:
			n = SeacConstants.BACKGREENSEC_RD3;
			break;
		default:
			break;
		}
		return n;
	}
	
	/**
	 * Takes effect only if called before SeacInterfaceInit, because the repository is read once
	 * inside LoadNativeLibs.
	 */
	public void setRepositoryPath(String pathname) 
	{
		repositoryPath = pathname;
	}

	/**
	 * Fills only the library directories that are still empty, so setter values take precedence. A
	 * directory read from the file is kept only if it exists; otherwise it is reset to "", and
	 * LoadNativeLibs then falls back to user.dir.
	 */
	private void setLibsFromRepository()
	{
		String repo = "";
		
		// With no repository path set, the relative name is resolved against the process working
		// directory.
		if (repositoryPath.equals(""))
			repo = "Repository.ini";
		else
			repo = repositoryPath+filesep+"Repository.ini";
			
		if (new File(repo).exists())
		{			
			if (sb6dir.equalsIgnoreCase(""))
			{
				sb6dir = GetValueForKey("JNIPATH", "SB6LIB", repo);
				// An empty value from the lookup is relative, so File("").exists() returns false
				// and sb6dir stays "". Only a directory that exists on disk survives.
				if (!new File(sb6dir).exists()) sb6dir = "";								
			}
			
			if (rd3dir.equalsIgnoreCase(""))
			{		
				// Same lookup and existence check for the RD3 entry, under the same JNIPATH
				// section.
				rd3dir = GetValueForKey("JNIPATH", "RD3LIB", repo);
				if (!new File(rd3dir).exists()) rd3dir = "";								
			}			
		}
	}
	
	/**
	 * Call this before SeacInterfaceInit. A path starting with "." is later resolved against
	 * user.dir, and "" makes the Repository.ini and user.dir fallbacks apply.
	 */
	public void setRD3LibPath(String libpath) 
	{
		rd3dir = libpath;
	}
	
	/**
	 * Same rules as setRD3LibPath, for the SB6 library directory.
	 */
	public void setSB6LibPath(String libpath) 
	{
		sb6dir = libpath;
	}

}
