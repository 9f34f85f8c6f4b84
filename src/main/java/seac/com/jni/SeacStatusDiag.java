package seac.com.jni;

/**
 * @brief It defines the image data structure aimed at returning the diagnostic status of the connected scanner.
 * <p>
 * This data structure returns the device status diagnostic. This structure is the parameter of
 * {@link SeacDevice#rdGetStatusDiag(SeacStatusDiag)}.
 * @see SeacDevice.rdGetStatusDiag
 */
public class SeacStatusDiag
{
	/**
	* Intermittent errors (immediate feedback using the rdStatusNormal function). 
	*/
	public int Sensors;
	
	/**
	* Warnings (immediate feedback using the rdStatusNormal function).
	*/
	public int Warnings;
	
	/**
	* Number of documents scanned till last reset. The counter will be reset when total
	* count is reached. 
	*/
	public long DocCount;
	
	/**
	* Total number of documents scanned. The counter will not be reset.
	*/
	public long DocsSinceReset;       

	/**
	* Not supported. 
	*/
	public long Temperature;          
	
	/**
	* Total number of jams. The counter will be reset when total count is reached. 
	*/
	public long Jams[];                
	
	/**
	* Not supported. 
	*/
	public long CharsPrinted;
	
	/**
	* Current indorser status (about the error occurring during printing on a document). 
	*/
	public short Reserved[];
	
	/**
	 * Signed inputs are widened: shorts into int fields and ints into long fields, so each holds
	 * its unsigned range. Reserved is never set here and stays null.
	 */
	private void setStatus(short Sensors, short Warnings, int DocCount, int DocsSinceReset,
			int Temperature, int CharsPrinted, int[] Jams) 
	{
		// Always 8 entries; the Jams input needs at least 8.
		this.Jams = new long[8];
		this.Sensors = SeacUtilities.toUnsignedShort(Sensors);
		this.Warnings = SeacUtilities.toUnsignedShort(Warnings);
		this.DocCount = SeacUtilities.toUnsignedInt(DocCount);
		this.DocsSinceReset = SeacUtilities.toUnsignedInt(DocsSinceReset);
		this.Temperature = SeacUtilities.toUnsignedInt(Temperature);
		this.CharsPrinted = SeacUtilities.toUnsignedInt(CharsPrinted);
		for (int j = 0; j < this.Jams.length; j++)
		{
			this.Jams[j] = SeacUtilities.toUnsignedInt(Jams[j]);
		}
	}

	/**
	 * Jams and Reserved are not printed.
	 */
	public String toString(){
		String	ln = "\r\n";
		return ln + "Sensors " + Sensors + ln
				+ "Warnings " + Warnings + ln
				+ "DocCount " + DocCount + ln
				+ "DocsSinceReset " + DocsSinceReset + ln
				+ "Temperature " + Temperature + ln
				+ "CharsPrinted " + CharsPrinted + ln;
	}
}
