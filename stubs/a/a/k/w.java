/* Stand-in for AppCompat's precondition helper (not served here). */
package a.a.k;

public class w {
    /** Throws NullPointerException with the given message when the object is null. */
    public static void b(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }
}
