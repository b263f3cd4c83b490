// Stand-in for UMP's ConsentRequestParams and its Builder, which the app uses under one name: the
// no-argument form is the builder, the copy is the built params.
package requestparams;

public final class ConsentRequestParams {
    public boolean tagForUnderAgeOfConsent;

    public ConsentRequestParams() {
    }

    public ConsentRequestParams(ConsentRequestParams builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
    }
}
