/* Stand-in for Compressor (me.shouheng.compress), which no registry here serves. */
package me.shouheng.compress.strategy;

/** Kotlin-style object giving the compression strategies. */
public final class Strategies {
    public static final Strategies INSTANCE = new Strategies();

    private Strategies() {
    }

    public LubanStrategy luban() {
        return new LubanStrategy();
    }
}
