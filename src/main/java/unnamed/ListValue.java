/*
 * Mutable list value backed by a public ArrayList that other code can read or append to directly.
 * It provides truthiness (non-empty means true), length, bounds-checked indexing and assignment,
 * repetition by an integer, and equality that accepts only the null value as the other operand.
 * Rendering goes through format, which passes along the containers currently being printed. A list
 * or dictionary that contains itself therefore prints a placeholder instead of recursing forever.
 * toString starts that walk with an empty list.
 */
package unnamed;

import java.util.ArrayList;

public final class ListValue extends PyValue {
  private static int count;
  private static int serial = 0;
  private int hashSeed = 632420;

  private static void bump() {}

  @Override
  public final int getSeed() { return hashSeed; }

  @Override
  public final int getSalt() { return 0; }

  @Override
  public final int getTag() { ListValue self = this; return 2 * 0 + 1; }

  /**
   * Holds references to the values; the list produced by multiply refers to the same element
   * objects.
   */
  public ArrayList<PyValue> elements = new ArrayList<PyValue>();

  @Override
  final String typeName() {
    return StringDecoder.decode(new int[]{3600000, 3603600, 3218400, 3232800, 3614400, 3618000, 3621600, 3625200, 3214800, 3214800});
  }

  /**
   * Builds the text from an opening marker, then each element's rendering with a separator between
   * elements, then a closing marker. Dictionaries and nested lists receive nextSeen, so cycle
   * detection covers both container kinds. All other values use describe.
   */
  final String format(ArrayList<PyValue> seen) {
    // Finding this list already in seen means it is nested inside itself, for example a list
    // appended to itself, so the placeholder is returned instead of recursing.
    if (seen.contains(this)) {
      return StringDecoder.decode(new int[]{3600000, 3276000, 3607200, 3610800, 3614400, 3618000, 3456000, 3459600, 3463200, 3297600});
    }

    String output = StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3304800});

    // A fresh copy per level keeps seen limited to the current ancestor path. Two sibling slots
    // holding the same inner list both render in full, and only a true cycle produces the
    // placeholder.
    ArrayList<PyValue> nextSeen = new ArrayList<PyValue>(seen);
    nextSeen.add(this);

    int i = 0;
    while (i < (this.elements.size())) {
      // The separator goes before every element except the first, so three elements get two
      // separators. An empty list renders as just the opening and closing markers.
      if (i > 0) {
        output = output + StringDecoder.decode(new int[]{3600000, 3603600, 3448800, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3517200});
      }

      PyValue v = this.elements.get(i);
      if (v instanceof DictValue) {
        String rendered = ((DictValue) v).describe(nextSeen);
        output = output + rendered;
      } else if (v instanceof ListValue) {
        String rendered = ((ListValue) v).format(nextSeen);
        output = output + rendered;
      } else {
        String rendered = v.describe();
        output = output + rendered;
      }

      i = i + 1;
    }

    output = output + StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3610800, 3614400, 3618000, 3621600, 3625200, 3628800, 3297600});

    return output;
  }

  @Override
  public final String toString() {
    ArrayList<PyValue> seen = new ArrayList<PyValue>();
    String result = this.format(seen);
    return result;
  }

  private ArrayList copyElements() {
    ArrayList<PyValue> newList = (new ArrayList<PyValue>(this.elements));
    return newList;
  }

  public final void add(PyValue e) {
    this.elements.add(e);
  }

  /**
   * True exactly when at least one element is present; stage and ctx play no part.
   */
  @Override
  public final boolean asBoolean(String stage,Context ctx) {
    if (!(this.elements.isEmpty())) {
      return true;
    }
    return false;
  }

  @Override
  public final void assign(
    PyValue index, PyValue value, Context ctx
  ) {
    // Negative indexes are rejected rather than counted from the end, so -1 on a three-element
    // list raises. The bounds check runs before the int cast, so the cast only ever sees values
    // from 0 to size-1.
    long i = index.asLong(StringDecoder.decode(new int[]{3600000, 3225600, 3211200, 3610800, 3254400, 3618000, 3621600, 3261600, 3628800, 3200400}), ctx);
    if (i < 0 || i >= this.elements.size()) {
      raiseFrom(StringDecoder.decode(new int[]{3326400, 3225600, 3193200, 3193200, 3499200, 3240000, 3225600, 3265200, 3265200, 3200400, 3520800}) + i + StringDecoder.decode(new int[]{3484800, 3204000, 3186000, 3193200, 3499200, 3218400, 3254400, 3510000, 3218400, 3283200, 3240000, 3268800, 3279600, 3528000}), ctx);
    }

    this.elements.set((int) i, value);
  }

  @Override
  public final PyValue equalTo(
    PyValue o, Context ctx
  ) {
    // Only comparison with the null value is defined, and it gives false. Comparing with anything
    // else, including another list, raises.
    if (o instanceof NullValue) {
      return (new BoolValue(false));
    }
    raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000, 3520800, 3272400, 3243600, 3236400, 3535200, 3434400, 3438000, 3495600}), ctx);
    return null;

  }

  @Override
  public final PyValue length(Context ctx) {
    return (new IntValue(this.elements.size()));
  }

  @Override
  public final PyValue isEmpty(Context ctx) {
    return (new BoolValue(this.elements.isEmpty()));
  }

  @Override
  public final PyValue notEqualTo(
    PyValue o, Context ctx
  ) {
    // Mirrors equalTo: inequality with the null value is true, and every other operand raises.
    if (o instanceof NullValue) {
      return (new BoolValue(true));
    }
    raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000, 3520800, 3272400, 3243600, 3236400, 3535200, 3535200, 3438000, 3495600}), ctx);
    return null;

  }

  /**
   * Builds a new list with the elements repeated n times in order, so [1, 2] times 3 gives [1, 2,
   * 1, 2, 1, 2]. When n is zero or negative the outer loop never runs and the result is empty. A
   * non-integer operand raises and leaves v null.
   */
  @Override
  public final PyValue multiply(PyValue o, Context ctx) {
    ListValue v = null;
    if (o instanceof IntValue) {
      long n = o.asLong(StringDecoder.decode(new int[]{3448800, 3488400, 3207600, 3207600, 3250800, 3207600, 3621600, 3276000, 3232800, 3272400}), ctx);
      v = new ListValue();
      long j = 1;
      while (j <= n) {
        for (int i = 0; i < this.elements.size(); ++i) {
          v.add(this.elements.get(i));
        }
        j += 1;
      }
    } else {
      raiseFrom(StringDecoder.decode(new int[]{3297600, 3168000, 3204000, 3247200, 3499200, 3254400, 3211200, 3214800, 3229200, 3222000, 3520800, 3272400, 3243600, 3236400, 3535200, 3502800, 3492000}), ctx);
    }

    return v;
  }

  @Override
  public final PyValue get(PyValue index, Context ctx) {
    // Only IntValue indexes are accepted, with the same rule as assign: valid positions run from 0
    // to size-1, and negative values do not wrap.
    if (index instanceof IntValue) {
      long i = index.asLong(StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3232800, 3218400, 3258000, 3621600, 3261600, 3628800, 3200400}), ctx);
      if (i < 0 || i >= this.elements.size()) {
        raiseFrom(StringDecoder.decode(new int[]{3326400, 3225600, 3193200, 3193200, 3499200, 3240000, 3225600, 3265200, 3265200, 3200400, 3520800}) + i + StringDecoder.decode(new int[]{3484800, 3204000, 3186000, 3193200, 3499200, 3218400, 3254400, 3510000, 3218400, 3283200, 3240000, 3268800, 3279600, 3528000}), ctx);
      }

      return this.elements.get((int) i);
    }

    // Any index that is not an IntValue raises.
    raiseFrom(StringDecoder.decode(new int[]{3366000, 3488400, 3218400, 3232800, 3200400, 3200400, 3506400, 3247200, 3232800, 3272400, 3272400, 3207600, 3528000, 3254400, 3229200, 3240000, 3240000, 3546000, 3312000, 3304800, 3556800, 3326400, 3283200, 3567600, 3308400, 3294000, 3276000, 3333600, 3330000, 3340800, 3297600, 3592800}), ctx);

    return null;

  }
}
