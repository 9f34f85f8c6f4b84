package seac.com.jni;

/**
 * @brief It defines status information of the connected scanner.
 * <p>
 * This data structure returns the device status normal. This structure is the parameter of
 * {@link SeacDevice#rdGetStatusNormal(SeacStatusNormal)}.
 * @see SeacDevice.rdGetStatusNormal
 */
public class SeacStatusNormal
{
	/**
	 * Status of the host and scanner. The possible values are 0,1,2,4,
         * 16, 100, 200, 400, 1600,8000,80000,200000, 8000000,4000000. 
	 */
	public int 	status;
	
	/**
	 * Sub status flags of the peripherals of the scanner.
         * See {@link SeacRDSStatus.subst} field.
	 */
	public int 	subst;

	/**
	 * Both 16-bit values are widened to int so that flags in the top bit come out positive.
	 */
	private void setStatus(short status, short subst)
	{
		this.status = SeacUtilities.toUnsignedShort(status);
		this.subst = SeacUtilities.toUnsignedShort(subst);
	}


	public String toString(){
		// Single line with no line breaks, unlike the other status classes.
		return "Status " + status + " Subst " + subst;
	}
}
