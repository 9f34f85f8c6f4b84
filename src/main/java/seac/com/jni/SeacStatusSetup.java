package seac.com.jni;

/**
 * @brief It defines the image data structure aimed at returning hardware setting of the scanner.
 * <p>
 * This data structure represents the programmable parameters of the scanner.
 * This structure is the parameter of {@link SeacDevice#rdGetStatusSetup(SeacStatusSetup)}.
 * @see SeacDevice.rdSetStatusSetup
 */
public class SeacStatusSetup
{
	/**
	 * speed back to transport (upper/lower) in 1/10 mm/sec.<br />
	 * speed front to transport (upper/lower) in 1/10 mm/sec.<br />
	*/
	public int         Speed[];		
	
	/**
	 * (R,G,IR,UV used only). 
	 */
	public int         PocketMax[];		
	
	/**
	 * Output pocket counter warning threshold linked (R.E. 020) (nDoc).<br />
	 * Current pocket counter - number of warnings (R.O.).<br />
	 */
	public int         PocketCnt[];		
	
	/**
	 * (R,G,IR,UV used only). 
	 */
	public short         OCRGain[];			
	
	/**
	 * back image gain. Only 4 bits are currently used: R, G, IR, UV.<br />
	 * Front image OCR segmentation threshold (R.E. 0-15 (14)).<br />
	 * Back image OCR segmentation threshold.<br />
	*/
	public short       OCRSetup[];			
	
	/**
	 * Field for future use, it currently contains 0 (zero). 
	 */
	public byte        Util[];			
	
	/**
	 * Not supported. 
	 */
	public short       Reserved[];
	
	/**
	 * Fixed sizes: Speed 4, PocketMax 2, PocketCnt 2, OCRGain 4, OCRSetup 4. Each input needs at
	 * least that many entries. Util and Reserved are never set here.
	 */
	private void setStatus(short Speed[], short PocketMax[], short PocketCnt[], byte OCRGain[],
			byte OCRSetup[])
	{
		// 16-bit speeds are widened to int to keep their unsigned range.
		this.Speed = new int[4];
		for (int j = 0; j < this.Speed.length; j++)
		{
			this.Speed[j] = SeacUtilities.toUnsignedShort(Speed[j]);
		}
		this.PocketMax = new int[2];
		for (int j = 0; j < this.PocketMax.length; j++)
		{
			this.PocketMax[j] = SeacUtilities.toUnsignedShort(PocketMax[j]);
		}
		this.PocketCnt = new int[2];
		for (int j = 0; j < this.PocketCnt.length; j++)
		{
			this.PocketCnt[j] = SeacUtilities.toUnsignedShort(PocketCnt[j]);
		}
		// 8-bit values are widened to short for the same reason.
		this.OCRGain = new short[4];
		for (int j = 0; j < this.OCRGain.length; j++)
		{
			this.OCRGain[j] = SeacUtilities.toUnsignedByte(OCRGain[j]);
		}
		this.OCRSetup = new short[4];
		for (int j = 0; j < this.OCRSetup.length; j++)
		{
			this.OCRSetup[j] = SeacUtilities.toUnsignedByte(OCRSetup[j]);
		}

	}


	/**
	 * Reads fixed indices, so it throws NullPointerException unless setStatus has filled the
	 * arrays first.
	 */
	public String toString(){
		String	ln = "\r\n";
		return ln + "Speed [" + Speed[0] + "," + Speed[1] + "," + Speed[2] + "," + Speed[3] + "]" + ln
				+ "PocketMax [" + PocketMax[0] + "," + PocketMax[1] + "]" + ln
				+ "PocketCnt [" + PocketCnt[0] + "," + PocketCnt[1] + "]" + ln
				+ "OCRGain [" + OCRGain[0] + "," + OCRGain[1] + "," + OCRGain[2] + "," + OCRGain[3] + "]" + ln
				+ "OCRSetup [" + OCRSetup[0] + "," + OCRSetup[1] + "," + OCRSetup[2] + "," + OCRSetup[3] + "]" + ln
				;
	}

}
