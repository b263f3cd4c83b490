package internal;

import core.FunctionType;

/**
 * A wrapper that hands out the Kotlin function it adapts.
 */
public interface LazySource {
    FunctionType getFunction();
}
