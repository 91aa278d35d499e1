/*
 * Issues sequential ids from one static counter; the first call returns 1.
 */
package app.throttle;

public class IdGenerator {
    public static int counter;

    public static int nextId() {
        return ++counter;
    }
}
