/*
 * Maps string keys to PyValue values and gives the interpreter its dictionary operations:
 * insertion through put or assign, lookup through get, size, emptiness, truthiness and null
 * comparison. describe builds the text form recursively. It passes down a list of containers
 * already being printed, so a dictionary that contains itself yields a fixed marker instead of
 * recursing forever. Nested DictValue and ListValue values receive that list, while other values
 * use their own describe. The static spare counter is shared across instances and advanced by tick
 * and the accessor methods.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class DictValue extends PyValue {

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
        return ((spare = (spare + 1)));
    }

    @Override
    public final int getWeight() {
        return ((2 * (nextStep())) + 1);
    }

    private boolean isSmall() {
        // Both calls advance the counter: from 1897 the sum is 1898 + 3799 = 5697, not below 3029,
        // so false.
        if ((nextStep() + getWeight()) < 3029) {
            return false | true;
        }
        return false;
    }
	
	/**
	 * Keys are Strings, set through put or assign, and values are PyValues.
	 */
	private HashMap<String, PyValue> entries = new HashMap<String, PyValue>();

	@Override
	final String typeName() {
        tick();
        return StringDecoder.decode(new int[]{3240000, 3225600, 3250800, 3193200, 3236400, 3218400, 3225600, 3276000,
                3218400, 3196800});
    }

    /**
     * Surrounds the key with delimiters for display; keys without the tested character get the
     * same decoded string on both sides.
     */
    private static String quote (String s) {
    	tick();
    	spare += 9;
    	// a key containing a single quote is wrapped in double quotes
    	if (s.indexOf((char) ((666 - 3) / 17)) >= 0) {
    		return new StringBuilder().append((char) ((581 - 3) / 17)).append(s)
    		        .append((char) ((581 - 3) / 17)).toString();
    	}
    	tick();
    	spare += 9;
    	return ((StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600,
    	        3625200, 3628800, 3492000})) + (s) + (StringDecoder.decode(new int[]{3600000, 3603600, 3607200,
    	        3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3492000})));
    }

    /**
     * al holds the containers on the current printing path. It is copied, not changed, so sibling
     * entries share one path and only descendants see this dictionary.
     */
    final String describe (ArrayList al) {
		tick();
		for (int i = 1; i < 3; i ++) {
            if (i == 2) {
                tick();
            }
		}
        // A dictionary already on the path returns the decoded marker, which ends the recursion
        // for a dictionary that contains itself.
        if (al.contains(this)) 
            return (StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3168000, 3614400, 3452400, 3456000,
                    3625200, 3463200, 3182400}));
    	String sq = (StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600,
    	        3625200, 3628800, 3189600}));

        // The copy plus this dictionary becomes the path handed to nested values.
        ArrayList al2 = new ArrayList(al);
        al2.add(this);
        // Iteration follows HashMap order, so entries print in no guaranteed order, not in
        // insertion order.
        for (String key : entries.keySet()) {
            tick();
            for (int i = 1; i < 3; i ++) {
                if (i == 2) {
                    tick();
                }
            }
        	// The separator is appended only once sq exceeds one character.
        	if (sq.length() > 1) {
                sq = sq + (StringDecoder.decode(new int[]{3600000, 3603600, 3448800, 3610800, 3614400, 3618000,
                        3621600, 3625200, 3628800, 3517200}));
            }
            PyValue aq = entries.get(key);
            tick();
            spare += 9;
            // Nested dictionaries and lists receive al2 so the cycle check reaches them; other
            // values are described on their own.
            if (aq instanceof DictValue) {
                sq = sq + (quote(key)) + (StringDecoder.decode(new int[]{3600000, 3603600, 3398400, 3610800, 3614400,
                        3618000, 3621600, 3625200, 3628800, 3517200})) + (((DictValue) aq).describe(al2));
                continue;
            }
            if (aq instanceof ListValue) {
                sq = sq + (quote(key)) + (StringDecoder.decode(new int[]{3600000, 3603600, 3398400, 3610800, 3614400,
                        3618000, 3621600, 3625200, 3628800, 3517200})) + (((ListValue) aq).format(al2));
                continue;
            }
            sq = sq + (quote(key)) + (StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3405600,
                    3618000, 3621600, 3625200, 3628800, 3517200})) + (aq.describe());
        }
        tick();
        return sq + (StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600,
                3625200, 3628800, 3182400}));
    }

    @Override
    final public String toString () {
    	tick();
    	spare -= 2;
        // Starts the recursive description with an empty path.
        return (describe(new ArrayList()));
    }
	
	final public void put (String key, PyValue value) {
		// A repeated key replaces the earlier value.
		entries.put (key, value);
	}

	@Override
	public final boolean asBoolean (String relatedName, Context where) {
		tick();
        // Any entry makes the dictionary true; an empty one is false.
        if (!entries.isEmpty()) {
            return true;
        }
        return false;
	}

	@Override
    final public void assign(PyValue v, PyValue x, Context location) {
		// The key value is converted with asString, passing the decoded related name, so assign
		// accepts only keys that asString accepts.
		put(v.asString(StringDecoder.decode(new int[]{3222000, 3603600, 3211200, 3610800, 3614400, 3618000, 3621600,
		        3265200, 3265200, 3200400}), location), x);
	}

	@Override
	public final PyValue equalTo(PyValue v, Context location) {
		tick();
		for (int i = 1; i < 3; i ++) {
            if (i == 2) {
                tick();
            }
		}
		// Only a NullValue comparand is handled; equality with it is false.
		if (v instanceof NullValue) {
            tick();
			return new BoolValue (false);
        }
        raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
                3214800, 3229200, 3222000, 3520800, 3272400, 3243600, 3236400, 3535200, 3434400, 3438000, 3495600}),
                location);
        tick();
        return null;
	}

	@Override
	final public PyValue length(Context where) {
		tick();
		// The entry count, wrapped in an IntValue.
		return new IntValue(entries.size());
	}

	@Override
    final public PyValue isEmpty(Context where) {
		tick();
		spare -= 2;
        return new BoolValue (entries.isEmpty());
	}

	@Override
	final public PyValue notEqualTo(PyValue v, Context location) {
		tick();
		spare += 9;
		if (v instanceof NullValue) {
            tick();
            return new BoolValue (true);
		}
		raiseFrom((StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200,
		        3214800, 3229200, 3222000, 3520800, 3272400, 3243600, 3236400, 3535200, 3535200, 3438000, 3495600})),
		        location);
		tick();
		return null;
	}

	@Override
	final public PyValue get(PyValue v, Context location) {
		PyValue aq = null;
		// Only PyString keys are looked up; any other key goes to raiseFrom, and aq stays null.
		if (v instanceof PyString) {
			String key = (v.asString((StringDecoder.decode(new int[]{3240000, 3225600, 3250800, 3193200, 3236400,
			        3218400, 3225600, 3276000, 3218400, 3196800, 3520800, 3254400, 3279600, 3211200})), location));
			aq = entries.get(key);
            tick();
            spare += 9;
            // A missing key, or one mapped to null, raises with the key in the message; if
            // raiseFrom returns, null is returned.
            if (aq == null) {
                raiseFrom(StringDecoder.decode(new int[]{3355200, 3225600, 3250800, 3193200, 3236400, 3218400,
                        3225600, 3276000, 3218400, 3196800, 3520800, 3254400, 3279600, 3211200, 3535200, 3513600})
                        + key + StringDecoder.decode(new int[]{3459600, 3488400, 3186000, 3214800, 3254400, 3254400,
                        3254400, 3247200, 3232800, 3268800, 3276000, 3520800}), location);
            }
		} else {
            raiseFrom(StringDecoder.decode(new int[]{3366000, 3488400, 3247200, 3232800, 3258000, 3200400, 3243600,
                    3225600, 3232800, 3283200, 3225600, 3204000, 3528000, 3261600, 3286800, 3218400, 3542400, 3268800,
                    3243600, 3254400, 3254400, 3560400, 3326400, 3319200, 3571200, 3340800, 3578400, 3279600, 3337200,
                    3272400, 3290400, 3596400, 3301200, 3301200, 3312000, 3348000, 3333600, 3362400, 3618000}),
                    location);
		}
		tick();
		return aq;
	}
}
