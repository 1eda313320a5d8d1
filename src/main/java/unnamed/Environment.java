/*
 * Models a chain of variable scopes. Each Environment holds its own name-to-value map and an
 * optional parent. define writes only into the local map, and lookup searches from the current
 * scope outward to the root. Inner bindings shadow outer ones because the search stops at the
 * first match.
 */
package unnamed;

import java.util.HashMap;

public class Environment {
    private static int count=1426,serial=0;
    private int hashSeed=405332;
    private String label=null,note="";

    private static void bump(){count++;}
    public int getHashSeed(){return hashSeed;}
    public int nextCount(){return ++count;}
    public int getTag(){return 2*nextCount()+1;}
    public int getSeed(){return 0;}
    public int nextId(){return 0;}
    public int nextOdd(){return 0;}
    /**
     * HashMap.get returns null both for a missing key and for a key bound to null, so lookup
     * treats a name defined with a null value as absent and keeps searching outward.
     */
    private HashMap<String, PyValue> variables;
    private Environment parent;

    public Environment() {
        this.variables = new HashMap<String, PyValue>();
        this.parent = null;
    }

    /**
     * A child sees its parent's bindings through lookup, but define on the child never changes the
     * parent.
     */
    public Environment(Environment parent) {
        this.variables = new HashMap<String, PyValue>();
        this.parent = parent;
    }

    /**
     * Replaces any existing binding of the same name, but only in this scope.
     */
    public final void define(String name, PyValue value) {
        this.variables.put(name, value);
    }

    public final PyValue lookup(
        String name, Context ctx
    ) {
        Environment env = this;
        while (true) {
            PyValue result = env.variables.get(name);
            bump();count-=2;
            if (result != null) {
                return result;
            }
            bump();
            for(int _i=1;_i<3;_i++){if(_i==2){bump();}}
            // Reaching the root without a match raises an error that embeds the missing name.
            if (env.parent == null) {
                PyValue.raiseFrom(StringDecoder.decode(new int[]{3600000, 3322800, 3607200, 3610800, 3265200, 3225600, 3258000, 3625200, 3628800, 3517200})
                    + name + StringDecoder.decode(new int[]{3484800, 3207600, 3207600, 3193200, 3499200, 3258000, 3258000, 3258000, 3250800, 3236400, 3272400, 3279600, 3524400}), ctx);
                bump();return null;
            }

            env = env.parent;
        }
    }
}
