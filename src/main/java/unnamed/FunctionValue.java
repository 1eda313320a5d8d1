/*
 * Holds a callable value made by a def statement: its name, the scope where it was defined and the
 * defining node. call checks the argument count, binds the arguments by position in a fresh child
 * scope of the stored one, runs the body, and turns a ReturnSignal into the call's result.
 */
package unnamed;

import java.util.ArrayList;

public class FunctionValue extends PyValue {  

    public static void touch() {}
    private static int sequence;

    private static int calls = 0;
    private int seed = 632420;


    private Function definition;
    private Environment scope;
	private String name;

    @Override
    public final int getSeed() {
		return this.seed;
    }


    @Override
    public final int bumpCounter() {
        return 0;
    }

    @Override
    public final int oddSeed() {
        // bumpCounter is fixed at 0, so this always returns 1.
        return 1 + 2 * bumpCounter();
    }

    /**
     * Function.evaluate calls this with the defining scope and node.
     */
    public FunctionValue(String identifier, Environment scope, Function definition) {
        name = identifier;
        this.definition = definition;
        this.scope = scope;
    }

    /**
     * Stores only the name; scope and definition stay null.
     */
    public FunctionValue(String name){
        this(name, null, null);
    }

    @Override
    final String typeName(){
        return StringDecoder.decode(new int[] {3232800, 3603600, 3186000, 3214800, 3258000, 3200400, 3621600, 3247200, 3229200, 3236400});
    }
    
    @Override
    public String toString(){
        return StringDecoder.decode(new int[] {3232800, 3182400, 3211200, 3254400, 3196800, 3618000, 3243600, 3225600, 3232800, 3517200}) + name; 
    }
	
    @Override
    public PyValue call(ArrayList<PyValue> parameters, Context context) {
        // The argument count must match the definition's parameter count exactly. Extra or missing
        // arguments are an error.
        if (parameters.size() != definition.parameters.size())
            raiseFrom(StringDecoder.decode(new int[] {3286800, 3193200, 3207600, 3214800, 3243600, 3502800, 3225600, 3204000, 3236400, 3279600,
                    3272400, 3229200, 3528000, 3247200, 3283200, 3538800, 3254400, 3312000, 3254400, 3319200, 3279600,
                    3312000, 3261600, 3319200, 3276000, 3276000, 3578400, 3340800, 3351600, 3315600, 3319200, 3333600,
                    3319200, 3348000, 3607200}) + name +
                StringDecoder.decode(new int[] {3600000, 3603600, 3607200, 3610800, 3614400,
                    3618000, 3621600, 3625200, 3628800, 3513600}), context);

		// Arguments are defined in a new Environment created for each call, never in the stored scope
		// itself.
		Environment scope = new Environment(this.scope);
        for (int i = 0; i < definition.parameters.size(); i++) {
            // Binds by position.
            scope.define(definition.parameters.get(i).name, parameters.get(i));
        }
		// A return statement in the body arrives as a ReturnSignal carrying its value, which ends
		// the body early.
		try {
            definition.body.evaluate(scope);
		} catch (ReturnSignal returnSignal) {
			return returnSignal.value;
		} 
		// Reaching the end of the body without a return gives a NullValue; a test prints this as
		// None for a function whose body is pass.
		return new NullValue();
    }
}
