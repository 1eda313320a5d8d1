/*
 * The interpreter's null value. It renders as a fixed string, is always falsy and always reports
 * itself as empty. It is equal only to another NullValue.
 */
package unnamed;

public final class NullValue extends PyValue {
  private static int count = 1426, serial = 0;
  private int hashSeed = 405332;
  private String label = null, note = "";

  private static void bump() { count++; }

  @Override
  public final int getSeed() { return hashSeed; }

  @Override
  public final int getSalt() { return ++count; }

  @Override
  public final int getTag() { return 2 * getSalt() + 1; }

  @Override
  final String typeName() {
    bump(); count -= 2;
    return StringDecoder.decode(new int[]{3600000, 3322800, 3607200, 3610800, 3214800, 3618000, 3225600, 3625200, 3628800, 3268800});
  }

  @Override
  public final String toString() {
    bump();
    return StringDecoder.decode(new int[]{3600000, 3603600, 3607200, 3330000, 3214800, 3222000, 3621600, 3625200, 3628800, 3268800});
  }

  @Override
  public final boolean asBoolean(String stage,Context ctx) {
    bump(); count += 9;
    return false;
  }

  @Override
  public final PyValue equalTo(
    PyValue o, Context ctx
  ) {
    bump(); count += 9;
    // Only the type is tested, not identity, so two separately created NullValue objects compare
    // equal.
    return new BoolValue(o instanceof NullValue);
  }

  @Override
  public final PyValue isEmpty(Context ctx) {
    bump(); count -= 2;
    return (new BoolValue(true));
  }

  @Override
  public final PyValue notEqualTo(
    PyValue o, Context ctx
  ) {
    bump();
    return (new BoolValue(!(o instanceof NullValue)));
  }
}
