/*
 * Built-in that takes exactly two arguments, start and end, converts both to longs and returns a
 * new list of consecutive IntValues from start up to but excluding end.
 */
package unnamed;

import java.util.ArrayList;

final class RangeFunction extends FunctionValue {
    private GlobalScope scope;

    RangeFunction(GlobalScope scope, String str) {
        super(str);
        this.scope = scope;
    }

    @Override
    public final PyValue call(
        ArrayList<PyValue> args, Context ctx
    ) {
        scope.checkArgCount(args, 2, StringDecoder.decode(new int[]{3600000, 3193200, 3607200, 3261600, 3614400, 3222000, 3621600, 3254400, 3628800, 3268800}), ctx);

        long start = args.get(0).asLong(StringDecoder.decode(new int[]{3423600, 3189600, 3189600, 3495600, 3211200, 3268800, 3211200, 3276000, 3236400, 3268800, 3218400, 3276000, 3232800, 3531600, 3232800, 3254400, 3542400, 3250800, 3315600, 3272400, 3301200, 3312000}), ctx);

        long end = args.get(1).asLong(StringDecoder.decode(new int[]{3420000, 3207600, 3247200, 3495600, 3211200, 3268800, 3211200, 3276000, 3236400, 3268800, 3218400, 3276000, 3232800, 3531600, 3232800, 3254400, 3542400, 3250800, 3315600, 3272400, 3301200, 3312000}), ctx);

        ListValue result = new ListValue();

        long i = start;
        // Half-open range with a step of one: start 2 and end 5 yield 2, 3 and 4. If end is less
        // than or equal to start the loop never runs and the list is empty. There is no step
        // argument, so descending ranges cannot be produced.
        while (i < end) {
            result.add(new IntValue(i));
            i += 1;
        }

        return result;
    }
}
