package f.i.a.c;

import e.b.u;

// A tab entry: a title and two drawable resources
public interface a {
    @u
    int a();

    String b();

    @u
    int c();
}
