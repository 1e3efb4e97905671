/*
 * Holds a zero NO_FLAGS constant; its static initializer also creates four ThreadLocal instances
 * in a local array.
 */
package util.threads;

public abstract class ThreadLocalHolder {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
