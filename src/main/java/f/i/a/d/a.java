package f.i.a.d;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

// Adds all fragments to one container and shows only the selected one
public class a {
    public FragmentManager a;
    public int b;
    public ArrayList<Fragment> c;
    public int d;

    /**
     * The list is kept by reference and transactions commit at once, so the manager must accept
     * commits when this object is built.
     */
    public a(FragmentManager fragmentManager, int containerViewId, ArrayList<Fragment> fragments) {
        this.a = fragmentManager;
        this.b = containerViewId;
        this.c = fragments;
        c();
    }

    /**
     * Each fragment is added and hidden in its own commit, then the first is shown. With an empty
     * list d stays 0, and a() then throws.
     */
    private void c() {
        FragmentTransaction ft;
        for (Fragment fragment : c) {
            ft = a.beginTransaction();
            ft.add(b, fragment);
            ft.hide(fragment);
            ft.commit();
        }
        d(0);
    }

    public Fragment a() {
        return c.get(d);
    }

    public int b() {
        return d;
    }

    /**
     * Shows the fragment at position and hides every other one, one commit each. d is stored even
     * when position is out of range.
     */
    public void d(int position) {
        for (int i = 0; i < c.size(); i++) {
            FragmentTransaction ft = a.beginTransaction();
            Fragment fragment = c.get(i);
            if (i == position) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
        d = position;
    }
}
