package seac.com.jni;

/**
 * @brief It defines the image data structure aimed at returning the properties of the last
	scanned image.
 * It defines the image data structure to return the properties of the last
	scanned image, as well as the information about the document to which it
	belongs (if returned by the scanner).
 * This data structure is part of <code>SeacRDSScan<code> and can be read as 
	<code>SeacRDSScan.rdsi<code> or using the function <code>SeacDevice.rdGetRDSScan<code>.
 * @see SeacDevice.rdGetRDSScan
 */
public class SeacRDSImage{
	/**
	 * Current document number in the current scan operation. If during the
	last scan operation only two different images have been returned, although
	images Red, Green, IR and UV are 8 (4 for each side), <code>docnumber</code> will 
	indicate the number of the document beginning from 1.	
	 */
	public int				docnumber;
	
	/**
	 * X origin of the image.	
	 */
	public short			xorigin;
	
	/**
	 * Y origin of the image.	
	 */
	public short			yorigin;
	
	/**
	 * Global errors. The errors make reference the physical document processed by
	the device and not to the returned image. For example, if the <code>document too long</code>
	error occurs, this affects any image returned for the card. If the RT3pl returns the front and back image, then this
	error will refer to both images. These errors may be monitored at the same time with images being returned. Refer to <code>SeacDevice.rdScan</code>
	for more information about possible error sources and refer to <code>SeacConstants</code>
	for information about appropriate error flags.	
	 */
	public short			flags;
	
	/**
	 * Kind of image (Front, Back, UV, IR, RED). Any image returned by the RT3pl is referred to the camera that acquired
	it. The camera may be the front or back camera. Currently, this parameter may assume the
	following values:
	<li> 0= back document </li>
	<li> 1= front document </li>
	
	
	 */
	public short			camera;
	
	/**
	 * Type of image (grey, color, UV, IR, red). Currently, only 
	<code>IMAGE_GRAY</code> and <code>IMAGE_COLOR</code>
	image may be acquired. See <code>rdScan</code> for more information about the rule for acquiring 
	different image files. Currently, this parameter may assume the following values:
	<li> 1= color image </li>
	<li> 2= grey image </li>
	<li> 4= BW images </li>
	<li> 8= red images </li>
	<li> 16= image in the IR </li>
	<li> Keep in mind that not all images can be acquired with each scan operation. </li>	
	 */
	public short			type;
	
	/**
	 * Black frame activation. When <code>blackframe=1</code>, a black frame is added to the image.
	(This is only valid for grey and color images.) If <code>blackframe=0</code> the black frame is not
	added. Refer to <code>SetRdOpt</code> for more details about black lines/frames.
	Values: <code>0</code> = do not add black frame, <code>1</code> = add black frame with default length, <code> > 1</code>=
	load length.	
	 */
	public short			blackframe;
	
	/**
	 * JPEG quality. 
	 */
	public short			jquality;
	
	/**
	 * The number of pixels of width/mm.	
	 */
	public short			xresolution;
	
	/**
	 * The number of pixels in height/mm.	
	 */
	public short			yresolution;
	
	/**
	 * Possible values:	
	<li> “RAW” </li>
	<li> “TIF” </li>
	<li> “JPE” </li>
	<li> “BMP” </li>
	 */
	public String			filefmt;
	
	/**
	 * If filefmt =“RAW”, the image will be put in the RAM and directory contains a radiometric string
	containing all information about the image (image processing).	
	 */
	public String			directory;
	
	/**
	 * If filefmt ≠“RAW”, the image will be put in the directory specified by directory as the file
	filename.	
	 */
	public String			filename;
	
	/**
	 * Number of bits for each pixel.	
	 */
	public short			depth;
	
	/**
	 * Image rotation 
	<li> 0= 0 degrees </li>
	<li> 1= (+/- 90, +/-180) degrees </li>
	<li> 2= 270 degrees. </li>	
	 */
	public short			orientation;
	
