package f.i.a.c;

import androidx.annotation.DrawableRes;

// A tab entry: a title and two drawable resources
public interface a {
    @DrawableRes
    int a();

    String b();

    @DrawableRes
    int c();
}
