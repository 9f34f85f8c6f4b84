package seac.com.jni;

/**
 * @brief It defines the image data structure aimed at returning the hardware and software configuration of the connected scanner.
 * <p>
 * This data structure returns the device status hardware. This structure is the parameter of
 * {@link SeacDevice#rdGetStatusHW(SeacStatusHardware)}.
 * @see SeacDevice.rdGetStatusHW
 */
public class SeacStatusHardware
{
	/**
	 * Serial number of the connected RDM (12 bytes). 
	 */
	public short	 SerialNumber[];       
	
	/**
	 * Current hardware version (MSB always set to 0). 
	 */
	public long        HWVersion;			
	
	/**
	 * Firmware version (MSB always set to 0). 
	 */
	public long        FWVersion;			
	
	/**
	 * Memory installed in the scanner [bytes]. 
	 */
	public long        MemorySize;			
	
	/**
	 * Boot version (MSB always set to 0). 
	 */
	public int         BootVersion;			
	
	/**
	 * FPGA version (MSB always set to 0). 
	 */
	public int         FpgaVersion;			
	
	/**
	 * Internal, connected hardware. This value identifies the characteristics of the scanner.
	 * It refers to the models described in RDMID parameter of {@link SeacDevice#rdOpen(DevInfo, boolean[])}. Bit Details:
	 * <li> 31-8 reserved for future use. </li>
	 * <li> 7-4 reserved for future use. </li>
	 * <li> 3 SP2 model - not supported yet. </li>
	 * <li> 2 OCR Head Version - not supported yet. </li>
	 * <li> 1 back portrait camera. </li>
	 * <li> 0 front portrait camera. </li>
	 * <li>Scanner type. Possible values: </li>
	 * <li>rdm_SB6      = 0x00000010 </li>
	 * <li>rdm_RD3      = 0x00000020 </li>
	 */
	public long        Devices;				
	
	/**
	 * Reserved.
	 */
	public short	Reserved[];
	
	/**
	 * Signed inputs are widened into the next larger type to keep their unsigned range. Reserved
	 * is never set here and stays null.
	 */
	private void setStatus(int HWVersion, int FWVersion,
			int MemorySize, short BootVersion, short FpgaVersion, int Devices, byte[] SerialNumber)
	{
		// Always 12 entries; the SerialNumber input needs at least 12.
		this.SerialNumber = new short[12];
		this.HWVersion = SeacUtilities.toUnsignedInt(HWVersion);
		this.FWVersion = SeacUtilities.toUnsignedInt(FWVersion);
		this.MemorySize = SeacUtilities.toUnsignedInt(MemorySize);
		this.BootVersion = SeacUtilities.toUnsignedShort(BootVersion);
		this.FpgaVersion = SeacUtilities.toUnsignedShort(FpgaVersion);
		this.Devices = SeacUtilities.toUnsignedInt(Devices);
		for (int j = 0; j < this.SerialNumber.length; j++)
		{
			this.SerialNumber[j] = SeacUtilities.toUnsignedByte(SerialNumber[j]);
		}
	}	
	
	/**
	 * SerialNumber and Reserved are not printed.
	 */
	public String toString(){
		String	ln = "\r\n";
		return ln + "HWVersion " + HWVersion + ln
				+ "FWVersion " + FWVersion + ln
				+ "MemorySize " + MemorySize + ln
				+ "BootVersion " + BootVersion + ln
				+ "FpgaVersion " + FpgaVersion + ln
				+ "Devices " + Devices + ln;
	}
}
