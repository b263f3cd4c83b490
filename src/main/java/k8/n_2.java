package k8;

import app.util.ValueHolder;

/**
 * Kotlin's Ref.ObjectRef under its obfuscated name; the holders are shared with listeners that
 * declare ValueHolder.
 */
public final class n_2 extends ValueHolder {
}
