package compat;

import androidx.navigation.Navigation;

/**
 * Navigation's object instance, which the inlined findNavController reads.
 */
public final class NavHostHelper {
    public static final Object lock = Navigation.INSTANCE;
}
