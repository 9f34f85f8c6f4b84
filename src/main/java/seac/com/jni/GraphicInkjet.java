package seac.com.jni;

/**
 * @brief It defines the elements of the inkjet printer data structure.
 * <p>
 * It defines the elements of the inkjet printer data structure passed into the API scan
 * function <code>SeacDevice.rdScan</code> to print inkjet strings during the card scan.
 * @see SeacDevice.rdScan.
 */
public class GraphicInkjet{
	/**
	 * Defines if the printer is enabled.<br>
	 * Requested value {0, 1}.<br>
	 * Current value is from DOCS 1.
	 */
	public int enable;
	/**
	 * Offset from the bottom in thmm.<br>
	 * Requested value is a positive number.<br>
	 * Current value is from DOCS 1.
	 */
	public int bottom;						
	/**
	 * Font mask. It defins the coded name or the index to the name of the font <br>
	 * @see fontname
	 */
	public int font;						
	/**
	 * Bold and underlining settings. 
	 */
	public int bold;
	/**
	 * Specifies if the printed character has to be underlined <br>
	 * Requested value is {0, 1}.<br>
	 * Current value is 0.  
	 */
	public int underline;
	/**
	 * Specifies if the printed characters have to be printed in italics <br>
	 * Requested value {0, 1}.<br>
	 * Current value is 0.
	 */
	public int italic;
	/**
	 * Specifies if the string to be printed is reserved <br>
	 * Requested value {INK_BOLD, INK_UNDERCORE}.<br>
	 * Current value is 0.
	 */
	public int reserved;
	/**
	 * Specifies the name of the font<br>
	 * Requested can be null value. In this case the coded name of the font has to be indicated in the font mask(font).<br>
	 */
	public String fontname;
	/**
	 * The string to be printed<br>
	 */
	public String stringToPrint;
}
