/* Stand-in for the ad SDK's reward listener (the ad service is not served here). */
package ads;

public interface RewardListener {
    void onRewardEarned();
}
