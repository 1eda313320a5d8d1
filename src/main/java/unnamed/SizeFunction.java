/*
 * Built-in that takes exactly one argument and returns whatever that value's length method yields.
 * The result type, and what happens for values without a length, are therefore decided by each
 * value class. A list, for example, returns its element count.
 */
package unnamed;

import java.util.ArrayList;

final class SizeFunction extends FunctionValue {
    private GlobalScope scope;

    SizeFunction(GlobalScope scope, String str) {
        super(str);
        this.scope = scope;
    }

    @Override
    public final PyValue call(
        ArrayList<PyValue> args, Context ctx
    ) {
        scope.checkArgCount(args, 1, StringDecoder.decode(new int[]{3600000, 3214800, 3607200, 3610800, 3614400, 3618000, 3621600, 3261600, 3628800, 3236400}), ctx);

        GlobalScope.getLimit();
        PyValue v = args.get(0);

        PyValue result = v.length(ctx);

        return result;
    }
}
