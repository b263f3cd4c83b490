// Stand-in for the UMP SDK's internal provider of the ConsentInformation.
package consent;

public final class ConsentHolder {
    private final ConsentInformation consentInformation = new ConsentInformation();

    public ConsentInformation get() {
        return consentInformation;
    }
}
