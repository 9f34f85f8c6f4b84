package seac.com.jni;

/**
 * @brief It defines the Seac constants that are made available to the library user.
 */
public class SeacConstants {
	
	/*----------------------------------------------------------------*/
	/* DevInfo.code_line_type							*/
	/*----------------------------------------------------------------*/
    /** No code line                                                  */
	public static final int 	NONE	 	    =	0;
    /** Code line CMC7                                                */
	public static final int 	SB6_CMC7 		=	1;
	/** Code line CMC0                                                */
	public static final int		SB6_CMC0		=	256;
	/** Code line MICR                                                */
	public static final int		SB6_MICR		=	265;
    /** Code line OCRA                                                */
	public static final int		SB6_OCRA		=	2;
	/** Code line OCR Alphanumeric                                       */
	public static final int 	SB6_OCRA_ALNUM	=	512;
	/** Code line OCR field B Alphanumeric                               */
	public static final int 	SB6_OCRB_ALNUM	=	1024;
	/** Code line OCR field AB Alphanumeric                              */
	public static final int 	SB6_OCRAB_ALNUM	=	1536;
	/** Code line OCRAB Mixed                                         */
	public static final int		SB6_OCRAB_MIX	=	6;
	/** Code line OCRB of M-E-13                                      */
	public static final int		SB6_OCRAB_MIX_ME13	=	14;
	/** Code line OCRB of M-E-13                                      */
	public static final int		SB6_OCRB_UK_ME13=	24;
	/** Code line OCRB of CMC7                                        */
	public static final int		SB6_OCRB_CMC7	=	3;
	/** Code line OCRB of MICR                                        */
	public static final int		SB6_OCRB_MICR	=	19;
	/** Code line OCRB                                                */
	public static final int		SB6_OCRB		=	4;
	/** Code line E13B                                                */
	public static final int		SB6_E13B		=	8;
    /** Code line OCRBUK                                              */
	public static final int		SB6_OCRBUK		=	16;
	/** Code line E13B Optical                                        */
	public static final int		SB6_E13BOPTICAL	=	32;
    /** Code line E13B of Optical + OCRBUK                            */
	public static final int		SB6_E13BOXOCRBUK=	64;
    /** Code line Barcode                                             */
	public static final int		SB6_BARCODE	  	=	128;
	/** Code line OCRB of QatarID                                     */
	public static final int		SB6_OCRB_PT		=    2048;
	/** Code line OCRB of ItaliaID                                    */
	public static final int		SB6_OCRB_ITALIA	=	SB6_OCRB_PT+512;
	/** Code line PDF 417                                             */
	public static final int		SB6_PDF417		=    65536;
	/**
	 * Derived as SB6_E13B plus the 2048 bit: 8 + 2048 = 2056. The two addends share no bit, so the
	 * sum equals SB6_E13B | 2048, and a mask test for either bit matches this value. The 2048 bit
	 * is the same one SB6_OCRB_PT uses, so a test for SB6_OCRB_PT by mask also matches here;
	 * compare whole values when the two must be told apart. If either addend is changed, keep them
	 * disjoint, otherwise the addition carries into a different bit.
	 */
	public static final int		SB6_E13B_R		=	SB6_E13B+2048;
	/** Code line CMC7                                                */
	public static final int		RD3_CMC7		=    1;
    /** Code line OCRA                                                */
	public static final int		RD3_OCRA		=    2;
	/** Code line OCR Alphanumeric                                    */
	public static final int 	RD3_OCRA_ALNUM	=	512;
	/** Code line OCR field B Alphanumeric                            */
	public static final int 	RD3_OCRB_ALNUM	=	1024;
	/** Code line OCR field AB Alphanumeric                           */
	public static final int 	RD3_OCRAB_ALNUM	=	1536;
	/** Code line OCRAB Mixed                                         */
	public static final int		RD3_OCRAB_MIX	=	6;
	/** Code line OCRB of CMC7                                        */
	public static final int		RD3_OCRB_CMC7	=	5;
	/** Code line OCRB                                                */
	public static final int		RD3_OCRB		=    4;
	/** Code line E13B                                                */
	public static final int		RD3_E13B		=    8;
	/** Code line E13B optical                                        */
	public static final int		RD3_E13BOPTICAL	=   32;
    /** Code line E13B + OCRBUK                                       */
    public static final int		RD3_E13BOXOCRBUK=	64;
    /** Code line barcode                                             */
    public static final int		RD3_BARCODE	  	=   128;
	/** Code line OCRB PT		                                      */
	public static final int		RD3_OCRB_PT		=    2048;
	/** Code line TDTCD		                                          */
	public static final int		RD3_E13B_R		=    RD3_E13B+2048;
	/** Code line TDTTCC		                                      */
	public static final int		BADGE			=	57344;
	/** Code line TD1		                                          */
	public static final int		BADGE1			=	32768;
	/** Code line TDTC		                                          */
	public static final int		BADGE2			=	16384;
	/** Code line TDTC		                                          */
	public static final int		BADGE3			=	8192;
	/** Code line TD12		                                          */
	public static final int		BADGE12			=	49152;
	/** Code line TD23		                                          */
	public static final int		BADGE23			=	24576;

	
	/*----------------------------------------------------------------*/
	/* inkjet ink																*/
	/*----------------------------------------------------------------*/
	/** Bold ink type	                                          */
	public static final int		INK_BOLD		=   1;
	/** Wide ink type	                                          */
	public static final int		INK_WIDE		=   4;
	/** underscore ink type	                                      */
	public static final int		INK_UNDERSCORE	=   2;
	/** signature ink type	                                      */
	public static final int		INK_SIGNATURE	=   16;
	/** mirror ink type	                                          */
	public static final int		INK_MIRROR		=   8;
	
		
	/*----------------------------------------------------------------*/
	/* DevInfo.images													*/
	/*----------------------------------------------------------------*/
	/** Image Red front type	                                      */
	public static final int		FRONTRED		=   2;
	/** Image Red front type	                                      */
	public static final int		FRONTREDSEC		=   1026;
	/** Image Green front type	                                      */
	public static final int		FRONTGREEN		=   16;
	/** Image Green front type	                                      */
	public static final int		FRONTGREENSEC	=   1040;
	/** Image Red back type	                                          */
	public static final int		BACKRED			=   32;
	/** Image Red back type	                                          */
	public static final int		BACKREDSEC		=   1056;
	/** Image Green back type	                                      */
	public static final int		BACKGREEN		=   64;
	/** Image Green back type	                                      */
	public static final int		BACKGREENSEC	=   1088;
	/** Image color front type	                                      */
	public static final int		FRONTCOLOR		=    1;
	/** Image color back type	                                      */
	public static final int		BACKCOLOR		=    4;
	/** Image grey front type	                                      */
	public static final int		FRONTGRAY		=   26;
	/** Image grey back type	                                      */
	public static final int		BACKGRAY		=   224;
	/** Image UV front type	                                          */
	public static final int		FRONT_UV		=   8;
	/** Image UV front type	                                          */
	public static final int		FRONT_UVPOS		=   128;

