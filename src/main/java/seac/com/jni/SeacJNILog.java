package seac.com.jni;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * @brief It defines the class to handle log fuctions and to save the log file.
 * <p>
 * It defines the class to handle logging fuctions and to save the log file.
 * Since this is a private class the user cannot access directly this data
 *  structure. 
 */
class SeacJNILog 
{
	/**
	 * Relative name, so the file is resolved against the working directory of the running process.
	 */
	String logName = "SeacJNI.log";
	/**
	 * Per instance, and the class keeps a single instance, so the header is written once per
	 * process, on the first open that succeeds.
	 */
	private boolean firstLog = true;

	private final String APIVersion = "2.1 05/02/2013";
	
	/**
	 * Private so that instances come only from getReference.
	 */
	private SeacJNILog()
	{
		
	}

	/**
	 * Opens, appends and closes the file on every call, so entries survive across runs. An open or
	 * write failure only prints a stack trace; the message is dropped and the caller sees no
	 * exception.
	 */
	void writeLog(String logMessage) 
	{
		String	ln = "\r\n";
		// Time is taken once, so the header and the first entry carry the same instant.
		Calendar gc = new GregorianCalendar();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd - HH:mm:ss");
		String lineStr = "";
	
		// Append mode keeps earlier entries; the file is closed on every path out of the try.
		try (FileOutputStream logFile = new FileOutputStream(logName, true))
		{
			if (firstLog) 
			{
				logFile.write(ln.getBytes());			
				lineStr = sdf.format(gc.getTime()) + "  Java Seac Interface - JNI Project Library version " + APIVersion;
				logFile.write(lineStr.getBytes());
				logFile.write(ln.getBytes());
				logFile.write(ln.getBytes());
				firstLog = false;
			}
			// The date appears only in the header; entry lines carry only the time of day.
			sdf.applyPattern("HH:mm:ss");
			lineStr = sdf.format(gc.getTime()) + "  " + logMessage;
			// getBytes uses the platform default charset.
			logFile.write(lineStr.getBytes());
			logFile.write(ln.getBytes());
			logFile.flush();
		} 
		catch (FileNotFoundException ex) 
		{
			ex.printStackTrace();
		} 
		catch (IOException ex) 
		{
			ex.printStackTrace();
		}
		
	}

	/**
	 * Same flow as writeLog, but the message is wrapped in an error marker and followed by a blank
	 * line.
	 */
	void writeErrLog(String errMessage) 
	{
		String	ln = "\r\n";
		Calendar gc = new GregorianCalendar();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd - HH:mm:ss");
		String lineStr = "";
		
		try (FileOutputStream logFile = new FileOutputStream(logName, true))
		{
			if (firstLog) 
			{
				logFile.write(ln.getBytes());			
				lineStr = sdf.format(gc.getTime()) + "  Java Seac Interface - JNI Project Library version " + APIVersion;
				logFile.write(lineStr.getBytes());
				logFile.write(ln.getBytes());
				logFile.write(ln.getBytes());
				firstLog = false;
			}
			sdf.applyPattern("HH:mm:ss");
			lineStr = sdf.format(gc.getTime()) + "  <Error message ===> " + errMessage + ">";
			logFile.write(lineStr.getBytes());
			logFile.write(ln.getBytes());
			// Second line break leaves a blank line after each error entry.
			logFile.write(ln.getBytes());
			logFile.flush();
		} 
		catch (FileNotFoundException ex) 
		{
			ex.printStackTrace();
		} 
		catch (IOException ex) 
		{
			ex.printStackTrace();
		}
		
	}

	private static SeacJNILog instance;
	
	/**
	 * Creates the single instance on first call and returns that same object afterwards.
	 */
	public static SeacJNILog getReference(){
		if (instance == null) instance = new SeacJNILog();
		
		return instance;
	}
}
