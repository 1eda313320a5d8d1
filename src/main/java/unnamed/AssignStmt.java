/*
 * Handles assignment statements made of a name, zero or more subscriptions, "=", and an OrTest
 * value. parseSmall builds the node. execute echoes the parts in source order, with a separator
 * text before the value. evaluate computes the value, then either binds the name or walks the
 * subscripts to the container that receives the assignment. It also logs a description of the
 * target and the value.
 */
package unnamed;

import java.util.ArrayList;

import no.lorlalor.ifi.asp.main.Main;

final class AssignStmt extends SmallStmt {
    private static int abandonCount;
    private static int abandonedCount;
    private int ableValue = 903297;
    private String label = null;
    private String abandonText = "";
    private int aboardValue = 308857;

    private static void noop() {}

    private AssignStmt(final int n) {
        super(n);
    }

    static AssignStmt parseSmall(final Lexer lexer) {
        final String startMsg = StringDecoder.decode(new int[]{
                3250800,
                3189600,
                3193200,
                3232800,
                3243600,
                3222000,
                3229200,
                3261600,
                3232800,
                3214800});
        Main.interpreter.enterBlock(startMsg);
        final AssignStmt s1 = new AssignStmt(lexer.getLineNumber());
        // The target must parse as a Name. Each following "[" starts another Subscription, so
        // a[1][2] yields two Subscription nodes.
        s1.target = Name.parse(lexer);
        while (lexer.peekToken().type == TokenType.leftBracketToken) {
            s1.subscripts.add(Subscription.parse(lexer));
        }
        // The "=" is consumed only after all subscriptions, so it separates the target from the
        // value expression.
        consume(lexer, TokenType.equalToken);
        s1.value = OrTest.parse(lexer);
        final String endMsg = StringDecoder.decode(new int[]{
                3250800,
                3189600,
                3193200,
                3232800,
                3243600,
                3222000,
                3229200,
                3261600,
                3232800,
                3214800});
        Main.interpreter.leaveBlock(endMsg);
        return s1;
    }

    private Name target;
    private ArrayList<Subscription> subscripts = new ArrayList<>();
    private OrTest value;

    @Override
    final void execute() {
        target.execute();
        for (final Subscription q : subscripts) {
            q.execute();
        }
        final String startMsg = StringDecoder.decode(new int[]{
                3600000,
                3488400,
                3607200,
                3610800,
                3614400,
                3618000,
                3402000,
                3625200,
                3628800,
                3517200});
        Main.interpreter.appendToBuffer(startMsg);
        value.execute();
    }

    @Override
    final PyValue evaluate(final Environment env) throws ReturnSignal {
        // str1 collects a readable form of the target, which grows one subscript at a time for the
        // log line.
        String str1 = target.name;
        // The value is evaluated before any subscript expression. In a[i] = f(), f runs before i
        // is evaluated.
        final PyValue v = value.evaluate(env);
        if (subscripts.isEmpty()) {
            // With no subscripts the name is bound in env directly, without evaluating the target
            // first.
            env.define(target.name, v);
        } else {
            // Here the name must already evaluate to a value. Example a[1][2] = v: o1 starts as a,
            // the loop runs once, so o1 becomes a.get(1). Then index is 2, and o1.assign(2, v)
            // stores v there.
            PyValue o1 = target.evaluate(env);
            // The loop stops one short of the last subscript, because the last one is the index to
            // assign into rather than one to read through.
            for (int i = 0; i < subscripts.size() - 1; i += 1) {
                final PyValue sub = subscripts.get(i).evaluate(env);
                final PyValue o2 = o1.get(sub, this);
                // Each intermediate index is added to the description through sub.describe(),
                // wrapped in decoded text.
                str1 += StringDecoder.decode(new int[]{
                        3600000,
                        3603600,
                        3607200,
                        3610800,
                        3614400,
                        3618000,
                        3621600,
                        3625200,
                        3628800,
                        3304800}) + sub.describe() + StringDecoder.decode(new int[]{
                        3600000,
                        3603600,
                        3607200,
                        3610800,
                        3614400,
                        3618000,
                        3621600,
                        3625200,
                        3628800,
                        3297600});
                o1 = o2;
            }
            final PyValue index = subscripts.get(subscripts.size() - 1).evaluate(env);
            str1 += StringDecoder.decode(new int[]{
                    3600000,
                    3603600,
                    3607200,
                    3610800,
                    3614400,
                    3618000,
                    3621600,
                    3625200,
                    3628800,
                    3304800}) + index.describe() + StringDecoder.decode(new int[]{
                    3600000,
                    3603600,
                    3607200,
                    3610800,
                    3614400,
                    3618000,
                    3621600,
                    3625200,
                    3628800,
                    3297600});
            o1.assign(index, v, this);
        }
        // The log line joins the target description, a decoded separator and v.describe(). The
        // statement then returns null, because it produces no value.
        log(str1 + StringDecoder.decode(new int[]{
                3484800,
                3603600,
                3387600,
                3610800,
                3614400,
                3618000,
                3621600,
                3625200,
                3628800,
                3517200}) + v.describe());
        return null;
    }
}
