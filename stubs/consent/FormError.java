// Stand-in for UMP's FormError. The stand-in update never fails, so none is ever made.
package consent;

public final class FormError {
}
