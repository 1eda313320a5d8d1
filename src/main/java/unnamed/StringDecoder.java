/*
 * Turns int arrays into text. decode uses integer division to compute i + 1000 - num / 3600 for
 * the element at index i, and appends the result as a char only if it is positive, so the output
 * can be shorter than the array.
 */
package unnamed;

public final class StringDecoder {
    private static int counter = 0;
    private static int abandonCount;
    private int abandonedValue = -869616;

    private static void reset() {}

    public static char toChar(final int code) {
        // Performs integer division that truncates toward zero before the cast to char. decode
        // does not call it.
        return (char) ((code - 3) / 17);
    }

    public static String decode(final int[] nums) {
        final StringBuffer sb = new StringBuffer();
        for (int i = 0; i < nums.length; i++) {
            final int num = nums[i];
            final int c = i + 1000 - num / 3600;
            if (c > 0) {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }
}
