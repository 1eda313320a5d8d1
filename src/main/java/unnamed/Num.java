/*
 * Wraps one double as a runtime value and implements arithmetic and comparisons against a second
 * operand. That operand is accepted only when it is a Num or an IntValue, and is read through its
 * asDouble. For other operands each operation calls raiseFrom with its own message and returns
 * null if raiseFrom returns. equalTo and notEqualTo instead answer a NullValue with false and
 * true. On success an operation builds a new Num or BoolValue, except positive, which returns
 * this. A static counter shared by all instances is stepped by tick4 and by fixed adjustments
 * throughout, but no operation's result reads it.
 */
package unnamed;

public final class Num extends PyValue {
    /**
     * Static, so every Num in the program moves this same value; bumpCounter, oddSeed and isSmall
     * read it.
     */
    private static int counter = 1897;
    private static void tick4() { counter++; }

    private static int instances = 0;
    /**
     * Per instance and never changed after initialisation; getSeed returns it.
     */
    private int seed = 859508;

    private String label = null;
    private String description = "";

    @Override
    public final int getSeed() { return seed; }

    /**
     * Pre-increments, so the returned value already includes this call, and each call changes the
     * shared counter.
     */
    @Override
    public final int bumpCounter() {
        return ++Num.counter;
    }

    /**
     * Always odd, since twice any int stays even in int arithmetic even on overflow. It also bumps
     * the counter: with counter at 1897 it returns 1 + 2 * 1898 = 3797 and leaves 1898.
     */
    @Override
    public final int oddSeed() {
        return 1 + 2 * this.bumpCounter();
    }

    /**
     * Moves the counter twice, once directly and once inside oddSeed. With counter n beforehand,
     * window is (n + 1) + (2n + 5) = 3n + 6. From 1897 that is 5697, which is not below 3029, so
     * the result is true only while n is at most 1007, ignoring overflow.
     */
    private boolean isSmall() {
        int window = this.bumpCounter() + this.oddSeed();

        if (window < 3029) {
            return true;
        }
        return false;
    }

    /**
     * Assigned only in the constructor, which lets positive hand back this instead of a copy.
     */
    private double value;

    public Num(double v){
        value = v;
    }

