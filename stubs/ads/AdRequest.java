/* Stand-in for the ad SDK's ad request (the ad service is not served here); it carries no options. */
package ads;

public final class AdRequest {

    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
