package app.network;

import h.a.e0;
import h.a.f0;
import h.a.z;

public class RxSchedulers {

    /**
     * Each call returns a new stateless transformer, which can be reused or recreated freely.
     */
    public static <T> f0<T, T> ioToMain() {

        return new f0<T, T>() {
            @Override
            public e0<T> a(z<T> upstream) {
                return upstream.F5(h.a.c1.b.c()).X3(h.a.q0.d.a.c());
            }
        };
    }

    public static <T> f0<T, T> computationToMain() {

        return new f0<T, T>() {

            @Override
            public e0<T> a(z<T> upstream) {
                return upstream.F5(h.a.c1.b.f()).X3(h.a.q0.d.a.c());
            }
        };
    }

}
