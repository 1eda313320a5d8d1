/*
 * Wraps a long as the interpreter's integer value and implements its arithmetic, comparison and
 * truth operations. Each binary operation dispatches on the runtime class of rhs with instanceof
 * and reads the operand through asLong or asDouble, passing a decoded key and ctx. It then returns
 * a fresh IntValue, Num or BoolValue, and value is written only by the constructor. divide,
 * floorDivide and modulo check for a zero divisor before computing. equalTo and notEqualTo treat a
 * NullValue operand as a plain unequal result instead of raising.
 */
package unnamed;

/**
 * Integer value held in a long. An operation with another IntValue stays integral, and one with a
 * Num widens to a Num. Any other operand type is reported through PyValue.raiseFrom.
 */
public final class IntValue extends PyValue {
    /**
     * Assigned only in the constructor; every operation returns a new object instead of changing
     * it.
     */
    private long value;
    private int seed = 632420;

    @Override
    public final int getSeed() {
        return this.seed;
    }

    private static void doNothing() {
    }

    private static int counter = 0;
    private static int reserved = 0;

    /**
     * Evaluates to the constant 1.
     */
    @Override
    public final int priority() {
        return 2 * 0 + 1;

    }

    /**
     * Returns the constant 0 for every integer, whatever its value.
     */
    @Override
    public final int getHashSeed() {
        return 0;
    }

    public IntValue(long intValue) {
        value = intValue;
    }

    @Override
    final String typeName() {
        return StringDecoder.decode(new int[]{
                3222000, 3603600, 3211200, 3193200, 3250800, 3618000, 3621600, 3254400, 3265200, 3222000
        });
    }

    /**
     * String concatenation appends the decimal form of value to the decoded prefix; for value -42
     * the prefix is followed by "-42".
     */
    @Override
    public final String toString() {
        String resultPre = StringDecoder.decode(new int[]{
                3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3632400
        });
        return resultPre + value;
    }

