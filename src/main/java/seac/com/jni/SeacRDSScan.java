package seac.com.jni;

/**
 * @brief It defines the image data structure aimed at returning the scanning status.
 * <p>
 * It defines the image data structure to return the scan status.
 * This data structure is the parameter of the function <code>SeacDevice.rdScan</code>
 * that returns the scan results and images/codeline/decoview gathered.
 * @see SeacDevice.rdScan
 */
public class SeacRDSScan
{
	/**
	 * Progressive number, depending on <code>Readmode</code>. It indicates how many document
         * images have been successfully scanned since the scan mode was set. Documents are counted when
         * they are entered in the input feeder.
	 */
	public long 	LastDocScanned;
	
	/**
	 * Actual length of the long field to be passed in the parameters "long LongCodeLine".
	 * This value is only available when using the attached <code>rdScanExt</code> API.
	 */
	public int 		ScanLength;
	
	/**
	 * Array of 2 positions, that are the height of front and back images respectively in mm*10.
	 */
	public int		Height[];
	
	/**
	 * Bit field of the reading mode. It contains the same read mode as the read command issued
         * Possible values are defined in <code>reader.h</code>.
	 */
	public int 		ReadMode;
	
	/**
	 * Shows what image processing is currently set. This value is an optical character reader
         * parameter as programmed by <code>rdSetOCRParam</code>. In the case of the RT3pl, this
         * value is one of {@link SeacConstants#RD3_SCAN_ERRORSORT}, {@link SeacConstants#RD3_SCAN_NO_PRINT_ON_ERROR}.
	 */ 
	public short 	Operation;

	/**
	 * Number of the pocket where the last scanned document has been pocketed.
	 */
	public short 	Pocket;
	
	/**
	 * Contains a bit field for each image with the<code>LightSourceBack</code> value as
	 * defined in the {@link SeacConstants#FRONTCOLOR} definition.
	 */
	public short	LightSourceBack;
	
	/**
	 * Array of 2 positions, that are the X resolution of front and back images respectively
	 * in pixels/mm.
	 */
	public short 	ResolutionX[];

	/**
	 * Array of 2 positions, that are the Y resolution of front and back images respectively
	 * in pixels/mm.
	 */
	public short 	ResolutionY[];

	/**
	 * Array of 2 positions, that are brightness values for front and back images respectively
	 * ranging 0..100%
	 */
	public short 	Brightness[];
	
	/**
	 * Array of 2 positions, that are contrast values for front and back images respectively
	 * ranging 0..100%
	 */
	public short 	Contrast[];
	
	/**
	 * Stamping when scanning stamp program.
	 */
	public int		StampPosition;
		
	/**
	 * Offset in the X starting value for inkjet printing. An offset value different from
         * zero works on the starting (leftmost) value coordinate of the X, on all strings,
         * thus acting on each single string to be printed with inkjet.
	 */
	public short 	OffsetInkjet;		
	
	/**
	 * It is a value that sets how to double-feed processing is performed.
         * 0=fastest, 10= slowest. By default it is reset to 0 at each reset, otherwise maintains 
         * the last value set.  
	 */
	public short 	DoubleThreshold;		
	
	/**
	 * Field for future use, it currently contains 0 (zero).
	 */
	public short	Reserved;
	
	/**
	 * The string to be printed<br>
	 */
	public short 	InkjetString[];
	
	/**
	 * Short codeline.
	 */
	public short	CodeLine[];
	
	/**
	 * Status of each acquired image. <code>rdsi[0]</code> contains data about image. Refer
         * to {@link seac.com.jni.SeacRDSImage} for details.
	 */
	public SeacRDSImage rdsi[];
	
	/**
	 * Long codeline.
	 */
	public short	LongCodeLine[];
	
        /**
         * DecoView data and information of the scan.
	 */
	public String	decoview[];
     
