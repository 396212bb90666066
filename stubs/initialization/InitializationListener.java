/* Stand-in for the ad SDK's initialization listener (the ad service is not served here). */
package initialization;

public interface InitializationListener {
    void onInitializationComplete();
}
