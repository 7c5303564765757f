/* Stand-in for Compressor (me.shouheng.compress), which no registry here serves. */
package me.shouheng.compress;

import android.content.Context;
import android.graphics.Bitmap;

import me.shouheng.compress.strategy.LubanStrategy;

/** {@code Compress.Companion.with(context, bitmap).strategy(...)}: hands the bitmap to a strategy. */
public class Compress {
    /** Kotlin-style companion holding the factory. */
    public static final Companion Companion = new Companion();

    private final Context context;
    private final Bitmap bitmap;

    private Compress(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public LubanStrategy strategy(LubanStrategy strategy) {
        strategy.setSource(context, bitmap);
        return strategy;
    }

    public static final class Companion {
        private Companion() {
        }

        public Compress with(Context context, Bitmap bitmap) {
            return new Compress(context, bitmap);
        }
    }
}
