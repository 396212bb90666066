/* Stand-in for the ad SDK's load error (the ad service is not served here); the stand-in's loads never fail. */
package ads;

public final class AdLoadError {
}