	/** All images	                                                  */
	public static final int		ALL_IMAGES		=   255;
	/** Image Red front type	                                      */
	static final int		FRONTRED_RD3	=   1;
	/** Image Red front type	                                      */
	static final int		FRONTREDSEC_RD3	=   16;
	/** Image Green front type	                                      */
	static final int		FRONTGREEN_RD3	=   2;
	/** Image Green front type	                                      */
	static final int		FRONTGREENSEC_RD3	=   32;
	/** Image Red back type	                                          */
	static final int		BACKRED_RD3		=   4;
	/** Image Red back type	                                          */
	static final int		BACKREDSEC_RD3	=   64;
	/** Image Green back type	                                      */
	static final int		BACKGREEN_RD3	=   8;
	/** Image Green back type	                                      */
	static final int		BACKGREENSEC_RD3=   128;
	/** Image color front type	                                      */
	static final int		FRONTCOLOR_RD3	=   256;
	/** Image color back type	                                      */
	static final int		BACKCOLOR_RD3	=   1024;
	/** Image grey front type	                                      */
	static final int		FRONTGRAY_RD3	=   26;
	/** Image grey back type	                                      */
	static final int		BACKGRAY_RD3	=   224;
	
	/*
	 * DLL Errors
	 */
	/** Global bad argument value                                  */
	public static final int		RD_BADARG1		=   -18;
	/** Global bad parameter value                                 */
	public static final int		RD_BADARG2		=   -19;
	/** Global null string                                         */
	public static final int		RD_BADARG3		=   -20;
	/** Global bad argument value                                  */
	public static final int		RD_BADARG4		=   -21;
	/** Global bad argument value (reader)                         */
	public static final int		RD_BADARG5		=   -22;
	/** Global bad argument value (reader)                         */
	public static final int		RD_BADARG6		=   -23;
	/** Global bad argument value (reader)                         */
	public static final int		RD_BADARG7		=   -24;
	/** Global bad argument value (reader)                         */
	public static final int		RD_BADARG8		=   -25;
	/** Global bad argument value (reader)                         */
	public static final int		RD_BADARG9		=   -25;
	/** Global bad argument value (reader)                         */
	public static final int		RD_BADARG10		=   -26;
	/** Global bad argument value (reader)                         */
	public static final int		RD_BADARG11		=   -27;
	/** Global bad argument value (reader) 							*/
	public static final int		RD_BADARG12		=   -28;
	/** Global bad argument value (reader)							*/
	public static final int		RD_BADARG13		=   -29;
	/** Global bad argument value (reader)							*/
	public static final int		RD_BADARG14		=   -30;
	/** Global bad argument value (reader)							*/
	public static final int		RD_BADARG15		=   -31;
	/** Feature not supported by device                            */
	public static final int		RD_NOTSUPPORTED	=   -99;
	/** Device error                                               */
	public static final int		RD_DEVICEERROR	=   -9;
	/** General unspecified error                                  */
	public static final int		RD_GENERROR  	=   -1;
	/** Illegal operation                                          */
	public static final int		RD_ILLEGAL  	=   -11;
	/** Bad timing of function calls                               */
	public static final int		RD_BADTIMING  	=   -10;
	/** Internal error                                             */
	public static final int		RD_INTERNAL  	=   16384;
			
	
	/** SB6 Continuous scan - waiting for document                 */
	public static final int		SB6_SCAN_NOWAIT		=	0;
	/** SB6 Scan modifier - error docs to pocket 1                 */
	public static final int		SB6_SCAN_QUICKFEED	=	1;
	/** SB6 Scan modifier - error docs to pocket 1                 */
	public static final int		SB6_SCAN_FASTFEED	=	1;
	/** SB6 Scan modifier - error docs to pocket 1                 */
	public static final int		RD3_SCAN_NOWAIT				= 0;
	/** Scan modifier - error docs to pocket 1                     */
	public static final int		RD3_SCAN_ERRORSORT			= 1;
	/** Scan modifier - error docs to pocket 1                     */
	public static final int		RD3_SCAN_NO_PRINT_ON_ERROR	= 2;
	/** Scan modifier - error docs to pocket 1                     */
	public static final int		RD3_SCAN_WAITSORT			= 4;
	
