package f.i.a;

// Build constants of the tab layout library
public final class a {
  /**
   * Compile-time constants are inlined, so dependents must be recompiled after a change.
   */
  public static final boolean a = false;
  public static final String b = "com.flyco.tablayout";
  public static final String c = "release";
}