	/**
	 * Code line string in this field may be stored several CodeLine fields.
	<li>If the scan did not require the code line, the code line is set to an empty
	string (“”). </li>
	<li>If the scan required the code line and a legal one has not been hit, <code>codeline</code>
	contain a wrong code line. </li>
	<li>If the scan required the code line and the code line has been hit,
	<code>codeline</code> contain a legal code line. </li>
	<li>If <code>flags</code> =“XXXX” and codeline=“XXXX...” then XXXX is a flag referred to
	the current operation. </li>	
	This parameter is used to store information about the code line. Any
	<code>Msgerror</code> field has associated the code line. When a legal code line has not been
	found. this field is empty of <code>flags="XXXX"</code> and <code>codeline="XXXX..."</code>. See description
	of <code>SeacDevice.rdScan</code> call for more information.
	If there is a legal code line, then codeline contain the string.
	 */
	public String			pCodeLine;
	
	/**
	 * Start address of the image file i.e. a BMP image data.
	 */
	public byte				startaddr[];

	/**
	 * Length of image file.	
	 */
	public int				length;
	
	/**
	 * Image width in pixel.	
	 */
	public short			width;
	
	/**
	 * Image height in pixel.	
	 */
	public short			height;
	
	/**
	 * Image color depth in bit.	
	 */
	public short			color;

	/**
	 * SeacRDSImage constructor
         * 
         * @param docnumber
         * @param xorigin
         * @param yorigin
         * @param flags
         * @param camera
         * @param type
         * @param blackframe
         * @param jquality
         * @param xresolution
         * @param yresolution
         * @param filefmt
         * @param directory
         * @param filename
         * @param depth
         * @param orientation
         * @param pCodeLine
         * @param startaddr
         * @param length
         * @param width
         * @param height
         * @param color
	 */
	public SeacRDSImage(int docnumber, short xorigin, short yorigin, short flags, byte camera, byte type, 
									byte blackframe, byte jquality, short xresolution, short yresolution,
									String filefmt, String directory,String filename, short depth,
									short orientation, String pCodeLine, byte startaddr[], int length, short width, short height, short color) {

		this.docnumber = docnumber;
		this.xorigin = xorigin;
		this.yorigin = yorigin;
		this.flags = flags;
		// These four arrive as Java bytes, which are signed; the fields are shorts, so the
		// converted value has room above 127.
		this.camera = SeacUtilities.toUnsignedByte(camera);
		this.type= SeacUtilities.toUnsignedByte(type);
		this.blackframe = SeacUtilities.toUnsignedByte(blackframe);
		this.jquality = SeacUtilities.toUnsignedByte(jquality);
		this.xresolution = xresolution;
		this.yresolution = yresolution;
		this.filefmt = filefmt;
		this.directory = directory;
		this.filename = filename;
		this.depth = depth;
		this.orientation = orientation;
		this.pCodeLine = pCodeLine;
		// The array reference is stored, not copied, so later changes by whoever holds it show
		// here.
		this.startaddr = startaddr;
		// Kept separately from startaddr.length; nothing here checks that the two agree.
		this.length = length;
		this.width = width;
		this.height = height;
		this.color = color;
	}
	
	/**
	 * Prints the <code>SeacRDSImage</code> attributes 
         * 
         * @return the <code>SeacRDSImage</code> string
	 */	
	public String toString(){
		// Image bytes in startaddr are left out, and lines end with CRLF after a leading line
		// break.
		String	ln = "\r\n";
		return ln
				+ "docnumber " + docnumber + ln
				+ "xorigin " + xorigin + ln
				+ "yorigin " + yorigin + ln
				+ "flags " + flags + ln
				+ "camera " + camera + ln
				+ "type " + type + ln
				+ "blackframe " + blackframe + ln
				+ "jquality " + jquality + ln
				+ "xresolution " + xresolution + ln
				+ "yresolution " + yresolution + ln
				+ "filefmt " + filefmt + ln
				+ "directory " + directory + ln
				+ "filename " + filename + ln
				+ "depth " + depth + ln
				+ "orientation " + orientation + ln
				+ "pCodeLine " + pCodeLine + ln
				+ "length " + length + ln
				+ "width " + width + ln
				+ "height " + height + ln
				+ "color " + color + ln				
				;
	}
}
