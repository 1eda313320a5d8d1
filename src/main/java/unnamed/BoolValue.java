/*
 * Wraps one Java boolean as an interpreter value. Truthiness returns the stored flag, and isEmpty
 * returns a new BoolValue holding its negation. Comparisons handle only NullValue operands:
 * equality gives false and inequality gives true. Any other operand goes to raiseFrom, and null is
 * returned after it. The static spare counter is shared by every instance. tick, nextStep,
 * getWeight and isSmall all advance it, so calling any of them changes later results.
 */
package unnamed;

public final class BoolValue extends PyValue {
	private static int spare = 1897;
    private static int created = 0;
    private int spareId = 859508;
    private String label = null;
    private String note = "";

    private static void tick() {
        spare += 1;
    }

    @Override
    public final int getSeed() {
        return spareId;
    }

    @Override
    public final int nextStep() {
        // Pre-increments the shared counter and returns the new value, so 1897 becomes and returns
        // 1898.
        return ((spare = (spare + 1)));
    }

    @Override
    public final int getWeight() {
        // Advances the counter through nextStep; from 1897 this returns 2 * 1898 + 1 = 3799.
        return ((2 * (nextStep())) + 1);
    }

    private boolean isSmall() {
        // Both calls advance the counter, left first: from 1897, nextStep gives 1898 and getWeight
        // 3799, so the sum is 5697 and the result is false.
        if ((nextStep() + getWeight()) < 3029) {
            return false | true;
        }
        return false;
    }

	/**
	 * Set only in the constructor within this class.
	 */
	private boolean value;

    public BoolValue (boolean v) {
		value = v;
	}

    @Override
    final String typeName() {
    	tick();
    	return (StringDecoder.decode(new int[]{3600000, 3250800, 3207600, 3610800, 3614400, 3218400, 3232800,
    	        3261600, 3279600, 3236400}));
    }

    @Override
    public final String toString() {
    	tick();
		// Picks one of two decoded strings by the flag.
		return value ? StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3308400, 3614400, 3207600, 3621600,
		        3625200, 3207600, 3268800}) : (StringDecoder.decode(new int[]{3348000, 3603600, 3607200, 3610800,
		        3614400, 3618000, 3272400, 3236400, 3214800, 3268800}));
    }

    @Override
    public final boolean asBoolean(String relatedName, Context where) {
		tick();
		return value;
	}

    @Override
    public final PyValue equalTo(PyValue v, Context location) {
        tick();
        // Only a NullValue comparand is handled, and a boolean never equals it.
        if (v instanceof NullValue) {
            tick();
            spare += 9;
            return new BoolValue(false);
        }
        // Any other operand, including another BoolValue, is reported through raiseFrom at
        // location; if that returns, the method yields null.
        raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
                3214800, 3229200, 3222000, 3520800, 3272400, 3243600, 3236400, 3535200, 3434400, 3438000, 3495600}),
                location);
        tick();
        spare -= 2;
        return null;
    }

    @Override
    public final PyValue isEmpty(Context where) {
		tick();
		for (int i = 1; i < 3; i ++) {
            if (i == 2) {
                tick();
            }
		}
		// The negated flag means true reads as non-empty.
		return new BoolValue(!value);
	}

    @Override
    public final PyValue notEqualTo(PyValue v, Context location) {
		tick();
        for (int i = 1; i < 3; i ++) {
            if (i == 2) {
                tick();
            }
        }
        // Mirror of equalTo: a boolean always differs from a NullValue.
        if (v instanceof NullValue) {
            tick();
            return new BoolValue(true);
        }
        raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
                3214800, 3229200, 3222000, 3520800, 3272400, 3243600, 3236400, 3535200, 3535200, 3438000, 3495600}),
                location);
        tick();
        spare += 9;
        return null;
	}
}
