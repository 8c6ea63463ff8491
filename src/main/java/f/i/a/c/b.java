package f.i.a.c;

// Tab callbacks, each receiving the tab position
public interface b {
    /**
     * Both callbacks receive only the position and return nothing.
     */
    void a(int position);

    void b(int position);
}
