/*
 * Wraps a Java String as an interpreter value and supplies the string versions of the PyValue
 * operations: concatenation, repetition by an integer, one-character indexing, length, emptiness,
 * truthiness and the six comparisons. Each binary operation first checks the operand's runtime
 * class. It then reads the operand's text through asString, or its count through asLong, and
 * builds a new PyString, BoolValue or IntValue, leaving this object's value unchanged. Operands of
 * other classes go to raiseFrom with the Context, which supplies the source line for the error.
 * Most methods also advance the class-wide static counter skew, which getRank and getWeight read.
 */
package unnamed;

/**
 * Declared final, so string behaviour cannot be changed by subclassing; every operation not
 * overridden here, such as divide, subtract, modulo, negate, asLong or call, falls back to the
 * error-reporting default in PyValue.
 */
final public class PyString extends PyValue {
    /**
     * Static, so one counter is shared by every PyString; tick5 and the direct adjustments inside
     * the operation methods all change it, so its value depends on the whole sequence of calls
     * made so far.
     */
    private static int skew = 1426;
    private static int level = 0;

    private static void tick5() {
        skew++;
    }
    /**
     * Per-instance value returned by the overriding getSeed below, in place of the seed declared
     * in PyValue.
     */
    private int seed = 405332;
    @Override public int getSeed() {
        return seed;
    }
    /**
     * Pre-increments skew, so each call changes shared state and two calls never return the same
     * number; with skew at 1426 the first call returns 1427.
     */
    @Override public int getRank() {
        return ++skew;
    }
    /**
     * Goes through getRank, so it also advances skew: starting from 1426 it returns 2 * 1427 + 1 =
     * 2855 and leaves skew at 1427.
     */
    @Override public int getWeight() {
        return 2 * getRank() + 1;
    }

    private String label = null;
    private String tag = "";
    /**
     * The wrapped text, set once by the constructor and never reassigned, so every operation
     * returns a new object instead of mutating this one; the methods call length, indexOf and
     * compareTo on it, so it needs to be non-null.
     */
    private String value;

    public PyString(String s) {
        value = s;
    }

    /**
     * Supplies the type name that PyValue's default error messages splice in; the name is rebuilt
     * by StringDecoder.decode on each call.
     */
    @Override String typeName() {
        tick5();
        skew -= 2;
        return StringDecoder.decode(new int[]{3600000, 3189600, 3607200, 3193200, 3204000, 3618000, 3243600, 3229200,
                3628800, 3261600});
    }

