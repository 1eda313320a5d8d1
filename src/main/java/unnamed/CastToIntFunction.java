/*
 * Implements a built-in that converts one argument to an integer value. Integers are returned
 * unchanged, other numeric values are truncated through a long cast, and strings are parsed as
 * decimal longs. Any other argument type, or a string that does not parse, is reported through
 * raiseFrom with the context. The scope checks the argument count before anything else runs.
 */
package unnamed;

import java.util.ArrayList;

final class CastToIntFunction extends FunctionValue {
    private GlobalScope scope;

    CastToIntFunction(GlobalScope scope, String str) {
        super(str);
        this.scope = scope;
    }

    @Override
    public final PyValue call(
        ArrayList<PyValue> args, Context ctx
    ) {
        // The count of one is validated first, so the args.get(0) below is reached only after the
        // scope has accepted the argument list.
        scope.checkArgCount(args, 1, StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3236400, 3618000, 3621600, 3229200, 3628800, 3214800}), ctx);

        PyValue v = args.get(0);

        GlobalScope.counter += 9 * (GlobalScope.getLimit() + 1);

        if (v instanceof IntValue) {
            return v;
        } else if (v instanceof Num) {
            double d = v.asDouble(StringDecoder.decode(new int[]{3196800, 3254400, 3196800, 3261600, 3222000, 3254400, 3204000, 3261600, 3218400, 3517200, 3218400, 3240000, 3528000, 3268800, 3254400, 3236400}), ctx);

            // A double-to-long cast truncates toward zero, so 3.9 gives 3 and -3.9 gives -3. By
            // Java's rules NaN gives 0, and values outside the long range clamp to Long.MIN_VALUE
            // or Long.MAX_VALUE.
            return (new IntValue((long) d));
        } else if (v instanceof PyString) {
            String str = v.asString(StringDecoder.decode(new int[]{3196800, 3254400, 3196800, 3261600, 3222000, 3254400, 3204000, 3261600, 3218400, 3517200, 3218400, 3240000, 3528000, 3268800, 3254400, 3236400}), ctx);

            try {
                // Long.parseLong accepts only an optional sign followed by decimal digits: "42"
                // and "-7" parse, while " 42", "4.0" and "" throw NumberFormatException.
                long num = Long.parseLong(str);
                GlobalScope.counter -= 2;
                return (new IntValue(num));
            } catch (NumberFormatException e) {
                // The error message places the unparsable string between two fixed parts, so the
                // user sees exactly what failed.
                raiseFrom(StringDecoder.decode(new int[]{3600000, 3304800, 3189600, 3200400, 3614400, 3240000, 3225600, 3254400, 3513600, 3492000})
                    + str
                    + StringDecoder.decode(new int[]{3459600, 3488400, 3229200, 3196800, 3499200, 3222000, 3222000, 3207600, 3513600, 3283200, 3520800, 3250800, 3279600, 3276000, 3301200, 3265200, 3542400, 3283200, 3268800, 3250800}), ctx);
            }
        }

        // Reached only when the argument is neither an IntValue, another Num nor a PyString.
        raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000, 3427200, 3524400, 3240000, 3297600, 3240000, 3304800, 3265200, 3297600, 3247200, 3304800, 3261600, 3560400, 3261600, 3283200, 3571200, 3312000, 3297600, 3279600, 3585600, 3326400, 3294000, 3596400}) + StringDecoder.decode(new int[]{3204000, 3240000, 3229200, 3193200, 3240000, 3254400, 3211200, 3510000, 3232800, 3211200, 3243600, 3286800, 3279600, 3236400, 3535200, 3258000, 3258000, 3250800, 3549600, 3250800, 3308400, 3243600, 3261600, 3567600, 3272400, 3272400, 3283200, 3319200, 3304800, 3333600}), ctx);

        // Reached only if raiseFrom returns instead of throwing.
        return null;

    }
}
