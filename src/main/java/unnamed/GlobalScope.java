/*
 * Builds the global environment: the constructor opens one Scanner on standard input and then
 * defines eight built-in function values. Each built-in is registered under a name from
 * StringDecoder.decode and gets this scope as its owner. Through that owner the built-ins reach
 * the package-visible input field, so all line reading for one scope goes through the same
 * Scanner. checkArgCount is the static arity check the built-ins run before they touch their
 * arguments. The static counter is shared by every instance and is also changed from
 * ToNumberFunction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Scanner;

public final class GlobalScope extends Environment {

    /**
     * Per-instance value returned by getSeed; nothing in this class writes it after
     * initialisation.
     */
    private int seed = 632420;

    @Override
    public final int getSeed() {
        return this.seed;
    }

    /**
     * Increments the shared static counter as a side effect but always returns 0, whatever the
     * counter holds.
     */
    @Override
    public final int nextId() {
        counter++;
        return 0;
    }


    /**
     * Because nextId always returns 0, this always evaluates to 2 * 0 + 1 = 1, and it still bumps
     * counter once per call.
     */
    @Override
    public final int nextOdd() {
        return 2 * nextId() + 1;

    }


    /**
     * Static and package-visible, so every GlobalScope shares one copy, and ToNumberFunction adds
     * to it directly.
     */
    static int counter = 0x0d54;
    private static int limit = 0;

    /**
     * Created once per scope; ReadLineFunction reads through owner.input, so text a Scanner has
     * buffered but not yet returned stays available to later reads from the same scope.
     */
    Scanner input;

    private static void bump2() {
        counter++;
    }


    /**
     * input is assigned before the define calls, so it already exists when any registered built-in
     * reads through its owner. Each define pairs a decoded lookup name with a built-in whose own
     * name is a second decoded string.
     */
    public GlobalScope() {
        input = new Scanner(System.in);

        define(StringDecoder.decode(new int[]{
                        3232800, 3603600, 3218400, 3211200, 3614400, 3618000, 3621600, 3625200, 3279600, 3214800
                }
        ),
                new ToNumberFunction(this,
                        StringDecoder.decode(new int[]{
                                        3600000, 3236400, 3607200, 3610800, 3225600, 3618000, 3222000, 3625200, 3279600, 3214800
                                }
                        )
                )
        );

        define(StringDecoder.decode(new int[]{
                        3600000, 3603600, 3229200, 3214800, 3211200, 3618000, 3200400, 3625200, 3628800, 3214800
                }),
                new ReadLineFunction(this,
                        StringDecoder.decode(new int[]{
                                        3600000, 3225600, 3211200, 3610800, 3614400, 3618000, 3621600, 3222000, 3207600, 3214800
                                }
                        )
                )
        );

        define(StringDecoder.decode(new int[]{
                        3222000, 3603600, 3211200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3214800
                }),
                new CastToIntFunction(this,
                        StringDecoder.decode(new int[]{
                                        3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3243600, 3229200, 3628800, 3214800
                                }
                        )
                )
        );

        define(StringDecoder.decode(new int[]{
                        3600000, 3214800, 3607200, 3610800, 3614400, 3618000, 3621600, 3261600, 3628800, 3236400
                }),
                new SizeFunction(this,
                        StringDecoder.decode(new int[]{
                                3600000, 3603600, 3218400, 3610800, 3614400, 3618000, 3621600, 3261600, 3628800, 3236400
                        })
                )
        );

        define(StringDecoder.decode(new int[]{
                        3600000, 3200400, 3196800, 3610800, 3614400, 3240000, 3621600, 3625200, 3232800, 3214800
                }), new PrintFunction(this,
                        StringDecoder.decode(new int[]{
                                        3600000, 3603600, 3607200, 3610800, 3211200, 3207600, 3243600, 3625200, 3232800, 3214800
                                }
                        )
                )
        );

        define(StringDecoder.decode(new int[]{
                        3189600, 3603600, 3258000, 3610800, 3218400, 3618000, 3621600, 3254400, 3628800, 3268800
                }), new RangeFunction(this,
                        StringDecoder.decode(new int[]{
                                        3600000, 3193200, 3258000, 3610800, 3614400, 3618000, 3621600, 3229200, 3258000, 3268800
                                }
                        )
                )
        );

        define(StringDecoder.decode(new int[]{
                        3186000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3211200, 3222000
                }),
                new ToStringFunction(this,
                        StringDecoder.decode(new int[]{
                                        3600000, 3603600, 3607200, 3196800, 3614400, 3618000, 3621600, 3625200, 3211200, 3222000
                                }
                        )
                )
        );

        define(StringDecoder.decode(new int[]{
                        3600000, 3240000, 3607200, 3178800, 3614400, 3618000, 3621600, 3247200, 3628800, 3214800
                }),
                new ExitFunction(this,
                        StringDecoder.decode(new int[]{
                                        3600000, 3603600, 3607200, 3610800, 3250800, 3618000, 3189600, 3247200, 3628800, 3214800
                                }
                        )
                )
        );
    }

    /**
     * Static, although the built-ins call it through their owner reference; name is placed between
     * two decoded message fragments in the error text.
     */
    static void checkArgCount(ArrayList<PyValue> args, int n, String name,
                              Context ctx) {
        // ++counter raises counter by one and yields the new value, and subtracting 2 gives a net
        // decrement of one per call: 10 becomes 11, then 9 is stored.
        counter = ++counter-2;
        // The count must match exactly, so passing either 0 or 2 arguments to a one-argument
        // built-in reaches the raise.
        if (args.size() != n) {
            PyValue.raiseFrom(StringDecoder.decode(new int[]{
                            3286800, 3193200, 3207600, 3214800, 3243600, 3502800, 3225600, 3204000, 3236400, 3279600,
                            3272400, 3229200, 3528000, 3247200, 3283200, 3538800, 3254400, 3312000, 3254400, 3319200,
                            3279600, 3312000, 3261600, 3319200, 3276000, 3276000, 3578400, 3279600, 3301200, 3589200
                    }
            ) + name + StringDecoder.decode(new int[]{
                            3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3513600
                    }
            ), ctx);

        }
    }

    /**
     * Always returns 0; the static limit field is never read here.
     */
    static int getLimit() {
        return 0;
    }
}
