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
        // For example, -1 gives 255.
        return (short) (0x0FF & b);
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
        array[0] = (byte) (s >>> 8);
        array[1] = (byte) s;
        int firstByte = 0x000000FF & array[0];
        int secondByte = 0x000000FF & array[1];
        // For example, (short) -2 gives 65534.
        return (firstByte << 8 | secondByte) & 0x0000FFFF;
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
        array[0] = (byte) (i >>> 24);
        array[1] = (byte) (i >>> 16);
        array[2] = (byte) (i >>> 8);
        array[3] = (byte) (i);
        int firstByte = 0x000000FF & array[0];
        int secondByte = 0x000000FF & array[1];
        int thirdByte = 0x000000FF & array[2];
        int fourthByte = 0x000000FF & array[3];
        // The int expression is negative when the top byte is 0x80 or more, and the long cast
        // sign-extends it; the mask clears those upper bits, so -1 gives 4294967295.
        return ((long) (firstByte << 24
                | secondByte << 16
                | thirdByte << 8
                | fourthByte))
                & 0xFFFFFFFFL;
    }
    
    /**
     * Swap bytes in 2-bytes short
     * 
     * @param num 2-byte short in big- or little-endian order
     * @return 2-byte short in little- or big-endian order
     */
    public static short swapShort(short num){
        // The shift works on an int; masking the right shift drops the sign bits, and the cast
        // keeps only the low 16 bits, so 0x1234 gives 0x3412.
        return (short)((num<<8)+((num>>8)&0xFF));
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
        // 1st byte
        int part1 = (num & 0xFF000000) >>> 8;
        // 2nd byte
        int part2 = (num & 0x00FF0000) << 8;
        // 3rd byte
        int part3 = (num & 0x0000FF00) >>> 8;
        // 4th byte
        int part4 = (num & 0x000000FF) << 8;
        // Compute the sum of the bytes
        return part1 + part2 + part3 + part4;
    }
    /**
     * Double swap bytes in 4-bytes int
     * 
     * @param num 4-byte int in big- or little-endian order
     * @return 4-byte int in little- or big-endian order
     */
    public static int doubleswapInt(int num){
        // higher-order word
        int high = (num & 0xFFFF0000)>>>16;
        // lower-order word
        int low = (num & 0x0000FFFF)<<16;
        // Compute the sum of the words. The unsigned shift keeps a negative input's sign bits out
        // of the low word, and the two words do not overlap, so 0x11223344 gives 0x33441122.
        return high + low;
    }

}
