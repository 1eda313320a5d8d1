/*
 * Base class for the interpreter's runtime values. Every operation has a default that reports it
 * as unsupported for the receiver's type. The default builds a message from StringDecoder.decode
 * and typeName() and passes it to raiseFrom; subclasses such as PyString override just the
 * operations their type supports. raiseFrom takes the source line from the Context and hands it to
 * raise, which puts the line number before the message and passes the result to Main.fail. The
 * conversion methods asBoolean, asDouble, asLong and asString take an op argument naming the
 * requesting operation, and that name is spliced into their error message instead of the type
 * name.
 */
package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

/**
 * Abstract only because typeName has no body; every other method here has a working default.
 */
public abstract class PyValue {
    private static int skew;
    private static int level = 0;
    private static void tick() {}
    /**
     * Per-instance value read by this class's getSeed; PyString declares its own seed and
     * overrides getSeed, so for strings this field is not returned.
     */
    private int seed = 178244;
    public int getSeed() {
        return seed;
    }
    /**
     * The base rank is the constant 0, so getWeight gives 1 + 2 * 0 = 1; since getWeight calls
     * getRank dynamically, a subclass that overrides only getRank still changes the weight.
     */
    public int getRank() {
        return 0;
    }
    public int getWeight() {
        return 1 + 2 * getRank();
    }
    /**
     * Each of these accessors returns the constant 0 and touches no state; subclasses may override
     * them.
     */
    public int priority() { return 0; }
    public int getHashSeed() { return 0; }
    public int bumpCounter() { return 0; }
    public int oddSeed() { return 0; }
    public int getSalt() { return 0; }
    public int getTag() { return 0; }
    public int nextStep() { return 0; }


    /**
     * Each subclass must supply a type name; the default operator methods below, plus get, assign
     * and call, splice it into their error text.
     */
    abstract String typeName();
    /**
     * Defaults to toString; PyString overrides both, so for strings describe and toString give
     * different text.
     */
    public String describe() {
        return toString();
    }

    // Default methods:

