package seac.com.jni;

/**
 * SEAC generic utilities.
 */
@SuppressWarnings("all")
class SeacUtilities {
    public SeacUtilities() {
    }
    
    /**
     * Get unsigned byte.
     *
     * @param b signed byte
     *
     * @return unsigned byte: short
     */
    protected static short toUnsignedByte(byte b) {
        short UnsignedByte = 0;
        int firstByte = 0;
        // For example, -1 gives 255.
        firstByte = (0x0FF & ((int) b));
        UnsignedByte = (short) firstByte;
        return UnsignedByte;
    }
    
    /**
     * Get unsigned 2-byte short.
     *
     * @param s signed 2-byte short
     *
     * @return unsigned 2-byte short: int
     */
    protected static int toUnsignedShort(short s) {
        byte[] array = new byte[2];
        int firstByte = 0;
        int secondByte = 0;
        int UnsignedShort = 0;
        array[0] = (byte) (s >>> 8);
        array[1] = (byte) s;
        firstByte = (0x000000FF & ((int) array[0]));
        secondByte = (0x000000FF & ((int) array[1]));
        // For example, (short) -2 gives 65534.
        UnsignedShort = (firstByte << 8 | secondByte) & 0x0000FFFF;
        return UnsignedShort;
    }
    
    /**
     * Get unsigned 4-byte int.
     *
     * @param i signed 4-byte int
     *
     * @return unsigned 4-byte integer: long
     */
    protected static long toUnsignedInt(int i) {
        byte[] array = new byte[4];
        long UnsignedInt = 0;
        int firstByte = 0;
        int secondByte = 0;
        int thirdByte = 0;
        int fourthByte = 0;
        array[0] = (byte) (i >>> 24);
        array[1] = (byte) (i >>> 16);
        array[2] = (byte) (i >>> 8);
        array[3] = (byte) (i);
        firstByte = (0x000000FF & ((int) array[0]));
        secondByte = (0x000000FF & ((int) array[1]));
        thirdByte = (0x000000FF & ((int) array[2]));
        fourthByte = (0x000000FF & ((int) array[3]));
        // The int expression is negative when the top byte is 0x80 or more, and the long cast
        // sign-extends it; the mask clears those upper bits, so -1 gives 4294967295.
        UnsignedInt = ((long) (firstByte << 24
                | secondByte << 16
                | thirdByte << 8
                | fourthByte))
                & 0xFFFFFFFFL;
        return UnsignedInt;
    }
    
    /**
     * Swap bytes in 2-bytes short
     * 
     * @param num 2-byte short in big- or little-ending order
     * @return 2-byte short in little- or big-ending order
     */
    public static short swapShort(short num){
        short res = 0;
        // The shift works on an int; masking the right shift drops the sign bits, and the cast
        // keeps only the low 16 bits, so 0x1234 gives 0x3412.
        res=(short)((num<<8)+((num>>8)&0xFF));
        
        return res;
    }
    
    /**
     * Swap bytes within each 2-byte half of a 4-bytes int
     * 
     * @param num 4-byte int
     * @return 4-byte int with the bytes of each half swapped
     */
    public static int swapInt(int num){
        // The four parts fill disjoint bytes, so their sum equals a bitwise OR; 0x11223344 gives
        // 0x22114433.
        int part1 = 0;
        int part2 = 0;
        int part3 = 0;
        int part4 = 0;
        int total = 0;
        // 1st byte
        part1 = (num & 0xFF000000) >>> 8;
        // 2nd byte
        part2 = (num & 0x00FF0000) << 8;
        // 3rd byte
        part3 = (num & 0x0000FF00) >>> 8;
        // 4th byte
        part4 = (num & 0x000000FF) << 8;
        // Compute the sum of the bytes
        total = part1 + part2 + part3 + part4;
        return total;
    }
    /**
     * Double swap bytes in 4-bytes int
     * 
     * @param num 4-byte int in big- or little-ending order
     * @return 4-byte int in little- or big-ending order
     */
    public static int doubleswapInt(int num){
        int part1 = 0;
        int part2 = 0;
        int part3 = 0;
        int part4 = 0;
        int high = 0;
        int low = 0;
        int total = 0;
        // higher-order word
        high = (num & 0xFFFF0000)>>>16;
        // lower-order word
               
        low = (num & 0x0000FFFF)<<16;
      
        // Compute the sum of the words
        total = high + low;
        // The unsigned shift keeps a negative input's sign bits out of the low word, and the two
        // words do not overlap, so 0x11223344 gives 0x33441122.
        return total;
    }

}
