/*
 * Built-in that takes exactly one argument and wraps its toString rendering in a new PyString. A
 * list therefore converts using the same cycle-safe format that print uses.
 */
package unnamed;

import java.util.ArrayList;

final class ToStringFunction extends FunctionValue {
    private GlobalScope scope;

    ToStringFunction(GlobalScope scope, String str) {
        super(str);
        this.scope = scope;
    }

    @Override
    public final PyValue call(
        ArrayList<PyValue> args, Context ctx
    ) {
        scope.checkArgCount(args, 1, StringDecoder.decode(new int[]{3600000, 3603600, 3193200, 3610800, 3614400, 3618000, 3204000, 3625200, 3628800, 3222000}), ctx);

        return new PyString(args.get(0).toString());
    }
}