         /**
          * Creates a new instance of <code>SeacRDSScan</code>.
          *                                                                     
          * @param LastDocScanned            
          * @param ScanLength
          * @param ReadMode 
          * @param Operation
          * @param Pocket
          * @param LightSourceBack
          * @param StampPosition
          * @param OffsetInkjet
          * @param DoubleThreshold
          * @param Height
          * @param ResolutionX
          * @param ResolutionY
          * @param Brightness
          * @param Contrast
          * @param InkjetString
          * @param CodeLine
          * @param rdsi
          * @param LongCodeLine
          * @param decoview
          */
	public SeacRDSScan(int LastDocScanned, short ScanLength, short ReadMode, byte Operation,
							byte Pocket, byte LightSourceBack, short StampPosition,
							byte OffsetInkjet, byte DoubleThreshold, short Height[],
							byte ResolutionX[], byte ResolutionY[], byte Brightness[],
							byte Contrast[], byte InkjetString[], byte CodeLine[],
							SeacRDSImage[] rdsi, byte LongCodeLine[], String decoview[]) 
    {
		// Signed int widened into a long field, so the full unsigned 32-bit count fits.
		this.LastDocScanned = SeacUtilities.toUnsignedInt(LastDocScanned);
		// The 16-bit fields go into int fields and the 8-bit ones into short fields for the same
		// reason: each holds the unsigned range of its input.
		this.ScanLength = SeacUtilities.toUnsignedShort(ScanLength);
		this.ReadMode = SeacUtilities.toUnsignedShort(ReadMode);
		this.Operation = SeacUtilities.toUnsignedByte(Operation);
		this.Pocket = SeacUtilities.toUnsignedByte(Pocket);
		this.LightSourceBack = SeacUtilities.toUnsignedByte(LightSourceBack);
		this.StampPosition = SeacUtilities.toUnsignedShort(StampPosition);
		this.OffsetInkjet = SeacUtilities.toUnsignedByte(OffsetInkjet);
		this.DoubleThreshold = SeacUtilities.toUnsignedByte(DoubleThreshold);
		// Front and back, index 0 and 1. Each input array needs at least 2 entries or the loop
		// throws ArrayIndexOutOfBoundsException; extra entries are ignored.
		this.Height = new int[2];  
		this.ResolutionX = new short[2];
		this.ResolutionY = new short[2];
		this.Brightness = new short[2];
		this.Contrast = new short[2];
		for (int i = 0; i < 2; i++){
			this.Height[i] = SeacUtilities.toUnsignedShort(Height[i]);
			this.ResolutionX[i] = SeacUtilities.toUnsignedByte(ResolutionX[i]);
			this.ResolutionY[i] = SeacUtilities.toUnsignedByte(ResolutionY[i]);
			this.Brightness[i] = SeacUtilities.toUnsignedByte(Brightness[i]);
			this.Contrast[i] = SeacUtilities.toUnsignedByte(Contrast[i]);
		}
		// Fixed at 80 entries; both input arrays need at least 80.
		this.InkjetString = new short[80];  
		this.CodeLine = new short[80];  
		for (int i = 0; i < 80; i++){
			this.InkjetString[i] = SeacUtilities.toUnsignedByte(InkjetString[i]);
			this.CodeLine[i] = SeacUtilities.toUnsignedByte(CodeLine[i]);
		}
		// Fixed at 256 entries; the input needs at least 256.
		this.LongCodeLine = new short[256];
		for (int i = 0; i < 256; i++){
			this.LongCodeLine[i] = SeacUtilities.toUnsignedByte(LongCodeLine[i]);
		}
		
		// A fresh array of 10 slots is made, but the strings themselves are shared. The input
		// needs at least 10 entries and must not be null.
		this.decoview = new String[10];
		for (int i = 0; i < 10; i++){
			this.decoview[i] = decoview[i];
		}
		
		// Stored by reference, without a copy or a null check.
		this.rdsi = rdsi;
	}



	 /**
          * @return the <code>SeacRDSScan</code> string
          */
	public String toString(){
		// Array contents after the pairs (InkjetString, CodeLine, LongCodeLine, rdsi, decoview)
		// are not printed.
		String	ln = "\r\n";
		return ln
				+ "LastDocScanned " + LastDocScanned + ln
				+ "ScanLength " + ScanLength + ln
				+ "Height [" + Height[0] + "," + Height[1] + "]" + ln
				+ "ReadMode " + ReadMode + ln
				+ "Operation " + Operation + ln
				+ "Pocket " + Pocket + ln
				+ "LightSourceBack " + LightSourceBack + ln
				+ "ResX [" + ResolutionX[0] + "," + ResolutionX[1] + "]" + ln
				+ "ResY [" + ResolutionY[0] + "," + ResolutionY[1] + "]" + ln
				+ "Brightness [" + Brightness[0]  + "," + Brightness[1] + "]" + ln
				+ "Contrast [" + Contrast[0] + "," + Contrast[1] + "]" + ln
				+ "StampPosition " + StampPosition + ln
				+ "OffsetInkjet " + OffsetInkjet + ln
				+ "DoubleThreshold " + DoubleThreshold + ln
				;
	}
}