    /**
     * Any nonzero value is true, negatives included: -1 gives true and only 0 gives false. key and
     * ctx are not used.
     */
    @Override
    public final boolean asBoolean(String key, Context ctx) {
        if (value != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Widening long to double is exact only up to 2^53 in magnitude; larger values round to the
     * nearest representable double.
     */
    @Override
    public final double asDouble(String key, Context ctx) {
        return value;
    }

    @Override
    public final long asLong(String key, Context ctx) {
        return value;
    }

    /**
     * Two IntValues add in long arithmetic, which wraps on overflow under Java rules:
     * Long.MAX_VALUE + 1 gives Long.MIN_VALUE.
     */
    @Override
    public final PyValue add(PyValue rhs, Context ctx) {
        if (rhs instanceof IntValue) {
            return new IntValue(value + rhs.asLong(StringDecoder.decode(new int[]{
                    3445200, 3603600, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx));
        } else if (rhs instanceof Num) {
            // value is promoted to double before the addition, so 2 + 0.5 gives Num 2.5.
            return new Num(value + rhs.asDouble(StringDecoder.decode(new int[]{
                    3600000, 3448800, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx));
        } else {
            // The raise names the operation through its decoded message; the following null return
            // is reached only if raiseFrom returns instead of throwing.
            PyValue.raiseFrom(StringDecoder.decode(new int[]{
                    3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3499200, 3492000
            }), ctx);
            return null;
        }
    }

    /**
     * Always produces a Num, even for two integers: 7 / 2 gives 3.5, not 3.
     */
    @Override
    public final PyValue divide(PyValue rhs, Context ctx) {
        // Unsupported operand types are rejected first, so the divisor is read only from an
        // IntValue or a Num, in both cases through asDouble.
        if (!(rhs instanceof IntValue) && !(rhs instanceof Num)) {
            PyValue.raiseFrom(StringDecoder.decode(new int[]{
                    3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3484800, 3492000
            }), ctx);
            return null;
        } else {
            double divisor = 0;
            // The divisor is assigned inside the condition; 0.0 and -0.0 both compare equal to 0,
            // so either one leads to the raise.
            if ((divisor = rhs.asDouble(StringDecoder.decode(new int[]{
                    3430800, 3488400, 3207600, 3207600, 3250800, 3618000, 3211200, 3276000, 3232800, 3272400
            }), ctx)) == 0) {
                PyValue.raiseFrom(StringDecoder.decode(new int[]{
                        3430800, 3488400, 3254400, 3175200, 3499200, 3178800, 3258000, 3214800, 3229200, 3513600
                }), ctx);

            }
            // value is promoted to double here as well, so a long beyond 2^53 is rounded before it
            // is divided.
            return new Num(value / divisor);
        }
    }

    /**
     * An IntValue compares exactly as longs, while a Num compares after value is promoted to
     * double, so 3 == 3.0 gives true.
     */
    @Override
    public final PyValue equalTo(PyValue rhs, Context ctx) {
        if (rhs instanceof IntValue) {
            return new BoolValue(value == rhs.asLong(StringDecoder.decode(new int[]{
                    3380400, 3384000, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx));
        } else if (rhs instanceof Num) {
            return new BoolValue(value == rhs.asDouble(StringDecoder.decode(new int[]{
                    3380400, 3384000, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx));

        } else {
            // NullValue gets a false result instead of a raise; every other unsupported type still
            // raises.
            if (rhs instanceof NullValue) {
                return new BoolValue(false);
            } else {
                PyValue.raiseFrom(StringDecoder.decode(new int[]{
                        3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                        3520800, 3272400, 3243600, 3236400, 3535200, 3434400, 3438000, 3495600
                }), ctx);
                return null;
            }
        }
    }

    /**
     * The ordering comparisons here and below follow one pattern. They compare as longs against an
     * IntValue, as doubles against a Num, and raise for anything else.
     */
    @Override
    public final PyValue greaterThan(PyValue rhs, Context ctx) {
        if (rhs instanceof IntValue) {
            return new BoolValue(value > rhs.asLong(StringDecoder.decode(new int[]{
                    3376800, 3488400, 3207600, 3207600, 3250800, 3207600, 3272400, 3229200, 3628800, 3272400
            }), ctx));
        } else if (rhs instanceof Num) {
            // value is promoted to double for the comparison, so 3 > 2.5 gives true.
            return new BoolValue(value > rhs.asDouble(StringDecoder.decode(new int[]{
                    3376800, 3488400, 3207600, 3207600, 3250800, 3207600, 3621600, 3276000, 3232800, 3272400
            }), ctx));
        } else {
            PyValue.raiseFrom(StringDecoder.decode(new int[]{
                    3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3430800, 3492000
            }), ctx);
            return null;
        }

    }

    @Override
    public final PyValue greaterOrEqual(PyValue rhs, Context ctx) {
        if (rhs instanceof IntValue) {
            return new BoolValue(value >= rhs.asLong(StringDecoder.decode(new int[]{
                    3376800, 3384000, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx));
        } else if (rhs instanceof Num) {
            return new BoolValue(value >= rhs.asDouble(StringDecoder.decode(new int[]{
                    3376800, 3384000, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx));
        } else {
            PyValue.raiseFrom(StringDecoder.decode(new int[]{
                    3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3430800, 3438000, 3495600
            }), ctx);
            return null;
        }
    }

    /**
     * The integer path keeps an IntValue and rounds toward negative infinity: -7 // 2 gives -4,
     * where truncating division would give -3.
     */
    @Override
    public final PyValue floorDivide(PyValue rhs, Context ctx) {
        if (rhs instanceof IntValue) {
            long divisor = 0;
            // The zero check comes first because Math.floorDiv throws ArithmeticException for a
            // zero long divisor.
            if ((divisor = rhs.asLong(StringDecoder.decode(new int[]{
                    3430800, 3434400, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx)) == 0) {
                PyValue.raiseFrom(StringDecoder.decode(new int[]{
                        3430800, 3434400, 3492000, 3258000, 3178800, 3502800, 3182400, 3261600, 3218400, 3232800,
                        3517200
                }), ctx);
            }
            // Under Java rules, Math.floorDiv(Long.MIN_VALUE, -1) overflows and returns
            // Long.MIN_VALUE.
            return new IntValue(Math.floorDiv(value, divisor));
        } else if (rhs instanceof Num) {
            double divisor = 0;
            // Both 0.0 and -0.0 compare equal to 0 and reach the raise.
            if ((divisor = rhs.asDouble(StringDecoder.decode(new int[]{
                    3430800, 3434400, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx)) == 0) {
                PyValue.raiseFrom(StringDecoder.decode(new int[]{
                        3430800, 3434400, 3492000, 3258000, 3178800, 3502800, 3182400, 3261600, 3218400, 3232800,
                        3517200
            }), ctx);

            }
            // The float path floors the double quotient and keeps a Num: 7 // 2.0 gives
            // 3.0.
            return new Num(Math.floor(value / divisor));
        } else {
            PyValue.raiseFrom(StringDecoder.decode(new int[]{
                    3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3484800, 3488400, 3495600
            }), ctx);
            return null;
        }
    }

    /**
     * An IntValue compares as longs and a Num after promotion to double, so 2 < 2.5 gives true.
     */
    @Override
    public final PyValue lessThan(PyValue rhs, Context ctx) {
        if (rhs instanceof IntValue) {
            return new BoolValue(value < rhs.asLong(StringDecoder.decode(new int[]{
                    3600000, 3387600, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx));
        } else if (rhs instanceof Num) {
            return new BoolValue(value < rhs.asDouble(StringDecoder.decode(new int[]{
                    3384000, 3488400, 3207600, 3610800, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx));

        } else {
            PyValue.raiseFrom(StringDecoder.decode(new int[]{
                    3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3438000, 3492000
            }), ctx);
            return null;
        }
    }

    /**
     * Same dispatch as lessThan with <=, so 3 <= 3.0 gives true through the Num branch.
     */
    @Override
    public final PyValue lessOrEqual(PyValue rhs, Context ctx) {
        if (rhs instanceof IntValue) {
            return new BoolValue(value <= rhs.asLong(StringDecoder.decode(new int[]{
                    3384000, 3384000, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx));
        } else if (rhs instanceof Num) {
            return new BoolValue(value <= rhs.asDouble(StringDecoder.decode(new int[]{
                    3384000, 3384000, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx));
        } else {
            PyValue.raiseFrom(StringDecoder.decode(new int[]{
                    3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3438000, 3438000, 3495600
            }), ctx);
            return null;
        }
    }

    /**
     * The integer result takes the sign of the divisor, as Math.floorMod does: -7 % 3 gives 2, and
     * 7 % -3 gives -2.
     */
    @Override
    public final PyValue modulo(PyValue rhs, Context ctx) {
        if (rhs instanceof IntValue) {
            long divisor = 0;
            // Checked before floorMod, which throws ArithmeticException for a zero long divisor.
            if ((divisor = rhs.asLong(StringDecoder.decode(new int[]{
                    3466800, 3488400, 3607200, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx)) == 0) {
                PyValue.raiseFrom(StringDecoder.decode(new int[]{
                        3466800, 3488400, 3254400, 3175200, 3499200, 3178800, 3258000, 3214800, 3229200, 3513600
            }), ctx);
            }
            return new IntValue(Math.floorMod(value, divisor));
        } else if (rhs instanceof Num) {
            double divisor = 0;
            if ((divisor = rhs.asDouble(StringDecoder.decode(new int[]{
                    3466800, 3488400, 3607200, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx)) == 0) {
                PyValue.raiseFrom(StringDecoder.decode(new int[]{
                        3466800, 3488400, 3254400, 3175200, 3499200, 3178800, 3258000, 3214800, 3229200, 3513600
            }), ctx);

            }
            // Computed as value - divisor * floor(value / divisor) so the sign follows the
            // divisor, as on the integer path: 7 % 2.5 = 7 - 2.5*2 = 2.0, and -7 % 2.5 = -7 -
            // 2.5*(-3) = 0.5.
            return new Num(value - divisor * Math.floor(value / divisor));
        } else {
            PyValue.raiseFrom(StringDecoder.decode(new int[]{
                    3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3520800, 3492000
            }), ctx);
            return null;
        }
    }

    /**
     * Two IntValues multiply in long arithmetic, which wraps on overflow under Java rules; a Num
     * operand gives a double product.
     */
    @Override
    public final PyValue multiply(PyValue rhs, Context ctx) {
        if (rhs instanceof IntValue) {
            return new IntValue(value * rhs.asLong(StringDecoder.decode(new int[]{
                    3600000, 3452400, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx));
        } else if (rhs instanceof Num) {
            return new Num(value * rhs.asDouble(StringDecoder.decode(new int[]{
                    3448800, 3488400, 3207600, 3207600, 3250800, 3618000, 3211200, 3276000, 3232800, 3272400
            }), ctx));
        } else {
            PyValue.raiseFrom(StringDecoder.decode(new int[]{
                    3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3502800, 3492000
            }), ctx);
            return null;
        }
    }

    /**
     * Java negation of Long.MIN_VALUE overflows and yields Long.MIN_VALUE again.
     */
    @Override
    public final PyValue negate(Context ctx) {
        return new IntValue(-value);
    }

    /**
     * Returns a BoolValue that is true only for 0, the opposite of asBoolean.
     */
    @Override
    public final PyValue isEmpty(Context ctx) {
        return new BoolValue(value == 0);
    }

    /**
     * Mirrors equalTo with != comparisons; a NullValue operand gives true instead of a raise.
     */
    @Override
    public final PyValue notEqualTo(PyValue rhs, Context ctx) {
        if (rhs instanceof IntValue) {
            return new BoolValue(value != rhs.asLong(StringDecoder.decode(new int[]{
                    3481200, 3384000, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx));
        } else if (rhs instanceof Num) {
            return new BoolValue(value != rhs.asDouble(StringDecoder.decode(new int[]{
                    3481200, 3384000, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx));

        } else {
            if (rhs instanceof NullValue) {
                return new BoolValue(true);
            } else {
                PyValue.raiseFrom(StringDecoder.decode(new int[]{
                        3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                        3520800, 3272400, 3243600, 3236400, 3535200, 3535200, 3438000, 3495600
                }), ctx);
                return null;
            }
        }
    }

    /**
     * Unary plus returns this same instance, since value is never changed after construction.
     */
    @Override
    public final PyValue positive(Context ctx) {
        return this;
    }

    /**
     * Same dispatch as add: long subtraction, which wraps on overflow, for an IntValue, and a
     * double result for a Num, so 5 - 0.5 gives Num 4.5.
     */
    @Override
    public final PyValue subtract(PyValue rhs, Context ctx) {
        if (rhs instanceof IntValue) {
            return new IntValue(value - rhs.asLong(StringDecoder.decode(new int[]{
                    3438000, 3488400, 3607200, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400
            }), ctx));
        } else if (rhs instanceof Num) {
            return new Num(value - rhs.asDouble(StringDecoder.decode(new int[]{
                    3438000, 3488400, 3207600, 3207600, 3250800, 3207600, 3272400, 3229200, 3628800, 3272400
            }), ctx));
        } else {
            PyValue.raiseFrom(StringDecoder.decode(new int[]{
                    3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3492000, 3492000
            }), ctx);
            return null;
        }
    }
}
