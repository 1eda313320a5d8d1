/*
 * Built-in that converts its single argument to a Num. An IntValue is widened to double, a Num is
 * returned as it is, and a PyString is parsed with Double.parseDouble. Any other type falls
 * through to the final raise. The arity check through the owner runs before the argument is read,
 * and the IntValue branch also adds to GlobalScope's shared static counter.
 */
package unnamed;

import java.util.ArrayList;

final class ToNumberFunction extends FunctionValue {

    private GlobalScope owner;

    ToNumberFunction(GlobalScope gs, String name) {
        super(name);
        owner = gs;
    }

    @Override
    public final PyValue call(ArrayList<PyValue> actualParams, Context ctx) {
        // get(0) below depends on this check having raised for a wrong count; with an empty list
        // it would throw IndexOutOfBoundsException.
        owner.checkArgCount(actualParams, 1,
                StringDecoder.decode(new int[]{
                        3232800, 3603600, 3607200, 3222000, 3614400, 3618000, 3222000, 3625200, 3279600, 3214800
                }), ctx);
        PyValue value = actualParams.get(0);
        // The result is discarded.
        GlobalScope.getLimit();
        if (value instanceof IntValue) {
            // Widening to double rounds any long beyond 2^53 in magnitude.
            long longValue = value.asLong(StringDecoder.decode(new int[]{
                    3196800, 3254400, 3196800, 3261600, 3222000, 3254400, 3204000, 3261600, 3218400, 3517200,
                    3218400, 3240000, 3528000, 3279600, 3261600, 3254400, 3308400, 3243600
            }), ctx);
            // getLimit always returns 0, so each IntValue conversion adds 9 * (0 + 1) = 9 to the
            // shared counter.
            GlobalScope.counter = GlobalScope.counter + 9 * (GlobalScope.getLimit() + 1);
            return new Num(longValue);
        } else if (value instanceof Num) {
            // The same Num instance is returned, not a copy.
            return value;
        } else if (value instanceof PyString) {
            String valueString = value.asString(StringDecoder.decode(new int[]{
                    3196800, 3254400, 3196800, 3261600, 3222000, 3254400, 3204000, 3261600, 3218400, 3517200,
                    3218400, 3240000, 3528000, 3279600, 3261600, 3254400, 3308400, 3243600
            }), ctx);
            try {
                // Double.parseDouble ignores leading and trailing whitespace and accepts
                // exponents, so " 1e3 " gives 1000.0. It also accepts "NaN" and "Infinity".
                double doubleValue = Double.parseDouble(valueString);
                return new Num(doubleValue);
            } catch (NumberFormatException e) {
                // The offending text is placed between two decoded fragments in the message.
                PyValue.raiseFrom(StringDecoder.decode(new int[]{
                        3600000, 3603600, 3308400, 3193200, 3204000, 3240000, 3225600, 3254400, 3513600, 3492000
                }) + valueString + StringDecoder.decode(new int[]{
                        3459600, 3488400, 3229200, 3196800, 3499200, 3222000, 3222000, 3207600, 3513600, 3283200,
                        3520800, 3250800, 3279600, 3276000, 3301200, 3265200, 3542400, 3294000, 3276000, 3268800,
                        3322800, 3258000
                }), ctx);

            }
        }
        // Reached for any type other than the three handled above, and also after a failed parse
        // if raiseFrom returns normally.
        PyValue.raiseFrom(StringDecoder.decode(new int[]{
                        3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000,
                        3427200, 3524400, 3240000, 3297600, 3240000, 3304800, 3265200, 3297600, 3247200, 3304800,
                        3261600, 3560400, 3261600, 3283200, 3571200, 3322800, 3304800, 3297600, 3351600, 3286800,
                        3592800, 3333600, 3301200, 3603600
                }
        ) + StringDecoder.decode(new int[]{
                        3204000, 3240000, 3229200, 3193200, 3240000, 3254400, 3211200, 3510000, 3232800, 3211200,
                        3243600, 3286800, 3279600, 3236400, 3535200, 3258000, 3258000, 3250800, 3549600, 3250800,
                        3308400, 3243600, 3261600, 3567600, 3272400, 3272400, 3283200, 3319200, 3304800, 3333600
                }
        ), ctx);
        // The null return is reached only if raiseFrom returns instead of throwing.
        return null;
    }
}