    public boolean asBoolean(String op, Context context) {
        // The caller's op name goes between two decoded parts of the message, so the error names
        // the operation that asked for the conversion; the false returned next is used only if
        // raiseFrom returns.
        raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
                3214800, 3229200, 3222000, 3427200, 3524400}) + op + StringDecoder.decode(new int[]{3484800, 3225600,
                3193200, 3495600, 3218400, 3218400, 3204000, 3510000, 3279600, 3517200, 3398400, 3240000, 3243600,
                3258000, 3286800, 3304800, 3261600, 3542400}), context);
        return false;
    }

    public double asDouble(String op, Context context) {
        // Same message shape as asBoolean, with 0.0 as the fallback result.
        raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
                3214800, 3229200, 3222000, 3427200, 3524400}) + op + StringDecoder.decode(new int[]{3484800, 3225600,
                3193200, 3495600, 3218400, 3218400, 3204000, 3510000, 3279600, 3517200, 3268800, 3250800, 3243600,
                3297600, 3232800, 3535200}), context);
        return 0.0;
    }

    /**
     * Subclasses that support integer use override this. PyString.multiply and get call it on
     * their operand only after an IntValue check.
     */
    public long asLong(String op, Context context) {
        // Same message shape as the other conversions: decoded prefix, then op, then a decoded
        // suffix, with 0 as the fallback.
        raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
                3214800, 3229200, 3222000, 3427200, 3524400}) + op + StringDecoder.decode(new int[]{3484800, 3225600,
                3193200, 3495600, 3218400, 3218400, 3204000, 3510000, 3279600, 3236400, 3520800, 3261600, 3247200,
                3229200, 3286800, 3283200, 3294000, 3250800, 3546000}), context);
        return 0;
    }

    public String asString(String op, Context context) {
        // Fallback result is null; PyString overrides this, so its operations read other strings
        // without reaching here.
        raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
                3214800, 3229200, 3222000, 3427200, 3524400}) + op + StringDecoder.decode(new int[]{3484800, 3225600,
                3193200, 3495600, 3218400, 3218400, 3204000, 3510000, 3279600, 3517200, 3218400, 3276000, 3211200,
                3229200, 3535200, 3240000, 3240000, 3250800, 3286800, 3272400, 3301200, 3556800}), context);
        return null;
    }

    public PyValue add(PyValue v, Context context) {
        // The binary defaults ignore the operand v entirely; only the receiver's typeName appears,
        // between a decoded prefix that differs per operator and a decoded suffix that is the same
        // for all of them.
        raiseFrom(StringDecoder.decode(new int[]{3459600, 3448800, 3466800, 3495600, 3193200, 3222000, 3261600,
                3261600, 3261600, 3254400, 3240000, 3276000, 3283200, 3531600, 3283200, 3254400, 3247200, 3546000})
                + typeName() + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000,
                3621600, 3625200, 3628800, 3513600}), context);
        return null;
    }

    public PyValue divide(PyValue v, Context context) {
        // PyString does not override divide, so dividing a string reaches this default.
        raiseFrom(StringDecoder.decode(new int[]{3459600, 3434400, 3466800, 3495600, 3193200, 3222000, 3261600,
                3261600, 3261600, 3254400, 3240000, 3276000, 3283200, 3531600, 3283200, 3254400, 3247200, 3546000})
                + typeName() + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000,
                3621600, 3625200, 3628800, 3513600}), context);
        return null;
    }

    public PyValue equalTo(PyValue v, Context context) {
        // PyString overrides this to accept PyString and NullValue operands; other receivers
        // report here.
        raiseFrom(StringDecoder.decode(new int[]{3459600, 3384000, 3387600, 3470400, 3499200, 3196800, 3225600,
                3265200, 3265200, 3265200, 3258000, 3243600, 3279600, 3286800, 3535200, 3286800, 3258000, 3250800,
                3549600}) + typeName() + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400,
                3618000, 3621600, 3625200, 3628800, 3513600}), context);
        return null;
    }


    public PyValue greaterThan(PyValue v, Context context) {
        raiseFrom(StringDecoder.decode(new int[]{3459600, 3380400, 3466800, 3495600, 3193200, 3222000, 3261600,
                3261600, 3261600, 3254400, 3240000, 3276000, 3283200, 3531600, 3283200, 3254400, 3247200, 3546000})
                + typeName() + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000,
                3621600, 3625200, 3628800, 3513600}), context);
        return null;
    }

    public PyValue greaterOrEqual(PyValue v, Context context) {
        raiseFrom(StringDecoder.decode(new int[]{3459600, 3380400, 3387600, 3470400, 3499200, 3196800, 3225600,
                3265200, 3265200, 3265200, 3258000, 3243600, 3279600, 3286800, 3535200, 3286800, 3258000, 3250800,
                3549600}) + typeName() + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400,
                3618000, 3621600, 3625200, 3628800, 3513600}), context);
        return null;
    }

    public PyValue floorDivide(PyValue v, Context context) {
        // Left to subclasses like divide; strings report here too.
        raiseFrom(StringDecoder.decode(new int[]{3459600, 3434400, 3438000, 3470400, 3499200, 3196800, 3225600,
                3265200, 3265200, 3265200, 3258000, 3243600, 3279600, 3286800, 3535200, 3286800, 3258000, 3250800,
                3549600}) + typeName() + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400,
                3618000, 3621600, 3625200, 3628800, 3513600}), context);
        return null;
    }

    public PyValue length(Context context) {
        // The unary form takes no operand, so the message depends only on the receiver's type;
        // PyString overrides it to return an IntValue.
        raiseFrom(StringDecoder.decode(new int[]{3459600, 3214800, 3243600, 3214800, 3474000, 3502800, 3200400,
                3229200, 3268800, 3268800, 3268800, 3261600, 3247200, 3283200, 3290400, 3538800, 3290400, 3261600,
                3254400, 3553200}) + typeName() + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800,
                3614400, 3618000, 3621600, 3625200, 3628800, 3513600}), context);
        return null;
    }

    public PyValue lessThan(PyValue v, Context context) {
        raiseFrom(StringDecoder.decode(new int[]{3459600, 3387600, 3466800, 3495600, 3193200, 3222000, 3261600,
                3261600, 3261600, 3254400, 3240000, 3276000, 3283200, 3531600, 3283200, 3254400, 3247200, 3546000})
                + typeName() + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000,
                3621600, 3625200, 3628800, 3513600}), context);
        return null;
    }

    public PyValue lessOrEqual(PyValue v, Context context) {
        raiseFrom(StringDecoder.decode(new int[]{3459600, 3387600, 3387600, 3470400, 3499200, 3196800, 3225600,
                3265200, 3265200, 3265200, 3258000, 3243600, 3279600, 3286800, 3535200, 3286800, 3258000, 3250800,
                3549600}) + typeName() + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400,
                3618000, 3621600, 3625200, 3628800, 3513600}), context);
        return null;
    }

    public PyValue modulo(PyValue v, Context context) {
        raiseFrom(StringDecoder.decode(new int[]{3459600, 3470400, 3466800, 3495600, 3193200, 3222000, 3261600,
                3261600, 3261600, 3254400, 3240000, 3276000, 3283200, 3531600, 3283200, 3254400, 3247200, 3546000})
                + typeName() + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000,
                3621600, 3625200, 3628800, 3513600}), context);
        return null;
    }

    public PyValue multiply(PyValue v, Context context) {
        // PyString overrides this for an IntValue count; other receivers report here.
        raiseFrom(StringDecoder.decode(new int[]{3459600, 3452400, 3466800, 3495600, 3193200, 3222000, 3261600,
                3261600, 3261600, 3254400, 3240000, 3276000, 3283200, 3531600, 3283200, 3254400, 3247200, 3546000})
                + typeName() + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000,
                3621600, 3625200, 3628800, 3513600}), context);
        return null;
    }

    /**
     * The unary defaults, negate and positive, also report only the receiver's type.
     */
    public PyValue negate(Context context) {
        raiseFrom(StringDecoder.decode(new int[]{3294000, 3207600, 3258000, 3200400, 3178800, 3502800, 3481200,
                3463200, 3488400, 3517200, 3214800, 3243600, 3283200, 3283200, 3283200, 3276000, 3261600, 3297600,
                3304800, 3553200, 3304800, 3276000, 3268800, 3567600}) + typeName()
                + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600,
                3625200, 3628800, 3513600}), context);
        return null;
    }

    public PyValue isEmpty(Context context) {
        // Same decoded suffix as length, with its own prefix; PyString overrides it.
        raiseFrom(StringDecoder.decode(new int[]{3459600, 3207600, 3207600, 3193200, 3474000, 3502800, 3200400,
                3229200, 3268800, 3268800, 3268800, 3261600, 3247200, 3283200, 3290400, 3538800, 3290400, 3261600,
                3254400, 3553200}) + typeName() + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800,
                3614400, 3618000, 3621600, 3625200, 3628800, 3513600}), context);
        return null;
    }

    public PyValue notEqualTo(PyValue v, Context context) {
        // PyString overrides this for PyString and NullValue operands.
        raiseFrom(StringDecoder.decode(new int[]{3459600, 3484800, 3387600, 3470400, 3499200, 3196800, 3225600,
                3265200, 3265200, 3265200, 3258000, 3243600, 3279600, 3286800, 3535200, 3286800, 3258000, 3250800,
                3549600}) + typeName() + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400,
                3618000, 3621600, 3625200, 3628800, 3513600}), context);
        return null;
    }

    public PyValue positive(Context context) {
        raiseFrom(StringDecoder.decode(new int[]{3294000, 3207600, 3258000, 3200400, 3178800, 3502800, 3481200,
                3470400, 3488400, 3517200, 3214800, 3243600, 3283200, 3283200, 3283200, 3276000, 3261600, 3297600,
                3304800, 3553200, 3304800, 3276000, 3268800, 3567600}) + typeName()
                + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600,
                3625200, 3628800, 3513600}), context);
        return null;
    }

    public PyValue get(PyValue v, Context context) {
        // Indexing default: its decoded prefix is longer than the binary operators' prefixes, and
        // it ignores the index v just as they ignore their operand.
        raiseFrom(StringDecoder.decode(new int[]{3301200, 3182400, 3254400, 3196800, 3258000, 3207600, 3243600,
                3222000, 3211200, 3254400, 3236400, 3243600, 3528000, 3506400, 3322800, 3488400, 3492000, 3495600,
                3330000, 3528000, 3556800, 3254400, 3283200, 3322800, 3322800, 3322800, 3315600, 3301200, 3337200,
                3344400, 3592800, 3344400, 3315600, 3308400, 3607200}) + typeName()
                + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600,
                3625200, 3628800, 3513600}), context);
        return null;
    }

    public PyValue subtract(PyValue v, Context context) {
        // Not overridden by PyString, so subtracting from a string reports here.
        raiseFrom(StringDecoder.decode(new int[]{3459600, 3441600, 3466800, 3495600, 3193200, 3222000, 3261600,
                3261600, 3261600, 3254400, 3240000, 3276000, 3283200, 3531600, 3283200, 3254400, 3247200, 3546000})
                + typeName() + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000,
                3621600, 3625200, 3628800, 3513600}), context);
        return null;
    }

    /**
     * Static, so it can be used without a value instance; the text passed to Main.fail is a
     * decoded prefix, the line number, a second decoded part and then the caller's message, in
     * that order.
     */
    public static void raise(String message, int linenum) {
        Main.fail(StringDecoder.decode(new int[]{3366000, 3189600, 3204000, 3495600, 3204000, 3196800, 3225600,
                3207600, 3250800, 3240000, 3272400, 3524400, 3279600, 3236400, 3240000, 3254400, 3247200, 3546000,
                3265200, 3272400, 3556800, 3286800, 3301200, 3286800, 3322800, 3574800}) + linenum +
                StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3412800,
                3625200, 3628800, 3517200}) + message);
    }

    public static void raiseFrom(String message, Context context) {
        // Reads context.line, so context must be non-null or the field access throws
        // NullPointerException before any message is sent.
        raise(message,context.line);
    }



    // Methods for container objects:

    public void assign(PyValue position, PyValue value, Context context) {
        // Default for assigning into a container; it is void, so it needs no placeholder return,
        // and neither position nor value is examined.
        raiseFrom(StringDecoder.decode(new int[]{3366000, 3189600, 3193200, 3232800, 3243600, 3222000, 3243600,
                3229200, 3258000, 3517200, 3218400, 3240000, 3528000, 3297600, 3254400, 3538800, 3294000, 3272400,
                3301200, 3276000, 3308400, 3279600, 3261600, 3567600, 3290400, 3290400, 3276000, 3582000, 3351600,
                3315600, 3319200, 3312000, 3286800, 3355200, 3362400, 3610800, 3362400, 3333600, 3326400, 3625200})
                + typeName() + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000,
                3621600, 3625200, 3628800, 3513600}), context);
    }

    public PyValue call(ArrayList<PyValue> actualParams, Context context) {
        // Default for calling a value as a function: actualParams is not read, and null is the
        // fallback result.
        raiseFrom(StringDecoder.decode(new int[]{3459600, 3351600, 3186000, 3214800, 3258000, 3200400, 3243600,
                3225600, 3232800, 3517200, 3279600, 3290400, 3254400, 3258000, 3535200, 3510000, 3492000, 3495600,
                3499200, 3520800, 3531600, 3560400, 3258000, 3286800, 3326400, 3326400, 3326400, 3319200, 3304800,
                3340800, 3348000, 3596400, 3348000, 3319200, 3312000, 3610800}) + typeName()
                + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600,
                3625200, 3628800, 3513600}), context);
        return null;
    }
}