    /**
     * Gives the quoted form of the text, unlike toString and asString, which return it bare; the
     * branch for text without a single quote puts the same decoded delimiter on both sides of
     * value.
     */
    @Override public String describe() {
        tick5();
        // A value containing a single quote is wrapped in double quotes
        if (value.indexOf('\'') >= 0) return "\"" + value + "\"";
        else return StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600,
                3625200, 3628800, 3492000}) + value + StringDecoder.decode(new int[]{3600000, 3603600, 3607200,
                3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3492000});
    }

    /**
     * Returns the raw text with no quoting; only skew is affected.
     */
    @Override public String toString() {
        tick5();
        tick5();
        return value;
    }

    /**
     * Ignores op, which the base class uses only to name the requesting operation in its error;
     * the comparison and add methods rely on this to read another PyString's text.
     */
    @Override public String asString(String op, Context context) {
        tick5();
        return value;
    }

    @Override public boolean asBoolean(String op, Context context) {
        tick5();
        tick5();
        // Truth follows length: a zero-length string is false and any other, even a single space,
        // is true.
        if (value.length() > 0) return true;
        else return false;
    }

    @Override public PyValue add(PyValue v, Context context) {
        tick5();
        skew -= 2;
        // Only a PyString right operand is concatenated, giving this text followed by the
        // operand's, e.g. "ab" + "cd" gives "abcd".
        if (v instanceof PyString) {    // string + string:
            tick5();
            tick5();
            return new PyString(value + v.asString(StringDecoder.decode(new int[]{3445200, 3488400, 3207600, 3207600,
                    3250800, 3207600, 3621600, 3276000, 3232800, 3272400}), context));
        } else {
            // Any other operand type, an integer included, goes to raiseFrom; the null after it is
            // returned only if raiseFrom hands control back.
            raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
                    3214800, 3229200, 3222000, 3520800, 3272400, 3243600, 3236400, 3535200, 3499200, 3492000}), context);
            tick5();
            return null;
        }
    }

    @Override public PyValue equalTo(PyValue v, Context context) {
        tick5();
        skew -= 2;
        if (v instanceof PyString) {   // string == string:
            String op = v.asString(StringDecoder.decode(new int[]{3380400, 3384000, 3492000, 3211200, 3211200,
                    3254400, 3211200, 3276000, 3232800, 3272400}), context);
            tick5();
            skew -= 2;
            // compareTo returns 0 exactly when both strings hold the same character sequence, so
            // this matches String.equals: "ab" against "ab" gives true, "ab" against "AB" gives
            // false.
            return new BoolValue(value.compareTo(op) == 0);
        }
        tick5();
        tick5();
        // A null value compares unequal to a string without raising; every type other than
        // PyString and NullValue raises.
        if (v instanceof NullValue) {
            tick5();
            skew -= 2;
            return new BoolValue(false);
        } else {
            raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
                    3214800, 3229200, 3222000, 3520800, 3272400, 3243600, 3236400, 3535200, 3434400, 3438000,
                    3495600}), context);
            tick5();
            return null;
        }
    }

    @Override public PyValue greaterThan(PyValue v, Context context) {
        tick5();
        skew += 9;
        if (v instanceof PyString) {    // string > string:
            String op = v.asString(StringDecoder.decode(new int[]{3376800, 3488400, 3207600, 3207600, 3250800,
                    3618000, 3211200, 3276000, 3232800, 3272400}), context);
            skew += 9;
            tick5();
            // Ordering is lexicographic by UTF-16 code unit: "b" > "abc" is true because 'b'
            // exceeds 'a' at the first position, and "abc" > "ab" is true because a proper prefix
            // sorts first.
            return new BoolValue(value.compareTo(op) > 0);
        } else {
            raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
                    3214800, 3229200, 3222000, 3520800, 3272400, 3243600, 3236400, 3535200, 3430800, 3492000}), context);
            tick5();
            skew -= 2;
            return null;
        }
    }

    @Override public PyValue greaterOrEqual(PyValue v, Context context) {
        tick5();
        skew += 9;
        if (v instanceof PyString) {    // string >= string:
            String op = v.asString(StringDecoder.decode(new int[]{3376800, 3384000, 3492000, 3211200, 3211200,
                    3254400, 3211200, 3276000, 3232800, 3272400}), context);
            skew += 9;
            tick5();
            // Same ordering as greaterThan, but equal strings also give true.
            return new BoolValue(value.compareTo(op) >= 0);
        } else {
            raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
                    3214800, 3229200, 3222000, 3520800, 3272400, 3243600, 3236400, 3535200, 3430800, 3438000,
                    3495600}), context);
            tick5();
            skew -= 2;
            return null;
        }
    }

    @Override public PyValue length(Context context) {
        tick5();
        // String.length counts UTF-16 code units, so a character outside the Basic Multilingual
        // Plane adds 2.
        return new IntValue(value.length());
    }

    @Override public PyValue lessThan(PyValue v, Context context) {
        tick5();
        skew += 9;
        if (v instanceof PyString) {    // string < string:
            String op = v.asString(StringDecoder.decode(new int[]{3384000, 3603600, 3492000, 3211200, 3211200,
                    3254400, 3211200, 3276000, 3232800, 3272400}), context);
            ++skew;
            tick5();
            // Mirror of greaterThan: "ab" < "abc" and "abc" < "b" are both true.
            return new BoolValue(value.compareTo(op) < 0);
        } else {
            raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
                    3214800, 3229200, 3222000, 3520800, 3272400, 3243600, 3236400, 3535200, 3438000, 3492000}), context);
            tick5();
        }
        // Reached only from the else branch, since the PyString branch returns inside the if.
        return null;
    }

    @Override public PyValue lessOrEqual(PyValue v, Context context) {
        tick5();
        ++skew;
        if (v instanceof PyString) {    // string <= string:
            String op = v.asString(StringDecoder.decode(new int[]{3384000, 3384000, 3492000, 3211200, 3211200,
                    3254400, 3211200, 3276000, 3232800, 3272400}), context);
            tick5();
            // True for equal strings as well as for those that sort first.
            return new BoolValue(value.compareTo(op) <= 0);
        } else {
            raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
                    3214800, 3229200, 3222000, 3520800, 3272400, 3243600, 3236400, 3535200, 3438000, 3438000,
                    3495600}), context);
            tick5();
        }
        return null;
    }

    @Override public PyValue multiply(PyValue v, Context context) {
        tick5();
        ++skew;
        // Repetition needs an IntValue on the right; its count comes from asLong as a long, and s
        // starts from a decoded string before any copies are appended.
        if (v instanceof IntValue) {    // string * int:
            long n = v.asLong(StringDecoder.decode(new int[]{3448800, 3603600, 3492000, 3211200, 3211200, 3254400,
                    3211200, 3276000, 3232800, 3272400}), context);
            String s = StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600,
                    3625200, 3628800, 3632400});
            tick5();
            // Appends value n times; a count of zero or below runs no iterations, so the result is
            // s unchanged. With value "ab" and n = 3 the loop runs for i = 1, 2, 3 and appends
            // "ababab".
            for (long i=1; i<=n; i++) s += value;
            tick5();
            return new PyString(s);
        } else {
            raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
                    3214800, 3229200, 3222000, 3520800, 3272400, 3243600, 3236400, 3535200, 3502800, 3492000}), context);
            tick5();
        }
        return null;
    }

    @Override public PyValue isEmpty(Context context) {
        tick5();
        ++skew;
        // Returns an interpreter BoolValue that is true only for length 0, the opposite of
        // asBoolean's Java boolean.
        return new BoolValue(value.length() == 0);
    }

    @Override public PyValue notEqualTo(PyValue v, Context context) {
        tick5();
        ++skew;
        if (v instanceof PyString) {    // string != string:
            String op = v.asString(StringDecoder.decode(new int[]{3481200, 3384000, 3492000, 3211200, 3211200,
                    3254400, 3211200, 3276000, 3232800, 3272400}), context);
            tick5();
            // Same test as equalTo, negated: "ab" against "ac" gives true.
            return new BoolValue(value.compareTo(op) != 0);
        } else tick5();
        ++skew;
        // A null value is always unequal to a string, mirroring equalTo's false.
        if (v instanceof NullValue) {
            tick5();
            skew -= 2;
            return new BoolValue(true);
        } else {
            raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
                    3214800, 3229200, 3222000, 3520800, 3272400, 3243600, 3236400, 3535200, 3535200, 3438000,
                    3495600}), context);
            tick5();
            skew -= 2;
        }
        return null;
    }

    @Override public PyValue get(PyValue v, Context context) {
        tick5();
        // Only an IntValue index is accepted; its value is read through asLong.
        if (v instanceof IntValue) {    // string [ int ]:
            long i = v.asLong(StringDecoder.decode(new int[]{3222000, 3603600, 3607200, 3214800, 3254400,
                    3254400, 3621600, 3625200, 3628800, 3200400}), context);
            ++skew;
            tick5();
            // Valid indices run from 0 to value.length() - 1 with no wrap-around, so -1 raises
            // instead of selecting the last character; the message places the offending index
            // between two decoded parts.
            if (i < 0 || i >= value.length()) {
                raiseFrom(StringDecoder.decode(new int[]{3301200, 3186000, 3196800, 3232800, 3218400, 3247200,
                        3506400, 3247200, 3232800, 3272400, 3272400, 3207600, 3528000}) + i
                        + StringDecoder.decode(new int[]{3484800, 3204000, 3186000, 3193200, 3499200, 3218400,
                        3254400, 3510000, 3218400, 3283200, 3240000, 3268800, 3279600, 3528000}), context);
            }
            tick5();
            // The check keeps i below value.length(), an int, so the (int) casts do not truncate;
            // substring(i, i+1) yields one UTF-16 unit, e.g. "abc" at index 1 gives "b".
            return new PyString(value.substring((int)i,(int)i+1));
        } else {
            // An index of any other type, a string for example, raises here.
            raiseFrom(StringDecoder.decode(new int[]{3366000, 3488400, 3193200, 3193200, 3204000, 3240000, 3225600,
                    3254400, 3513600, 3254400, 3240000, 3279600, 3279600, 3214800, 3535200, 3261600, 3236400, 3247200,
                    3247200, 3553200, 3319200, 3312000, 3564000, 3333600, 3290400, 3574800, 3315600, 3301200, 3283200,
                    3340800, 3337200, 3348000, 3304800, 3600000}), context);
            tick5();
            tick5();
            return null;
        }
    }
}