	/*
	 * Output image file formats
	 */
	/** Don't write image                                         */
	public static final int		OUT_NONE		=   0;
	/** Image in radiometric format                               */
	public static final int		OUT_RAW			=   1;
	/** Image in BMP format                                       */
	public static final int		OUT_BMP			=   2;
	/** Image in TIFF grey format                                 */
	public static final int		OUT_TIFFGREY	=   3;
	/** Image in TIFF BW format                                   */
	public static final int		OUT_TIFFG4		=   4;
	/** Image in TIFF BW format                                   */
	public static final int		OUT_TIFFBW		=   4;
	/** Image in JPEG format                                      */
	public static final int		OUT_JPEG		=   5;
	/** Image in Multipage TIFF format (only Windows)             */
	public static final int		OUT_TIFFBIN		=   6;
	
	
	
/*----------------------------------------------------------------*/
/*	DevInfo.dev_opt													*/
/*----------------------------------------------------------------*/

	/** Image cutting	                                          */
	public static final int RD_CUTTOSIZE 	= 0x100;
	/** Image cutting by 8 pixels	                              */
	public static final int RD_CUT_ALIGN_8 	= 0x200;
	/** Image cutting by 16 pixels	                              */
	public static final int RD_CUT_ALIGN_16 	= 0x400;
	/** Image cutting increment from left	                      */
	public static final int RD_CUT_FITLEFT 	= 0x800;
	/** Image cutting increment from right	                      */
	public static final int RD_CUT_FITRIGHT	= 0x1000;
	/** Image cutting done by adding columns	                  */
	public static final int RD_CUT_ADDCOLS  = 0x2000;
	/** Image cutting done by removing columns	                  */
	public static final int RD_CUT_CUTCOLS   = 0x4000;
	
	
	/*----------------------------------------------------------------*/
	/* RDSStatus.sensors												*/
	/*----------------------------------------------------------------*/
	/** Document in feeder	                                      */
	public static final int DOC_IN_FEEDER       	= 0x1;
	/** Document on track	                                      */
	public static final int DOC_IN_TRACK        	= 0x2;
	/** Codeline ready	                                          */
	public static final int CODE_LINE_READY      	= 0x4;
	/** Indorser end complete	                                  */
	public static final int INDORSER_COMPLETE   	= 0x8;
	/** Image ready	                                              */
	public static final int IMAGE_READY         	= 0x10;
	
