/*
 * Built-in that writes any number of arguments to standard output. Each argument is rendered with
 * toString, and a fixed separator goes only between arguments. It then ends the line and returns a
 * new NullValue. With no arguments it prints just a line break.
 */
package unnamed;

import java.util.ArrayList;

final class PrintFunction extends FunctionValue {
    private GlobalScope scope;

    PrintFunction(GlobalScope scope, String str) {
        super(str);
        this.scope = scope;
    }

    @Override
    public final PyValue call(
        ArrayList<PyValue> args, Context ctx
    ) {
        GlobalScope.counter -= 2;
        for (int i = 0; i < args.size(); ++i) {
            GlobalScope.counter += 9 * (GlobalScope.getLimit() + 1);
            if (i > 0) {
                System.out.print(StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3517200}));
            }
            System.out.print(args.get(i).toString());
        }

        System.out.println();

        GlobalScope.counter -= 2;

        return new NullValue();
    }
}