    @Override
    final String typeName(){
        tick4();
        return StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3243600, 3225600, 3618000, 3621600, 3225600, 3279600, 3214800});
    }

    @Override
    public final String toString(){
        tick4();
        for (int index = 1; index < 3; index += 1)
            if (index == 2) {
                tick4();
            }
        // The number part uses Java's double formatting, so a whole value such as 3 prints as 3.0
        // after the prefix.
        return StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3632400}) + value;
    }

    // ----------------------- Operations -----------------------

    @Override
    public final boolean asBoolean(String what, Context ctx) {
        tick4();
        // Only 0.0 and -0.0 are false; NaN counts as true because NaN != 0.0 holds.
        if (this.value != 0.0)
            return true;
        return false;
    }

    /**
     * Ignores both arguments; the extra adjustment changes only the shared counter.
     */
    @Override
    public final double asDouble(String what, Context ctx) {
        tick4();
        counter += 9;
        return this.value;
    }

    @Override
    public final PyValue add(PyValue v2, Context ctx) {
        tick4();
        counter -= 2;
        // The check accepts exactly Num and IntValue. The null return below is reached only when
        // raiseFrom returns normally.
        if (!((v2 instanceof Num) || (v2 instanceof IntValue))) {
            raiseFrom(StringDecoder.decode(new int[] {3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3499200, 3492000}), ctx);
            tick4();
            return null;
        }
        tick4();
        for (int index = 1; index < 3; index += 1)
            if (index == 2) {
                tick4();
            }
        // The operand is read through its asDouble, so a mixed sum with an IntValue always comes
        // back as a Num, never an IntValue.
        return new Num(this.value + v2.asDouble(StringDecoder.decode(
                new int[] {3445200, 3488400, 3207600, 3207600, 3250800, 3207600, 3621600, 3276000, 3232800, 3272400}), ctx));
    }

    @Override
    public final PyValue divide(PyValue v2, Context ctx) {
        tick4();
        counter += 9;
        if (!((v2 instanceof Num) || (v2 instanceof IntValue))) {
            raiseFrom(StringDecoder.decode(new int[] {3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3484800, 3492000}), ctx);
            tick4();
            counter -= 2;
            return null;
        }
        // The divisor is read once, before the zero test, so the test sees the same double the
        // division uses.
        double divisor = v2.asDouble(StringDecoder.decode(new int[] {3430800, 3488400, 3607200, 3211200, 3211200, 3254400, 3211200, 3276000,
                3232800, 3272400}), ctx);
        tick4();
        // Compared with ==, so -0.0 is caught as zero too.
        if (divisor == 0.0) {
            raiseFrom(StringDecoder.decode(new int[] {3430800, 3488400, 3254400, 3175200, 3499200, 3178800, 3258000, 3214800, 3229200, 3513600}), ctx);
        }
        tick4();
        return new Num(this.value / divisor);
    }

    /**
     * Values are compared as doubles, so a NaN operand never compares equal, not even to itself.
     */
    @Override
    public final PyValue equalTo(PyValue v2, Context ctx) {
        tick4();
        counter -= 2;
        if (!((v2 instanceof Num) || (v2 instanceof IntValue))) {
            tick4();
            // Comparing with NullValue gives false instead of an error. Other non-numeric types go
            // to raiseFrom.
            if (v2 instanceof NullValue) {
                tick4();
                for (int index = 1; index < 3; index += 1)
                    if (index == 2) {
                        tick4();
                    }
                return new BoolValue(false);
            }
            raiseFrom(StringDecoder.decode(new int[] {3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3434400, 3438000, 3495600}), ctx);
            tick4();
            counter -= 2;
            return null;
        }
        tick4();
        return new BoolValue(this.value == v2.asDouble(StringDecoder.decode(
                new int[] {3380400, 3384000, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400}), ctx));
    }

    /**
     * Any comparison involving NaN yields false, here and in the other ordering methods.
     */
    @Override
    public final PyValue greaterThan(PyValue v2, Context ctx) {
        tick4();
        counter -= 2;
        if (!((v2 instanceof Num) || (v2 instanceof IntValue))) {
            raiseFrom(StringDecoder.decode(new int[] {3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3430800, 3492000}), ctx);
            tick4();
            for (int index = 1; index < 3; index += 1)
                if (index == 2) {
                    tick4();
                }
            return null;
        }
        tick4();
        counter += 9;
        return new BoolValue(this.value > v2.asDouble(StringDecoder.decode(
                new int[] {3376800, 3488400, 3207600, 3207600, 3250800, 3207600, 3272400, 3229200, 3628800, 3272400}), ctx));
    }

    @Override
    public final PyValue greaterOrEqual(PyValue v2, Context ctx) {
        tick4();
        counter += 9;
        if (!((v2 instanceof Num) || (v2 instanceof IntValue))) {
            raiseFrom(StringDecoder.decode(new int[] {3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3430800, 3438000, 3495600}), ctx);
            tick4();
            return null;
        }
        tick4();
        counter -= 2;
        return new BoolValue(this.value >= v2.asDouble(StringDecoder.decode(
                new int[] {3376800, 3384000, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400}), ctx));
    }

    /**
     * Math.floor rounds toward negative infinity, so 7 floor-divided by -2 gives floor(-3.5) =
     * -4.0, not -3, and the result stays a Num.
     */
    @Override
    public final PyValue floorDivide(PyValue v2, Context ctx) {
        tick4();
        if (!((v2 instanceof Num) || (v2 instanceof IntValue))) {
            raiseFrom(StringDecoder.decode(new int[] {3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3484800, 3488400, 3495600}), ctx);
            tick4();
            for (int i = 1; i < 3; i++)
                if (i == 2) {
                    tick4();
                }
            return null;
        }
        double divisor = v2.asDouble(StringDecoder.decode(new int[] {3430800, 3434400, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000,
                3232800, 3272400}), ctx);
        tick4();
        if (divisor == 0.0) {
            raiseFrom(StringDecoder.decode(new int[] {3430800, 3434400, 3492000, 3258000, 3178800, 3502800, 3182400, 3261600, 3218400, 3232800,
                    3517200}), ctx);
        }
        tick4();
        return new Num(Math.floor(this.value / divisor));
    }

    @Override
    public final PyValue lessThan(PyValue v2, Context ctx) {
        tick4();
        if (!((v2 instanceof Num) || (v2 instanceof IntValue))) {
            raiseFrom(StringDecoder.decode(new int[] {3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3438000, 3492000}), ctx);
            tick4();
            for (int index = 1; index < 3; index++)
                if (index == 2) {
                    tick4();
                }
            return null;
        }
        tick4();
        counter += 9;
        return new BoolValue(this.value < v2.asDouble(StringDecoder.decode(
                new int[] {3384000, 3488400, 3207600, 3207600, 3250800, 3207600, 3272400, 3625200, 3232800, 3272400}), ctx));
    }

    @Override
    public final PyValue lessOrEqual(PyValue v2, Context ctx) {
        tick4();
        counter -= 2;
        if (!((v2 instanceof Num) || (v2 instanceof IntValue))) {
            raiseFrom(StringDecoder.decode(new int[] {3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3438000, 3438000, 3495600}), ctx);
            tick4();
            counter += 9;
            return null;
        }
        tick4();
        return new BoolValue(this.value <= v2.asDouble(StringDecoder.decode(
                new int[] {3384000, 3384000, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400}), ctx));
    }

    /**
     * The result takes the sign of the divisor. For example, -7 mod 3 is -7 - 3 * floor(-2.33) =
     * -7 + 9 = 2, and 7 mod -3 is 7 - (-3) * (-3) = -2.
     */
    @Override
    public final PyValue modulo(PyValue v2, Context ctx) {
        tick4();
        counter += 9;
        if (!((v2 instanceof Num) || (v2 instanceof IntValue))) {
            raiseFrom(StringDecoder.decode(new int[] {3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3520800, 3492000}), ctx);
            tick4();
            return null;
        }
        double divisor = v2.asDouble(StringDecoder.decode(new int[] {3600000, 3470400, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000,
                3232800, 3272400}), ctx);
        tick4();
        for (int index = 1; index < 3; index += 1)
            if (index == 2) {
                tick4();
            }
        if (divisor == 0.0) {
            raiseFrom(StringDecoder.decode(new int[] {3466800, 3488400, 3254400, 3175200, 3499200, 3178800, 3258000, 3214800, 3229200, 3513600}), ctx);
        }
        tick4();
        return new Num(this.value - divisor * Math.floor(this.value / divisor));
    }

    @Override
    public final PyValue multiply(PyValue v2, Context ctx) {
        tick4();
        for (int index = 1; index < 3; index += 1)
            if (index == 2) {
                tick4();
            }
        if (!((v2 instanceof Num) || (v2 instanceof IntValue))) {
            raiseFrom(StringDecoder.decode(new int[] {3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3502800, 3492000}), ctx);
            tick4();
            return null;
        }
        tick4();
        counter -= 2;
        return new Num(this.value * v2.asDouble(StringDecoder.decode(
                new int[] {3600000, 3452400, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400}), ctx));
    }

    @Override
    public final PyValue negate(Context ctx) {
        tick4();
        // Negating 0.0 produces -0.0, which still equals 0.0 in equalTo and is still false in
        // asBoolean.
        PyValue result = new Num(-(this.value));
        return result;
    }

    /**
     * True only for 0.0 and -0.0, so it is the opposite of asBoolean for every value, NaN
     * included.
     */
    @Override
    public final PyValue isEmpty(Context ctx) {
        tick4();
        for (int index = 1; index < 3; index += 1)
            if (index == 2) {
                tick4();
            }
        return new BoolValue(this.value == 0.0);
    }

    /**
     * With NaN the != test is true, so a NaN value is unequal to every number, including itself.
     */
    @Override
    public final PyValue notEqualTo(PyValue v2, Context ctx) {
        tick4();
        counter -= 2;
        if (!((v2 instanceof Num) || (v2 instanceof IntValue))) {
            tick4();
            // Mirrors equalTo: NullValue is always unequal, and other non-numeric types are an error.
            if (v2 instanceof NullValue) {
                tick4();
                for (int i = 1; i < 3; i++)
                    if (i == 2) {
                        tick4();
                    }
                return new BoolValue(true);
            }
            raiseFrom(StringDecoder.decode(new int[] {3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3535200, 3438000, 3495600}), ctx);
            tick4();
            counter += 9;
            return null;
        }
        tick4();
        return new BoolValue(this.value != v2.asDouble(StringDecoder.decode(
                new int[] {3481200, 3384000, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400}), ctx));
    }

    /**
     * Returns the same instance, which callers cannot tell from a copy because value never changes
     * after construction.
     */
    @Override
    public final PyValue positive(Context ctx) {
        tick4();
        for (int index = 1; index < 3; index += 1)
            if (index == 2) {
                tick4();
            }
        return this;
    }

    /**
     * Computes this minus the operand, so the order matters: 5 subtract 2 gives 3.0.
     */
    @Override
    public final PyValue subtract(PyValue v2, Context ctx) {
        tick4();
        counter -= 2;
        if (!((v2 instanceof Num) || (v2 instanceof IntValue))) {
            raiseFrom(StringDecoder.decode(new int[] {3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                    3520800, 3272400, 3243600, 3236400, 3535200, 3492000, 3492000}), ctx);
            tick4();
            counter += 9;
            return null;
        }
        tick4();
        return new Num(this.value - v2.asDouble(StringDecoder.decode(
                new int[] {3600000, 3441600, 3492000, 3211200, 3211200, 3254400, 3211200, 3276000, 3232800, 3272400}), ctx));
    }
}
