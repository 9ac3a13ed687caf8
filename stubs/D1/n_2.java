// Stand-in for Firebase's precondition helper (checkNotNull).
package D1;

public final class n_2 {

    private n_2() {
    }

    public static <T> T k(T x) {
        if (x == null)
            throw new NullPointerException();
        return x;
    }
}