	/** Image Deco ready	                                              */
	public static final int IMAGE_DECO_READY         	= 0x400;
	/** document in scanner area	                              */
	public static final int DOCUMENT_STOPPED			= 0X20;

	/** flipped document
         */
	public static final int GIRA_NOT_FROM_EDGE  	= 0x100;
	/** Pocket 0 full warning
         */
	public static final int POCKET0_WARNING     	= 0x2000;
	/** Pocket 1 full warning
         */
	public static final int POCKET1_WARNING     	= 0x1000;
	/** Device not ready
         */
	public static final int NOT_READY           	= 0x4000;
	/** Error
         */
	public static final int RD_ERROR		    	= 0x8000;
	
	/*----------------------------------------------------------------*/
	/* RDSStatus.subst													*/
	/*----------------------------------------------------------------*/
	/** Codeline error	                                          */
	public static final int CODE_LINE_ERROR     	= 0x40;
	/** Badge code line	                                          */
	public static final int CODE_LINE_BADGE     	= 0x200;
	/** OCR line ready	                                          */
	public static final int OCR_LINE_READY      	= 0x80;
	
	/** tracking error	                                          */
	public static final int TRACKING_ERROR			= 0x8000;
	/** cannot accept double document	                          */
	public static final int DOUBLE_DOCUMENT			= 0x4000;
	/** pocket 1 full	                                          */
	public static final int POCKET1_FULL			= 0x1000;
	/** pocket 0 full	                                          */
	public static final int POCKET0_FULL			= 0x2000;
	/** communication error	                                      */
	public static final int COM_ERROR				= 0x0800;
	/** decode error	                                          */
	public static final int DECODE_ERROR			= 0x0400;
	/** document too long for the selected operation	          */
	public static final int DOC_TOO_LONG_FOR_OP		= 0x0080;
	/** image error	                                              */
	public static final int IMAGE_ERROR				= 0x0040;
	/** OCR head problem	                                      */
	public static final int OCR_HEAD_PROBLEM		= 0x0010;
	/** Bad device select	                                      */
	public static final int BAD_DEVICE_SELECT		= 0x0008;
	
	/** Log on error	                                  */
	public static final int LOG_ERROR				= 0x0001;
	/** Log on debug	                                  */
	public static final int LOG_DEBUG				= 0x0002;
}
