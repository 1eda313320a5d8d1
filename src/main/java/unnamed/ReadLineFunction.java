/*
 * Built-in that takes exactly one argument and prints it as a prompt with no newline. It returns
 * the next line from the owning GlobalScope's shared Scanner as a PyString. A closed Scanner goes
 * to Main.failAt with the current source line, and end of input is raised as an interpreter error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import no.lorlalor.ifi.asp.main.Main;

final class ReadLineFunction extends FunctionValue {

    private GlobalScope owner;

    ReadLineFunction(GlobalScope gs, String name) {
        super(name);
        owner = gs;
    }

    @Override
    public final PyValue call(ArrayList<PyValue> actualParams, Context ctx) {
        owner.checkArgCount(actualParams, 1,
                StringDecoder.decode(new int[]{
                        3600000, 3603600, 3229200, 3610800, 3218400, 3618000, 3621600, 3222000, 3207600, 3214800
                }), ctx);
        // The prompt goes through the argument's own asString, so what a non-string argument
        // prints or raises depends on its type.
        String prompt = actualParams.get(0)
                .asString(StringDecoder.decode(new int[]{
                        3196800, 3254400, 3196800, 3261600, 3222000, 3254400, 3204000, 3261600, 3218400, 3517200,
                        3218400, 3240000, 3528000, 3268800, 3254400, 3250800, 3236400, 3243600
                }), ctx);
        System.out.print(prompt);

        // line keeps this decoded default only when nextLine throws and the failure handler below
        // returns normally.
        String line = StringDecoder.decode(new int[]{
                3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3632400
        });
        try {
            // nextLine returns the line without its terminator; a closed Scanner throws
            // IllegalStateException, and exhausted input throws NoSuchElementException.
            line = owner.input.nextLine();
        } catch (IllegalStateException i) {
            Main.failAt(StringDecoder.decode(new int[]{
                    3337200, 3207600, 3204000, 3189600, 3196800, 3502800, 3207600, 3207600, 3218400, 3268800,
                    3286800, 3247200, 3528000, 3272400, 3301200, 3240000, 3542400, 3308400, 3301200, 3304800,
                    3276000, 3560400, 3322800, 3294000, 3286800, 3276000, 3330000, 3337200, 3582000
            }), ctx.line);

        }
        catch (NoSuchElementException nse) {
            PyValue.raiseFrom(StringDecoder.decode(new int[]{
                    3319200, 3204000, 3492000, 3218400, 3214800, 3207600, 3258000, 3510000, 3240000, 3254400,
                    3240000, 3276000, 3229200, 3531600, 3232800, 3254400, 3542400, 3250800, 3301200, 3319200,
                    3312000
            }), ctx);
        }
        // The result of getLimit is discarded.
        GlobalScope.getLimit();
        return new PyString(line);
    }

}
