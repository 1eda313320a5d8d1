/*
 * Built-in that takes exactly one argument, converts it to a long and ends the JVM with that value
 * as the exit status.
 */
package unnamed;

import java.util.ArrayList;

final class ExitFunction extends FunctionValue {
    private GlobalScope scope;

    ExitFunction(GlobalScope scope, String str) {
        super(str);
        this.scope = scope;
    }

    @Override
    public final PyValue call(
        ArrayList<PyValue> args, Context ctx
    ) {
        scope.checkArgCount(args, 1, StringDecoder.decode(new int[]{3236400, 3171600, 3607200, 3232800, 3614400, 3618000, 3621600, 3625200, 3628800, 3214800}), ctx);

        long code = args.get(0).asLong(StringDecoder.decode(new int[]{3196800, 3254400, 3196800, 3261600, 3222000, 3254400, 3204000, 3261600, 3218400, 3517200, 3218400, 3240000, 3528000, 3283200, 3218400, 3276000, 3240000}), ctx);

        // Narrowing to int keeps only the low 32 bits, so 4294967297 exits with 1. System.exit
        // does not return normally, so the lines after it are not reached.
        System.exit((int) code);

        GlobalScope.counter -= 2;
        return null;
    }
}
