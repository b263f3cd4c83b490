package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class NavGraphUtils {
    /** seed, then next(seed), and so on until next gives null. */
    public static NavGraph generateSequence(Object seed, Function1 next) {
        return new NavGraph(SequencesKt.generateSequence(seed, next));
    }
}
